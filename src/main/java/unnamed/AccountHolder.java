package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.app.bean.LoginResp;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.jni.RaccoonComm;
import com.jalnezo.proto.PbData;
import com.xxxlin.core.BaseApplication;

import java.util.Base64;

/**
 * The saved account and where it is published: {@link #store} is the app-wide {@link AccountViewModel}.
 */
public final class AccountHolder {

    public final AccountViewModel store;

    public AccountHolder() {
        store = app().obtain(AccountViewModel.class);
    }

    /** The app-wide holder. */
    public static AccountHolder get() {
        return app().obtain(AccountHolder.class);
    }

    /** The account saved by {@code RaccoonComm.saveAccount}; null when nobody is signed in. */
    public static PbData.AccountInfo getAccountInfo() {
        byte[] account = RaccoonComm.getAccount();
        if (account == null) {
            return null;
        }
        try {
            return PbData.AccountInfo.parseFrom(account);
        } catch (Exception e) {
            AppLog.error("saved account unreadable: " + e.getMessage());
            return null;
        }
    }

    /** Signs out: the saved account is cleared, the observers and the widgets ({@code ACTION_LOGOUT}) told. */
    public static void logout() {
        RaccoonComm.logout();
        get().store.save(null);
        AppWidgetCenter.get().onWidgetEvent("ACTION_LOGOUT", new Bundle());
    }

    /** Why the sign-in server's answer to an account request is not a success; null when it is. */
    public static String checkResp(Context context, LoginResult<LoginResp> result) {
        LoginResp resp = result.body;
        if (!result.isSuccessful() || resp == null) {
            return context.getString(R.string.account_request_fail_format, result.getErrorMessage());
        }
        switch (resp.getCode()) {
            case 0:
                return null;
            case 2:
                return context.getString(R.string.verify_code_error_msg_2_format);
            case 3:
                return context.getString(R.string.verify_code_error_msg_3_format);
            default:
                return resp.getMsg();
        }
    }

    /** Saves the account of a successful answer ({@code LoginResp.data}) and publishes it. */
    public static void saveAccount(LoginResp resp) {
        if (!TextUtils.isEmpty(resp.getData())) {
            RaccoonComm.saveAccount(Base64.getDecoder().decode(resp.getData()));
        }
        get().store.refresh();
    }

    private static BaseApplication app() {
        return (BaseApplication) AppContextProvider.get();
    }
}
