package com.jalnezo.comm.widget.sdk;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.WidgetConfig;

/**
 * A live widget: the SDKWidget of one serial id, what its class is, and the home-screen widgets that
 * show it.
 */
public class WidgetData implements FavoriteWidgetInfo {
    public final String serialId;
    public final SDKWidget widget;
    public final Info info;
    /** By system (home-screen) widget id. */
    public final Map<Integer, DesktopWidgetInfo> desktopWidgets = new ConcurrentHashMap<>();

    public WidgetData(String serialId, SDKWidget widget) {
        this.serialId = serialId;
        this.widget = widget;
        this.info = new Info(widget.getClass().getAnnotation(WidgetConfig.class));
    }

    public String getWidgetSerialId() {
        return serialId;
    }

    public static class Info {
        public final String name;
        public final int xWidgetId;
        /** The widget type: the same value as {@link #xWidgetId}. */
        public final int widgetType;
        public final int widthCells;
        public final int heightCells;
        public final boolean isVip;

        public Info(WidgetConfig config) {
            name = config.widgetName();
            xWidgetId = config.widgetId();
            widgetType = xWidgetId;
            widthCells = config.previewWidth();
            heightCells = config.previewHeight();
            isVip = config.needVip();
        }
    }

    public static class DesktopWidgetInfo {
        public final int sysWidgetId;
        /** {@code SystemClock.elapsedRealtime()} of the last render. */
        public volatile long updateTime;

        public DesktopWidgetInfo(int sysWidgetId) {
            this.sysWidgetId = sysWidgetId;
        }
    }
}
