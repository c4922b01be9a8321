package com.jalnezo.comm.widget.sdk.utils;

import android.content.Intent;

/**
 * The intent a widget receives for a click on its views: the view's own intent, plus the widget it
 * was clicked on.
 */
public class CyIntent extends Intent {
    public static final String EXTRA_VIEW_ID = "_sdk_view_id";
    public static final String EXTRA_SERIAL_ID = "_widget_serial_id";
    public static final String EXTRA_SYSTEM_WIDGET_ID = "_system_widget_id";

    public String from = "";
    public int systemWidgetId;
    public String widgetSerialId = "";

    public CyIntent() {
    }

    public CyIntent(Intent intent) {
        super(intent);
        systemWidgetId = intent.getIntExtra(EXTRA_SYSTEM_WIDGET_ID, 0);
        String serialId = intent.getStringExtra(EXTRA_SERIAL_ID);
        widgetSerialId = serialId == null ? "" : serialId;
    }
}
