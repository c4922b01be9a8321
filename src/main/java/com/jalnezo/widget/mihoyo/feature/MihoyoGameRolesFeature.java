/*
 * Clicking the choose button fetches the account's roles for gameBiz in the background, shows them
 * in a list dialog, and stores the picked one. The role is then handed to the widget right away.
 * getRole reads the stored JSON back for both the label here and any other caller, and treats a
 * missing or unreadable value as no role. Network, server and empty-list failures each end in a
 * toast and leave the stored role unchanged.
 */
package com.jalnezo.widget.mihoyo.feature;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import com.google.gson.Gson;
import com.jalnezo.comm.widget.global.app.bean.mihoyo.BaseMihoyoResp;
import com.jalnezo.comm.widget.global.app.bean.mihoyo.GameRoleList;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.widget.mihoyo.databinding.AppwidgetMihoyoViewFeatureGameRolesBinding;
import com.xxxlin.core.utils.ToastUtils;

import java.util.List;
import java.util.Locale;

import unnamed.ApiCall;
import unnamed.ApiCallback;
import unnamed.LoginResult;
import unnamed.MihoyoApi;
import unnamed.WidgetClickListener;
import unnamed.WidgetStyle;

/**
 * The game role a miHoYo widget shows: picked from the account's roles of the game ({@code game_biz}, Star Rail
 * by default), stored as its JSON in String {@code mihoyo_role}; the widget is told of the choice (its onCall).
 */
public class MihoyoGameRolesFeature extends AbsVBFeature<AppwidgetMihoyoViewFeatureGameRolesBinding> {

    public static final String KEY = "mihoyo_role";

    public final String gameBiz;

    public MihoyoGameRolesFeature() {
        // gameBiz is final and set once here; every roles request made from onRolesClick sends
        // this value.
        this("hkrpg_cn");
    }

    public MihoyoGameRolesFeature(String gameBiz) {
        this.gameBiz = gameBiz;
    }

    @Override
    public void onInit(WidgetStyle style) {
        // The label is filled from the stored role before the click listener is attached.
        onStyleChange(style);
        vb.chooseTv.setOnClickListener(new WidgetClickListener(10, this));
    }

    @Override
    public void onStyleChange(WidgetStyle style) {
        GameRoleList.Role role = getRole(style);
        // role.toString() is also the text offer() puts in the dialog, so the label reads the same
        // as the item that was picked.
        vb.roleTv.setText(role == null ? getContext().getString(R.string.mihoyo_no_role) : role.toString());
    }

    /** The role chosen, or null. */
    public static GameRoleList.Role getRole(WidgetStyle style) {
        // The "" default makes an absent key and an empty value take the same path and yield null.
        String json = style.get("", String.class, KEY);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            // Gson reports malformed JSON with a RuntimeException subclass, so a corrupt stored
            // value shows as no role instead of crashing.
            return new Gson().fromJson(json, GameRoleList.Role.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The choose button: asks the account's roles and offers them. */
    public static void onRolesClick(MihoyoGameRolesFeature feature, View view) {
        // The view stays disabled while the request runs and is re-enabled in both callbacks, so
        // repeated taps cannot start overlapping requests.
        view.setEnabled(false);
        MihoyoApi.Services.getRpg().gameRoles(feature.gameBiz).enqueue(new ApiCallback<BaseMihoyoResp<GameRoleList>>() {
            @Override
            public void onResponse(ApiCall<BaseMihoyoResp<GameRoleList>> call, LoginResult<BaseMihoyoResp<GameRoleList>> response) {
                view.setEnabled(true);
                BaseMihoyoResp<GameRoleList> body = response.body;
                // A failed HTTP call or a missing body both end here with the call's own error
                // text.
                if (!response.isSuccessful() || body == null) {
                    ToastUtils.show(response.getErrorMessage());
                    return;
                }
                if (body.retcode != 0) {
                    // A non-zero server code is shown with its message, e.g. retcode 10001 with
                    // message "x" toasts "(10001)x".
                    ToastUtils.show(String.format(Locale.getDefault(), "(%d)%s", body.retcode, body.message));
                    return;
                }
                // A null data object and a null list are both treated like an empty list.
                List<GameRoleList.Role> roles = body.data == null ? null : body.data.list;
                if (roles == null || roles.isEmpty()) {
                    ToastUtils.show(feature.getContext().getString(R.string.mihoyo_no_role));
                    return;
                }
                feature.offer(roles);
            }

            @Override
            public void onFailure(ApiCall<BaseMihoyoResp<GameRoleList>> call, Throwable t) {
                view.setEnabled(true);
                // String.valueOf turns a null exception message into the text "null".
                ToastUtils.show(String.valueOf(t.getMessage()));
            }
        });
    }

    private void offer(List<GameRoleList.Role> roles) {
        // names keeps the order of roles, so the dialog's `which` index maps straight back to the
        // matching role.
        CharSequence[] names = new CharSequence[roles.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = roles.get(i).toString();
        }
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.mihoyo_choose_role)
                .setItems(names, (dialog, which) -> choose(roles.get(which)))
                .show();
    }

    private void choose(GameRoleList.Role role) {
        // The choice is stored first, so the style already holds it when the widget receives the
        // role. The widget id comes from the design activity's intent and is 0 when that extra is
        // absent.
        notifyStyle(KEY, new Gson().toJson(role));
        String serialId = getSuperFragment().serialId;
        int widgetId = getSuperFragment().requireActivity().getIntent().getIntExtra(WidgetDesignActivity.EXTRA_WIDGET_ID, 0);
        AppWidgetCenter.get().createWidget(serialId, widgetId).widget.call(role);
    }
}
