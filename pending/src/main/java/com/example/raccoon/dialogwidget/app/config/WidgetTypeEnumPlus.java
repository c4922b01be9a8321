package com.example.raccoon.dialogwidget.app.config;

import com.jalnezo.comm.widget.sdk.SDKWidget;
import com.jalnezo.widget.interesting.FridayWidget;

import unnamed.WidgetConfig;

/**
 * The widgets of the app, one constant per widget class; widget ids ({@code @WidgetConfig.widgetId})
 * are looked up here.
 */
public enum WidgetTypeEnumPlus {
    _FridayWidget(FridayWidget.class);

    public final Class<? extends SDKWidget> widgetClass;

    WidgetTypeEnumPlus(Class<? extends SDKWidget> widgetClass) {
        this.widgetClass = widgetClass;
    }

    public WidgetConfig getConfig() {
        return widgetClass.getAnnotation(WidgetConfig.class);
    }

    /** The widget class of that {@code @WidgetConfig.widgetId}, or null. */
    public static Class<? extends SDKWidget> getWidgetClass(int widgetId) {
        for (WidgetTypeEnumPlus type : values()) {
            if (type.getConfig().widgetId() == widgetId) {
                return type.widgetClass;
            }
        }
        return null;
    }
}
