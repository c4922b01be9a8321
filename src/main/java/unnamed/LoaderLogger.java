package unnamed;

import java.util.Locale;

/** The log of the native library lookup (ReLinker's logger). */
public final class LoaderLogger {

    public static void log(String format, Object... args) {
        AppLog.d(String.format(Locale.US, format, args));
    }
}
