/*
 * Application subclass that, at process start, stores itself in a static field, initializes MMKV
 * and RaccoonComm, then obtains the AppStore and dispatches its init action.
 */
package com.jalnezo.comm.widget.global.app;

import android.text.TextUtils;

import com.jalnezo.jni.RaccoonComm;
import com.tencent.mmkv.MMKV;
import com.xxxlin.core.BaseApplication;

import unnamed.AppStore;
import unnamed.ColorUtils;

public class BaseApp extends BaseApplication {
    public static BaseApp instance;
    public AppStore appStore;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // init mmkv
        MMKV.initialize(this);

        RaccoonComm.preInit(this);
        if (ColorUtils.isInitEnabled()) {
            RaccoonComm.init(this);
        }
        appStore = obtain(AppStore.class);
        // 初始化AppStore数据
        appStore.store.dispatch(AppStore.createInitAction());
    }

    /**
     * True only for a non-null, non-empty store token; appStore stays null until onCreate assigns
     * it.
     */
    public final boolean isLoggedIn() {
        return !TextUtils.isEmpty(appStore.getToken());
    }
}
