package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/** Window looks of the app's screens ({@code WindowHelper.Holder.INSTANCE}). */
public final class WindowHelper {

    public static final class Holder {
        public static final WindowHelper INSTANCE = new WindowHelper();

        private Holder() {
        }
    }

    private WindowHelper() {
    }

    /**
     * A white status bar over the screen's own top; {@code darkIcons}: its icons and text dark (for a light
     * screen), else light.
     */
    public void applyStatusBar(Activity activity, boolean darkIcons) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.setStatusBarColor(darkIcons ? Color.WHITE : Color.BLACK);
            flags = darkIcons ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            // No dark status-bar icons before Android 6: a grey bar keeps the white icons readable.
            window.setStatusBarColor(darkIcons ? Color.GRAY : Color.BLACK);
        }
        decor.setSystemUiVisibility(flags);
    }
}
