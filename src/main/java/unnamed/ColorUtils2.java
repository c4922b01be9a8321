package unnamed;

/** Colour helpers under the names the calendar widgets use (see {@link ColorUtils#withAlpha}). */
public final class ColorUtils2 {
    private ColorUtils2() {
    }

    public static int withAlpha(int color, int alpha) {
        return ColorUtils.withAlpha(color, alpha);
    }

    public static int applyAlpha(int color, int alpha) {
        return ColorUtils.withAlpha(color, alpha);
    }
}
