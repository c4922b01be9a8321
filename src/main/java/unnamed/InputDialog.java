package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

/** A dialog with one edit text and three buttons; {@link Callback} fills the text and answers the buttons. */
public final class InputDialog {

    private InputDialog() {
    }

    public interface Callback extends DialogInterface.OnDismissListener {
        void onInit(EditText edit);

        void onNegativeBtn(AlertDialog dialog, EditText edit);

        void onNeutralBtn(AlertDialog dialog, EditText edit);

        void onPositiveBtn(AlertDialog dialog, EditText edit);
    }
}
