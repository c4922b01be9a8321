/*
 * Stand-in for Umeng's common SDK (com.umeng.umsdk:common), which is not on Maven Central and cannot be
 * had here. It keeps the rules the app relies on: nothing starts before the user's privacy grant is
 * submitted, and init only takes effect after a grant. Analytics events go to the stand-in
 * com.umeng.analytics.MobclickAgent, which keeps them in memory; nothing leaves the machine.
 */
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;
    public static final int DEVICE_TYPE_BOX = 2;

    private static volatile boolean policyGranted;
    private static volatile boolean initialized;
    private static volatile String appKey;
    private static volatile String channel;

    private UMConfigure() {
    }

    /** The user's answer to the privacy policy; without a grant the SDK stays off. */
    public static void submitPolicyGrantResult(Context context, boolean granted) {
        policyGranted = granted;
        if (!granted) {
            initialized = false;
        }
    }

    /**
     * In this stub deviceType and pushSecret are ignored, and no push setup follows.
     */
    public static void init(Context context, String key, String channelName, int deviceType, String pushSecret) {
        if (!policyGranted || key == null || key.isEmpty()) {
            return;
        }
        appKey = key;
        channel = channelName;
        initialized = true;
    }

    /** Whether {@link #init} took effect. */
    public static boolean getInitStatus() {
        return initialized;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static String getChannel() {
        return channel;
    }
}
