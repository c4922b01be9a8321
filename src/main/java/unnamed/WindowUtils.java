package unnamed;

import android.content.Context;

/** Window helpers; {@code StatusBar.instance} is {@link StatusBarUtils} under the name the detail page uses. */
public final class WindowUtils {
    private WindowUtils() {
    }

    public static final class StatusBar {
        public static final StatusBar instance = new StatusBar();

        private StatusBar() {
        }

        public void setLightStatusBar(Context context, boolean light) {
            StatusBarUtils.setStatusBarMode(context, light);
        }
    }
}
