package com.jalnezo.comm.widget.sdk;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RemoteViews;

import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import com.example.raccoon.dialogwidget.app.config.AppWidgetConfig;
import com.jalnezo.comm.widget.sdk.utils.CyIntent;
import com.xxxlin.core.utils.ToastUtils;

import unnamed.WidgetListFactory;
import unnamed.WidgetAnnotation;
import unnamed.WidgetConfig;
import unnamed.WidgetResources;
import unnamed.WidgetStore;
import unnamed.WidgetStyle;

/**
 * A widget of the app. The {@link AppWidgetCenter} creates one per widget serial id and asks it for its
 * views; every subclass carries a {@code @WidgetConfig}.
 */
public abstract class SDKWidget {
    private final Context context;
    private final String widgetSerialId;
    /**
     * Written only by onScreen in this class: true while the screen is off.
     */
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
        // Asked of the center on every call and never cached, so a changed style shows at once.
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
        // Only flips the flag. onPause and onResume are not called from here.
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
        // Builds a new RemoteViews and inflates it with no parent, on every call.
        return onUpdateView(res).apply(res.context, null);
    }


    private WidgetStore store;

    /** The widget's own key/value state (see {@link WidgetStore}), kept per serial id. */
    public synchronized WidgetStore getStore() {
        // Created lazily. The method is synchronized so two threads can't each create their own
        // store.
        if (store == null) {
            store = new WidgetStore(widgetSerialId);
        }
        return store;
    }

    public void toast(int textId) {
        ToastUtils.show(textId);
    }

    public void toast(CharSequence text) {
        // A null text shows as an empty toast instead of throwing.
        ToastUtils.show(text == null ? "" : text.toString());
    }

    /** Opens this widget's design page (a new task: widgets start it from the home screen). */
    public void startDesignActivity(Context context) {
        startDesignActivity(context, null);
    }

    /** The same, for the home-screen widget the click {@code intent} came from. */
    public void startDesignActivity(Context context, CyIntent intent) {
        Intent design = new Intent(context, WidgetDesignActivity.class);
        design.putExtra(WidgetDesignActivity.EXTRA_SERIAL_ID, widgetSerialId);
        WidgetConfig config = getClass().getAnnotation(WidgetConfig.class);
        // A class without @WidgetConfig opens the page with no widget id extra.
        if (config != null) {
            design.putExtra(WidgetDesignActivity.EXTRA_WIDGET_ID, config.widgetId());
        }
        // Without a click intent, the page gets no system widget id.
        if (intent != null) {
            design.putExtra(CyIntent.EXTRA_SYSTEM_WIDGET_ID, intent.systemWidgetId);
        }
        // Needed because context may be a non-activity context, such as a receiver's or the
        // application's.
        design.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(design);
    }

    /** A hook a widget's helpers call with a value (the quiz widgets make a new question): hands it to {@link #onCall}. */
    public void call(Object obj) {
        onCall(obj);
    }

    /** A value handed to the widget through {@link #call} (a design feature's choice, say); nothing by default. */
    public void onCall(Object obj) {
    }

    /**
     * The widget center's periodic tick (every 30 minutes while the widget is on the home screen): a widget
     * refreshes its data here. True when it has drawn itself again.
     */
    public boolean onTimeline(WidgetResources res) {
        // Returns false by default: nothing was redrawn.
        return false;
    }

    /** The widget was put on (or bound again to) the home-screen widget {@code systemWidgetId}. */
    public void onAttachToDesktop(int systemWidgetId) {
    }

    /** The home-screen widget's size changed (its options, as AppWidgetManager.getAppWidgetOptions). */
    public void onAppWidgetOptionsChanged(WidgetStyle style, Bundle newOptions) {
    }

    /** The adapter of the widget's list named {@code adapterName} (see RVListView.setListAdapter); none by default. */
    public WidgetListFactory onCreateRemoteViewsFactory(String adapterName) {
        return null;
    }

    /** A click that opens {@code intent}'s activity from the home-screen widget {@code systemWidgetId}. */
    public PendingIntent createActivityPendingIntent(int systemWidgetId, Intent intent) {
        Intent activity = new Intent(intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Mixes the home-screen id with the serial id so each widget's intent isn't overwritten by
        // FLAG_UPDATE_CURRENT. For example, 31 * 5 + 100 = 255. The int may overflow and wrap;
        // different pairs can still collide.
        int requestCode = 31 * systemWidgetId + widgetSerialId.hashCode();
        // Android 12 and later require an explicit mutability flag; FLAG_IMMUTABLE means the
        // launcher cannot fill in the intent.
        return PendingIntent.getActivity(context, requestCode, activity,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /** The widget as the design page shows it: its home-screen views, inflated. */
    public View onDesignPreviewView(WidgetResources res) {
        return onUpdateView(res).apply(res.context, null);
    }

    /** A click on the item at {@code pos} of the list {@code listViewId}; {@code viewId} is the view clicked in it. */
    public void onItemClick(Context context, CyIntent intent, int listViewId, int viewId, int pos) {
    }

    public abstract RemoteViews onUpdateView(WidgetResources res);

    /**
     * A default widget is not designed in the app: it is set up on a home-screen widget already there
     * (the favorites open WidgetChooseActivity for it). None by default.
     */
    public boolean isDefaultWidget() {
        return false;
    }

    /**
     * The home-screen widget provider that always shows this widget class (one annotated
     * {@code @WidgetAnnotation(thisClass)}), or null: any provider of the widget's size will do.
     */
    public Class<?> getWidgetProvider() {
        // Searches defaultProviders before extraProviders. The first provider annotated with this
        // class wins.
        for (Class<?>[] providers : new Class<?>[][]{AppWidgetConfig.defaultProviders, AppWidgetConfig.extraProviders}) {
            for (Class<?> provider : providers) {
                WidgetAnnotation annotation = provider.getAnnotation(WidgetAnnotation.class);
                // Uses exact class identity: a provider annotated with a superclass doesn't match.
                if (annotation != null && annotation.value() == getClass()) {
                    return provider;
                }
            }
        }
        return null;
    }
}
