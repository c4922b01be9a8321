package unnamed;

/**
 * Grab-bag helpers. The background-alpha seek bar runs 0..100 ("progress") while the style stores the alpha 0..255.
 */
public final class FileAlphaUtils {

    private FileAlphaUtils() {
    }

    /** Seek-bar progress 0..100 → alpha 0..255. */
    public static int progressToAlpha(int progress) {
        int p = Math.max(0, Math.min(100, progress));
        return Math.round(p * 255f / 100f);
    }

    /** Alpha 0..255 → seek-bar progress 0..100. */
    public static int alphaToProgress(int alpha) {
        int a = Math.max(0, Math.min(255, alpha));
        return Math.round(a * 100f / 255f);
    }
}
