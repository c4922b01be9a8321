package unnamed;

import android.app.Dialog;

/**
 * Closes a dialog if it is still shown (its window may be gone with its screen).
 */
public final class DialogDismisser {

    public void dismiss(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
