/*
 * Serves the rows of a home-screen widget's list views. onGetViewFactory gives each bound list
 * intent a ListFactory that keeps that list's serial id, system widget id and adapter name. On
 * each onDataSetChanged the factory looks up the stored widget, asks it for the row factory of
 * that adapter name, and reloads it with fresh WidgetResources. getCount and getViewAt read from
 * that loaded factory, so they give 0 rows and null views until a load succeeds, and again after
 * the widget is gone, returns no factory, or throws while loading.
 */
package com.jalnezo.comm.widget.sdk;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.jalnezo.comm.widget.global.remoteviews.rview.RVListView;
import com.jalnezo.comm.widget.sdk.db.WidgetFavoriteEntity;
import com.jalnezo.comm.widget.sdk.utils.CyIntent;

import unnamed.AppLog;
import unnamed.WidgetListFactory;
import unnamed.WidgetResources;

/**
 * The rows of the widgets' lists on the home screen: each list (RVListView.setListAdapter) binds here with
 * its widget's serial id and adapter name, and gets the rows of the widget's
 * {@code onCreateRemoteViewsFactory(name)}.
 */
public class WidgetListService extends RemoteViewsService {

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        // A missing system widget id extra becomes 0, while a missing serial id or adapter name is
        // passed on as null.
        return new ListFactory(getApplicationContext(), intent.getStringExtra(CyIntent.EXTRA_SERIAL_ID),
                intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0),
                intent.getStringExtra(RVListView.EXTRA_ADAPTER_NAME));
    }

    static final class ListFactory implements RemoteViewsFactory {
        private final Context context;
        private final String serialId;
        private final int sysWidgetId;
        private final String adapterName;
        /**
         * Set by onDataSetChanged and read by getCount and getViewAt; null means the list shows no
         * rows.
         */
        private WidgetListFactory factory;
        private WidgetResources res;

        ListFactory(Context context, String serialId, int sysWidgetId, String adapterName) {
            this.context = context;
            this.serialId = serialId;
            this.sysWidgetId = sysWidgetId;
            this.adapterName = adapterName;
        }

        @Override
        public void onCreate() {
        }

        @Override
        public void onDataSetChanged() {
            // The platform calls this off the main thread, so the database read and widget
            // creation can run synchronously here.
            AppWidgetCenter center = AppWidgetCenter.get();
            WidgetFavoriteEntity favorite = center.getDataStore().getFavorite(serialId);
            // With no stored widget for this serial id, the old factory is dropped so the list
            // empties.
            if (favorite == null) {
                factory = null;
                return;
            }
            try {
                SDKWidget widget = center.createWidget(serialId, favorite.widgetId).widget;
                factory = widget.onCreateRemoteViewsFactory(adapterName);
                // Built on every reload, so a style change shows on the next data change;
                // getViewAt passes this same res to every row.
                res = new WidgetResources(context, center.getWidgetStyle(serialId), serialId, sysWidgetId);
                if (factory != null) {
                    factory.reload(res);
                }
            } catch (RuntimeException e) {
                AppLog.log(Log.ERROR, "WidgetListService", "list " + adapterName + " of " + serialId + " failed: " + e);
                factory = null;
            }
        }

        @Override
        public void onDestroy() {
            factory = null;
        }

        @Override
        public int getCount() {
            return factory == null ? 0 : factory.getCount();
        }

        @Override
        public RemoteViews getViewAt(int position) {
            return factory == null ? null : factory.getViewAt(res, position);
        }

        @Override
        public RemoteViews getLoadingView() {
            return null;
        }

        @Override
        public int getViewTypeCount() {
            return 1;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }
    }
}
