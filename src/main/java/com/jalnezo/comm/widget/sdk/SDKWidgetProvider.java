/*
 * Routes the system's widget broadcasts to the AppWidgetCenter singleton. Clicks that carry a view
 * id go to its click handler, and updates, option changes and deletions go to the matching center
 * calls.
 */
package com.jalnezo.comm.widget.sdk;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jalnezo.comm.widget.sdk.utils.CyIntent;

import unnamed.WidgetAnnotation;
import unnamed.WidgetConfig;

/**
 * A home-screen widget provider of the app: its widgets show SDK widgets through the widget center.
 * A provider with {@code @WidgetAnnotation} always shows that widget class.
 */
public abstract class SDKWidgetProvider extends AppWidgetProvider {

    @Override
    public void onReceive(Context context, Intent intent) {
        // A broadcast with the view-id extra is a click on a widget view, so it bypasses the base
        // class and none of its action dispatch runs.
        if (intent.hasExtra(CyIntent.EXTRA_VIEW_ID)) {
            AppWidgetCenter.get().onClick(context, intent);
        } else {
            super.onReceive(context, intent);
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        WidgetAnnotation annotation = getClass().getAnnotation(WidgetAnnotation.class);
        // The annotation names a widget class whose WidgetConfig gives a fixed widget id; if
        // either is absent, config stays null.
        WidgetConfig config = annotation == null ? null : annotation.value().getAnnotation(WidgetConfig.class);
        for (int appWidgetId : appWidgetIds) {
            // With no config only the system id is passed; otherwise the config's widgetId goes
            // along with each system id.
            if (config == null) {
                AppWidgetCenter.get().notifyWidget(appWidgetId);
            } else {
                AppWidgetCenter.get().notifyMIUIWidget(appWidgetId, config.widgetId());
            }
        }
    }

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId,
                                          Bundle newOptions) {
        AppWidgetCenter.get().onAppWidgetOptionsChanged(appWidgetId, newOptions);
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        AppWidgetCenter.get().onDesktopWidgetsDeleted(appWidgetIds);
    }
}
