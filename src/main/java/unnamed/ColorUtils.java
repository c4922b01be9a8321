package unnamed;

import com.tencent.mmkv.MMKV;

/**
 * App settings: the user's privacy consent, the distribution channel, the widgets' default colours.
 */
public final class ColorUtils {

    /** Written by MainActivity.initSdks once the user agrees to the privacy policy. */
    private static final int PRIVACY_AGREED = 3;

    public static final String channel = "official";

    /** WeChat Open Platform app ids of this app and of its other edition (WXAPI.getAppID): not known here. */
    public static final String WX_APP_ID = "";
    public static final String YX_APP_ID = "";

    /** The widgets' default background corner radius, in dp (CommBgRadiusFeature's default). */
    public static final int DEFAULT_RADIUS = 16;

    /** The same radius under the name other designs use. */
    public static final int defaultRadius = DEFAULT_RADIUS;

    /** The background mode of BackgroundView's fixed-colour layer: a solid fill (the only mode). */
    public static final int DEFAULT_MODE = 0;

    /** The same solid-fill mode under the name the picture widgets pass to BackgroundView. */
    public static final int defaultShape = DEFAULT_MODE;

    /** The corner radius (dp) of a widget's default background, as the 4-argument setBackground takes it. */
    public static final int DEFAULT_BACKGROUND = DEFAULT_RADIUS;

    /** The same radius under the name the weather widgets use. */
    public static final int CORNER_RADIUS_SIZE = DEFAULT_RADIUS;

    private ColorUtils() {
    }

    /** The widgets' default text colour. */
    public static int defaultColor() {
        return 0xFF222222;
    }

    /** The same default text colour under the names other widgets use. */
    public static int defaultFontColor() {
        return defaultColor();
    }

    public static int getDefaultColor() {
        return defaultColor();
    }

    /** The app's theme (accent) colour. */
    public static int themeColor() {
        return 0xFF2196F3;
    }

    /** {@code color} with its alpha replaced by {@code alpha} (0..255). */
    public static int withAlpha(int color, int alpha) {
        return (color & 0x00FFFFFF) | ((Math.max(0, Math.min(255, alpha))) << 24);
    }

    public static boolean isPrivacyAgreed() {
        return MMKV.defaultMMKV().getInt("privacy_policy", 0) == PRIVACY_AGREED;
    }

    /** The SDKs (RaccoonComm.init, Umeng) start only after consent. */
    public static boolean isInitEnabled() {
        return isPrivacyAgreed();
    }
}
