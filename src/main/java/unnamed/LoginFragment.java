/*
 * Runs the phone-and-SMS sign-in in two steps. First it checks the number and asks AccountLogin to
 * send a code, then locks the send button behind a one-second countdown. Then it sends the number,
 * the code and a device label through ApiHolder.api.login, wrapped in a CallObservable, to
 * AccountLogin.login. The callbacks of both steps can arrive after the view is gone, so they check
 * vb and isAdded before touching views. onDestroyView also disposes the countdown and dismisses
 * the loading dialog.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.databinding.FragmentLoginBinding;
import com.jalnezo.comm.widget.global.app.bean.LoginResp;
import com.jalnezo.comm.widget.global.app.bean.SendVerifyCodeResp;
import com.xxxlin.core.utils.ToastUtils;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Login with the phone number and the SMS verify code the sign-in server sends ({@link AccountLogin}); shown by
 * LoginActivity. Logged in, the account is published and the screen closes.
 */
public class LoginFragment extends Fragment {

    /** Phone numbers are of this country. */
    public static final String COUNTRY_CODE = "+86";

    /**
     * The view binding, set in onCreateView; every view access below goes through it.
     */
    public FragmentLoginBinding vb;
    /**
     * The running countdown subscription; it is disposed before a new one starts and when the view
     * is destroyed, so ticks never reach a dead view.
     */
    private Disposable countdown;
    private LoadingDialog loadingDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        vb = FragmentLoginBinding.inflate(inflater, container, false);
        vb.countryCodeTv.setText(COUNTRY_CODE);
        vb.sendCodeBtn.setOnClickListener(v -> sendVerifyCode());
        vb.loginBtn.setOnClickListener(v -> login());
        return vb.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (countdown != null) {
            countdown.dispose();
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    private String phone() {
        return vb.phoneEt.getText().toString().trim();
    }

    private boolean checkPhone(String phone) {
        // Eleven digits starting with 1, matched against the whole trimmed text: "13800000000"
        // passes, while "+8613800000000" or a 10-digit number shows the invalid-phone error.
        if (!phone.matches("1\\d{10}")) {
            showError(getString(R.string.login_phone_invalid));
            return false;
        }
        return true;
    }

    public void sendVerifyCode() {
        String phone = phone();
        if (!checkPhone(phone)) {
            return;
        }
        // A null error hides the error line.
        showError(null);
        // Disabled until the answer comes back, so a second tap cannot send a second request.
        vb.sendCodeBtn.setEnabled(false);
        AccountLogin.sendVerifyCode(phone, COUNTRY_CODE, "", this::onVerifyCodeSent);
    }

    private void onVerifyCodeSent(SendVerifyCodeResp resp, Throwable t) {
        if (vb == null || !isAdded()) {
            return;
        }
        // A null response means the request itself failed; t is shown as text, and String.valueOf
        // turns a null t into "null".
        if (resp == null) {
            vb.sendCodeBtn.setEnabled(true);
            showError(getString(R.string.login_network_error, String.valueOf(t)));
            return;
        }
        ToastUtils.show(resp.getMsg());
        if (resp.getCode() == 0) {
            // With no data in the answer, the wait is 60 seconds.
            startCountdown(resp.getData() == null ? 60 : resp.getData().getSendInterval());
            vb.codeEt.requestFocus();
        } else {
            vb.sendCodeBtn.setEnabled(true);
            showError(resp.getMsg());
        }
    }

    /** The send button stays off for {@code seconds}, showing how many are left. */
    private void startCountdown(int seconds) {
        if (countdown != null) {
            countdown.dispose();
        }
        vb.sendCodeBtn.setEnabled(false);
        vb.sendCodeBtn.setText(countdownText(seconds));
        // For seconds = 60 the text shows 60 at once; ticks 0 to 59 then map to 59 down to 0.
        // Values above 0 update the text, and 0 restores the button, as do an error and
        // completion. For seconds = 0, take(0) completes at once and the button is reset
        // immediately.
        countdown = Observable.interval(1, TimeUnit.SECONDS)
                .take(seconds)
                .map(tick -> seconds - 1 - tick)
                .observeOn(MainScheduler.mainThread())
                .subscribe(left -> {
                    if (left > 0) {
                        vb.sendCodeBtn.setText(countdownText(left));
                    } else {
                        resetSendButton();
                    }
                }, error -> resetSendButton(), this::resetSendButton);
    }

    private String countdownText(long seconds) {
        return String.format(Locale.getDefault(), getString(R.string.verify_code_countdown_format), seconds);
    }

    private void resetSendButton() {
        // This can run from the timer after the view is destroyed, hence the check.
        if (vb != null) {
            vb.sendCodeBtn.setEnabled(true);
            vb.sendCodeBtn.setText(R.string.get_verify_code);
        }
    }

    public void login() {
        String phone = phone();
        if (!checkPhone(phone)) {
            return;
        }
        String code = vb.codeEt.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            showError(getString(R.string.login_code_empty));
            return;
        }
        showError(null);
        // The sign-in call sends the country code without the plus ("86"), while sendVerifyCode
        // sends "+86". The device label is the manufacturer and model joined by a space.
        PendingCall<LoginResp> call = ApiHolder.api.login(phone, COUNTRY_CODE.replace("+", ""), code,
                Build.MANUFACTURER + " " + Build.MODEL);
        AccountLogin.login(requireContext(), new CallObservable<LoginResp>(call), new AccountLogin.LoginCallback() {
            @Override
            public void onStart() {
                vb.loginBtn.setEnabled(false);
                loadingDialog = new LoadingDialog(requireContext(), getString(R.string.login_logging_in));
                loadingDialog.show();
            }

            @Override
            public void onFinish(String message, Throwable t) {
                // The dialog is dismissed before the added check, so it closes even when the
                // fragment has already left its activity.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                if (vb == null || !isAdded()) {
                    return;
                }
                vb.loginBtn.setEnabled(true);
                if (t != null) {
                    showError(t.getMessage());
                    ToastUtils.show(String.valueOf(t.getMessage()));
                    return;
                }
                ToastUtils.show(message);
                // Success publishes the account AccountHolder now holds, then finishes the hosting
                // activity.
                AccountLogin.notifyLoggedIn(AccountHolder.get());
                requireActivity().finish();
            }
        });
    }

    private void showError(String error) {
        vb.errorTv.setText(error);
        // An empty or null message uses GONE, so the hidden line takes no space.
        vb.errorTv.setVisibility(TextUtils.isEmpty(error) ? View.GONE : View.VISIBLE);
    }
}
