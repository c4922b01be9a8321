package unnamed;

import android.view.View;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

/** A dialog button that closes the dialog ({@code kind} 12: the "cancel" of CommTemplateFloat1Feature's editor). */
public final class CloseListener implements CommAlertDialog.AlertButtonListener {
    public final int kind;

    public CloseListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(CommAlertDialog dialog, View view) {
        dialog.dismiss();
    }
}
