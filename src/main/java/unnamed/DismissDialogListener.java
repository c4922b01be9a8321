/*
 * A button listener that simply dismisses the dialog whose button was clicked.
 */
package unnamed;

import android.view.View;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

public final class DismissDialogListener implements CommAlertDialog.AlertButtonListener {
	@Override
	public void onClick(CommAlertDialog dialog, View view) {
		dialog.dismiss();
	}
}
