package unnamed;

import android.widget.RemoteViews;

/** Makes the RemoteViews of one cell of a grid (see ItemGrid) from its index and item. */
public interface RemoteViewsProvider {
    RemoteViews buildRemoteViews(int index, Object item);
}
