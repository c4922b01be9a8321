/*
 * Handles the confirm button of the account dialogs, chosen by kind: 0 checks and sends a new
 * nick, and 1 counts down the delete taps kept on the activity before sending the delete request.
 * Both requests show a loading dialog and go through AccountManager's data source. The answer is
 * checked with AccountHolder.checkResp, whose null result means success. Any failure ends in a
 * toast.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.setting.BaseAccountActivity;
import com.jalnezo.comm.widget.global.app.bean.LoginResp;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.jni.RaccoonComm;
import com.xxxlin.core.utils.ToastUtils;

import java.util.Locale;

/**
 * "Done" buttons of the account settings' dialogs; {@code kind} 0: change the nick to the dialog's text;
 * 1: delete the account, after {@code delAccountCount} taps and one more to confirm.
 */
public final class AccountEditListener implements CommAlertDialog.AlertButtonListener {
    public static final int MAX_NICK_LENGTH = 16;

    public final BaseAccountActivity activity;
    public final int kind;

    public AccountEditListener(BaseAccountActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(CommAlertDialog dialog, View view) {
        // Any other kind only closes the dialog.
        switch (kind) {
            case 0:
                updateNick(dialog);
                return;
            case 1:
                deleteAccount(dialog);
                return;
            default:
                dialog.dismiss();
        }
    }

    private void updateNick(CommAlertDialog dialog) {
        String nick = dialog.getEditText().getText().toString().trim();
        // The text is trimmed first, so a nick of only spaces counts as empty. On both checks the
        // dialog stays open so the user can correct the text.
        if (nick.isEmpty()) {
            ToastUtils.show(R.string.nick_empty);
            return;
        }
        if (nick.length() > MAX_NICK_LENGTH) {
            ToastUtils.show(activity.getString(R.string.nick_too_long_format, MAX_NICK_LENGTH));
            return;
        }
        // The dialog closes before the comparison, so an unchanged nick closes it without sending
        // a request.
        dialog.dismiss();
        if (nick.equals(activity.viewModel.getNick())) {
            return;
        }
        LoadingDialog loading = new LoadingDialog(activity, activity.getString(R.string.account_saving));
        loading.show();
        AccountManager.INSTANCE.getDataSource().updateNick(nick, new ApiCallback<LoginResp>() {
            @Override
            public void onResponse(ApiCall<LoginResp> call, LoginResult<LoginResp> response) {
                loading.dismiss();
                String error = AccountHolder.checkResp(activity, response);
                if (error != null) {
                    ToastUtils.show(error);
                    return;
                }
                // Reached only when checkResp returns null, which means the server answered code
                // 0.
                RaccoonComm.updateNick(nick);
                activity.viewModel.refresh();
                ToastUtils.show(R.string.nick_changed);
            }

            @Override
            public void onFailure(ApiCall<LoginResp> call, Throwable t) {
                loading.dismiss();
                ToastUtils.show(activity.getString(R.string.account_request_fail_format, String.valueOf(t)));
            }
        });
    }

    private void deleteAccount(CommAlertDialog dialog) {
        // The counter lives on the activity, so it carries over from tap to tap. Starting at 3,
        // the first two taps leave 2 and 1 and the button shows that count. The third tap leaves 0
        // and the button asks to confirm. The fourth tap, at -1, sends the request.
        activity.delAccountCount--;
        if (activity.delAccountCount > 0) {
            dialog.setSecondlyBtnText(String.format(Locale.getDefault(),
                    activity.getString(R.string.del_account_click_format), activity.delAccountCount));
            return;
        }
        if (activity.delAccountCount == 0) {
            dialog.setSecondlyBtnText(R.string.del_account_confirm);
            return;
        }
        dialog.dismiss();
        LoadingDialog loading = new LoadingDialog(activity, activity.getString(R.string.account_deleting));
        loading.show();
        AccountManager.INSTANCE.getDataSource().deleteAccount(new ApiCallback<LoginResp>() {
            @Override
            public void onResponse(ApiCall<LoginResp> call, LoginResult<LoginResp> response) {
                loading.dismiss();
                String error = AccountHolder.checkResp(activity, response);
                if (error != null) {
                    ToastUtils.show(error);
                    return;
                }
                // AccountHolder.logout clears the saved account and tells the observers and the
                // widgets; after that the screen closes.
                AccountHolder.logout();
                ToastUtils.show(R.string.del_account_done);
                activity.finish();
            }

            @Override
            public void onFailure(ApiCall<LoginResp> call, Throwable t) {
                loading.dismiss();
                ToastUtils.show(activity.getString(R.string.account_request_fail_format, String.valueOf(t)));
            }
        });
    }
}
