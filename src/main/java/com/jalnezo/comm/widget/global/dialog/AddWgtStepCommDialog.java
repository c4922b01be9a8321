package com.jalnezo.comm.widget.global.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.example.raccoon.dialogwidget.R;

import unnamed.UrlOpener;

/**
 * The launcher cannot pin a widget: how to put one on the home screen by hand, with a link to the
 * illustrated guide.
 */
public class AddWgtStepCommDialog {
    static final String HAND_ADD_WIDGET_URL = "https://docs.widget.example/docs/guides/hand_add_widget.html";

    private final CommAlertDialog dialog;

    public AddWgtStepCommDialog(Context context) {
        View content = LayoutInflater.from(context).inflate(R.layout.dialog_add_wgt_step_comm, null);
        content.findViewById(R.id.add_wgt_tutorial_tv).setOnClickListener(v -> onViewClick(context, v));
        content.findViewById(R.id.add_wgt_know_btn).setOnClickListener(v -> handleClick(this, v));
        dialog = new CommAlertDialog(context, true)
                .setTitle(R.string.add_wgt_step_title)
                .setContentView(content)
                .setCanceledOnTouchOutside(true);
    }

    public AddWgtStepCommDialog show() {
        dialog.show();
        return this;
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /** "Got it". */
    public static void handleClick(AddWgtStepCommDialog dialog, View view) {
        dialog.dismiss();
    }

    /** The illustrated guide. */
    public static void onViewClick(Context context, View view) {
        UrlOpener.open(context, HAND_ADD_WIDGET_URL, null);
    }
}
