package com.jalnezo.comm.widget.global.remoteviews.rview;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.net.Uri;

import com.jalnezo.comm.widget.sdk.utils.CyIntent;

import unnamed.RemoteViewNode;
import unnamed.WidgetContext;

/**
 * A ListView of a widget's layout whose rows the widget makes: {@link #setListAdapter} names the widget's list
 * adapter (its {@code onCreateRemoteViewsFactory(name)}), served by the SDK's WidgetListService.
 */
public class RVListView extends RemoteViewNode {
    /** The RemoteViewsService of the SDK (com.jalnezo.comm.widget.sdk.WidgetListService). */
    public static final String LIST_SERVICE = "com.jalnezo.comm.widget.sdk.WidgetListService";
    public static final String EXTRA_ADAPTER_NAME = "_adapter_name";

    public RVListView(WidgetContext context, int viewId) {
        super(context, viewId);
    }

    public void setScrollPosition(int position) {
        context.setScrollPosition(viewId, position);
    }

    /** The view shown while the list has no rows. */
    public void setEmptyView(RVTextView emptyView) {
        context.setEmptyView(viewId, emptyView.viewId);
    }

    /**
     * Fills the list from the widget's adapter of that name, and lets its rows' clicks reach the widget's
     * {@code onItemClick}. A preview inside the app (no home-screen widget) gets no adapter.
     */
    public void setListAdapter(String adapterName) {
        int systemWidgetId = context.res.systemWidgetId;
        if (systemWidgetId == 0) {
            return;
        }
        Intent service = new Intent().setClassName(context.res.context, LIST_SERVICE);
        service.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, systemWidgetId);
        service.putExtra(CyIntent.EXTRA_SERIAL_ID, context.res.widgetSerialId);
        service.putExtra(EXTRA_ADAPTER_NAME, adapterName);
        // One binding per widget and adapter: the data URI keeps the intents apart.
        service.setData(Uri.parse("widget-list://" + systemWidgetId + "/" + adapterName));
        context.setRemoteAdapter(viewId, service);
        context.setListItemClickTemplate(viewId);
    }

    /** Asks the launcher to load the list's rows again. */
    public void notifyDataSetChanged() {
        int systemWidgetId = context.res.systemWidgetId;
        if (systemWidgetId != 0) {
            AppWidgetManager.getInstance(context.res.context).notifyAppWidgetViewDataChanged(systemWidgetId, viewId);
        }
    }
}
