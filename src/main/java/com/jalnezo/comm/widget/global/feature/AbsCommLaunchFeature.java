package com.jalnezo.comm.widget.global.feature;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureLaunchBinding;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.jni.RaccoonComm;

import unnamed.VipInfoProvider;
import unnamed.WidgetStyle;

/**
 * A click command of the widget, run by {@link com.jalnezo.comm.widget.global.utils.LaunchUtils#launch}: an app's
 * package name or a URI ({@code https://…}, {@code tel:…}). Typed into an edit text and stored, as typed, as a
 * String under {@link #key} (removed when empty); the clear button empties it.
 * <p>
 * The static {@code on…}/{@code handleClick} methods are the bodies the dispatcher classes call
 * (CaseDispatcher.onClick 2, UiCallbackRouter 11, SaveQuestionClickListener 5, ViewClickHandler 11,
 * ViewClickListener 11).
 */
public abstract class AbsCommLaunchFeature extends AbsVBFeature<CommViewFeatureLaunchBinding> {

    public String title;
    public boolean vip = false;
    /** The style key the command is stored under. */
    public final String key;

    private final TextWatcher cmdWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            saveCmd(s.toString());
        }
    };

    protected AbsCommLaunchFeature(String title, String key) {
        this.title = title;
        this.key = key;
    }

    @Override
    public final void onInit(WidgetStyle style) {
        if (vip) {
            vb.featureTitleTv.setVisibility(View.GONE);
            vb.featureTitleTvVip.setVisibility(View.VISIBLE);
        } else {
            vb.featureTitleTv.setVisibility(View.VISIBLE);
            vb.featureTitleTvVip.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(title)) {
            vb.featureTitleTv.setText(title);
            vb.featureTitleTvVip.setText(title);
        }

        vb.launchCmdEt.removeTextChangedListener(cmdWatcher);

        onStyleChange(style);

        vb.launchCmdEt.addTextChangedListener(cmdWatcher);
        vb.launchClearTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClick(AbsCommLaunchFeature.this, v);
            }
        });
    }

    @Override
    public final void onStyleChange(WidgetStyle style) {
        String cmd = readCmd(style, key);
        String shown = cmd == null ? "" : cmd;
        if (!shown.equals(vb.launchCmdEt.getText().toString().trim())) {
            vb.launchCmdEt.setText(shown);
            vb.launchCmdEt.setSelection(shown.length());
        }
    }

    /** Stores {@code cmd} (trimmed; empty removes the command). */
    public final void saveCmd(String cmd) {
        String value = cmd == null ? "" : cmd.trim();
        String stored = readCmd(getStyle(), key);
        if (value.equals(stored == null ? "" : stored)) {
            return;
        }
        if (vip) {
            if (!RaccoonComm.validVip(VipInfoProvider.getUserId(getContext()))) {
                onStyleChange(getStyle());
                return;
            }
        }
        notifyStyle(key, value.isEmpty() ? null : value);
    }

    /** Removes the command. */
    public final void clear() {
        if (vb.launchCmdEt.getText().length() > 0) {
            // the text watcher stores the change
            vb.launchCmdEt.setText("");
        } else {
            saveCmd("");
        }
    }

    /** The command stored under {@code key}, or null. */
    public static String readCmd(WidgetStyle style, String key) {
        String cmd = style.get(null, String.class, key);
        return TextUtils.isEmpty(cmd) ? null : cmd;
    }

    /** A click on the feature's views (ViewClickListener 11). */
    public static void onViewClick(AbsCommLaunchFeature feature, View view) {
        if (view.getId() == R.id.launch_clear_tv) {
            feature.clear();
        }
    }

    /** The same as {@link #onViewClick} (ViewClickHandler 11). */
    public static void handleClick(AbsCommLaunchFeature feature, View view) {
        onViewClick(feature, view);
    }

    /** A dialog button that only closes its dialog (CaseDispatcher.onClick 2). */
    public static void onDialogClick(AbsCommLaunchFeature feature, CommAlertDialog dialog, TextView button) {
        dialog.dismiss();
    }

    /** A dialog's cancel button (UiCallbackRouter 11). */
    public static void onAlertButtonClick(CommAlertDialog dialog, TextView button) {
        dialog.dismiss();
    }

    /**
     * The confirm button of the command-entry dialog (SaveQuestionClickListener 5): the text of
     * {@code inputDialog}'s edit text becomes the command, and both dialogs close.
     */
    public static void onConfirm(AbsCommLaunchFeature feature, CommAlertDialog inputDialog, CommAlertDialog dialog, TextView button) {
        feature.saveCmd(inputDialog.getEditText().getText().toString());
        feature.onStyleChange(feature.getStyle());
        inputDialog.dismiss();
        if (dialog != inputDialog) {
            dialog.dismiss();
        }
    }
}
