package unnamed;

/** Defaults of the widgets' design options. */
public final class WidgetDefaults {
    private WidgetDefaults() {
    }

    /** The background corner radius in dp (CommBgRadiusFeature's default). */
    public static final int BG_RADIUS = ColorUtils.DEFAULT_RADIUS;

    public static final int bgRadius = BG_RADIUS;
}
