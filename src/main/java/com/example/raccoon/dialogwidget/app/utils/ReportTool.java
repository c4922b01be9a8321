package com.example.raccoon.dialogwidget.app.utils;

import com.umeng.analytics.MobclickAgent;

import unnamed.AppContextProvider;
import unnamed.ReportApi;

/**
 * The app's analytics reports, sent as Umeng events (sent only once Umeng was started after the privacy consent).
 */
public class ReportTool implements ReportApi {

    public static final String EVENT_BOOT_PURCHASE = "boot_user_purchase";
    public static final String EVENT_ADD_WIDGET_FAIL = "add_widget_fail";
    public static final String EVENT_DESKTOP_WIDGETS = "desktop_widget_count";

    /** The boot discount dialog's answer: {@code true} the user went to the shop, {@code false} closed it. */
    public void bootPurchaseResult(boolean toPurchase) {
        onEvent(EVENT_BOOT_PURCHASE, toPurchase ? "purchase" : "close");
    }

    @Override
    public void reportAddWidgetFail(String device) {
        onEvent(EVENT_ADD_WIDGET_FAIL, device);
    }

    /** The app's widgets on the home screen (their system ids): how many there are. */
    public void reportDesktopWidgetIds(int[] appWidgetIds) {
        onEvent(EVENT_DESKTOP_WIDGETS, String.valueOf(appWidgetIds == null ? 0 : appWidgetIds.length));
    }

    private static void onEvent(String eventId, String label) {
        MobclickAgent.onEvent(AppContextProvider.get(), eventId, label);
    }
}
