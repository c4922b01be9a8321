/*
 * One class serves as the listener for many callback interfaces, and each instance holds an
 * integer kind and a target object. Each callback switches on kind, casts the target and passes
 * the call to the matching screen or feature. The verify-code path ties the pieces together. When
 * a code is sent successfully, the interval is stored on the countdown dialog and a one-second
 * timer starts. Each tick is mapped through another instance of kind 1, which formats the
 * remaining seconds. The default branch of apply checks a login result and either returns the
 * response or throws with a message for the user.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.app.activity.main.MainActivity;
import com.example.raccoon.dialogwidget.app.activity.main.home.HomeFragment;
import com.example.raccoon.dialogwidget.app.activity.main.profile.MainProfileFragment;
import com.example.raccoon.dialogwidget.app.activity.purchase.PurchaseActivity;
import com.example.raccoon.dialogwidget.app.activity.setting.BaseAccountActivity;
import com.example.raccoon.dialogwidget.app.activity.test.TestActivity;
import com.jalnezo.comm.widget.global.app.bean.LoginResp;
import com.jalnezo.comm.widget.global.app.bean.RemoteConfig;
import com.jalnezo.comm.widget.global.app.bean.SendVerifyCodeResp;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.global.feature.AbsCommLaunchFeature;
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature;
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature;
import com.jalnezo.comm.widget.global.feature.CommTemplateColor2Feature;
import com.jalnezo.comm.widget.global.view.ColorListPickerView;
import com.jalnezo.proto.PbData;
import com.xxxlin.core.utils.ToastUtils;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.ResponseBody;

/**
 * Shared callback implementation; {@code kind} selects which body runs for {@code target}.
 */
public final class CaseDispatcher implements PurchaseDialog.PurchaseListener,
        DialogCallback, StateCallback, ColorPickerDialog.ItemListener,
        ActionHandler, ColorListPickerView.ColorPickListener,
        ColorHolder.ColorListener, ThrowingFunction, CommAlertDialog.AlertButtonListener {
    /**
     * Selects the branch in every switched callback, and the type target must have depends on it.
     * A kind paired with the wrong target type fails with a ClassCastException at the cast.
     */
    public final int kind;
    public final Object target;

    public CaseDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object apply(Object value) throws Exception {
        // Kind 1 turns a timer tick into countdown text. Any other kind treats target as a Context
        // and value as a login result.
        switch (kind) {
            case 1:
                {
                    CountdownDialog dialog = (CountdownDialog) target;
                    return String.format(Locale.getDefault(),
                            dialog.getContext()
                            .getString(com.example.raccoon.dialogwidget.R.string.verify_code_countdown_1_format),
                            dialog.sendInterval - (Long) value);
                }
            default:
                {
                    Context context = (Context) target;
                    LoginResult loginResult = (LoginResult) value;
                    // Blocks the calling thread for half a second before the result is inspected.
                    SystemClock.sleep(500L);
                    ResponseBody errorBody = loginResult.errorBody;
                    // The checks run in order: an HTTP error body first, then a missing response,
                    // then codes 2 and 3 with their own localized messages, then any other nonzero
                    // code with the server message. Only code 0 returns the response.
                    if (errorBody != null) {
                        // string() consumes the body, so it can be read only once here.
                        AppLog.logError("登录异常:" + errorBody.string());
                        throw new Exception(context.getString(com.example.raccoon.dialogwidget.R.string.login_fail));
                    }
                    LoginResp resp = (LoginResp) loginResult.resp;
                    if (resp == null) {
                        AppLog.logError("登录异常:" + loginResult.getErrorMessage());
                        throw new Exception("登录异常:" + loginResult.getErrorMessage());
                    }
                    if (resp.getCode() == 2) {
                        AppLog.logError("登录异常:" + resp.getCode() + " - " + resp.getMsg());
                        throw new Exception(context.getString(com.example.raccoon.dialogwidget.R.string.verify_code_error_msg_2_format));
                    }
                    if (resp.getCode() == 3) {
                        AppLog.logError("登录异常:" + resp.getCode() + " - " + resp.getMsg());
                        throw new Exception(context.getString(com.example.raccoon.dialogwidget.R.string.verify_code_error_msg_3_format));
                    }
                    if (resp.getCode() != 0) {
                        AppLog.logError("登录异常:" + resp.getCode() + " - " + resp.getMsg());
                        throw new Exception(resp.getMsg());
                    }
                    return resp;
                }
        }
    }

    @Override
    public void onClick(CommAlertDialog dialog, View view) {
        // Only kind 2 reacts, and the view is cast to TextView before it is passed on.
        switch (kind) {
            case 2:
                AbsCommLaunchFeature.onDialogClick((AbsCommLaunchFeature) target, dialog, (TextView) view);
                return;
        }
    }

    @Override
    public void onColorPicked(int color) {
        switch (kind) {
            case 9:
                TestActivity.applyColor((TestActivity) target, color);
                return;
            // Kinds 19 and 20 take the same action on a font color feature.
            case 19:
                ((CommFontColorFeature) target).setFontColor(color);
                return;
            case 20:
                ((CommFontColorFeature) target).setFontColor(color);
                return;
            case 22:
                ((CommTemplateColor2Feature) target).setTemplateColor(color);
                return;
        }
    }

    /**
     * Runs the same way for every kind and assumes target is a MainActivity.
     */
    @Override
    public void onPurchaseDialogConfirm(PurchaseDialog purchaseDialog) {
        ((MainActivity) target).reportTool.bootPurchaseResult(false);
        // Stores the confirm time in milliseconds under boot_user_purchase_time through the shared
        // editor before the dialog closes.
        long currentTimeMillis = System.currentTimeMillis();
        SpHolder.editor.putLong("boot_user_purchase_time", currentTimeMillis);
        purchaseDialog.dialog.dismiss();
    }

    @Override
    public void onEvent(ProfileEvent profileEvent) {
        MainProfileFragment.handleProfileEvent((MainProfileFragment) target, profileEvent);
    }

    @Override
    public void onVerifyCodeSent(SendVerifyCodeResp sendVerifyCodeResp, Throwable th) {
        switch (kind) {
            default:
                {
                    CountdownDialog countdownDialog = (CountdownDialog) target;
                    // A null response means the request failed, so the throwable's text is shown.
                    // th is taken to be non-null in that case.
                    if (sendVerifyCodeResp == null) {
                        ToastUtils.show(th.toString());
                    } else {
                        ToastUtils.show(sendVerifyCodeResp.getMsg());
                        // The server message is shown either way, but only code 0 starts the
                        // countdown.
                        if (sendVerifyCodeResp.getCode() == 0) {
                            countdownDialog.sendInterval = sendVerifyCodeResp.getData().getSendInterval();
                            // Any earlier countdown is disposed first, so two timers never update
                            // the same dialog.
                            io.reactivex.rxjava3.disposables.Disposable disposable = countdownDialog.disposable;
                            if (disposable != null) {
                                disposable.dispose();
                            }
                            // take(sendInterval + 1) emits ticks 0 through sendInterval, so the
                            // text counts from sendInterval down to 0. Ticks are produced on the
                            // IO scheduler and the text is delivered on the main thread.
                            Observable.interval(1, TimeUnit.SECONDS).take(countdownDialog.sendInterval + 1).subscribeOn(IoScheduler.IO)
                                    .doOnNext(new SendIntervalConsumer(countdownDialog, 1))
                                    .map(new CaseDispatcher(1, countdownDialog)).observeOn(MainScheduler.mainThread())
                                    .subscribe(new CountdownObserver(countdownDialog));
                        }
                    }
                    return;
                }
        }
    }

    @Override
    public void onAccountInfo(Object value) {
        // Kind 5 passes a remote config to the home screen and kind 7 passes account info to the
        // purchase screen. Every other kind binds account info on an account settings screen.
        switch (kind) {
            case 5:
                HomeFragment.onRemoteConfigChanged((HomeFragment) target, (RemoteConfig) value);
                return;
            case 7:
                PurchaseActivity.showAccountInfo((PurchaseActivity) target, (PbData.AccountInfo) value);
                return;
            default:
                BaseAccountActivity.bindAccountInfo((BaseAccountActivity) target, (PbData.AccountInfo) value);
                return;
        }
    }
}
