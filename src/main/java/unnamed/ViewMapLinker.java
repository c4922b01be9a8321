package unnamed;

/**
 * The RemoteViewFactory helpers under the name some holders call them by (the static helpers are inherited).
 */
public final class ViewMapLinker extends RemoteViewFactory {
    /**
     * This constructor is private and never called; the class only carries the inherited static
     * helpers.
     */
    private ViewMapLinker() {
        super(null, 0);
    }
}
