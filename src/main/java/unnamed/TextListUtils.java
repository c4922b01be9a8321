package unnamed;

import java.util.List;

/** Comma-joined lists kept in a widget style; another name for {@link FileAlphaUtils#split}/{@link FileAlphaUtils#join}. */
public final class TextListUtils {
    private TextListUtils() {
    }

    public static String[] split(String text) {
        return FileAlphaUtils.split(text);
    }

    public static String join(List<String> items) {
        return FileAlphaUtils.join(items);
    }
}
