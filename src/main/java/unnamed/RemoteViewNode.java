package unnamed;

import android.app.PendingIntent;
import android.content.Intent;
import android.view.View;

/**
 * One view of a widget's RemoteViews, by its id.
 */
public abstract class RemoteViewNode {
    public final WidgetContext context;
    public final int viewId;
    /**
     * Holds only what setVisibility last set. It starts as VISIBLE whatever the layout says.
     */
    private int visibility = View.VISIBLE;

    protected RemoteViewNode(WidgetContext context, int viewId) {
        this.context = context;
        this.viewId = viewId;
    }

    public WidgetContext getContext() {
        return context;
    }

    public int getVisibility() {
        return visibility;
    }

    public void setVisibility(int visibility) {
        // The field changes along with the remote call, so getVisibility reports the last value
        // sent.
        this.visibility = visibility;
        context.setViewVisibility(viewId, visibility);
    }

    public void setViewVisible() {
        setVisibility(View.VISIBLE);
    }

    public void setViewGone() {
        setVisibility(View.GONE);
    }

    public void setOnClickListener(Intent intent) {
        context.setOnClickListener(viewId, intent);
    }

    /** A click on the view sends {@code pendingIntent} (an activity to open, say) instead of reaching the widget. */
    public void setOnClickListener(PendingIntent pendingIntent) {
        context.setOnClickPendingIntent(viewId, pendingIntent);
    }

    public void setBackgroundColor(int color) {
        // Calls the view's setBackgroundColor(int) by name when the RemoteViews are applied, so
        // the string must match that method exactly.
        context.setInt(viewId, "setBackgroundColor", color);
    }
}
