package unnamed;

/**
 * The RemoteViewBuilder helpers under the name some holders call them by (the static helpers are inherited).
 */
public final class RemoteViewBinder extends RemoteViewBuilder {
    private RemoteViewBinder() {
        super(null, 0);
    }
}
