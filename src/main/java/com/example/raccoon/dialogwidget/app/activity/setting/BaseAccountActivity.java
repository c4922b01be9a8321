/*
 * Shared account-settings screen: onCreate wires the always-clickable rows to this activity and
 * subscribes a CaseDispatcher to the view model's accountLiveData, bindAccountInfo fills the
 * layout from a PbData.AccountInfo and decides which provider rows are shown and clickable, and
 * onClick turns row taps into dialogs or actions. Nickname editing, logout and account deletion
 * each open a CommAlertDialog whose buttons hand off to separate listener objects, while the login
 * log row shows a loading dialog as AccountManager's data source runs LoadLogListener. Subclasses
 * such as AccountSettingActivity extend onClick for further rows.
 */
package com.example.raccoon.dialogwidget.app.activity.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.databinding.ActivitySettingAccountBinding;
import com.jalnezo.comm.widget.global.base.BaseAppActivity;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.proto.PbData;
import com.xxxlin.core.utils.ToastUtils;

import java.util.Locale;

import unnamed.AccountEditListener;
import unnamed.AccountManager;
import unnamed.AccountViewModel;
import unnamed.CaseDispatcher;
import unnamed.DismissCallback;
import unnamed.LoadLogListener;
import unnamed.LoadingDialog;
import unnamed.LogoutCancelListener;
import unnamed.LogoutListener;
import unnamed.PinyinUtils;
import unnamed.UiCallbackRouter;
import unnamed.WindowHelper;

public abstract class BaseAccountActivity extends BaseAppActivity<ActivitySettingAccountBinding> implements View.OnClickListener {

    public static final int BASE_MODE = 0;

    public AccountViewModel viewModel;

    /**
     * Holds the nickname edit dialog, replaced on every nickLayout click; the other dialogs opened
     * here are not stored.
     */
    public CommAlertDialog dialog;

    /**
     * Starts at 5 and is formatted into the delete dialog's confirm button text each time that
     * dialog opens; nothing in this class changes it.
     */
    public int delAccountCount = 5;

    public LoadingDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WindowHelper.Holder.INSTANCE.applyStatusBar(this, true);

        // These rows are clickable whatever the account data; userNumLayout and the phone, WeChat,
        // Huawei and Google rows get or lose listeners in bindAccountInfo instead.
        vb.nickLayout.setOnClickListener(this);
        vb.backImg.setOnClickListener(this);
        vb.loginOutBtn.setOnClickListener(this);
        vb.loginLogLayout.setOnClickListener(this);
        vb.delAccountLayout.setOnClickListener(this);

        viewModel = getApplicationScopeViewModel(AccountViewModel.class);
        // Observing with this activity as LifecycleOwner delivers values only while it is at least
        // started and removes the observer on destroy.
        viewModel.accountLiveData.observe(this, new CaseDispatcher(8, this));
    }

    /**
     * Static and takes the activity explicitly; a null account only clears three listeners,
     * leaving earlier texts and the Huawei and Google rows as they were.
     */
    public static void bindAccountInfo(BaseAccountActivity activity, PbData.AccountInfo accountInfo) {
        if(accountInfo != null) {
            activity.vb.nickTv.setText(accountInfo.getStrUserNick());
            activity.vb.userNumTv.setText(accountInfo.getStrUserNum());
            activity.vb.userNumLayout.setOnClickListener(activity);
            // The create time is passed as epoch milliseconds and shown with both date and time in
            // the device's format.
            activity.vb.accountCreateTimeTv.setText(DateUtils.formatDateTime(activity, accountInfo.getInt64CreateTime(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE));
            // An empty phone hides the row yet keeps it clickable; a known number is shown and its
            // click removed, so the verify dialog cannot open from this row again.
            if(TextUtils.isEmpty(accountInfo.getStrUserPhone())) {
                activity.vb.phoneNumLayout.setVisibility(View.GONE);
                activity.vb.phoneNumLayout.setOnClickListener(activity);
            } else {
                activity.vb.phoneNumLayout.setVisibility(View.VISIBLE);
                activity.vb.phoneNumTv.setText(accountInfo.getStrUserPhone());
                activity.vb.phoneNumLayout.setOnClickListener(null);
            }
            // The WeChat row stays visible either way: unbound shows not_bind and is clickable,
            // bound shows the nickname and is not.
            if(TextUtils.isEmpty(accountInfo.getStrWxUserNick())) {
                activity.vb.wxTv.setText(R.string.not_bind);
                activity.vb.wxLayout.setOnClickListener(activity);
            } else {
                activity.vb.wxTv.setText(accountInfo.getStrWxUserNick());
                activity.vb.wxLayout.setOnClickListener(null);
            }
            // Huawei and Google rows follow the phone rule: hidden but listening when empty, shown
            // and unclickable when set.
            if(TextUtils.isEmpty(accountInfo.getStrHuaweiUserNick())) {
                activity.vb.huaweiLayout.setVisibility(View.GONE);
                activity.vb.huaweiLayout.setOnClickListener(activity);
            } else {
                activity.vb.huaweiTv.setText(accountInfo.getStrHuaweiUserNick());
                activity.vb.huaweiLayout.setVisibility(View.VISIBLE);
                activity.vb.huaweiLayout.setOnClickListener(null);
            }
            if(TextUtils.isEmpty(accountInfo.getStrGoogleNick())) {
                activity.vb.googleLayout.setVisibility(View.GONE);
                activity.vb.googleLayout.setOnClickListener(activity);
            } else {
                activity.vb.googleTv.setText(accountInfo.getStrGoogleNick());
                activity.vb.googleLayout.setVisibility(View.VISIBLE);
                activity.vb.googleLayout.setOnClickListener(null);
            }
        } else {
            activity.vb.userNumLayout.setOnClickListener(null);
            activity.vb.phoneNumLayout.setOnClickListener(null);
            activity.vb.wxLayout.setOnClickListener(null);
        }
    }

    @Override
    public void onClick(View view) {
        if (view == vb.nickLayout) {
            dialog = new CommAlertDialog(getContext(), false);
            // The edit field is pre-filled from the view model, so viewModel must have been set by
            // onCreate before this click.
            dialog.getEditText().setText(viewModel.getNick());
            dialog.setCanceledOnTouchOutside(true);
            dialog.setTitleText(R.string.edit_nick);
            dialog.showEditText(true);
            dialog.setFirstBtnText(R.string.cancel);
            // Cancel goes to UiCallbackRouter(7) and the edit button to AccountEditListener in
            // mode 0, which receives this activity.
            dialog.setFirstBtnOnClickEvent(new UiCallbackRouter(7));
            dialog.setSecondlyBtnText(R.string.edit);
            dialog.setSecondlyBtnOnClickEvent(new AccountEditListener(this, 0));
            dialog.show();

        } else if (view == vb.userNumLayout) {
            PinyinUtils.copyToClipboard(getContext(), vb.userNumTv.getText().toString());
            ToastUtils.show("已复制：" + vb.userNumTv.getText().toString());
        } else if (view == vb.backImg) {
            // Closes this activity and removes its whole task from the recent-apps list rather
            // than returning to a previous screen.
            getActivity().finishAndRemoveTask();
        } else if (view == vb.loginOutBtn) {
            new CommAlertDialog(getContext(), false)
                    .setTitleText(R.string.tips)
                    .setMsgText(R.string.is_exit_account)
                    .setFirstBtnText(R.string.cancel)
                    .setFirstBtnOnClickEvent(new LogoutCancelListener())
                    .setSecondlyBtnText(R.string.exit)
                    .setSecondlyBtnOnClickEvent(new LogoutListener(this))
                    .show();
        } else if (view == vb.loginLogLayout) {
            // A local dialog, not the loadingDialog field; after this method only LoadLogListener
            // holds it, so closing it falls to that listener.
            LoadingDialog logLoadingDialog = new LoadingDialog(getContext(), null);
            logLoadingDialog.setMessage("加载中...");
            logLoadingDialog.show();

            AccountManager.INSTANCE.getDataSource().execute(new LoadLogListener(this, logLoadingDialog));

        } else if (view == vb.delAccountLayout) {
            new CommAlertDialog(getContext(), false)
                    .setTitleText(R.string.del_account)
                    .setMsgText(R.string.del_account_tip)
                    .setFirstBtnText(R.string.cancel)
                    .setFirstBtnOnClickEvent(new UiCallbackRouter(8))
                    .setSecondlyBtnText(String.format(Locale.getDefault(), getString(R.string.del_account_click_format), delAccountCount))
                    .setSecondlyBtnOnClickEvent(new AccountEditListener(this, 1))
                    .setOnDismissListener(new DismissCallback(1, this))
                    .show();
        }
    }
}
