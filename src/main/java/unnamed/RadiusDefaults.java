package unnamed;

/** The widgets' default background corner radius (dp) under the name WorkCountdownStyle3Design uses. */
public final class RadiusDefaults {
    public static final int defaultRadius = ColorUtils.DEFAULT_RADIUS;

    private RadiusDefaults() {
    }
}
