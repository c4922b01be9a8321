package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.global.feature.CommTextContentFeature;

/** The "done" button of {@link CommTextContentFeature}'s edit dialog: stores the text (an empty one restores the default). */
public final class TextContentDoneListener implements CommAlertDialog.AlertButtonListener {
    public final CommTextContentFeature feature;

    public TextContentDoneListener(CommTextContentFeature feature) {
        this.feature = feature;
    }

    @Override
    public void onClick(CommAlertDialog dialog, View view) {
        String text = dialog.getEditText().getText().toString();
        dialog.dismiss();
        feature.notifyStyle(feature.key, TextUtils.isEmpty(text) ? null : text);
    }
}
