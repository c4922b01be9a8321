package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.setting.BaseAccountActivity;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.xxxlin.core.utils.ToastUtils;

/** "Exit" of the logout dialog: signs out (account cleared, widgets told) and leaves the account settings. */
public final class LogoutListener implements CommAlertDialog.AlertButtonListener {
    public final BaseAccountActivity activity;

    public LogoutListener(BaseAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(CommAlertDialog dialog, View view) {
        dialog.dismiss();
        AccountHolder.logout();
        ToastUtils.show(R.string.logout_done);
        activity.finish();
    }
}
