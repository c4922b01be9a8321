package unnamed;

/**
 * The RemoteViewBuilder helpers under the name some holders call them by (the static helpers are inherited).
 */
public final class RViewMapUtils extends RemoteViewBuilder {
    private RViewMapUtils() {
        super(null, 0);
    }
}
