/*
 * Dismisses whichever CommAlertDialog it is attached to as a button listener, and does nothing
 * else.
 */
package unnamed;

import android.view.View;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

/** "Cancel" of a dialog: closes it. */
public class LogoutCancelListener implements CommAlertDialog.AlertButtonListener {

    @Override
    public void onClick(CommAlertDialog dialog, View view) {
        dialog.dismiss();
    }
}
