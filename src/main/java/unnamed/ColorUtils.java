package unnamed;

import com.tencent.mmkv.MMKV;

/**
 * App settings: the user's privacy consent, the distribution channel, the widgets' default colours.
 */
public final class ColorUtils {

    /** Written by MainActivity.initSdks once the user agrees to the privacy policy. */
    private static final int PRIVACY_AGREED = 3;

    public static final String channel = "official";

    private ColorUtils() {
    }

    /** The widgets' default text colour. */
    public static int defaultColor() {
        return 0xFF222222;
    }

    public static boolean isPrivacyAgreed() {
        return MMKV.defaultMMKV().getInt("privacy_policy", 0) == PRIVACY_AGREED;
    }

    /** The SDKs (RaccoonComm.init, Umeng) start only after consent. */
    public static boolean isInitEnabled() {
        return isPrivacyAgreed();
    }
}
