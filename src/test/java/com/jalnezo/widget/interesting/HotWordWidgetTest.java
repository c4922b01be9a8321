/*
 * Robolectric tests for the idiom table and the widget with id 177 that shows its entries. Before
 * each test both database singletons are cleared, so the code opens a database for the Application
 * of the current test. After the test the idiom database is closed. The first test seeds the table
 * from its asset and then checks the row counts, the encrypted columns, search, and that seeding a
 * second time keeps a show counter. The second test places the widget and reads its rendered
 * views. It then clicks each control and reads the activity that click started.
 */
package com.jalnezo.widget.interesting;

import static com.jalnezo.comm.widget.sdk.WidgetCenterSettle.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;
import com.jalnezo.comm.widget.global.db.AppDatabase;
import com.jalnezo.comm.widget.global.dialogactivity.BootPurchaseFragment;
import com.jalnezo.comm.widget.global.extend.HowIdiomWordHelper;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity;
import com.jalnezo.comm.widget.sdk.db.WidgetDatabase;
import com.jalnezo.jni.RaccoonComm;
import com.jalnezo.widget.interesting.fragment.HotWordDetailFragment;
import com.jalnezo.widget.interesting.fragment.HotWordManageFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.List;

import unnamed.IdiomWordEntity;
import unnamed.WidgetStore;
import unnamed.WidgetStyle;

/** 高频热词: the idiom table seeded from the asset pb_iw_data, the widget, its pages, and the VIP-only hide. */
@RunWith(RobolectricTestRunner.class)
public class HotWordWidgetTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowAppWidgetManager launcher = shadowOf(AppWidgetManager.getInstance(app));

    @Before
    public void newDatabases() {
        // Robolectric creates a new Application for each test, so a cached instance would still
        // point at the database of an earlier test's Application.
        WidgetDatabase.instance = null;
        AppDatabase.instance = null;
    }

    @After
    public void closeDatabase() {
        // The null check covers a test that never opened the idiom database. Nulling the field
        // after closing it means the next test reopens it rather than reusing a closed instance.
        if (AppDatabase.instance != null) {
            AppDatabase.instance.close();
            AppDatabase.instance = null;
        }
    }

    @Test
    public void theTableIsSeededFromTheAssetWithEncryptedFieldsAndSearchFindsAnIdiom() {
        HowIdiomWordHelper.Companion.init();
        // All 45 seeded rows start visible, so the total count and the visible count are equal.
        assertEquals(45, HowIdiomWordHelper.Companion.getTotalCount());
        assertEquals(45, HowIdiomWordHelper.Companion.getVisibleCount());

        IdiomWordEntity word = HowIdiomWordHelper.Companion.findByWord("守株待兔");
        assertNotNull(word);
        assertEquals("shǒu zhū dài tù", RaccoonComm.aesDecrypt(word.pinyin, null));
        assertEquals("贬义", RaccoonComm.aesDecrypt(word.wordsex, null));
        assertTrue(!word.pinyin.equals("shǒu zhū dài tù"));

        // A partial word matches: "守株" finds exactly one row. A word that is not in the table
        // gives an empty list, and the test calls size() on it directly.
        List<IdiomWordEntity> found = HowIdiomWordHelper.Companion.searchWords("守株");
        assertEquals(1, found.size());
        assertEquals("守株待兔", found.get(0).word);
        assertEquals(0, HowIdiomWordHelper.Companion.searchWords("不是成语").size());

        // seeding again keeps what the user did
        HowIdiomWordHelper.Companion.incrementWordShowCount("守株待兔");
        // The increment takes showNum from 0 to 1. Re-running init must leave that user state
        // alone, so the row still reads 1 afterwards.
        HowIdiomWordHelper.Companion.init();
        assertEquals(1, HowIdiomWordHelper.Companion.findByWord("守株待兔").showNum);
    }

    @Test
    public void theWidgetShowsAnIdiomOfTheTableItsPagesOpenAndTheUnpaidUserCannotHideIt() throws Exception {
        // The nanoTime suffix gives each run its own serial id, so values in WidgetStore from
        // other widgets cannot match by accident.
        String serialId = "hotword-" + System.nanoTime();
        launcher.setRequestPinAppWidgetSupported(true);
        AppWidgetCenter.get().createWidgetToDesktop(new ComponentName(app, FrameWorkWidget.class), 177,
                serialId, new WidgetStyle(), new Bundle());
        // The shadow host adds the widget with the loading layout, and settle lets the queued
        // update render the real views before the test reads them.
        int appWidgetId = launcher.createWidget(FrameWorkWidget.class, R.layout.appwidget_loading);
        settle();

        String word = ((TextView) launcher.getViewFor(appWidgetId).findViewById(R.id.word_tv)).getText().toString();
        IdiomWordEntity entity = HowIdiomWordHelper.Companion.findByWord(word);
        assertNotNull(entity);
        // The idiom on screen must be a real row of the table, and it must also be the value the
        // widget saved under "current_word".
        assertEquals(word, new WidgetStore(serialId).getString("current_word", null));
        String pinyin = ((TextView) launcher.getViewFor(appWidgetId).findViewById(R.id.pinyin_tv)).getText().toString();
        // The pinyin is shown decrypted and wrapped in brackets, for example "[ shǒu zhū dài tù
        // ]".
        assertEquals("[ " + RaccoonComm.aesDecrypt(entity.pinyin, null) + " ]", pinyin);
        assertEquals("首次出现", ((TextView) launcher.getViewFor(appWidgetId).findViewById(R.id.show_num_tv)).getText().toString());

        // a tap on the idiom opens its detail page
        launcher.getViewFor(appWidgetId).findViewById(R.id.parent_layout).performClick();
        settle();
        // getNextStartedActivity removes the intent it returns from the queue. Each click's intent
        // must therefore be read right after its settle, or the intents of different clicks would
        // mix.
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(SDKFunctionActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(HotWordDetailFragment.class.getName(), detail.getStringExtra(SDKFunctionActivity.EXTRA_FRAGMENT));
        assertEquals(word, detail.getStringExtra("word"));

        // the manage icon opens the list
        launcher.getViewFor(appWidgetId).findViewById(R.id.manage_img).performClick();
        settle();
        Intent manage = shadowOf(app).getNextStartedActivity();
        assertEquals(HotWordManageFragment.class.getName(), manage.getStringExtra(SDKFunctionActivity.EXTRA_FRAGMENT));

        // hiding is for VIP users: the unpaid user gets the purchase dialog and the idiom stays shown
        assertTrue(!RaccoonComm.isVip());
        launcher.getViewFor(appWidgetId).findViewById(R.id.show_img).performClick();
        settle();
        Intent purchase = shadowOf(app).getNextStartedActivity();
        assertEquals(BootPurchaseFragment.class.getName(), purchase.getStringExtra(SDKFunctionActivity.EXTRA_FRAGMENT));
        // Declining the hide leaves isShow at 0, the value this test treats as shown.
        assertEquals(0, HowIdiomWordHelper.Companion.findByWord(word).isShow);

        // refresh picks another shown idiom and counts it
        launcher.getViewFor(appWidgetId).findViewById(R.id.refresh_img).performClick();
        settle();
        // The refresh writes its new pick to "current_word". That row must also be shown, and its
        // showNum is at least 1 because the refresh counted it.
        String next = new WidgetStore(serialId).getString("current_word", null);
        assertEquals(0, HowIdiomWordHelper.Companion.findByWord(next).isShow);
        assertTrue(HowIdiomWordHelper.Companion.findByWord(next).showNum >= 1);
    }
}
