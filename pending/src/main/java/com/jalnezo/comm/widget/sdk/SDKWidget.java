package com.jalnezo.comm.widget.sdk;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RemoteViews;

import com.jalnezo.comm.widget.sdk.utils.CyIntent;

import unnamed.ViewUpdate;
import unnamed.WidgetResources;
import unnamed.WidgetStyle;

/**
 * A widget of the app. The {@link AppWidgetCenter} creates one per widget serial id and asks it for its
 * views; every subclass carries a {@code @WidgetConfig}.
 */
public abstract class SDKWidget {
    private final Context context;
    private final String widgetSerialId;
    private boolean pause;

    public SDKWidget(Context context, String widgetSerialId) {
        this.context = context;
        this.widgetSerialId = widgetSerialId;
    }

    public Context getContext() {
        return context;
    }

    public String getWidgetSerialId() {
        return widgetSerialId;
    }

    public WidgetStyle getStyle() {
        return AppWidgetCenter.get().getWidgetStyle(widgetSerialId);
    }

    /** Renders this widget again wherever it is shown. */
    public void notifyWidget() {
        AppWidgetCenter.get().notifyWidget(widgetSerialId);
    }

    public boolean isPause() {
        return pause;
    }

    /** The screen went on or off: a widget pauses while nobody can see it. */
    public void onScreen(boolean on) {
        pause = !on;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onCreate(WidgetResources res) {
    }

    public void onDestroy() {
    }

    public void onEvent(String action, Bundle bundle) {
    }

    public void onClick(Context context, CyIntent intent, int viewId) {
    }

    /** The widget as shown in the app's lists: its home-screen views by default. */
    public View onItemPreviewView(WidgetResources res) {
        return ((RemoteViews) onUpdateView(res)).apply(res.context, null);
    }

    public abstract ViewUpdate onUpdateView(WidgetResources res);
}
