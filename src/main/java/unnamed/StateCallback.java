package unnamed;

/**
 * Told of an event of the profile page.
 */
public interface StateCallback {
    /**
     * Called once for each event.
     */
    void onEvent(ProfileEvent event);
}
