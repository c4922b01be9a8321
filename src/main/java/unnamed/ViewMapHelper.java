package unnamed;

/**
 * The RemoteViewBuilder helpers under the name some holders call them by (the static helpers are inherited).
 */
public final class ViewMapHelper extends RemoteViewBuilder {
    /**
     * This constructor is private and never called; the class only carries the inherited static
     * helpers.
     */
    private ViewMapHelper() {
        super(null, 0);
    }
}
