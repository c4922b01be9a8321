/*
 * Runs the account sign-in steps. login maps each login result through a CaseDispatcher, switches
 * to the main thread, decodes the Base64 data into account bytes, saves them and reports to a
 * LoginCallback. sendVerifyCode queues a verification-code request and reports through a
 * VerifyCodeCallback. notifyLoggedIn stores the current account info and raises a login widget
 * event. Each callback call passes either a result or a Throwable, with the other left null.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.jalnezo.comm.widget.global.app.bean.LoginResp;
import com.jalnezo.comm.widget.global.app.bean.SendVerifyCodeResp;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.jni.RaccoonComm;
import com.jalnezo.proto.PbData;

import java.io.IOException;
import java.util.Base64;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class AccountLogin {

    public static void login(Context ctx, Observable<LoginResult<LoginResp>> observable, LoginCallback callback) {
        // onStart fires synchronously before subscribing, so the caller can show progress before
        // any result arrives.
        callback.onStart();
        // onNext casts each mapped item to LoginResp, so the dispatcher built with case 2 must
        // produce one or the cast fails.
        observable.map(new CaseDispatcher(2, ctx))
                // 在主线程处理消息
                .observeOn(MainScheduler.create())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        LoginResp result = (LoginResp) o;
                        // The data field is Base64 text; malformed input makes the decoder throw
                        // IllegalArgumentException before anything is saved.
                        byte[] account = Base64.getDecoder().decode(result.getData());
                        RaccoonComm.saveAccount(account);
                        String msg = result.getMsg();
                        callback.onFinish(msg, null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Upstream errors and mapping failures reach the callback with a null
                        // message.
                        callback.onFinish(null, e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Does nothing when ctx is null. The account info is read statically from AccountHolder, not
     * from ctx, and is stored and broadcast only when non-null. Any Throwable is logged by its
     * message and swallowed, so callers get no failure signal.
     */
    public static void notifyLoggedIn(AccountHolder ctx) {
        if (ctx != null) {
            try {
                PbData.AccountInfo accountInfo = AccountHolder.getAccountInfo();
                if (accountInfo != null) {
                    ctx.store.save(accountInfo);
                    AppWidgetCenter.get().onWidgetEvent("ACTION_LOGIN", new Bundle());
                }
            } catch (Throwable e) {
                AppLog.error(e.getMessage());
            }
        }
    }


    public static void sendVerifyCode(String phone, String code, String inviteCode, VerifyCodeCallback callback) {
        // Every plus sign is removed from code before the request is queued, so "+1" is sent as
        // "1". The outcome arrives later through the ApiCallback.
        ApiHolder.api.requestVerifyCode(phone, code.replace("+", ""), inviteCode).enqueue(new ApiCallback<SendVerifyCodeResp>() {
            @Override
            public void onResponse(ApiCall<SendVerifyCodeResp> call, LoginResult<SendVerifyCodeResp> result) {
                // Success needs both a successful flag and a non-null body; otherwise the error
                // message is wrapped in an IOException.
                if (result.isSuccessful() && result.body != null) {
                    SendVerifyCodeResp codeResp = result.body;
                    callback.onResult(codeResp, null);
                } else {
                    callback.onResult(null, new IOException(result.getErrorMessage()));
                }
            }

            @Override
            public void onFailure(ApiCall<SendVerifyCodeResp> call, Throwable t) {
                callback.onResult(null, t);
            }
        });
    }

    public interface LoginCallback {
        void onStart();

        void onFinish(String message, Throwable t);
    }

    public interface VerifyCodeCallback {
        void onResult(SendVerifyCodeResp resp, Throwable t);
    }
}
