package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.Window;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.databinding.DialogCountdownBinding;
import com.xxxlin.core.utils.ToastUtils;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Phone number + SMS verify code dialog (binding a phone to the account): "get code" asks the sign-in server
 * ({@link AccountLogin#sendVerifyCode}) and then counts down {@link #sendInterval} seconds
 * ({@code CaseDispatcher.onVerifyCodeSent}); "done" hands number and code to the {@link PhoneVerifyListener}.
 */
public class CountdownDialog extends Dialog {

    /** Seconds until another code may be asked for, as the server said. */
    public int sendInterval;

    /** The running countdown, if any. */
    public Disposable disposable;

    public final DialogCountdownBinding binding;

    public CountdownDialog(Context context, PhoneVerifyListener listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DialogCountdownBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        binding.countryCodeTv.setText(LoginFragment.COUNTRY_CODE);
        binding.sendCodeBtn.setOnClickListener(v -> sendVerifyCode());
        binding.cancelBtn.setOnClickListener(v -> dismiss());
        binding.okBtn.setOnClickListener(v -> {
            if (!getPhone().matches("1\\d{10}")) {
                ToastUtils.show(R.string.login_phone_invalid);
            } else if (getCode().isEmpty()) {
                ToastUtils.show(R.string.login_code_empty);
            } else {
                listener.onVerify(this, getPhone(), getCode());
            }
        });
    }

    public String getPhone() {
        return binding.phoneEt.getText().toString().trim();
    }

    public String getCode() {
        return binding.codeEt.getText().toString().trim();
    }

    private void sendVerifyCode() {
        if (!getPhone().matches("1\\d{10}")) {
            ToastUtils.show(R.string.login_phone_invalid);
            return;
        }
        AccountLogin.sendVerifyCode(getPhone(), LoginFragment.COUNTRY_CODE, "", new CaseDispatcher(1, this)::onVerifyCodeSent);
    }

    /** The countdown is over (or stopped): a code may be asked for again. */
    public void resetSendButton() {
        binding.sendCodeBtn.setEnabled(true);
        binding.sendCodeBtn.setText(R.string.get_verify_code);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
