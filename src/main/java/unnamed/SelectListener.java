package unnamed;

/**
 * Told which entry of a list was chosen (Discover's group filter).
 */
public interface SelectListener {
    /**
     * Receives the chosen entry's title, not its position.
     */
    void onSelected(String title);
}
