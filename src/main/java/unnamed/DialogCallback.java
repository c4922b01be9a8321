package unnamed;

import com.jalnezo.comm.widget.global.app.bean.SendVerifyCodeResp;

/**
 * Told how sending a verification code went (AccountLogin.VerifyCodeCallback's shape).
 */
public interface DialogCallback {
    void onVerifyCodeSent(SendVerifyCodeResp resp, Throwable error);
}
