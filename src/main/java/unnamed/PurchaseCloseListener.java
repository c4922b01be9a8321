package unnamed;

/**
 * The close button of the {@link PurchaseDialog}: the same as {@link PurchaseConfirmListener}, with the closing listener.
 */
public final class PurchaseCloseListener extends PurchaseConfirmListener {

    public PurchaseCloseListener(PurchaseDialog purchaseDialog, PurchaseDialog.PurchaseListener listener) {
        super(purchaseDialog, listener);
    }
}
