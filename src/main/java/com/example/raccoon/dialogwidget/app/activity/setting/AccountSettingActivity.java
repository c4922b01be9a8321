/*
 * Account settings screen that adds two actions on top of the base click handling: confirming a
 * WeChat binding through an alert dialog, and phone verification through a CountdownDialog that
 * receives a listener holding this activity.
 */
package com.example.raccoon.dialogwidget.app.activity.setting;

import android.os.Bundle;
import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.databinding.ActivitySettingAccountBinding;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

import unnamed.CountdownDialog;
import unnamed.WxBindListener;
import unnamed.CancelButtonListener;
import unnamed.PhoneVerifyListener;

public class AccountSettingActivity extends BaseAccountActivity {

    public static final int DEFAULT_MODE = BASE_MODE + 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View view) {
        // Base branches run first; wxLayout and phoneNumLayout are not tested there, so a click
        // reaches at most one branch.
        super.onClick(view);

        // bindAccountInfo attaches this listener to wxLayout only while the account has no WeChat
        // nickname, and removes it otherwise.
        if (view == vb.wxLayout) {
            new CommAlertDialog(getContext(), false)
                    .setTitleText(R.string.tips)
                    .setMsgText("是否将当前帐号与微信帐号进行绑定，绑定后可以使用微信快捷登录")
                    .setFirstBtnText(R.string.cancel)
                    .setFirstBtnOnClickEvent(new CancelButtonListener())
                    .setSecondlyBtnText(R.string.done)
                    .setSecondlyBtnOnClickEvent(new WxBindListener(this))
                    .show();

        } else if (view == vb.phoneNumLayout) {
            new CountdownDialog(getContext(), new PhoneVerifyListener(this)).show();
        }
    }
}
