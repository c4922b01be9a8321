package unnamed;

import android.util.Base64;

/**
 * Text sent inside other text (the version record's release notes): Base64.
 */
public final class TextCodec {

    private TextCodec() {
    }

    /** The bytes of Base64 {@code text}; IllegalArgumentException when it is not Base64. */
    public static byte[] decode(String text) {
        return Base64.decode(text == null ? "" : text, Base64.DEFAULT);
    }

    public static String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
