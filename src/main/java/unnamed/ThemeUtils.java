package unnamed;

/** The colour a widget draws its text and icons in. */
public final class ThemeUtils {
    private ThemeUtils() {
    }

    /** The style's text colour, else the default one (white at night). */
    public static int findThemeColor(WidgetResources res) {
        return ViewFinder.textColor(res);
    }
}
