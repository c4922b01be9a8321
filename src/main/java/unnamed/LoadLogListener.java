/*
 * Receives the answer to a login-log request made from the account settings and turns it into a
 * dialog listing past logins. Every path first closes the loading dialog it was given. An HTTP
 * failure, a missing body or a non-zero result code each end in a toast. On success the entries
 * are formatted one per line and shown in a CommAlertDialog owned by the activity.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.setting.BaseAccountActivity;
import com.jalnezo.comm.widget.global.app.bean.LoginLogResp;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.xxxlin.core.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** The login log of the account settings: shown in a dialog once loaded. */
public final class LoadLogListener implements ApiCallback<LoginLogResp> {
    public final BaseAccountActivity activity;
    public final LoadingDialog loadingDialog;

    public LoadLogListener(BaseAccountActivity activity, LoadingDialog loadingDialog) {
        this.activity = activity;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onResponse(ApiCall<LoginLogResp> call, LoginResult<LoginLogResp> response) {
        // Dismissed before any check so the spinner goes away on every outcome, including the
        // early returns below.
        loadingDialog.dismiss();
        LoginLogResp resp = response.body;
        // A non-2xx status or a null converted body; the toast carries the HTTP status line from
        // getErrorMessage.
        if (!response.isSuccessful() || resp == null) {
            ToastUtils.show(activity.getString(R.string.account_request_fail_format, response.getErrorMessage()));
            return;
        }
        if (resp.getCode() != 0) {
            ToastUtils.show(resp.getMsg());
            return;
        }
        // No dialog is shown once the activity is finishing.
        if (activity.isFinishing()) {
            return;
        }
        new CommAlertDialog(activity, true)
                .setTitleText(R.string.login_log)
                .setMsgText(format(resp.getData()))
                .setSecondlyBtnText(R.string.done)
                .show();
    }

    @Override
    public void onFailure(ApiCall<LoginLogResp> call, Throwable t) {
        loadingDialog.dismiss();
        ToastUtils.show(activity.getString(R.string.account_request_fail_format, String.valueOf(t)));
    }

    /** One line per login: time, device, IP. */
    private String format(List<LoginLogResp.LogDTO> logs) {
        // Both null and an empty list give the placeholder text instead of an empty dialog.
        if (logs == null || logs.isEmpty()) {
            return activity.getString(R.string.login_log_empty);
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        StringBuilder text = new StringBuilder();
        for (LoginLogResp.LogDTO log : logs) {
            if (text.length() > 0) {
                text.append('\n');
            }
            // getTime is passed to Date as epoch milliseconds, so each row reads: the formatted
            // time, two spaces, the device, two spaces, the IP.
            text.append(dateFormat.format(new Date(log.getTime())))
                    .append("  ").append(log.getDevice())
                    .append("  ").append(log.getIp());
        }
        return text.toString();
    }
}
