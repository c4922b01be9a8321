package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

/** The status bar of an activity. */
public final class StatusBarUtils {
    private StatusBarUtils() {
    }

    /** {@code light}: dark status-bar icons, for a light page. */
    public static void setStatusBarMode(Activity activity, boolean light) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        flags = light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }

    /** The same for the activity {@code context} stands for (nothing for another context). */
    public static void setStatusBarMode(Context context, boolean light) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            setStatusBarMode((Activity) context, light);
        }
    }
}
