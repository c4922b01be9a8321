/*
 * Runs the whole app under Robolectric from one JUnit entry point, driven by system properties,
 * and prints the visible texts of what it reaches and saves PNGs of it. start() sets the clock and
 * time zone, then either hands over to startMain, which launches MainActivity against local config
 * and DNS servers and walks the consent, restart, add, login, search and tab steps in that fixed
 * order, or places one widget through the widget center and the shadow launcher, optionally
 * clicking it and opening its design page. The static main controller is shared by open and back,
 * which stop MainActivity while another page is in front and bring it back after. idle, layout,
 * print and png are the common steps every path uses.
 */
package com.example.raccoon.dialogwidget;

import static com.jalnezo.comm.widget.sdk.WidgetCenterSettle.settle;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.usage.NetworkStats;
import android.app.usage.NetworkStatsManager;
import android.content.Context;
import android.net.INetworkStatsService;
import android.os.Process;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.app.App;
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.activity.login.LoginActivity;
import com.example.raccoon.dialogwidget.app.activity.main.MainActivity;
import com.example.raccoon.dialogwidget.app.activity.main.profile.MainProfileFragment;
import com.example.raccoon.dialogwidget.app.activity.setting.AccountSettingActivity;
import com.example.raccoon.dialogwidget.app.activity.main.discover.DiscoverAdapter;
import com.example.raccoon.dialogwidget.app.activity.main.discover.DiscoverFragment;
import com.example.raccoon.dialogwidget.app.activity.main.favorite.FavoriteFragmentAdapter;
import com.example.raccoon.dialogwidget.app.activity.main.favorite.MainFavoriteFragment;
import com.example.raccoon.dialogwidget.app.activity.main.home.HomeFragment;
import com.example.raccoon.dialogwidget.app.activity.search.SearchActivity;
import com.example.raccoon.dialogwidget.app.config.WidgetTypeEnumPlus;
import com.example.raccoon.dialogwidget.databinding.FragmentMainHomeItemWidgetPreivewBinding;
import com.example.raccoon.dialogwidget.app.viewmodel.AppViewModel;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.jni.RaccoonComm;
import com.jalnezo.widget.picture.feature.NewImageFeature;
import unnamed.MihoyoApi;
import com.jalnezo.widget.weather.WeatherClient;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.util.TimeZone;

import configserver.RemoteConfigServer;
import dns.TxtDnsServer;
import standin.MihoyoServer;
import standin.WeatherServer;
import signin.SignInServer;
import unnamed.ApiHolder;
import unnamed.BindingHolder;
import unnamed.ColorUtils;
import unnamed.DnsResolver;
import unnamed.LoginFragment;
import unnamed.WidgetConfig;
import unnamed.WidgetResources;
import unnamed.WidgetStyle;

/**
 * Starts the app on its host, Robolectric, and shows what it reached (see README: "Start").
 * Not a test: surefire runs it only when asked by name, {@code mvn -q test -Dtest=Start}. Options
 * (system properties): {@code widget=<@WidgetConfig id>} places that widget on the home screen and
 * prints it; {@code style=<json>} is its style; {@code click=<view id name>} clicks one of its views;
 * {@code design=true} opens its design page. PNGs go to target/start/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {Start.DeviceNetworkStats.class, Start.Launcher.class})
public class Start {

    /**
     * The launcher: applies each widget update on its own main thread, as a phone's does (the widget center
     * updates from its executor), and recreates the views each time.
     */
    @Implements(AppWidgetManager.class)
    public static class Launcher extends ShadowAppWidgetManager {
        /**
         * Recreating the views on each update makes getViewFor return a tree built from the latest
         * RemoteViews, so a view read after settle() shows every update applied so far.
         */
        public Launcher() {
            setAlwaysRecreateViewsDuringUpdate(true);
        }

        @Implementation
        @Override
        protected void updateAppWidget(int appWidgetId, RemoteViews views) {
            // The update is only queued here: nothing reaches the shown view until the main looper
            // runs, which is why each read of getViewFor follows settle() or an idle of the main
            // looper. Posting also keeps the update on the main thread whichever thread called it.
            new Handler(Looper.getMainLooper()).post(() -> super.updateAppWidget(appWidgetId, views));
        }
    }

    /** The device's network statistics: {@code usage=<down bytes>,<up bytes>} for any period asked. */
    @Implements(NetworkStatsManager.class)
    public static class DeviceNetworkStats {
        /**
         * Every network type, subscriber and time range gets the same numbers. The usage property
         * is read on each call and must hold two numbers separated by a comma, blanks around them
         * trimmed; unset, both counts are 0. For usage=1000,250 the bucket reports 1000 bytes
         * received and 250 sent.
         */
        @Implementation
        protected NetworkStats.Bucket querySummaryForDevice(int networkType, String subscriberId, long startTime, long endTime) {
            String[] bytes = System.getProperty("usage", "0,0").split(",");
            // The byte counts are written straight into the bucket's mRxBytes (received) and
            // mTxBytes (sent) fields by reflection, the fields its getters read.
            NetworkStats.Bucket bucket = ReflectionHelpers.callConstructor(NetworkStats.Bucket.class);
            ReflectionHelpers.setField(bucket, "mRxBytes", Long.parseLong(bytes[0].trim()));
            ReflectionHelpers.setField(bucket, "mTxBytes", Long.parseLong(bytes[1].trim()));
            return bucket;
        }
    }

    @Test
    public void start() throws Exception {
        // a device's clock: Robolectric's framework clock (DateUtils.isToday) starts in 1970
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        // time is a time of day such as 09:30 or 09:30:15, parsed by LocalTime.parse; empty keeps
        // the host's zone.
        String time = System.getProperty("time", "");
        if (!time.isEmpty()) {
            // a device whose time of day is that: the time zone where it is that time now
            int seconds = LocalTime.parse(time).toSecondOfDay() - LocalTime.now(ZoneOffset.UTC).toSecondOfDay();
            // Folds the difference into [-12 h, +12 h) so the zone is a usable offset. At 22:00
            // UTC, time=09:30 gives 34200 - 79200 = -45000, then floorMod(-45000 + 43200, 86400) -
            // 43200 = 84600 - 43200 = 41400 s, an offset of +11:30, and 22:00 + 11:30 is 09:30.
            seconds = Math.floorMod(seconds + 12 * 3600, 24 * 3600) - 12 * 3600;
            // Integer division drops the seconds toward zero, so the offset is whole minutes and
            // the printed time can be under a minute off the one asked; the JVM default zone is
            // what LocalTime.now() and other local-time calls then use.
            TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofTotalSeconds(seconds / 60 * 60)));
            System.out.println("time of day: " + LocalTime.now().withNano(0));
        }
        App app = App.instance;
        System.out.println("Application started: " + app.getClass().getName()
                + " (" + app.getString(R.string.app_name) + ")");
        System.out.println("privacy consent given: " + ColorUtils.isPrivacyAgreed());
        System.out.println("logged in: " + RaccoonComm.isLogin() + ", VIP: " + RaccoonComm.isVip());

        // Without a widget id the app runs from its launcher instead; only a widget id leads to
        // the servers and home-screen steps below.
        String widget = System.getProperty("widget");
        if (widget == null || widget.isEmpty()) {
            startMain(app);
            return;
        }
        // the weather and miHoYo stand-ins the weather and daily note widgets ask, on this machine
        WeatherServer weather = WeatherServer.start(0);
        MihoyoServer mihoyo = MihoyoServer.start(0);
        MMKV.defaultMMKV().putString(WeatherClient.KEY_SERVER_ADDRESS, weather.address());
        MMKV.defaultMMKV().putString(MihoyoApi.KEY_SERVER_ADDRESS, mihoyo.address());
        // verify=true makes the miHoYo server require verification; Boolean.getBoolean is true
        // only for the property value true, ignoring case.
        mihoyo.setVerifyRequired(Boolean.getBoolean("verify"));
        // A non-numeric widget value throws NumberFormatException here, before anything is placed.
        // The serial id ties the center's record, the widget's files dir and the design page
        // together, e.g. start-161 for widget 161.
        int widgetId = Integer.parseInt(widget);
        String serialId = "start-" + widgetId;
        AppWidgetCenter center = AppWidgetCenter.get();
        // This manager's shadow is the Launcher shadow above, so updates go through its posting
        // updateAppWidget; pin requests are reported as supported.
        ShadowAppWidgetManager launcher = shadowOf(AppWidgetManager.getInstance(app));
        launcher.setRequestPinAppWidgetSupported(true);
        // style defaults to an empty JSON object; only the picture settings below are added to it
        // before it goes to the center.
        WidgetStyle style = new WidgetStyle(System.getProperty("style", "{}"));
        String picture = System.getProperty("picture", "");
        if (!picture.isEmpty()) {
            // the picture the user chose: the widget keeps it in its files
            File chosen = new File(picture);
            // The copy goes into the files dir of this serial id under the file's own name,
            // replacing an earlier copy of that name; the style then names that file with the
            // picture mode, so it points at the copy by name only.
            Files.copy(chosen.toPath(), new File(new WidgetResources(app, style, serialId, 0).getWidgetFilesDir(), chosen.getName()).toPath(),
                    StandardCopyOption.REPLACE_EXISTING);
            style.put(NewImageFeature.MODE_PICTURE, NewImageFeature.KEY_MODE).put(chosen.getName(), NewImageFeature.KEY_PICTURE);
        }
        String usage = System.getProperty("usage", "");
        // The usage property only sets up access here; the numbers themselves come from
        // DeviceNetworkStats, which reads the same property.
        if (!usage.isEmpty()) {
            // the device's mobile data this month (down,up bytes) and the usage access granted
            ShadowServiceManager.addBinderService(Context.NETWORK_STATS_SERVICE, INetworkStatsService.class,
                    ReflectionHelpers.createNullProxy(INetworkStatsService.class));
            // A do-nothing proxy is registered as the network stats binder so the
            // NetworkStatsManager can be created, and the usage-stats app op is set to allowed for
            // this uid and package, the check usage access goes through.
            shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
                    Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        }
        // The center is told about the widget first, under widgetId and the serial id, with the
        // style; only then does the launcher create an instance of FrameWorkWidget showing the
        // loading layout, whose updates then replace it.
        center.createWidgetToDesktop(new android.content.ComponentName(app, FrameWorkWidget.class), widgetId,
                serialId, style, new android.os.Bundle());
        int appWidgetId = launcher.createWidget(FrameWorkWidget.class, R.layout.appwidget_loading);
        // settle() from the widget SDK runs before reading, so the posted updates are in the view
        // getViewFor returns.
        settle();
        View view = launcher.getViewFor(appWidgetId);
        System.out.println("widget " + widgetId + " on the home screen (appWidgetId " + appWidgetId + "):");
        print(view, "  ");
        png(view, "widget-" + widgetId);

        // click names a view id resource; getIdentifier gives 0 for an unknown name, findViewById
        // then finds nothing and the line prints false, as it also does when the view has no click
        // handler.
        String click = System.getProperty("click");
        if (click != null && !click.isEmpty()) {
            int id = app.getResources().getIdentifier(click, "id", app.getPackageName());
            View target = view.findViewById(id);
            System.out.println("click " + click + ": " + (target != null && target.performClick()));
            settle();
            // The view is fetched again because each update builds a new tree; the old one would
            // still show the state before the click.
            View after = launcher.getViewFor(appWidgetId);
            print(after, "  ");
            // A click that opens a page shows here as the next started intent; otherwise none is
            // printed.
            Intent started = shadowOf(app).getNextStartedActivity();
            System.out.println("activity started: " + (started == null ? "none" : started));
        }

        // The design page gets the same serial id, so it opens the widget placed above; setup()
        // runs it through create, start and resume before its views are printed.
        if (Boolean.getBoolean("design")) {
            Intent intent = new Intent(app, WidgetDesignActivity.class).putExtra(WidgetDesignActivity.EXTRA_SERIAL_ID, serialId);
            WidgetDesignActivity activity = Robolectric.buildActivity(WidgetDesignActivity.class, intent).setup().get();
            View root = activity.getWindow().getDecorView();
            System.out.println("design page of widget " + widgetId + ":");
            print(root, "  ");
            png(root, "design-" + widgetId);
        }
    }

    /**
     * The launcher's start: MainActivity with the stand-in config and DNS servers on this machine. The consent
     * screen first; {@code consent=agree|disagree} presses that button; {@code tab=home|discover|edit|my} opens
     * that tab; {@code login=<phone>} logs in from the My tab; {@code search=<words>} searches them from the Home tab; {@code add=<widget id>} takes that widget from Discover to the home screen; {@code restart=true} launches it again after the consent step; {@code config=<json>} is what the config server answers.
     */
    private static void startMain(App app) throws Exception {
        // Both servers close when the try block ends, after everything has been printed. The
        // config server answers with the config property, by default a JSON object listing 161
        // under newest2Widget.
        try (RemoteConfigServer config = new RemoteConfigServer(System.getProperty("config", "{\"newest2Widget\":[161]}"));
             TxtDnsServer dns = new TxtDnsServer()) {
            // The addresses are set before MainActivity is built below.
            AppViewModel.setServerAddress(config.getAddress());
            DnsResolver.setServerAddress(dns.getAddress());
            // main is kept in the static field so open and back can stop and bring back this same
            // activity.
            main = Robolectric.buildActivity(MainActivity.class).setup();
            MainActivity activity = main.get();
            idle();
            String consent = System.getProperty("consent", "");
            if (!consent.isEmpty()) {
                System.out.println("consent screen: press " + consent);
                // agree presses secondly_btn; every other value presses first_btn, and the next
                // line prints what followed.
                activity.vb.fullContainer.findViewById(consent.equals("agree") ? R.id.secondly_btn : R.id.first_btn).performClick();
                idle();
                System.out.println("consent given: " + ColorUtils.isPrivacyAgreed() + ", app closing: " + activity.isFinishing());
            }
            // The first activity is finished and a new one is built into main, so open and back
            // act on the new one.
            if (Boolean.getBoolean("restart")) {
                // a later launch: the remote config and the daily checks run once the consent is given
                activity.finish();
                main = Robolectric.buildActivity(MainActivity.class).setup();
                activity = main.get();
                idle();
                System.out.println("MainActivity started again");
            }
            // These steps run in this fixed order whatever order the properties were given: add,
            // login, search, then tab.
            String add = System.getProperty("add", "");
            if (!add.isEmpty()) {
                addFromDiscover(activity, Integer.parseInt(add));
            }
            String phone = System.getProperty("login", "");
            if (!phone.isEmpty()) {
                account(activity, phone);
            }
            String search = System.getProperty("search", "");
            if (!search.isEmpty()) {
                search(activity, search);
            }
            String tab = System.getProperty("tab", "");
            // A finishing activity, as after declining consent, gets no tab click. The tab name
            // picks the view id nav_menu_<tab>, e.g. nav_menu_discover; an unknown name resolves
            // to id 0, which finds no view.
            if (!tab.isEmpty() && !activity.isFinishing()) {
                activity.findViewById(app.getResources().getIdentifier("nav_menu_" + tab, "id", app.getPackageName())).performClick();
            }
            idle();
            View root = activity.getWindow().getDecorView();
            // currentTabClass is null when no tab has been chosen, and then no tab is named.
            System.out.println("MainActivity" + (activity.currentTabClass == null ? "" : ", tab " + activity.currentTabClass.getSimpleName()) + ":");
            print(root, "  ");
            // The PNG is named main, or main-<tab> when a tab was given.
            png(root, "main" + (tab.isEmpty() ? "" : "-" + tab));
        }
    }

    /** MainActivity, the launcher's start, under the activities it opens. */
    private static ActivityController<MainActivity> main;

    /** Opens an activity over MainActivity, which stops meanwhile. */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // MainActivity is paused and stopped first, as when another page covers it; the new page
        // is then fully set up. The opened page is never finished here, only left behind by back.
        main.pause().stop();
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Back to MainActivity. */
    private static void back() throws InterruptedException {
        // restart and resume bring MainActivity back to the front without recreating it, which
        // needs open to have stopped it first; idle lets what it does on return finish.
        main.restart().resume();
        idle();
    }

    /**
     * The user's path with widget {@code widgetId}: its preview tapped in Discover, its design page saved, then the
     * Favorite tab, where its install button asks the launcher to pin it; the widget on the home screen is printed.
     */
    private static void addFromDiscover(MainActivity activity, int widgetId) throws Exception {
        // The Discover tab is chosen and its fragment found by the tag it is added under.
        activity.findViewById(R.id.nav_menu_discover).performClick();
        idle();
        DiscoverFragment discover = (DiscoverFragment) activity.getSupportFragmentManager().findFragmentByTag("DiscoverFragment");
        // The item is matched by the display name in the widget class's @WidgetConfig, not by id,
        // so of two widgets sharing a name the first listed would match.
        String name = WidgetTypeEnumPlus.getWidgetClass(widgetId).getAnnotation(WidgetConfig.class).widgetName();
        FragmentMainHomeItemWidgetPreivewBinding preview = null;
        RecyclerView list = discover.vb.recyclerView;
        // Each position is scrolled to and laid out so its view holder exists before it is read;
        // the loop stops at the first preview whose name matches, and other item kinds fail the
        // instanceof check. The widget must be listed, or preview stays null.
        for (int i = 0; i < list.getAdapter().getItemCount() && preview == null; i++) {
            list.scrollToPosition(i);
            layout(list);
            BindingHolder binding = ((DiscoverAdapter.VH) list.findViewHolderForAdapterPosition(i)).getBinding();
            if (binding instanceof FragmentMainHomeItemWidgetPreivewBinding
                    && ((FragmentMainHomeItemWidgetPreivewBinding) binding).widgetName.getText().toString().equals(name)) {
                preview = (FragmentMainHomeItemWidgetPreivewBinding) binding;
            }
        }
        System.out.println("Discover: tap " + name);
        preview.clickLayout.performClick();
        // The intent the tap started is kept, both to open the design page and to deliver its
        // result back to MainActivity later.
        Intent designIntent = shadowOf(activity).getNextStartedActivity();
        WidgetDesignActivity design = open(WidgetDesignActivity.class, designIntent);
        System.out.println("design page: save");
        design.vb.saveTv.performClick();
        back();
        // The design page's result is delivered after back(), once MainActivity is resumed, as if
        // it had returned from that page.
        shadowOf(activity).receiveResult(designIntent, shadowOf(design).getResultCode(), shadowOf(design).getResultIntent());
        activity.findViewById(R.id.nav_menu_edit).performClick();
        idle();
        MainFavoriteFragment favorite = (MainFavoriteFragment) activity.getSupportFragmentManager().findFragmentByTag("MainFavoriteFragment");
        // Laid out so the first row's view holder exists for the install tap below.
        layout(favorite.vb.widgetRecyclerView);
        System.out.println("Favorite: " + favorite.vb.myWidgetCountNumTv.getText() + " widget(s); install the first");
        App app = App.instance;
        ShadowAppWidgetManager launcher = shadowOf(AppWidgetManager.getInstance(app));
        // Pin requests must be reported as supported before install is tapped; createWidget then
        // plays the launcher adding the pinned widget.
        launcher.setRequestPinAppWidgetSupported(true);
        ((FavoriteFragmentAdapter.VH) favorite.vb.widgetRecyclerView.findViewHolderForAdapterPosition(0)).getBinding().installTv.performClick();
        int appWidgetId = launcher.createWidget(FrameWorkWidget.class, R.layout.appwidget_loading);
        settle();
        // getTextOfLatestToast gives the newest toast's text, or null if none was shown.
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        View view = launcher.getViewFor(appWidgetId);
        System.out.println("widget " + widgetId + " on the home screen (appWidgetId " + appWidgetId + "):");
        print(view, "  ");
        png(view, "widget-" + widgetId);
    }

    /**
     * The My tab's "click to log in" with the sign-in stand-in: {@code phone}, the code it sends (the SMS) typed in;
     * then {@code nick=<name>} in the account settings and {@code logout=true} there; the My tab after each.
     */
    private static void account(MainActivity activity, String phone) throws Exception {
        // The sign-in server takes a free port and is stopped in the finally block whatever
        // happens; its address goes to ApiHolder before the login page sends anything.
        SignInServer server = SignInServer.start(0);
        ApiHolder.setServerAddress(server.getAddress());
        try {
            activity.findViewById(R.id.nav_menu_my).performClick();
            idle();
            MainProfileFragment profile = (MainProfileFragment) activity.getSupportFragmentManager().findFragmentByTag("MainProfileFragment");
            profile.vb.clickLoginTv.performClick();
            // The login page is opened from the intent the My tab's tap started, over a stopped
            // MainActivity.
            LoginActivity login = open(LoginActivity.class, shadowOf(activity).getNextStartedActivity());
            idle();
            // The login form is the fragment in the R.id.root container.
            LoginFragment form = (LoginFragment) login.getSupportFragmentManager().findFragmentById(R.id.root);
            form.vb.phoneEt.setText(phone);
            form.vb.sendCodeBtn.performClick();
            idle();
            // The code is the one the server recorded for this phone, the code the SMS would
            // carry.
            String code = server.issuedCode(phone);
            System.out.println("login: " + phone + ", code " + code);
            form.vb.codeEt.setText(code);
            form.vb.loginBtn.performClick();
            idle();
            System.out.println("login page closed: " + login.isFinishing() + ", logged in: " + RaccoonComm.isLogin());
            // Back to MainActivity before printing, so the My tab shows the state after login.
            back();
            printMy(activity);
            String nick = System.getProperty("nick", "");
            boolean logout = Boolean.getBoolean("logout");
            // Without nick or logout the flow ends after the login and the settings page is never
            // opened.
            if (nick.isEmpty() && !logout) {
                return;
            }
            profile.vb.settingImg.performClick();
            AccountSettingActivity settings = open(AccountSettingActivity.class, shadowOf(activity).getNextStartedActivity());
            idle();
            if (!nick.isEmpty()) {
                settings.vb.nickLayout.performClick();
                // The latest dialog is the one the nick row opened; its edit text takes the new
                // nick and secondly_btn confirms it.
                Dialog dialog = ShadowDialog.getLatestDialog();
                ((EditText) dialog.findViewById(R.id.alert_edit_text)).setText(nick);
                dialog.findViewById(R.id.alert_secondly_btn).performClick();
                idle();
                System.out.println("account settings, nick: " + settings.vb.nickTv.getText());
            }
            if (logout) {
                settings.vb.loginOutBtn.performClick();
                // The logout button asks first; secondly_btn in that dialog confirms.
                ShadowDialog.getLatestDialog().findViewById(R.id.alert_secondly_btn).performClick();
                idle();
                System.out.println("logout: logged in " + RaccoonComm.isLogin() + ", settings closed " + settings.isFinishing());
            }
            back();
            printMy(activity);
        } finally {
            server.stop();
        }
    }

    // Prints only the top and VIP card sections of the My tab, after laying it out at 1080x1920;
    // print skips a section that is missing or not visible.
    private static void printMy(MainActivity activity) {
        View root = activity.getSupportFragmentManager().findFragmentByTag("MainProfileFragment").getView();
        layout(root);
        System.out.println("My tab:");
        print(root.findViewById(R.id.top_layout), "  ");
        print(root.findViewById(R.id.vip_card_layout), "  ");
    }

    /** The Home tab's search box, then {@code words} searched; back to the word pools, which keep them. */
    private static void search(MainActivity activity, String words) throws Exception {
        // The search page is opened from the intent the Home tab's search box started.
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().findFragmentByTag("HomeFragment");
        home.vb.searchBox.performClick();
        SearchActivity page = open(SearchActivity.class, shadowOf(activity).getNextStartedActivity());
        // The words are searched, then an empty text, and the page is printed after each; the PNG
        // shows the page after the empty search.
        for (String text : new String[]{words, ""}) {
            page.vb.searchEdit.setText(text);
            page.vb.searchTv.performClick();
            idle();
            layout(page.vb.getRoot());
            System.out.println("search \"" + text + "\":");
            print(page.vb.getRoot(), "  ");
        }
        png(page.vb.getRoot(), "search");
        back();
    }

    // Measures and lays out at an exact 1080x1920 whatever the view's own size, so a RecyclerView
    // inside creates and binds its visible rows without a real window.
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** Runs the main looper until the servers' answers have arrived. */
    private static void idle() throws InterruptedException {
        // A fixed 20 rounds of idling and 50 ms sleeps, about one second in all, with no check of
        // any condition; answers slower than that are not waited for.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }


    // Walks the tree depth first and prints each visible TextView with text, its size rounded to
    // whole pixels and its colour as eight hex digits ARGB, e.g. Hello [42px, #FF000000]; children
    // keep the same indent, so the listing is flat. A null, invisible or gone view skips its whole
    // subtree.
    private static void print(View view, String indent) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            TextView text = (TextView) view;
            System.out.printf("%s%s [%.0fpx, #%08X]%n", indent, text.getText(), text.getTextSize(), text.getCurrentTextColor());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent);
            }
        }
    }

    // Draws the view at its current size, or 480 px for a side that is still 0, after measuring
    // and laying it out at exactly that size. The file goes to target/start under the working
    // directory, replacing one of the same name; quality 100 has no effect for PNG, which is
    // lossless.
    private static void png(View view, String name) throws IOException {
        int width = view.getWidth() > 0 ? view.getWidth() : 480;
        int height = view.getHeight() > 0 ? view.getHeight() : 480;
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File("target/start");
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  PNG: " + file.getPath());
    }
}
