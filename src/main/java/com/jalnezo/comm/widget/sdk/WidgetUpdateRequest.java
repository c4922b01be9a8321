package com.jalnezo.comm.widget.sdk;

/**
 * One render of a widget for one home-screen widget, run on the widget center's executor.
 */
public final class WidgetUpdateRequest {
    public final WidgetData widgetData;
    public final int sysWidgetId;
    /** Render even while the widget is paused (screen off). */
    public final boolean force;

    public WidgetUpdateRequest(WidgetData widgetData, int sysWidgetId, boolean force) {
        this.widgetData = widgetData;
        this.sysWidgetId = sysWidgetId;
        this.force = force;
    }
}
