package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.Window;

import com.jalnezo.comm.widget.global.databinding.DialogBootUserPurchaseBinding;

/**
 * The limited-time VIP discount offered at start (MainActivity): OK opens the shop, the close button closes it;
 * each goes to a {@link PurchaseListener} (PurchaseConfirmListener, PurchaseCloseListener).
 */
public final class PurchaseDialog {

    /** What a button of the dialog does. */
    public interface PurchaseListener {
        void onPurchaseDialogConfirm(PurchaseDialog purchaseDialog);
    }

    public final DialogBootUserPurchaseBinding binding;
    public final Dialog dialog;

    public PurchaseDialog(Context context) {
        binding = DialogBootUserPurchaseBinding.inflate(LayoutInflater.from(context));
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
