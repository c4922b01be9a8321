package unnamed;

import com.umeng.analytics.MobclickAgent;

/**
 * Errors the app cannot show to anyone: logged, and reported to the analytics (Umeng) once it was started.
 */
public final class MessageReporter {

    private MessageReporter() {
    }

    public static void report(String message) {
        AppLog.error(String.valueOf(message));
        if (AppContextProvider.get() != null) {
            MobclickAgent.reportError(AppContextProvider.get(), String.valueOf(message));
        }
    }
}
