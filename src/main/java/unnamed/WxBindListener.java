/*
 * Handles the confirm button of the WeChat-bind dialog. It closes the dialog, checks that WeChat
 * is installed, registers the app id and sends an authorisation request. A toast appears when
 * WeChat is missing or the request cannot be sent.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.setting.BaseAccountActivity;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.global.extend.WXAPI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.xxxlin.core.utils.ToastUtils;

/**
 * "Done" of the WeChat-bind dialog: asks the WeChat app (OpenSDK) to authorise this app; without WeChat on the
 * device it says so.
 */
public final class WxBindListener implements CommAlertDialog.AlertButtonListener {
    public final BaseAccountActivity activity;

    public WxBindListener(BaseAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(CommAlertDialog dialog, View view) {
        // Dismissed first, so the dialog closes whichever way the rest goes.
        dialog.dismiss();
        IWXAPI api = WXAPI.create(activity);
        if (!api.isWXAppInstalled()) {
            ToastUtils.show(R.string.wx_not_installed);
            return;
        }
        api.registerApp(WXAPI.getAppID(activity));
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The state is echoed back with the auth response; appending the time, e.g. bind_12345,
        // makes each request's state distinct.
        req.state = "bind_" + System.currentTimeMillis();
        if (!api.sendReq(req)) {
            ToastUtils.show(R.string.wx_bind_fail);
        }
    }
}
