/*
 * Runs the app's main screen: a bottom bar of four tabs, each backed by one fragment, plus a
 * privacy gate, a daily version check and start-up dialogs. onCreate gets the app-scoped view
 * model, wires the tabs and then calls init. init stops at a full-screen privacy overlay until
 * agreement is stored. After that it loads remote config, checks versions and may show an
 * updated-version dialog or a limited-time discount dialog, never both in one run. Tab fragments
 * are tagged with their class's simple name, and currentTabClass and currentTab record the visible
 * tab between calls.
 */
package com.example.raccoon.dialogwidget.app.activity.main;

import Protect2C.Loader;
import Protect2C.hidden.Hidden0;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.CheckBox;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.main.discover.DiscoverFragment;
import com.example.raccoon.dialogwidget.app.activity.main.favorite.MainFavoriteFragment;
import com.example.raccoon.dialogwidget.app.activity.main.home.HomeFragment;
import com.example.raccoon.dialogwidget.app.activity.main.profile.MainProfileFragment;
import com.example.raccoon.dialogwidget.app.config.AppWidgetConfig;
import com.example.raccoon.dialogwidget.app.utils.ReportTool;
import com.example.raccoon.dialogwidget.app.viewmodel.AppViewModel;
import com.example.raccoon.dialogwidget.databinding.ActivityMainBinding;
import com.example.raccoon.dialogwidget.databinding.ActivityMainPrivacyPolicyBinding;
import com.jalnezo.comm.widget.global.base.BaseAppActivity;
import com.jalnezo.comm.widget.global.databinding.DialogBootUserPurchaseBinding;
import com.jalnezo.comm.widget.global.databinding.DialogVersionUpdatedBinding;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.jni.RaccoonComm;
import com.tencent.mmkv.MMKV;
import com.umeng.commonsdk.UMConfigure;

import java.util.List;

import unnamed.AppLog;
import unnamed.AppScopeViewModel;
import unnamed.CaseDispatcher;
import unnamed.ClickDispatcher;
import unnamed.ColorUtils;
import unnamed.DialogDismisser;
import unnamed.FileAlphaUtils;
import unnamed.PrivacyClickListener;
import unnamed.PurchaseCloseListener;
import unnamed.PurchaseConfirmListener;
import unnamed.PurchaseDialog;
import unnamed.SpHolder;
import unnamed.TabClickListener;
import unnamed.VersionChecker;
import unnamed.VersionDialogOkListener;
import unnamed.VersionSp;
import unnamed.VersionUpdatedDialog;
import unnamed.ViewClickListener;
import unnamed.WidgetInitRunnable;

public class MainActivity extends BaseAppActivity<ActivityMainBinding> implements VersionChecker.VersionCheckCallback {

    public static final int INIT_FLAG;

    /**
     * Parallel with tabFragmentClasses: index i pairs menu view i with fragment class i, and that
     * index is the tab position used by selectTab, currentTab and the "tab" intent extra.
     */
    public final int[] tabMenuIds = {R.id.nav_menu_home, R.id.nav_menu_discover, R.id.nav_menu_edit, R.id.nav_menu_my};
    /**
     * Simple names double as fragment tags, so these classes must keep distinct simple names. Each
     * also needs a public no-argument constructor for newInstance in selectTab.
     */
    public final Class<? extends Fragment>[] tabFragmentClasses = new Class[]{HomeFragment.class, DiscoverFragment.class, MainFavoriteFragment.class, MainProfileFragment.class};

    public final VersionChecker versionChecker = new VersionChecker();
    /**
     * Null means no tab fragment is recorded as shown, which makes the next selectTab create and
     * show a fragment instead of treating the tap as a repeat.
     */
    public Class<? extends Fragment> currentTabClass = null;
    /**
     * Defaults to 0, the home tab, and survives onConfigurationChanged so initTabs can reselect
     * the same tab.
     */
    public int currentTab = 0;
    public AppViewModel viewModel;
    public final ReportTool reportTool = new ReportTool();

    static {
        INIT_FLAG = 0;
        Loader.registerNativesForClass(0, MainActivity.class);
        Hidden0.special_clinit_0_10(MainActivity.class);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = getApplicationScopeViewModel(AppViewModel.class);
        // Tabs are wired before init, so the starting tab's fragment is added even while the
        // privacy overlay covers the screen.
        initTabs();
        init();
        // once the screen is up: the home-screen widgets are drawn again
        getWindow().getDecorView().post(new WidgetInitRunnable(0));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The version check started in init may still be pending; disposing its subscription stops
        // it once the screen is gone.
        if (versionChecker.disposable != null) {
            versionChecker.disposable.dispose();
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Every tab fragment found by tag is removed here, then rebuilt from scratch by initTabs
        // after the binding is reloaded.
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        for (Class<? extends Fragment> tabFragmentClass : tabFragmentClasses) {
            Fragment f = getSupportFragmentManager().findFragmentByTag(tabFragmentClass.getSimpleName());
            if (f != null) {
                transaction.remove(f);
            }
        }
        // run the transaction right away, without the back stack
        if (false) { // a new transaction: addToBackStack() was not called (disallowAddToBackStack() checks it too)
            throw new IllegalStateException("This transaction is already being added to the back stack");
        }
        transaction.disallowAddToBackStack();
        // commitNow runs the removal at once, so the findFragmentByTag calls in the following
        // selectTab find no old fragment and create a fresh one.
        transaction.commitNow();
        // Cleared so selectTab does not take the repeat-tap branch for the tab whose fragment was
        // just removed.
        currentTabClass = null;
        loadVB();
        initTabs();
    }

    public final void init() {
        AppWidgetCenter.get().launchCoreService(this);
        // Until agreement is stored, a full-screen overlay with the policy text and two buttons
        // covers the screen. init then returns early, so remote config, the version check and both
        // dialogs are skipped on this run.
        if (!ColorUtils.isPrivacyAgreed()) {
            vb.fullContainer.setVisibility(View.VISIBLE);
            ActivityMainPrivacyPolicyBinding navVB = ActivityMainPrivacyPolicyBinding.inflate(getLayoutInflater());
            navVB.msg.setText(getHtmlString(
                    R.string.read_the_terms_txt
                    , getString(R.string.app_name)
                    , getString(R.string.privacy_policy_url)
                    , getString(R.string.user_agreement_url)
            ));
            // Without this movement method, the links in the HTML text would not respond to taps.
            navVB.msg.setMovementMethod(LinkMovementMethod.getInstance());
            navVB.firstBtn.setOnClickListener(new PrivacyClickListener(1, this));
            navVB.secondlyBtn.setOnClickListener(new ViewClickListener(1, this));
            vb.fullContainer.removeAllViews();
            // -1 is MATCH_PARENT for both width and height, so the overlay fills the container.
            vb.fullContainer.addView(navVB.getRoot(), new ViewGroup.LayoutParams(-1, -1));
            return;
        }

        viewModel.loadRemoteConfig();
        MMKV versionKv = VersionSp.mmkv;
        // The stored check date defaults to 0, the epoch, which is never today, so the first run
        // always checks. Later runs check again once the stored day is no longer today.
        if (!DateUtils.isToday(versionKv.getLong("SP_KEY_VERSION_CHECK_DATE", 0L))) {
            versionChecker.check(this);
        }
        if (VersionSp.isRemoteRefreshPending()) {
            AppScopeViewModel scopeViewModel = getApplicationScopeViewModel(AppScopeViewModel.class);
            scopeViewModel.updateState(false);
        }
        // True only when the version-updated dialog is shown on this run; in that case it keeps
        // the discount dialog from also appearing.
        boolean isDefaultValue;
        int newestVersionCode = versionKv.getInt("version_code", 0);
        // The stored code is compared with 317. A stored 0 (never written) is replaced by 317 with
        // no dialog, so a fresh install sees no update notice. Any other differing value, for
        // example 316, shows the dialog. A stored 317 shows nothing.
        if (317 != newestVersionCode) {
            if (newestVersionCode == 0) {
                versionKv.putInt("version_code", 317);
                isDefaultValue = false;
            } else {
                String content = getString(R.string.version_update_info);
                VersionUpdatedDialog newDialog = new VersionUpdatedDialog(this);
                DialogVersionUpdatedBinding dialogBinding = newDialog.binding;
                dialogBinding.versionTv.setText("V5.3.17_20250716");
                dialogBinding.contentTv.setText(content);
                DialogDismisser dismisser = new DialogDismisser();
                dialogBinding.okBtn.setOnClickListener(new VersionDialogOkListener(newDialog, dismisser));
                newDialog.dialog.show();
                isDefaultValue = true;
            }
        } else {
            isDefaultValue = false;
        }

        if (!isDefaultValue) {
            MMKV spKv = SpHolder.mmkv;
            // Missing keys read as 0L. shouldShowDiscount receives the current time and these
            // three time stamps and alone decides whether the offer appears.
            long installTime = spKv.getLong("all_install_time", 0L);
            long bootUserPurchaseTime = spKv.getLong("boot_user_purchase_time", 0L);
            // This local shadows the viewModel field and holds the AppScopeViewModel, not the
            // AppViewModel.
            AppScopeViewModel viewModel = getApplicationScopeViewModel(AppScopeViewModel.class);
            long lastCheckPurchaseTime = viewModel.getPurchaseCheckTime();
            boolean shouldShowDiscount = FileAlphaUtils.shouldShowDiscount(System.currentTimeMillis(), installTime, bootUserPurchaseTime, lastCheckPurchaseTime);
            if (shouldShowDiscount) {
                PurchaseDialog purchaseDialog = new PurchaseDialog(this);
                String content = getString(R.string.limited_time_discount_tip);
                DialogBootUserPurchaseBinding dialogBinding = purchaseDialog.binding;
                dialogBinding.tipsTv.setText(content);
                ClickDispatcher purchaseClick = new ClickDispatcher(1, this);
                CaseDispatcher dialogCancelClick = new CaseDispatcher(4, this);
                dialogBinding.okBtn.setOnClickListener(new PurchaseConfirmListener(purchaseDialog, purchaseClick));
                dialogBinding.closeLayout.setOnClickListener(new PurchaseCloseListener(purchaseDialog, dialogCancelClick));
                purchaseDialog.dialog.show();
            }
        }
    }

    /**
     * Both version callbacks have empty bodies, so a finished or failed check changes nothing on
     * this screen.
     */
    @Override
    public final void checkNewVersionResult(boolean hasNewVersion, Object data) {

    }

    @Override
    public final void checkNewVersionError(Throwable throwable) {

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results first go to every attached fragment, hidden tabs included, because a request
        // started from a fragment arrives here.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (!fragments.isEmpty()) {
            for (Fragment f : fragments) {
                f.onActivityResult(requestCode, resultCode, data);
            }
        }
        if (resultCode == Activity.RESULT_OK && data != null) {
            String type = data.getStringExtra("_type");
            // An add_to_fav result animates the first child of the edit tab, the image CheckBox
            // that selectTab also checks. It scales 1 → 0.7 → 1.2 → 1 over 600 ms, starts after
            // 300 ms, and uses an overshoot of tension 2.5.
            if ("add_to_fav".equals(type)) {
                View targetView = vb.navMenuEdit.getChildAt(0);
                ObjectAnimator scaleX = ObjectAnimator.ofFloat(targetView, View.SCALE_X, 1f, 0.7f, 1.2f, 1f);
                ObjectAnimator scaleY = ObjectAnimator.ofFloat(targetView, View.SCALE_Y, 1f, 0.7f, 1.2f, 1f);
                AnimatorSet set = new AnimatorSet();
                set.setStartDelay(300);
                set.playTogether(scaleX, scaleY);
                set.setInterpolator(new OvershootInterpolator(2.5f));
                set.setDuration(600);
                set.start();
            }
        }
    }

    /**
     * Static and acts on the given activity. It initialises the native and widget libraries,
     * stores 3 under privacy_policy, reports the grant to Umeng and starts it, then clears and
     * hides the overlay that init showed.
     */
    public static void initSdks(MainActivity activity) {
        RaccoonComm.init(activity.getApplicationContext());
        MMKV mmkv = SpHolder.mmkv;
        mmkv.putInt("privacy_policy", 3);
        mmkv.apply();
        AppWidgetConfig.init();
        UMConfigure.submitPolicyGrantResult(activity, true);
        UMConfigure.init(activity, "YOUR_UMENG_APP_KEY", ColorUtils.channel, 1, "");
        activity.vb.fullContainer.removeAllViews();
        activity.vb.fullContainer.setVisibility(View.GONE);
    }

    public final void initTabs() {
        for (int i = 0; i < tabMenuIds.length; i++) {
            findViewById(tabMenuIds[i]).setOnClickListener(new TabClickListener(i, 0, this));
        }

        // -1 means the extra is absent. Any other value must be 0 to 3, or
        // tabFragmentClasses[position] in selectTab goes out of range.
        int passedTab = getIntent().getIntExtra("tab", -1);
        if (passedTab != -1) {
            currentTab = passedTab;
            getIntent().removeExtra("tab"); // the tab asked for at launch, not again after a configuration change
        }
        selectTab(currentTab);
    }

    /**
     * Checks the chosen tab's image and text and unchecks the rest, then either repeats or
     * switches. Tapping the tab already shown calls onBackTop on its fragment when it implements
     * IBackTop. Otherwise the target fragment is found by tag, or created and added, and every tab
     * fragment is shown or hidden to match.
     */
    public final void selectTab(int position) {
        for (int i = 0; i < tabMenuIds.length; i++) {
            ViewGroup viewGroup = findViewById(tabMenuIds[i]);
            CheckBox imageNode = (CheckBox) viewGroup.getChildAt(0);
            CheckBox textNode = (CheckBox) viewGroup.getChildAt(1);
            imageNode.setChecked(i == position);
            textNode.setChecked(i == position);
        }

        Class<? extends Fragment> tabFragmentClass = tabFragmentClasses[position];
        Fragment pendingShowFragment = getSupportFragmentManager().findFragmentByTag(tabFragmentClass.getSimpleName());
        if (currentTabClass != null && currentTabClass.equals(tabFragmentClass)) {
            if (pendingShowFragment instanceof IBackTop) {
                ((IBackTop) pendingShowFragment).onBackTop();
            }
        } else {
            if (pendingShowFragment == null) {
                try {
                    // On failure the error is logged and the method returns with currentTab and
                    // currentTabClass unchanged.
                    pendingShowFragment = (Fragment) tabFragmentClass.newInstance();
                } catch (Exception e) {
                    e.printStackTrace();
                    AppLog.logError(e.getMessage());
                    return;
                }
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();
                // The simple-name tag added here is what every later lookup in this class relies
                // on.
                transaction.add(R.id.container, pendingShowFragment, tabFragmentClass.getSimpleName());
                transaction.commit();
            }

            // Each class gets its own transaction. A class whose fragment is not found still
            // commits an empty transaction.
            for (Class<? extends Fragment> cls : tabFragmentClasses) {
                Fragment currentShowFragment = getSupportFragmentManager().findFragmentByTag(cls.getSimpleName());
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();
                if (currentShowFragment != null) {
                    if (cls == tabFragmentClass) {
                        transaction.show(currentShowFragment);
                    } else {
                        transaction.hide(currentShowFragment);
                    }
                }
                transaction.commit();
            }
            // Updated only after a switch, so a repeat tap leaves both fields as they were.
            currentTabClass = tabFragmentClass;
            currentTab = position;
        }
    }
}
