package unnamed;

import android.app.Activity;
import android.provider.Settings;
import android.view.Window;

/**
 * Whether shared-element transitions must be left out when starting a screen.
 */
public final class TransitionChecker {

    private TransitionChecker() {
    }

    /**
     * True when no transition can run: no (live) activity, a window without activity transitions, or
     * animations switched off in the system settings.
     */
    public static boolean transitionsUnavailable(Activity activity) {
        // A finishing activity counts as no activity.
        if (activity == null || activity.isFinishing()) {
            return true;
        }
        Window window = activity.getWindow();
        if (window == null || !window.hasFeature(Window.FEATURE_ACTIVITY_TRANSITIONS)) {
            return true;
        }
        // The default of 1 (normal speed) applies when the setting is missing, so only an explicit
        // 0 turns transitions off.
        float scale = Settings.Global.getFloat(activity.getContentResolver(),
                Settings.Global.TRANSITION_ANIMATION_SCALE, 1f);
        // An exact compare: a slowed or sped-up scale still runs transitions.
        return scale == 0f;
    }
}
