package unnamed;

import android.widget.RemoteViews;

import java.util.ArrayList;
import java.util.List;

/**
 * A widget's list of items of type T: {@link #onDataSetChanged} loads them, {@link #assign} makes the views of
 * one (a layout made with the row's position, e.g. {@code RemoteViewBuilder(res, layoutId, pos)}, so that its
 * clicks reach the widget's onItemClick).
 */
public abstract class SDKWidgetListAdapter<T> implements WidgetListFactory {
    /**
     * Volatile because reload swaps in a whole new list, so a reader on another thread sees the
     * old list or the new one, never a half-filled one.
     */
    private volatile List<T> items = new ArrayList<>();

    public abstract RemoteViews assign(WidgetResources res, int pos, T entity);

    public abstract List<T> onDataSetChanged(WidgetResources res);

    @Override
    public int reload(WidgetResources res) {
        List<T> loaded = onDataSetChanged(res);
        // A null load counts as an empty list, and the loaded list is copied, so later changes to
        // it never reach the adapter.
        items = loaded == null ? new ArrayList<>() : new ArrayList<>(loaded);
        return items.size();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public RemoteViews getViewAt(WidgetResources res, int position) {
        // The list is read once, so a reload between the bounds check and get cannot make the
        // position stale.
        List<T> current = items;
        if (position < 0 || position >= current.size()) {
            return null;
        }
        return assign(res, position, current.get(position));
    }
}
