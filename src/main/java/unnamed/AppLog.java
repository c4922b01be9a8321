package unnamed;

import android.util.Log;

/**
 * The app's log.
 */
public final class AppLog {

    private static final String TAG = "DialogWidget";

    private AppLog() {
    }

    public static void log(int priority, String tag, String msg) {
        Log.println(priority, tag, String.valueOf(msg));
    }

    public static void d(String msg) {
        log(Log.DEBUG, TAG, msg);
    }

    /** The same as {@link #error}. */
    public static void logError(String msg) {
        error(msg);
    }

    public static void error(String msg) {
        log(Log.ERROR, TAG, msg);
    }

    /** An info line under the app's tag. */
    public static void info(String msg) {
        log(Log.INFO, TAG, msg);
    }

    /** A debug line under the app's tag. */
    public static void log(String msg) {
        log(Log.DEBUG, TAG, msg);
    }
}
