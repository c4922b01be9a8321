package unnamed;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/** Shows a {@link CountdownDialog}'s countdown texts on its "get code" button, which stays off till the end. */
public final class CountdownObserver implements Observer<Object> {
    public final CountdownDialog dialog;

    public CountdownObserver(CountdownDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Kept on the dialog so the dialog can end the countdown.
        dialog.disposable = d;
        dialog.binding.sendCodeBtn.setEnabled(false);
    }

    @Override
    public void onNext(Object text) {
        dialog.binding.sendCodeBtn.setText(String.valueOf(text));
    }

    @Override
    public void onError(Throwable e) {
        // An error ends the countdown the same way completion does.
        AppLog.error("verify code countdown: " + e);
        dialog.resetSendButton();
    }

    @Override
    public void onComplete() {
        dialog.resetSendButton();
    }
}
