/*
 * Drives MainActivity on its Favorite tab and checks MainFavoriteFragment's list, the home screen
 * install, delete and the VIP gate. Each test nulls the widget database singleton and logs out;
 * openWith saves a favorite through AppWidgetCenter before building the activity, settle() flushes
 * pending work, and the fragment is then found by tag. Robolectric's ShadowAppWidgetManager plays
 * the launcher: its pin support flag chooses between a pin request and the manual-steps dialog,
 * and createWidget acts as the launcher adding a widget. VIP tests take a VIP widget from
 * WidgetTypeEnumPlus and check the gate's buttons and which widget, if any, the global store holds
 * for creation.
 */
package com.example.raccoon.dialogwidget.app.activity.main.favorite;

import static com.jalnezo.comm.widget.sdk.WidgetCenterSettle.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.activity.login.LoginActivity;
import com.example.raccoon.dialogwidget.app.activity.main.MainActivity;
import com.example.raccoon.dialogwidget.app.activity.main.discover.DiscoverAdapter;
import com.example.raccoon.dialogwidget.app.activity.main.discover.DiscoverFragment;
import com.example.raccoon.dialogwidget.app.config.WidgetTypeEnumPlus;
import com.example.raccoon.dialogwidget.databinding.FragmentMainHomeItemWidgetPreivewBinding;
import com.example.raccoon.dialogwidget.databinding.ItemFavoriteWidgetLayoutBinding;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.db.WidgetDatabase;
import com.jalnezo.jni.RaccoonComm;
import com.jalnezo.proto.PbData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import unnamed.BindingHolder;
import unnamed.WidgetConfig;

/**
 * The Favorite tab: a saved widget is listed and drawn, goes to the home screen (or the manual steps when the
 * launcher cannot pin), is deleted; the VIP gate offers login / unlock or a trial to the unpaid user.
 */
@RunWith(RobolectricTestRunner.class)
public class MainFavoriteFragmentTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Shadow of the app's AppWidgetManager; tests switch its pin support and create widgets on it.
     */
    private final ShadowAppWidgetManager launcher = shadowOf(AppWidgetManager.getInstance(app));
    private MainActivity activity;
    private MainFavoriteFragment fragment;

    @Before
    public void setUp() {
        // Nulled so getInstance builds a new database and favorites saved by an earlier test are
        // not listed.
        WidgetDatabase.instance = null;
        // Tests start logged out; the unpaid-user test saves an account itself, and tearDown logs
        // out again so it does not carry over.
        RaccoonComm.logout();
    }

    @After
    public void tearDown() {
        RaccoonComm.logout();
    }

    /** Keeps a widget of that id among the user's widgets and opens the Favorite tab. */
    private String openWith(int widgetId) throws Exception {
        // The nanoTime suffix keeps serial ids distinct between calls.
        String serialId = "fav-" + System.nanoTime();
        AppWidgetCenter.get().addFavorite(serialId, widgetId);
        // The tab extra 2 opens the Favorite tab; in the Discover test, 1 opens Discover.
        activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("tab", 2)).setup().get();
        // Settled before the lookup so the favorites load has reached the fragment's list.
        settle();
        fragment = (MainFavoriteFragment) activity.getSupportFragmentManager().findFragmentByTag("MainFavoriteFragment");
        assertNotNull(fragment);
        return serialId;
    }

    /**
     * Measures and lays out the list to bind rows, then returns the binding at that position,
     * failing if the holder is not a favorite row.
     */
    private ItemFavoriteWidgetLayoutBinding item(int position) {
        RecyclerView list = fragment.vb.widgetRecyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertTrue(holder instanceof FavoriteFragmentAdapter.VH);
        return ((FavoriteFragmentAdapter.VH) holder).getBinding();
    }

    private static TextView button(Dialog dialog, int id) {
        return dialog.findViewById(id);
    }

    @Test
    public void aSavedWidgetIsDrawnAndGoesToTheHomeScreen() throws Exception {
        openWith(161);
        // The count text shows the one saved favorite.
        assertEquals("1", fragment.vb.myWidgetCountNumTv.getText().toString());
        ItemFavoriteWidgetLayoutBinding item = item(0);
        assertEquals("周五了么", item.widgetName.getText().toString());
        assertEquals(1, item.widgetViewer.getChildCount());
        assertNotNull(item.widgetViewer.findViewById(R.id.tv_is_friday));

        // With pin support on, the install button asks to pin; createWidget then adds a widget,
        // and settle lets the app put the saved widget's views into it.
        launcher.setRequestPinAppWidgetSupported(true);
        item.installTv.performClick();
        int appWidgetId = launcher.createWidget(FrameWorkWidget.class, R.layout.appwidget_loading);
        settle();

        assertEquals(app.getString(R.string.installed_wgt_to_desktop), ShadowToast.getTextOfLatestToast());
        assertNotNull(launcher.getViewFor(appWidgetId).findViewById(R.id.tv_is_friday));
        // After 6 s, past the wait that brings the help toast in
        // withoutAnAddedWidgetInFiveSecondsTheHelpToastShows, the latest toast is still the
        // installed one because a widget was added.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(app.getString(R.string.installed_wgt_to_desktop), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aWidgetTappedInDiscoverAndSavedOnItsDesignPageIsAmongTheFavorites() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class).putExtra("tab", 1)).setup().get();
        settle();
        DiscoverFragment discover = (DiscoverFragment) activity.getSupportFragmentManager().findFragmentByTag("DiscoverFragment");
        RecyclerView list = discover.vb.recyclerView;
        // A 40000 px tall layout binds every row of Discover, so each position can be checked.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 40000);
        FragmentMainHomeItemWidgetPreivewBinding friday = null;
        // Walks the bound rows and keeps the preview binding whose name matches; other binding
        // types are skipped.
        for (int i = 0; i < list.getAdapter().getItemCount() && friday == null; i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            BindingHolder binding = ((DiscoverAdapter.VH) holder).getBinding();
            if (binding instanceof FragmentMainHomeItemWidgetPreivewBinding
                    && ((FragmentMainHomeItemWidgetPreivewBinding) binding).widgetName.getText().toString().equals("周五了么")) {
                friday = (FragmentMainHomeItemWidgetPreivewBinding) binding;
            }
        }
        friday.clickLayout.performClick();
        Intent design = shadowOf(activity).getNextStartedActivity();
        // The design page is built from the intent Discover started; its save sets a result typed
        // add_to_fav, which receiveResult hands back to MainActivity.
        WidgetDesignActivity page = Robolectric.buildActivity(WidgetDesignActivity.class, design).setup().get();
        page.vb.saveTv.performClick();
        assertEquals("add_to_fav", shadowOf(page).getResultIntent().getStringExtra("_type"));
        shadowOf(activity).receiveResult(design, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        // nav_menu_edit switches to the Favorite tab.
        activity.findViewById(R.id.nav_menu_edit).performClick();
        settle();

        fragment = (MainFavoriteFragment) activity.getSupportFragmentManager().findFragmentByTag("MainFavoriteFragment");
        assertEquals("1", fragment.vb.myWidgetCountNumTv.getText().toString());
        assertEquals("周五了么", item(0).widgetName.getText().toString());
        // The serial id given to the design page is the key the favorite is saved under, with
        // widget id 161.
        assertEquals(161, WidgetDatabase.getInstance().dao().find(design.getStringExtra(WidgetDesignActivity.EXTRA_SERIAL_ID)).widgetId);
    }

    @Test
    public void withoutAnAddedWidgetInFiveSecondsTheHelpToastShows() throws Exception {
        openWith(161);
        launcher.setRequestPinAppWidgetSupported(true);
        item(0).installTv.performClick();

        // No createWidget call follows the pin request, so after 6 s the help toast is the latest.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));

        assertEquals(app.getString(R.string.no_can_one_click_add_wgt_tip), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLauncherThatCannotPinGetsTheManualSteps() throws Exception {
        openWith(161);
        launcher.setRequestPinAppWidgetSupported(false);
        item(0).installTv.performClick();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.add_wgt_tutorial_tv));
        // Without a pin request no widget is held for creation.
        assertNull(AppWidgetCenter.get().getWidgetGlobalStore().takeWillCreateWidget());
    }

    @Test
    public void deleteRemovesTheWidgetFromTheList() throws Exception {
        String serialId = openWith(161);
        // A long click brings up the dialog whose first button deletes.
        item(0).clickLayout.performLongClick();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.delete), button(dialog, R.id.alert_first_btn).getText().toString());
        button(dialog, R.id.alert_first_btn).performClick();
        settle();

        assertNull(WidgetDatabase.getInstance().dao().find(serialId));
        assertEquals("0", fragment.vb.myWidgetCountNumTv.getText().toString());
        // The count drops to 0 while the adapter still reports one item.
        assertEquals(1, fragment.vb.widgetRecyclerView.getAdapter().getItemCount());
    }

    /** A VIP widget of the app, or null while none is brought in. */
    private static Integer vipWidgetId() {
        // Returns the first widget in enum order whose config needs VIP.
        for (WidgetTypeEnumPlus type : WidgetTypeEnumPlus.values()) {
            WidgetConfig config = type.getConfig();
            if (config.needVip()) {
                return config.widgetId();
            }
        }
        return null;
    }

    @Test
    public void aVipWidgetOffersLoginOrATrialWhenLoggedOut() throws Exception {
        Integer vipId = vipWidgetId();
        assertNotNull(vipId);
        String serialId = openWith(vipId);
        launcher.setRequestPinAppWidgetSupported(true);
        item(0).installTv.performClick();

        Dialog dialog = ShadowDialog.getLatestDialog();
        // Logged out, the gate's first button is login; it opens LoginActivity and leaves nothing
        // held for creation.
        assertEquals(app.getString(R.string.go_login), button(dialog, R.id.alert_first_btn).getText().toString());
        button(dialog, R.id.alert_first_btn).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(AppWidgetCenter.get().getWidgetGlobalStore().takeWillCreateWidget());

        // A second click reopens the gate; the trial button holds this favorite's serial id for
        // creation.
        item(0).installTv.performClick();
        dialog = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.on_trial), button(dialog, R.id.alert_secondly_btn).getText().toString());
        button(dialog, R.id.alert_secondly_btn).performClick();
        assertEquals(serialId, AppWidgetCenter.get().getWidgetGlobalStore().takeWillCreateWidget().serialId);
    }

    @Test
    public void aVipWidgetOffersUnlockOrATrialToALoggedInUnpaidUser() throws Exception {
        Integer vipId = vipWidgetId();
        assertNotNull(vipId);
        // A saved account with uid and token only, so the gate offers unlock instead of login.
        RaccoonComm.saveAccount(PbData.AccountInfo.newBuilder().setStrUid("u-unpaid").setStrToken("token")
                .build().toByteArray());
        String serialId = openWith(vipId);
        launcher.setRequestPinAppWidgetSupported(true);
        item(0).installTv.performClick();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.unlock_vip), button(dialog, R.id.alert_first_btn).getText().toString());
        button(dialog, R.id.alert_first_btn).performClick();
        // Unlock starts some activity; the test does not check which.
        assertNotNull(shadowOf(activity).getNextStartedActivity());
        assertNull(AppWidgetCenter.get().getWidgetGlobalStore().takeWillCreateWidget());

        item(0).installTv.performClick();
        dialog = ShadowDialog.getLatestDialog();
        button(dialog, R.id.alert_secondly_btn).performClick();
        assertEquals(serialId, AppWidgetCenter.get().getWidgetGlobalStore().takeWillCreateWidget().serialId);
    }
}
