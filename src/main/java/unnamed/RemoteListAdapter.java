/*
 * Adapts a WidgetListFactory to a ListView. It asks the factory for the row count on construction
 * and on reload, and turns each position's RemoteViews into a real view by applying it to the
 * list's context. The visible count is the factory's count capped by a limit that starts with no
 * cap.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RemoteViews;

/**
 * A widget's list rows ({@link WidgetListFactory}) in an ordinary ListView of the app (the design page's
 * preview), at most {@link #setLimit} of them.
 */
public class RemoteListAdapter extends BaseAdapter {
    private final WidgetResources res;
    private final WidgetListFactory factory;
    private int limit = Integer.MAX_VALUE;
    private int count;

    public RemoteListAdapter(WidgetResources res, WidgetListFactory factory) {
        this.res = res;
        this.factory = factory;
        this.count = factory.reload(res);
    }

    public void setLimit(int limit) {
        // Negative limits become 0, which shows no rows.
        this.limit = Math.max(0, limit);
        notifyDataSetChanged();
    }

    /** Loads the rows again. */
    public void reload() {
        count = factory.reload(res);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // For example, 12 rows with a limit of 5 show 5.
        return Math.min(count, limit);
    }

    @Override
    public Object getItem(int position) {
        // The position serves as both item and id, because rows are only reached through the
        // factory.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RemoteViews views = factory.getViewAt(res, position);
        // A null row becomes an empty view, so the list never gets null.
        if (views == null) {
            return new View(parent.getContext());
        }
        // apply inflates a fresh view on every call; convertView is never reused.
        return views.apply(parent.getContext(), parent);
    }
}
