package com.jalnezo.widget.interesting.feature;

import android.text.TextUtils;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.widget.interesting.databinding.AppwidgetInterestingViewFeatureZitie1NumBinding;

import unnamed.SaveQuestionClickListener;
import unnamed.UiCallbackRouter;
import unnamed.WidgetStyle;

/**
 * The one character of 字帖#2: shown, and changed in a dialog with an edit text; stored as String
 * {@code zitie_1_num} (its first character; an empty entry changes nothing).
 * <p>
 * The dialog's buttons go through the dispatchers: cancel is {@code UiCallbackRouter} 28
 * ({@link #onAlertButtonClick}), done is {@code SaveQuestionClickListener} 18 ({@link #onConfirm}).
 */
public class ZiTie1NumFeature extends AbsVBFeature<AppwidgetInterestingViewFeatureZitie1NumBinding> {

    public static final String KEY = "zitie_1_num";
    /** What the feature shows while the style holds no character (字帖#2's own). */
    public static final String DEFAULT = "福";

    @Override
    public final void onInit(WidgetStyle style) {
        onStyleChange(style);
        vb.zitieEditTv.setOnClickListener(v -> showEditDialog());
        vb.zitieCharTv.setOnClickListener(v -> showEditDialog());
    }

    @Override
    public final void onStyleChange(WidgetStyle style) {
        vb.zitieCharTv.setText(get(style, DEFAULT));
    }

    public final void showEditDialog() {
        CommAlertDialog dialog = new CommAlertDialog(getContext(), true);
        dialog.setTitle(R.string.zitie_1_num_title)
                .showEditText(true)
                .setEditTextHint(getContext().getString(R.string.zitie_1_num_hint));
        dialog.getEditText().setText(get(getStyle(), DEFAULT));
        dialog.getEditText().selectAll();
        dialog.setFirstBtn(R.string.cancel, new UiCallbackRouter(28))
                .setSecondlyBtn(R.string.done, new SaveQuestionClickListener(18, dialog, this))
                .show();
    }

    /** The first character of {@code text} (a whole code point), or "" for a blank text. */
    public static String firstChar(String text) {
        String trimmed = text == null ? "" : text.trim();
        return trimmed.isEmpty() ? "" : trimmed.substring(0, trimmed.offsetByCodePoints(0, 1));
    }

    /** The dialog's cancel button (UiCallbackRouter 28). */
    public static void onAlertButtonClick(CommAlertDialog dialog, TextView button) {
        dialog.dismiss();
    }

    /**
     * The dialog's done button (SaveQuestionClickListener 18): the first character typed into
     * {@code inputDialog} is stored and the dialog closes; with nothing typed it stays open.
     */
    public static void onConfirm(CommAlertDialog inputDialog, ZiTie1NumFeature feature, CommAlertDialog dialog, TextView button) {
        String ch = firstChar(inputDialog.getEditText().getText().toString());
        if (TextUtils.isEmpty(ch)) {
            return;
        }
        feature.notifyStyle(KEY, ch);
        feature.onStyleChange(feature.getStyle());
        inputDialog.dismiss();
        if (dialog != inputDialog) {
            dialog.dismiss();
        }
    }

    /** The stored character, or {@code def} while there is none. */
    public static String get(WidgetStyle style, String def) {
        String ch = style.get(null, String.class, KEY);
        return TextUtils.isEmpty(ch) ? def : ch;
    }
}
