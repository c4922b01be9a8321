package com.example.raccoon.dialogwidget.app;

import android.content.pm.PackageManager;

import com.example.raccoon.dialogwidget.app.utils.ReportTool;
import com.jalnezo.comm.widget.global.app.BaseApp;
import com.tencent.mmkv.MMKV;
import com.umeng.commonsdk.UMConfigure;

import unnamed.ColorUtils;

/**
 * The application of the widget app (named in the manifest).
 */
public class App extends BaseApp {
    public static App instance;

    /** The app's key of the analytics (as MainActivity.initSdks). */
    public static final String UMENG_APP_KEY = "YOUR_UMENG_APP_KEY";

    /** The app's analytics reports. */
    public final ReportTool reporter = new ReportTool();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        recordInstallTime();
        if (ColorUtils.isInitEnabled()) {
            // consent given on an earlier start (MainActivity.initSdks starts Umeng on the first)
            UMConfigure.submitPolicyGrantResult(this, true);
            UMConfigure.init(this, UMENG_APP_KEY, ColorUtils.channel, UMConfigure.DEVICE_TYPE_PHONE, "");
        }
    }

    /** The app-wide manager of {@code type} (one instance each, see BaseApplication.obtain). */
    public <T> T getManager(Class<T> type) {
        return obtain(type);
    }

    /** "all_install_time" (SpHolder's store): when the app was installed, kept from the first start on. */
    private void recordInstallTime() {
        MMKV store = MMKV.defaultMMKV();
        if (store.getLong("all_install_time", 0L) != 0L) {
            return;
        }
        long installTime = 0L;
        try {
            installTime = getPackageManager().getPackageInfo(getPackageName(), 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            // not installed as a package (a test host): the first start is the install
        }
        store.putLong("all_install_time", installTime > 0 ? installTime : System.currentTimeMillis());
    }
}
