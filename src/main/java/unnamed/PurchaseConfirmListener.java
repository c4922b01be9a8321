package unnamed;

import android.view.View;

/**
 * A button of the {@link PurchaseDialog}: a click goes to its {@link PurchaseDialog.PurchaseListener}.
 */
public class PurchaseConfirmListener implements View.OnClickListener {

    public final PurchaseDialog purchaseDialog;
    public final PurchaseDialog.PurchaseListener listener;

    public PurchaseConfirmListener(PurchaseDialog purchaseDialog, PurchaseDialog.PurchaseListener listener) {
        this.purchaseDialog = purchaseDialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        listener.onPurchaseDialogConfirm(purchaseDialog);
    }
}
