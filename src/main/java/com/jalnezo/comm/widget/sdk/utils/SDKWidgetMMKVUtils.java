/*
 * Holds the shared MMKV store for widget data and a kept bean pairing a serial id with a widget
 * id.
 */
package com.jalnezo.comm.widget.sdk.utils;

import androidx.annotation.Keep;

import com.tencent.mmkv.MMKV;

public final class SDKWidgetMMKVUtils {
    /**
     * MMKV store with the id "comm_widget".
     */
    public static final MMKV widgetStore = MMKV.mmkvWithID("comm_widget");

    @Keep
    public static class WillCreateWidgetBean {
        public String serialId;
        public int widgetId;
    }
}
