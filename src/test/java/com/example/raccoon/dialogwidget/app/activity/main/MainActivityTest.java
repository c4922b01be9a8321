/*
 * Drives MainActivity under Robolectric against a local DNS TXT server and a local config HTTP
 * server, checking the privacy consent screen, tab switching, Discover's previews, the what's-new
 * dialog, the boot discount dialog and the remote config load. Each test seeds preferences
 * (consent value, stored version code, install time) before start(), which builds the activity
 * through setup, keeps its controller for teardown and drains the main looper so posted work runs.
 * Setup points the resolver and the view model at servers opened for that test. Teardown destroys
 * every started activity before closing those servers. Dialog checks read ShadowDialog's latest
 * dialog, so a test that starts twice resets it between starts.
 */
package com.example.raccoon.dialogwidget.app.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.App;
import com.example.raccoon.dialogwidget.app.activity.main.discover.DiscoverFragment;
import com.example.raccoon.dialogwidget.app.activity.main.home.HomeFragment;
import com.example.raccoon.dialogwidget.app.activity.purchase.PurchaseActivity;
import com.example.raccoon.dialogwidget.app.view.DiscoverWidgetViewer;
import com.example.raccoon.dialogwidget.app.viewmodel.AppViewModel;
import com.jalnezo.comm.widget.global.app.bean.RemoteConfig;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import configserver.RemoteConfigServer;
import dns.TxtDnsServer;
import unnamed.ColorUtils;
import unnamed.DnsResolver;
import unnamed.SpHolder;
import unnamed.VersionSp;

/**
 * The start (MainActivity): privacy consent both ways, the four tabs, Discover's previews, the "what's new" and boot discount dialogs,
 * the remote config of the config stand-in on the Home tab.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Milliseconds in a day: 24 * 60 * 60 * 1000 = 86,400,000; four of them backdate the install
     * time in the discount tests.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    /**
     * The Robolectric application cast to App, used for the app's strings and as the context for
     * the analytics SDK calls.
     */
    private final App app = (App) RuntimeEnvironment.getApplication();
    private TxtDnsServer dns;
    private RemoteConfigServer configServer;

    @Before
    public void standIns() throws Exception {
        // a device's clock: Robolectric's framework clock (DateUtils.isToday) starts in 1970
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        // A refused policy grant and cleared analytics state mean the SDK starts uninitialised, so
        // getInitStatus reflects only what the test clicked.
        UMConfigure.submitPolicyGrantResult(app, false);
        MobclickAgent.clear();
        // the servers the start asks: stand-ins on this machine without a version record or a config yet
        dns = new TxtDnsServer();
        // The addresses go into static setters before any activity starts, so each start() talks
        // to this test's servers.
        DnsResolver.setServerAddress(dns.getAddress());
        // Built with null, the server has no JSON until setJson is called, as in
        // theHomeTabFollowsTheConfigServer.
        configServer = new RemoteConfigServer(null);
        AppViewModel.setServerAddress(configServer.getAddress());
    }

    /** The activities a test started: destroyed after it, so that no late answer reaches them. */
    private static final List<ActivityController<MainActivity>> started = new ArrayList<>();

    @After
    public void stop() {
        // Pause, stop, then destroy, in lifecycle order, for each activity; the servers close only
        // afterwards.
        for (ActivityController<MainActivity> controller : started) {
            controller.pause().stop().destroy();
        }
        // The list is static, so clearing it keeps one test's controllers out of the next test's
        // teardown.
        started.clear();
        dns.close();
        configServer.close();
    }

    /**
     * Writes the stored consent value the app checks, so start() goes straight to the tabs instead
     * of the consent page.
     */
    private static void consent() {
        SpHolder.mmkv.putInt("privacy_policy", 3);
    }

    private static MainActivity start() {
        // setup() runs create, start, resume and the first layout; idling the main looper
        // afterwards runs messages posted during those steps, such as showing a dialog.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        started.add(controller);
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    @Test
    public void theFirstStartAsksForConsent() {
        MainActivity activity = start();
        // Nothing stored under privacy_policy, so the full-screen container with the consent page
        // is visible and its message names the app.
        assertEquals(View.VISIBLE, activity.vb.fullContainer.getVisibility());
        assertNotNull(activity.vb.fullContainer.findViewById(R.id.secondly_btn));
        TextView msg = activity.vb.fullContainer.findViewById(R.id.msg);
        assertTrue(msg.getText().toString().contains(app.getString(R.string.app_name)));
    }

    @Test
    public void disagreeingClosesTheApp() {
        MainActivity activity = start();
        // first_btn declines: the activity finishes and neither consent nor the SDK's init status
        // is recorded.
        activity.vb.fullContainer.findViewById(R.id.first_btn).performClick();
        assertTrue(activity.isFinishing());
        assertFalse(ColorUtils.isPrivacyAgreed());
        assertFalse(UMConfigure.getInitStatus());
    }

    @Test
    public void agreeingRecordsConsentStartsTheSdksAndShowsTheTabs() {
        MainActivity activity = start();
        activity.vb.fullContainer.findViewById(R.id.secondly_btn).performClick();
        // Idled again so the work posted by the click, including the tab fragment commit, has run
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ColorUtils.isPrivacyAgreed());
        assertTrue(UMConfigure.getInitStatus());
        assertEquals(View.GONE, activity.vb.fullContainer.getVisibility());
        // Tab fragments are found by their class's simple name, the tag the activity gives them.
        Fragment home = activity.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getSimpleName());
        assertNotNull(home);
        assertTrue(home.isVisible());
    }

    @Test
    public void aTabShowsItsFragmentAndHidesTheOthers() {
        consent();
        // 317 is the code the app itself stores after a start (see
        // whatsNewIsShownOnceAfterAnUpdate), so no what's-new dialog appears over the tabs.
        VersionSp.mmkv.putInt("version_code", 317);
        MainActivity activity = start();
        activity.findViewById(R.id.nav_menu_discover).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment discover = activity.getSupportFragmentManager().findFragmentByTag(DiscoverFragment.class.getSimpleName());
        Fragment home = activity.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getSimpleName());
        assertTrue(discover.isVisible());
        assertTrue(home.isHidden());
        ViewGroup tab = activity.findViewById(R.id.nav_menu_discover);
        // Child 1 of each tab layout is a CheckBox marking the selection; only the clicked tab's
        // box is checked.
        assertTrue(((CheckBox) tab.getChildAt(1)).isChecked());
        assertFalse(((CheckBox) ((ViewGroup) activity.findViewById(R.id.nav_menu_home)).getChildAt(1)).isChecked());
        // Clicking the remaining tabs and ending on Home means every class in tabFragmentClasses
        // must have a fragment added, Home is visible again and currentTabClass follows the last
        // click.
        for (int id : new int[]{R.id.nav_menu_edit, R.id.nav_menu_my, R.id.nav_menu_home}) {
            activity.findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        for (Class<? extends Fragment> tabClass : activity.tabFragmentClasses) {
            assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(tabClass.getSimpleName()));
        }
        assertTrue(home.isVisible());
        assertEquals(HomeFragment.class, activity.currentTabClass);
    }

    @Test
    public void discoverDrawsTheWidgetsPreviews() throws Exception {
        consent();
        VersionSp.mmkv.putInt("version_code", 317);
        MainActivity activity = start();
        activity.findViewById(R.id.nav_menu_discover).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = ((DiscoverFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(DiscoverFragment.class.getSimpleName())).vb.recyclerView;
        // RecyclerView binds no rows until measured and laid out; an exact 1080 x 1920 pass binds
        // the rows that fit.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        DiscoverWidgetViewer viewer = null;
        // Scans laid-out children until one holds a widget_viewer; there is no upper bound, so a
        // preview row must be among the bound children.
        for (int i = 0; viewer == null; i++) {
            viewer = list.getChildAt(i).findViewById(R.id.widget_viewer);
        }
        // the preview task draws off the main thread, then puts the views into the viewer
        for (int i = 0; i < 100 && viewer.binding.placeholder.getVisibility() == View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(View.GONE, viewer.binding.placeholder.getVisibility());
        // The preview goes into one of the two wrappers, so their child counts add up to exactly
        // 1.
        assertEquals(1, viewer.binding.wrapWidgetPreview.getChildCount() + viewer.binding.wrapWidgetPreview2x1.getChildCount());
    }

    @Test
    public void whatsNewIsShownOnceAfterAnUpdate() {
        consent();
        // A stored 316, below the 317 the app writes, counts as an update and brings up the
        // what's-new dialog.
        VersionSp.mmkv.putInt("version_code", 316);
        start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertEquals("V5.3.17_20250716", ((TextView) dialog.findViewById(R.id.version_tv)).getText().toString());
        dialog.findViewById(R.id.ok_btn).performClick();
        assertFalse(dialog.isShowing());
        // After OK the stored code is 317, the value that keeps the dialog away on the next start.
        assertEquals(317, VersionSp.mmkv.getInt("version_code", 0));
    }

    @Test
    public void whatsNewIsNotShownOnAFreshInstall() {
        consent();
        // With no version code stored, the start writes 317 and shows no dialog.
        start();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(317, VersionSp.mmkv.getInt("version_code", 0));
    }

    @Test
    public void theBootDiscountIsOfferedToAnUnpaidUserOfSomeDays() {
        consent();
        VersionSp.mmkv.putInt("version_code", 317);
        // Install time four days back, and version 317 so no what's-new dialog: the latest dialog
        // is the discount one.
        SpHolder.mmkv.putLong("all_install_time", System.currentTimeMillis() - 4 * DAY);
        MainActivity activity = start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertEquals(app.getString(R.string.limited_time_discount_tip),
                ((TextView) dialog.findViewById(R.id.tips_tv)).getText().toString());
        dialog.findViewById(R.id.ok_btn).performClick();
        assertFalse(dialog.isShowing());
        // Robolectric records the started intent instead of launching it, so OK is checked by the
        // PurchaseActivity component it names.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PurchaseActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void closingTheBootDiscountKeepsItAwayForAWhile() {
        consent();
        VersionSp.mmkv.putInt("version_code", 317);
        SpHolder.mmkv.putLong("all_install_time", System.currentTimeMillis() - 4 * DAY);
        start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.close_layout).performClick();
        assertFalse(dialog.isShowing());
        // Closing stores a positive boot_user_purchase_time; the second start reads it and shows
        // no discount.
        assertTrue(SpHolder.mmkv.getLong("boot_user_purchase_time", 0L) > 0L);
        // Cleared so getLatestDialog cannot return the first start's dialog.
        ShadowDialog.reset();
        start();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void theBootDiscountIsNotOfferedToNewUsers() {
        consent();
        VersionSp.mmkv.putInt("version_code", 317);
        // No install time is seeded here, and no discount dialog appears.
        start();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void theHomeTabFollowsTheConfigServer() throws Exception {
        // One event and a newest2Widget list, served by the local config server.
        configServer.setJson("{\"newEvent\":[{\"title\":\"周末活动\",\"url\":\"https://docs.widget.example/e\"}],"
                + "\"newest2Widget\":[161]}");
        consent();
        VersionSp.mmkv.putInt("version_code", 317);
        MainActivity activity = start();
        RemoteConfig config = null;
        // Polls for up to 10 s, idling the main looper every 20 ms so the value posted from the
        // network thread reaches remoteConfigViewModelData.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            config = activity.viewModel.remoteConfigViewModelData.getValue();
            if (config != null) {
                break;
            }
            Thread.sleep(20);
        }
        assertNotNull(config);
        assertEquals("周末活动", config.getNewEvent().get(0).getTitle());
        // The server saw exactly one request during the start.
        assertEquals(1, configServer.getRequestCount());
    }
}
