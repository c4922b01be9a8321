package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.Window;

import com.jalnezo.comm.widget.global.databinding.DialogVersionUpdatedBinding;

/**
 * The "what's new" dialog shown once after the app was updated: the version and its release notes; only its OK
 * button closes it (VersionDialogOkListener, which also records that the notes were seen).
 */
public final class VersionUpdatedDialog {

    public final DialogVersionUpdatedBinding binding;
    public final Dialog dialog;

    public VersionUpdatedDialog(Context context) {
        binding = DialogVersionUpdatedBinding.inflate(LayoutInflater.from(context));
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
