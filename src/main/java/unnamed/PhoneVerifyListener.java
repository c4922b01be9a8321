/*
 * Binds a verified phone number to the signed-in account. onVerify shows a loading dialog and
 * sends the phone, the country code without its plus sign and the code through the account data
 * source. The callback closes the loading dialog before anything else. Success saves the returned
 * account and closes the countdown dialog, while a rejected answer or a transport failure leaves
 * it open and shows a toast.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.setting.BaseAccountActivity;
import com.jalnezo.comm.widget.global.app.bean.LoginResp;
import com.xxxlin.core.utils.ToastUtils;

/** "Done" of the phone {@link CountdownDialog} of the account settings: binds the phone number to the account. */
public final class PhoneVerifyListener {
    public final BaseAccountActivity activity;

    public PhoneVerifyListener(BaseAccountActivity activity) {
        this.activity = activity;
    }

    public void onVerify(CountdownDialog dialog, String phone, String code) {
        LoadingDialog loading = new LoadingDialog(activity, activity.getString(R.string.account_binding));
        loading.show();
        // A country code written as "+86" would be sent as "86".
        AccountManager.INSTANCE.getDataSource().bindPhone(phone, LoginFragment.COUNTRY_CODE.replace("+", ""), code,
                new ApiCallback<LoginResp>() {
                    @Override
                    public void onResponse(ApiCall<LoginResp> call, LoginResult<LoginResp> response) {
                        loading.dismiss();
                        // A null result means the answer is usable; any other value is the message
                        // to show.
                        String error = AccountHolder.checkResp(activity, response);
                        if (error != null) {
                            ToastUtils.show(error);
                            return;
                        }
                        // The account is saved before the dialog closes, so the stored account
                        // already holds the bound phone.
                        AccountHolder.saveAccount(response.body);
                        ToastUtils.show(R.string.account_phone_bound);
                        dialog.dismiss();
                    }

                    @Override
                    public void onFailure(ApiCall<LoginResp> call, Throwable t) {
                        loading.dismiss();
                        ToastUtils.show(activity.getString(R.string.account_request_fail_format, String.valueOf(t)));
                    }
                });
    }
}
