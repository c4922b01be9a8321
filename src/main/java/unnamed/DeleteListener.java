/*
 * A dialog button listener whose behaviour is picked by kind, with first and second cast to what
 * that kind expects. Only kind 5 has a body: it validates the typed number, closes the editor
 * dialog and stores the text as the feature's style value; any other kind does nothing on click.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.global.feature.CommTemplateFloat1Feature;
import com.xxxlin.core.utils.ToastUtils;

/**
 * A dialog button with two objects; {@code kind} selects the body.
 * 5: the "done" of {@link CommTemplateFloat1Feature}'s editor (first = the feature, second = its dialog).
 */
public final class DeleteListener implements CommAlertDialog.AlertButtonListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public DeleteListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onClick(CommAlertDialog dialog, View view) {
        switch (kind) {
            case 5: {
                CommTemplateFloat1Feature feature = (CommTemplateFloat1Feature) first;
                CommAlertDialog editor = (CommAlertDialog) second;
                String text = dialog.getEditText().getText().toString().trim();
                // Empty or blank input returns without a toast, leaving the dialogs open.
                if (TextUtils.isEmpty(text)) {
                    return;
                }
                try {
                    // Parsing only checks the input; the trimmed text itself is stored, so "1.50"
                    // stays "1.50".
                    Float.parseFloat(text);
                } catch (NumberFormatException e) {
                    ToastUtils.show(R.string.please_enter_valid_number);
                    return;
                }
                // Dismisses the dialog passed as second, which need not be the dialog that was
                // clicked.
                editor.dismiss();
                feature.notifyStyle(CommTemplateFloat1Feature.KEY, text);
                return;
            }
        }
    }
}
