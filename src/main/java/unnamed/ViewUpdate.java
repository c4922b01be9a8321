package unnamed;

/**
 * What a widget's {@code onUpdateView} returns: the RemoteViews that the home screen shows.
 * Every implementation is a {@link android.widget.RemoteViews}.
 */
public interface ViewUpdate {
}
