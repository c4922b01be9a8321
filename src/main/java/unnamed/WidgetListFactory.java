package unnamed;

import android.widget.RemoteViews;

/**
 * The rows of a widget's list (what {@code SDKWidget.onCreateRemoteViewsFactory(name)} gives): the SDK's
 * WidgetListService on the home screen and {@link RemoteListAdapter} in the app show them.
 */
public interface WidgetListFactory {
    /** Loads the rows again; returns how many there are. */
    int reload(WidgetResources res);

    int getCount();

    /** The views of the row at {@code position} (of the rows last loaded). */
    RemoteViews getViewAt(WidgetResources res, int position);
}
