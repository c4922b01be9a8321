package unnamed;

/** The fill modes of BackgroundView's fixed-colour layer. */
public final class BackgroundMode {
    private BackgroundMode() {
    }

    /** A solid fill of the colour (the only mode). */
    public static final int SOLID = ColorUtils.DEFAULT_MODE;
}
