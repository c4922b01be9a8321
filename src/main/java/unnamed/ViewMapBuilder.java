package unnamed;

/**
 * The RemoteViewBuilder helpers under the name some holders call them by (the static helpers are inherited).
 */
public final class ViewMapBuilder extends RemoteViewBuilder {
    /**
     * This constructor is private and never called; the class only carries the inherited static
     * helpers.
     */
    private ViewMapBuilder() {
        super(null, 0);
    }
}
