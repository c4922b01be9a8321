package com.jalnezo.jni;

import Protect2C.Loader;
import Protect2C.hidden.Hidden0;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.IRotationWatcher;

public class RaccoonComm {
    public static native void preInit(Context instance);

    public static native void init(Context instance);

    public static native void hook();

    public static native int listenerDevicesRotation(IRotationWatcher listener);

    public static native String aesEncrypt(String str, String key);

    public static native String aesDecrypt(String str, String key);

    public static native void saveAccount(byte[] bytes);

    public static native boolean validVip(ValidVipCallback callback);

    public static native byte[] getAccount();

    public static native double getGrey(Bitmap bitmap);

    public static native Bitmap testEgl();

    public static native String getServerAuth();

    public static native String getToken();

    public static native String getUid();

    public static native boolean isVip();

    public static native void updateNick(String nid);

    public static native boolean isLogin();

    public static native void logout();

    static {
        Loader.registerNativesForClass(1, RaccoonComm.class);
        Hidden0.special_clinit_1_00(RaccoonComm.class);
    }
}
