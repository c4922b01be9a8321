/*
 * Binds the account settings layout: a LinearLayout root with a back image, a sign-out Button, and
 * rows for nickname, user number, creation time, phone, three linked-account entries, a login log
 * and account deletion. The fields come mostly as LinearLayout and TextView pairs sharing a name
 * prefix. inflate loads R.layout.activity_setting_account and delegates to bind, which must find
 * all seventeen child IDs before the private constructor runs; the first missing one aborts with a
 * NullPointerException naming it.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;
import unnamed.ViewFinder;

/** View binding of layout/activity_setting_account.xml (AccountSettingActivity). */
public final class ActivitySettingAccountBinding implements BindingHolder {
    /**
     * The view bind received, cast to LinearLayout; getRoot returns it so callers can set it as
     * content or add it to a parent.
     */
    private final LinearLayout rootView;

    public final ImageView backImg;

    public final LinearLayout nickLayout;

    public final TextView nickTv;

    public final LinearLayout userNumLayout;

    public final TextView userNumTv;

    public final TextView accountCreateTimeTv;

    public final LinearLayout phoneNumLayout;

    public final TextView phoneNumTv;

    public final LinearLayout wxLayout;

    public final TextView wxTv;

    public final LinearLayout huaweiLayout;

    public final TextView huaweiTv;

    public final LinearLayout googleLayout;

    public final TextView googleTv;

    public final LinearLayout loginLogLayout;

    public final LinearLayout delAccountLayout;

    public final Button loginOutBtn;

    /**
     * Takes eighteen positional parameters, nine of them LinearLayout including the root and seven
     * TextView. The call at the end of bind must list them in this exact order, since swapping two
     * of the same type still compiles but stores the wrong view in a field.
     */
    private ActivitySettingAccountBinding(LinearLayout rootView, ImageView backImg, LinearLayout nickLayout, TextView nickTv, LinearLayout userNumLayout, TextView userNumTv, TextView accountCreateTimeTv, LinearLayout phoneNumLayout, TextView phoneNumTv, LinearLayout wxLayout, TextView wxTv, LinearLayout huaweiLayout, TextView huaweiTv, LinearLayout googleLayout, TextView googleTv, LinearLayout loginLogLayout, LinearLayout delAccountLayout, Button loginOutBtn) {
        this.rootView = rootView;
        this.backImg = backImg;
        this.nickLayout = nickLayout;
        this.nickTv = nickTv;
        this.userNumLayout = userNumLayout;
        this.userNumTv = userNumTv;
        this.accountCreateTimeTv = accountCreateTimeTv;
        this.phoneNumLayout = phoneNumLayout;
        this.phoneNumTv = phoneNumTv;
        this.wxLayout = wxLayout;
        this.wxTv = wxTv;
        this.huaweiLayout = huaweiLayout;
        this.huaweiTv = huaweiTv;
        this.googleLayout = googleLayout;
        this.googleTv = googleTv;
        this.loginLogLayout = loginLogLayout;
        this.delAccountLayout = delAccountLayout;
        this.loginOutBtn = loginOutBtn;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivitySettingAccountBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attachToRoot false keeps the returned view the layout root; when
     * attachToParent is true the root is then added to parent, which in that case must not be
     * null.
     */
    public static ActivitySettingAccountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_setting_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Any root can be passed as long as its subtree holds the seventeen IDs and it is itself a
     * LinearLayout. A view from another layout fails on the first missing ID or, if all IDs happen
     * to exist, on the cast.
     */
    public static ActivitySettingAccountBinding bind(View rootView) {
        int id;
        // Seventeen lookups run in declaration order from back_img to login_out_btn. For example,
        // a layout lacking huawei_layout passes the first ten checks, exits with id set to
        // R.id.huawei_layout and never queries huawei_tv or anything after it.
        missingId: {
            id = R.id.back_img;
            ImageView backImg = ViewFinder.findChildViewById(R.id.back_img, rootView);
            if (backImg == null) {
                break missingId;
            }

            id = R.id.nick_layout;
            LinearLayout nickLayout = ViewFinder.findChildViewById(R.id.nick_layout, rootView);
            if (nickLayout == null) {
                break missingId;
            }

            id = R.id.nick_tv;
            TextView nickTv = ViewFinder.findChildViewById(R.id.nick_tv, rootView);
            if (nickTv == null) {
                break missingId;
            }

            id = R.id.user_num_layout;
            LinearLayout userNumLayout = ViewFinder.findChildViewById(R.id.user_num_layout, rootView);
            if (userNumLayout == null) {
                break missingId;
            }

            id = R.id.user_num_tv;
            TextView userNumTv = ViewFinder.findChildViewById(R.id.user_num_tv, rootView);
            if (userNumTv == null) {
                break missingId;
            }

            id = R.id.account_create_time_tv;
            TextView accountCreateTimeTv = ViewFinder.findChildViewById(R.id.account_create_time_tv, rootView);
            if (accountCreateTimeTv == null) {
                break missingId;
            }

            id = R.id.phone_num_layout;
            LinearLayout phoneNumLayout = ViewFinder.findChildViewById(R.id.phone_num_layout, rootView);
            if (phoneNumLayout == null) {
                break missingId;
            }

            id = R.id.phone_num_tv;
            TextView phoneNumTv = ViewFinder.findChildViewById(R.id.phone_num_tv, rootView);
            if (phoneNumTv == null) {
                break missingId;
            }

            id = R.id.wx_layout;
            LinearLayout wxLayout = ViewFinder.findChildViewById(R.id.wx_layout, rootView);
            if (wxLayout == null) {
                break missingId;
            }

            id = R.id.wx_tv;
            TextView wxTv = ViewFinder.findChildViewById(R.id.wx_tv, rootView);
            if (wxTv == null) {
                break missingId;
            }

            id = R.id.huawei_layout;
            LinearLayout huaweiLayout = ViewFinder.findChildViewById(R.id.huawei_layout, rootView);
            if (huaweiLayout == null) {
                break missingId;
            }

            id = R.id.huawei_tv;
            TextView huaweiTv = ViewFinder.findChildViewById(R.id.huawei_tv, rootView);
            if (huaweiTv == null) {
                break missingId;
            }

            id = R.id.google_layout;
            LinearLayout googleLayout = ViewFinder.findChildViewById(R.id.google_layout, rootView);
            if (googleLayout == null) {
                break missingId;
            }

            id = R.id.google_tv;
            TextView googleTv = ViewFinder.findChildViewById(R.id.google_tv, rootView);
            if (googleTv == null) {
                break missingId;
            }

            id = R.id.login_log_layout;
            LinearLayout loginLogLayout = ViewFinder.findChildViewById(R.id.login_log_layout, rootView);
            if (loginLogLayout == null) {
                break missingId;
            }

            id = R.id.del_account_layout;
            LinearLayout delAccountLayout = ViewFinder.findChildViewById(R.id.del_account_layout, rootView);
            if (delAccountLayout == null) {
                break missingId;
            }

            // login_out_btn is the last check, so a binding exists only once every row above it
            // was found as well.
            id = R.id.login_out_btn;
            Button loginOutBtn = ViewFinder.findChildViewById(R.id.login_out_btn, rootView);
            if (loginOutBtn == null) {
                break missingId;
            }

            return new ActivitySettingAccountBinding((LinearLayout) rootView, backImg, nickLayout, nickTv, userNumLayout, userNumTv, accountCreateTimeTv, phoneNumLayout, phoneNumTv, wxLayout, wxTv, huaweiLayout, huaweiTv, googleLayout, googleTv, loginLogLayout, delAccountLayout, loginOutBtn);
        }
        // getResourceName gives the package:type/name form of the ID for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
