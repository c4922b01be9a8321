package unnamed;

import android.content.res.Configuration;

/**
 * The system's dark mode.
 */
public final class NightModeUtils {

    private NightModeUtils() {
    }

    /** Whether the app is shown in dark mode now. */
    public static boolean isNightMode() {
        int uiMode = AppContextProvider.get().getResources().getConfiguration().uiMode;
        return (uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }
}
