/*
 * Drives SearchActivity: type() puts text in the edit box, taps search and drains the main looper,
 * and the checks read the result list, the word pools and the history table in AppDatabase. setUp
 * nulls the database singleton before building the activity so each test begins with a new
 * database, and tearDown destroys the activity, then closes and nulls the database. Result counts
 * are compared with the static SearchActivity.searchWidgets for the same query, so the list must
 * show exactly what that search returns.
 */
package com.example.raccoon.dialogwidget.app.activity.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.config.WidgetTypeEnumPlus;
import com.jalnezo.comm.widget.global.db.AppDatabase;
import com.jalnezo.comm.widget.global.db.entities.WidgetSearchHistoryTable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The widget search: find the Friday widget, history (one row per word, newest first), empty query and no match. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    private ActivityController<SearchActivity> controller;
    private SearchActivity activity;

    @Before
    public void setUp() {
        // Nulled before setup so the activity's first getInstance creates a new database.
        AppDatabase.instance = null;
        controller = Robolectric.buildActivity(SearchActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        // The activity is destroyed before the database it reads is closed.
        controller.pause().stop().destroy();
        AppDatabase.getInstance().close();
        AppDatabase.instance = null;
    }

    private void type(String text) {
        activity.vb.searchEdit.setText(text);
        activity.vb.searchTv.performClick();
        // Idled so the work posted by the search, such as the history write and list update, has
        // run before the checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<String> history() {
        List<String> texts = new ArrayList<>();
        for (WidgetSearchHistoryTable row : AppDatabase.getInstance().widgetSearchHistoryDao().getAll()) {
            texts.add(row.text);
        }
        return texts;
    }

    /**
     * Measures and lays out the result list to bind position 0, asserting that a holder exists
     * there.
     */
    private View firstResult() {
        RecyclerView list = activity.vb.resultRecyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);
        assertNotNull(holder);
        return holder.itemView;
    }

    @Test
    public void findsTheFridayWidgetKeepsTheWordAndOpensANewDesign() {
        type("周五");

        assertEquals(View.VISIBLE, activity.vb.resultRecyclerView.getVisibility());
        assertEquals(View.GONE, activity.vb.wordsLayout.getVisibility());
        assertTrue(SearchActivity.searchWidgets("周五").contains(WidgetTypeEnumPlus._FridayWidget));
        assertEquals(SearchActivity.searchWidgets("周五").size(), activity.vb.resultRecyclerView.getAdapter().getItemCount());
        assertEquals("周五", history().get(0));

        View item = firstResult();
        assertEquals("周五了么", ((android.widget.TextView) item.findViewById(R.id.name_tv)).getText().toString());
        item.performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(WidgetDesignActivity.class.getName(), started.intent.getComponent().getClassName());
        // The result opens a design page for widget id 161 with a non-empty serial id.
        assertEquals(161, started.intent.getIntExtra("_widget_id", 0));
        assertTrue(started.intent.getStringExtra("_widget_serial_id").length() > 0);
    }

    @Test
    public void aTapOnAHistoryWordSearchesItAgain() {
        type("周五");
        // An empty query goes back to the word pools, where the searched word now heads the
        // history.
        type("");
        assertEquals(View.VISIBLE, activity.vb.wordsLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.vb.historyLayout.getVisibility());
        assertEquals("周五", activity.vb.historyWordPool.getWords().get(0));

        activity.vb.historyWordPool.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("周五", activity.vb.searchEdit.getText().toString());
        assertEquals(View.VISIBLE, activity.vb.resultRecyclerView.getVisibility());
        // Searching a history word again leaves one row for it.
        assertEquals(1, history().size());
    }

    @Test
    public void historyKeepsOneRowPerWordNewestFirst() {
        type("周五");
        type("日期");
        // The repeated word moves to the top rather than adding a row, giving [周五, 日期] in the
        // table and the pool alike.
        type("周五");

        List<String> expected = new ArrayList<>();
        expected.add("周五");
        expected.add("日期");
        assertEquals(expected, history());
        assertEquals(expected, activity.vb.historyWordPool.getWords());
    }

    @Test
    public void anEmptyQueryShowsTheWordPoolsNotResults() {
        // Only spaces count as empty: no results, no empty text, no history row, and the history
        // layout stays hidden.
        type("   ");

        assertEquals(View.VISIBLE, activity.vb.wordsLayout.getVisibility());
        assertEquals(View.GONE, activity.vb.resultRecyclerView.getVisibility());
        assertEquals(View.GONE, activity.vb.emptyTv.getVisibility());
        assertTrue(history().isEmpty());
        assertEquals(View.GONE, activity.vb.historyLayout.getVisibility());
        assertTrue(activity.vb.hotWordPool.getWords().contains("倒计时"));
    }

    @Test
    public void aWordThatMatchesNothingShowsTheEmptyResult() {
        // A query with no match shows emptyTv formatted with the query.
        type("没有这个小组件");

        assertEquals(View.VISIBLE, activity.vb.emptyTv.getVisibility());
        assertEquals(View.GONE, activity.vb.resultRecyclerView.getVisibility());
        assertEquals(activity.getString(R.string.search_empty_result_format, "没有这个小组件"),
                activity.vb.emptyTv.getText().toString());
    }

    @Test
    public void clearingTheHistoryEmptiesIt() {
        type("周五");
        type("");

        activity.vb.clearHistoryTv.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // alert_secondly_btn confirms clearing; both the table and the history layout end up
        // empty.
        dialog.findViewById(R.id.alert_secondly_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(history().isEmpty());
        assertEquals(View.GONE, activity.vb.historyLayout.getVisibility());
    }
}
