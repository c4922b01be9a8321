package unnamed;

/** The text colour that reads on a given background colour. */
public final class ContrastColorUtils {

    private ContrastColorUtils() {
    }

    /**
     * Black or white, whichever contrasts more with {@code color} (its relative luminance, WCAG; the alpha
     * is ignored).
     */
    public static int contrastOf(int color) {
        double r = channel((color >> 16) & 0xFF);
        double g = channel((color >> 8) & 0xFF);
        double b = channel(color & 0xFF);
        double luminance = 0.2126 * r + 0.7152 * g + 0.0722 * b;
        // contrast with black (L+0.05)/0.05 against contrast with white 1.05/(L+0.05)
        return (luminance + 0.05) * (luminance + 0.05) > 0.0525 ? 0xFF000000 : 0xFFFFFFFF;
    }

    private static double channel(int value) {
        double c = value / 255.0;
        return c <= 0.03928 ? c / 12.92 : Math.pow((c + 0.055) / 1.055, 2.4);
    }
}
