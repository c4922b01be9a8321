package unnamed;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.widget.RemoteViews;

import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.utils.CyIntent;

/**
 * The RemoteViews a widget fills in {@code onUpdateView}: one layout of the widget.
 */
public class WidgetContext extends RemoteViews {
    public final WidgetResources res;

    /** A row of a widget's list has its position here (see the (res, layoutId, position) constructor); else -1. */
    public final int itemPosition;

    public WidgetContext(WidgetResources res, int layoutId) {
        // -1 marks a layout that is not a list row, so setOnClickListener builds its own broadcast
        // for each view.
        this(res, layoutId, -1);
    }

    /** A row at {@code position} of a widget's list: its clicks reach the widget's onItemClick. */
    public WidgetContext(WidgetResources res, int layoutId, int position) {
        // The package name tells the host which app's layout to inflate.
        super(res.context.getPackageName(), layoutId);
        this.res = res;
        this.itemPosition = position;
    }

    /** The extras of a list row's click: the row's position and the list's view id. */
    public static final String EXTRA_ITEM_POSITION = "_item_position";
    public static final String EXTRA_LIST_VIEW_ID = "_list_view_id";

    /**
     * The click template of the list {@code listViewId}: its rows' clicks (fill-in intents) reach the widget's
     * {@code onItemClick}. Previews inside the app take no clicks.
     */
    public void setListItemClickTemplate(int listViewId) {
        // The template carries the list view id. Each row's fill-in intent adds the row position
        // and the clicked view id.
        PendingIntent click = clickBroadcast(new Intent().putExtra(EXTRA_LIST_VIEW_ID, listViewId), listViewId);
        if (click != null) {
            setPendingIntentTemplate(listViewId, click);
        }
    }

    public void setGravity(int viewId, int gravity) {
        setInt(viewId, "setGravity", gravity);
    }

    /**
     * A click on the view reaches the widget's {@code onClick} with this intent. Previews inside the app
     * (no home-screen widget) take no clicks.
     */
    public void setOnClickListener(int viewId, Intent intent) {
        // Rows of a collection widget cannot each hold a pending intent. They only fill in the
        // template set on the list.
        if (itemPosition >= 0) {
            // A list row: its click fills in the list's click template (setListItemClickTemplate).
            Intent fillIn = new Intent(intent);
            fillIn.putExtra(CyIntent.EXTRA_VIEW_ID, viewId);
            fillIn.putExtra(EXTRA_ITEM_POSITION, itemPosition);
            setOnClickFillInIntent(viewId, fillIn);
            return;
        }
        PendingIntent click = clickBroadcast(new Intent(intent).putExtra(CyIntent.EXTRA_VIEW_ID, viewId), viewId);
        if (click != null) {
            setOnClickPendingIntent(viewId, click);
        }
    }

    /**
     * The broadcast of a click on {@code viewId} to the provider hosting this widget, with the widget's ids;
     * null for a preview inside the app (no home-screen widget).
     */
    private PendingIntent clickBroadcast(Intent click, int viewId) {
        // No provider for this system widget id means an in-app preview, which takes no clicks.
        ComponentName provider = AppWidgetCenter.get().getProvider(res.systemWidgetId);
        if (provider == null) {
            return null;
        }
        click.setComponent(provider);
        click.putExtra(CyIntent.EXTRA_SERIAL_ID, res.widgetSerialId);
        click.putExtra(CyIntent.EXTRA_SYSTEM_WIDGET_ID, res.systemWidgetId);
        // the data tells the clicks of different widgets and views apart where the request codes meet
        click.setData(Uri.parse("widget://" + res.systemWidgetId + "/" + viewId));
        // This can collide: widget 5 with view 2 gives 157, and so does widget 4 with view 33.
        // Large ids can also wrap. The data URI above keeps such clicks apart.
        int requestCode = 31 * res.systemWidgetId + viewId;
        // FLAG_UPDATE_CURRENT replaces the extras of a matching earlier intent. FLAG_MUTABLE lets
        // a list template take in the rows' fill-in extras.
        return PendingIntent.getBroadcast(res.context, requestCode, click,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
    }
}
