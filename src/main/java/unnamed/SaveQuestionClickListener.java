/*
 * Routes confirm-button clicks from several alert dialogs, and one popup filter selection, to the
 * action chosen by classId. The constructor stores two objects whose types depend on classId, and
 * onClick casts them to those types. Some cases hand off to a static onConfirm-style helper on the
 * owning screen or feature. Others handle the click inline: redeeming a VIP code, deleting a
 * background file, or validating text before passing it to notifyStyle. onSelected ignores classId
 * and always forwards the selected string to DiscoverFragment.updateFilter.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.main.discover.DiscoverFragment;
import com.example.raccoon.dialogwidget.app.activity.main.favorite.MainFavoriteFragment;
import com.example.raccoon.dialogwidget.app.activity.main.profile.MainProfileFragment;
import com.example.raccoon.dialogwidget.app.activity.purchase.PurchaseActivity;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.global.feature.AbsCommLaunchFeature;
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature;
import com.jalnezo.comm.widget.global.feature.CommTemplateFloat0Feature;
import com.jalnezo.comm.widget.global.feature.CommTemplateInt0Feature;
import com.jalnezo.comm.widget.global.feature.CommTemplateString0Feature;
import com.jalnezo.comm.widget.sdk.FavoriteWidgetInfo;
import com.jalnezo.widget.interesting.databinding.AppwidgetInterestingViewFeatureKaoGongTip10AddQuestionDialogBinding;
import com.jalnezo.widget.interesting.feature.KaoGongTip10Feature;
import com.jalnezo.widget.interesting.feature.ZiTie1NumFeature;
import com.xxxlin.core.utils.ToastUtils;

import java.io.File;
import java.util.HashMap;

public final class SaveQuestionClickListener implements SelectListener, CommAlertDialog.AlertButtonListener {
    // Selects which of the merged actions this instance performs
    public final int classId;
    /**
     * Meaning depends on classId, for example the owning activity or feature, or a popup window; a
     * wrong pairing of classId and objects fails with ClassCastException when the click arrives.
     */
    public final Object first;
    /**
     * Meaning depends on classId, for example a dialog, a file, a fragment or a feature; in cases
     * 0 and 16 it is passed to the helper ahead of first.
     */
    public final Object second;

    /**
     * Nothing is checked here, so classId, first and second must already match one of the switch
     * cases in onClick.
     */
    public SaveQuestionClickListener(int classId, Object first, Object second) {
        this.classId = classId;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(CommAlertDialog commAlertDialog, View view) {
        // A classId with no matching case, such as 3 or 7, leaves the click with no effect.
        switch (this.classId) {
            case 0:
                MainFavoriteFragment.onConfirm((MainFavoriteFragment) this.second, (FavoriteWidgetInfo) this.first, commAlertDialog, (TextView) view);
                return;
            case 1:
                MainProfileFragment.onConfirm((MainProfileFragment) this.first, (CommAlertDialog) this.second, commAlertDialog, (TextView) view);
                return;
            case 2:
                PurchaseActivity purchaseActivity = (PurchaseActivity) this.first;
                CommAlertDialog commAlertDialog2 = (CommAlertDialog) this.second;
                int i = PurchaseActivity.REQUEST_CODE;
                purchaseActivity.getClass();
                String str = commAlertDialog2.getEditText().getText().toString();
                // A code without the lowercase "vip" prefix shows a toast and sends no request;
                // the dialog stays open so the code can be corrected.
                if (!str.startsWith("vip")) {
                    ToastUtils.showLongToast(R.string.vip_code_invalid);
                    return;
                }
                // The loading indicator is shown before the request and is passed to
                // RedeemObserver along with the activity.
                LoadingHelper loadingHelper = new LoadingHelper(purchaseActivity, null);
                loadingHelper.show();
                HashMap hashMap = new HashMap(1);
                hashMap.put("code", str);
                // The redeem call is subscribed on IoScheduler.INSTANCE, mapped by
                // MapperFunction(0), then observed on MainScheduler.get(), so RedeemObserver
                // receives the result there.
                VipApi.INSTANCE.redeem(hashMap).subscribeOn(IoScheduler.INSTANCE).map(new MapperFunction(0)).observeOn(MainScheduler.get()).subscribe(new RedeemObserver(purchaseActivity, loadingHelper));
                // Dismissal happens as soon as the request is started, without waiting for its
                // result.
                commAlertDialog2.dismiss();
                return;
            case 5:
                AbsCommLaunchFeature.onConfirm((AbsCommLaunchFeature) this.first, (CommAlertDialog) this.second, commAlertDialog, (TextView) view);
                return;
            case 6:
                CommBgPictureFeature commBgPictureFeature = (CommBgPictureFeature) this.first;
                File file = (File) this.second;
                // A failed delete only prints a stack trace, so notifyStyle and dismissal still
                // run either way.
                try {
                    if (file.exists()) {
                        file.delete();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                commBgPictureFeature.notifyStyle();
                commAlertDialog.dismiss();
                return;
            case 8:
                CommTemplateFloat0Feature commTemplateFloat0Feature = (CommTemplateFloat0Feature) this.first;
                CommAlertDialog commAlertDialog3 = (CommAlertDialog) this.second;
                String floatText = commAlertDialog.getEditText().getText().toString();
                // An empty entry returns without dismissing, so the dialog stays open; the text is
                // passed on as entered and is not parsed as a float.
                if (TextUtils.isEmpty(floatText)) {
                    return;
                }
                commAlertDialog3.dismiss();
                commTemplateFloat0Feature.notifyStyle("float_0", floatText);
                return;
            case 10:
                CommTemplateInt0Feature commTemplateInt0Feature = (CommTemplateInt0Feature) this.first;
                CommAlertDialog commAlertDialog4 = (CommAlertDialog) this.second;
                String intText = commAlertDialog.getEditText().getText().toString();
                if (TextUtils.isEmpty(intText)) {
                    return;
                }
                try {
                    // Text such as "abc", or a number beyond int range such as "99999999999",
                    // throws here and is handled by the toast below.
                    int value = Integer.parseInt(intText);
                    // With minValue 1 and maxValue 10, an entry of "12" fails the max check and
                    // calls showRangeError(1, 10) without dismissing; "5" passes and is saved.
                    if (commTemplateInt0Feature.hasRange) {
                        int min = commTemplateInt0Feature.minValue;
                        int max = commTemplateInt0Feature.maxValue;
                        if (value < min) {
                            commTemplateInt0Feature.showRangeError(min, max);
                            return;
                        } else if (value > max) {
                            commTemplateInt0Feature.showRangeError(min, max);
                            return;
                        }
                    }
                    commAlertDialog4.dismiss();
                    // The original text is stored rather than the parsed value, so an entry of
                    // "007" is saved as "007".
                    commTemplateInt0Feature.notifyStyle("int_0", intText);
                    return;
                } catch (NumberFormatException unused) {
                    Toast.makeText(commTemplateInt0Feature.getContext(), R.string.please_enter_valid_number, Toast.LENGTH_SHORT).show();
                    return;
                }
            case 11:
                CommTemplateString0Feature commTemplateString0Feature = (CommTemplateString0Feature) this.first;
                CommAlertDialog commAlertDialog5 = (CommAlertDialog) this.second;
                String stringText = commAlertDialog.getEditText().getText().toString();
                // Only an empty string is rejected; whitespace-only text passes and is saved under
                // "string_0".
                if (TextUtils.isEmpty(stringText)) {
                    return;
                }
                commAlertDialog5.dismiss();
                commTemplateString0Feature.notifyStyle("string_0", stringText);
                return;
            case 16:
                KaoGongTip10Feature.saveCustomQuestion((AppwidgetInterestingViewFeatureKaoGongTip10AddQuestionDialogBinding) this.first, (KaoGongTip10Feature) this.second, commAlertDialog, (TextView) view);
                return;
            case 18:
                // Unlike most cases, the dialog is first and the feature is second here.
                ZiTie1NumFeature.onConfirm((CommAlertDialog) this.first, (ZiTie1NumFeature) this.second, commAlertDialog, (TextView) view);
                return;
        }
    }

    /**
     * The selection is forwarded whatever classId holds, so it depends only on first being a
     * PopupWindow and second being a DiscoverFragment.
     */
    @Override
    public final void onSelected(String str) {
        DiscoverFragment.updateFilter((PopupWindow) this.first, (DiscoverFragment) this.second, str);
    }
}
