package unnamed;

/**
 * The RemoteViewFactory helpers under the name some holders call them by (the static helpers are inherited).
 */
public final class ViewMapUtils extends RemoteViewFactory {
    /**
     * This constructor is private and never called; the class only carries the inherited static
     * helpers.
     */
    private ViewMapUtils() {
        super(null, 0);
    }
}
