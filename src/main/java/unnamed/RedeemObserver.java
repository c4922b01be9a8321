/*
 * Observes the outcome of redeeming a VIP code, where the emitted value is true only when the
 * service accepted the code. Every emission or error first closes the loading dialog. Acceptance
 * recreates the purchase activity; anything else shows a long toast saying the code is invalid.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.purchase.PurchaseActivity;
import com.xxxlin.core.utils.ToastUtils;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * The answer to a VIP redeem code: the loading dialog closes and the user is told.
 */
public final class RedeemObserver implements Observer<Object> {
    private final PurchaseActivity activity;
    private final LoadingHelper loading;

    public RedeemObserver(PurchaseActivity activity, LoadingHelper loading) {
        this.activity = activity;
        this.loading = loading;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Object accepted) {
        loading.dismiss();
        // Boolean.TRUE.equals treats null or any non-Boolean value as a rejection.
        if (Boolean.TRUE.equals(accepted)) {
            ToastUtils.show(R.string.vip_code_redeemed);
            activity.recreate();
        } else {
            ToastUtils.showLongToast(R.string.vip_code_invalid);
        }
    }

    @Override
    public void onError(Throwable e) {
        loading.dismiss();
        // The error's toString, its class name and message, is shown as it is.
        ToastUtils.show(e.toString());
    }

    @Override
    public void onComplete() {
    }
}
