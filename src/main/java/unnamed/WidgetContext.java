package unnamed;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Intent;
import android.widget.RemoteViews;

import com.jalnezo.comm.widget.sdk.utils.CyIntent;

/**
 * The RemoteViews a widget fills in {@code onUpdateView}: one layout of the widget.
 */
public class WidgetContext extends RemoteViews implements ViewUpdate {
    public final WidgetResources res;

    public WidgetContext(WidgetResources res, int layoutId) {
        super(res.context.getPackageName(), layoutId);
        this.res = res;
    }

    public void setGravity(int viewId, int gravity) {
        setInt(viewId, "setGravity", gravity);
    }

    /**
     * A click on the view reaches the widget's {@code onClick} with this intent. Previews inside the app
     * (no home-screen widget) take no clicks.
     */
    public void setOnClickListener(int viewId, Intent intent) {
        AppWidgetProviderInfo info = AppWidgetManager.getInstance(res.context).getAppWidgetInfo(res.systemWidgetId);
        if (res.systemWidgetId == 0 || info == null) {
            return;
        }
        Intent click = new Intent(intent);
        click.setComponent(info.provider);
        click.putExtra(CyIntent.EXTRA_VIEW_ID, viewId);
        click.putExtra(CyIntent.EXTRA_SERIAL_ID, res.widgetSerialId);
        click.putExtra(CyIntent.EXTRA_SYSTEM_WIDGET_ID, res.systemWidgetId);
        int requestCode = 31 * res.systemWidgetId + viewId;
        setOnClickPendingIntent(viewId, PendingIntent.getBroadcast(res.context, requestCode, click,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE));
    }
}
