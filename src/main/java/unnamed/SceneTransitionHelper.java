package unnamed;

import android.app.Activity;
import android.app.ActivityOptions;
import android.util.Pair;
import android.view.View;

/**
 * Options that start an activity with shared-element transitions.
 */
public final class SceneTransitionHelper {

    private SceneTransitionHelper() {
    }

    /** The views move from {@code activity} to the started one, matched by their transition names. */
    @SafeVarargs
    public static ActivityOptions makeOptions(Activity activity, Pair<View, String>... sharedElements) {
        return ActivityOptions.makeSceneTransitionAnimation(activity, sharedElements);
    }
}
