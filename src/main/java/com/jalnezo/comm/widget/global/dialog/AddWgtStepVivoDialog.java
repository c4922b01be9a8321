/*
 * Shows a help dialog with a close icon and an open-settings button, wrapped in CommAlertDialog
 * with one extra "got it" button. The icon and the "got it" button only dismiss the dialog. The
 * settings button tries two fixed permission activities in turn and falls back to the app's system
 * detail page.
 */
package com.jalnezo.comm.widget.global.dialog;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.RomIntents;

/**
 * vivo / iQOO pin a widget only once the app may create desktop shortcuts: tells where to allow it and
 * opens that permission screen.
 */
public class AddWgtStepVivoDialog {
    private final CommAlertDialog dialog;

    public AddWgtStepVivoDialog(Context context) {
        View content = LayoutInflater.from(context).inflate(R.layout.dialog_add_wgt_step_vivo, null);
        // The lambda captures this before the dialog field is assigned, which works because a
        // click can only arrive after construction has finished and the dialog is shown.
        content.findViewById(R.id.add_wgt_close_img).setOnClickListener(v -> onViewClick(this, v));
        content.findViewById(R.id.add_wgt_open_setting_btn).setOnClickListener(v -> handleClick(context, v));
        // Cancelable is passed as true, and touch-outside cancelling is switched on at the end of
        // the chain because CommAlertDialog turns it off by default.
        dialog = new CommAlertDialog(context, true)
                .setTitle(R.string.add_wgt_step_title)
                .setContentView(content)
                .setFirstBtnText(R.string.add_wgt_step_know)
                .setFirstBtnOnClickEvent((d, v) -> onAlertButtonClick(d, (TextView) v))
                .setCanceledOnTouchOutside(true);
    }

    public AddWgtStepVivoDialog show() {
        dialog.show();
        return this;
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /** "Got it". */
    public static void onAlertButtonClick(CommAlertDialog dialog, TextView view) {
        dialog.dismiss();
    }

    /** The close icon. */
    public static void onViewClick(AddWgtStepVivoDialog dialog, View view) {
        dialog.dismiss();
    }

    /** Opens vivo's (or iQOO's) permission screen of this app, else the system's page of the app. */
    public static void handleClick(Context context, View view) {
        Intent intent = new Intent();
        intent.putExtra("packagename", context.getPackageName());
        // Needed because the context may not be an Activity, and starting an activity from such a
        // context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(new ComponentName("com.vivo.permissionmanager",
                "com.vivo.permissionmanager.activity.SoftPermissionDetailActivity"));
        PackageManager pm = context.getPackageManager();
        // An empty query means no installed activity matches this component, so only the component
        // is swapped, and the extra and the flag set above stay on the intent.
        if (pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty()) {
            intent.setComponent(new ComponentName("com.iqoo.secure",
                    "com.iqoo.secure.safeguard.SoftPermissionDetailActivity"));
        }
        // Checks again with the second component; if that is also missing, the intent object is
        // replaced outright, so the package extra and NEW_TASK flag set earlier do not carry over.
        if (pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty()) {
            intent = RomIntents.getAppDetailSettingIntent(context);
        }
        context.startActivity(intent);
    }
}
