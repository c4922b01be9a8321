/*
 * Wraps the inflated alert-dialog layout in an object whose public fields hold its seven required
 * child views, so callers reach them without their own lookups. inflate parses the layout and
 * hands the root to bind. bind finds every child by its id and builds the binding only when all
 * are present; otherwise it throws, naming the first id it could not find.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;
import unnamed.ViewFinder;

/** View binding of {@code res/layout/comm_dialog_alert.xml}. */
public final class CommDialogAlertBinding implements BindingHolder {
    /**
     * Kept private and returned through getRoot, which narrows the interface's return type to
     * LinearLayout.
     */
    private final LinearLayout rootView;

    public final LinearLayout alertBtnLayout;

    public final FrameLayout alertContentLayout;

    public final EditText alertEditText;

    public final TextView alertFirstBtn;

    public final TextView alertMsgTv;

    public final TextView alertSecondlyBtn;

    public final TextView alertTitleTv;

    /**
     * Private, so bind is the only way to build one; bind checks each view for null first, so
     * every field of a finished binding is non-null.
     */
    private CommDialogAlertBinding(LinearLayout rootView,
            LinearLayout alertBtnLayout, FrameLayout alertContentLayout, EditText alertEditText,
            TextView alertFirstBtn, TextView alertMsgTv, TextView alertSecondlyBtn,
            TextView alertTitleTv) {
        this.rootView = rootView;
        this.alertBtnLayout = alertBtnLayout;
        this.alertContentLayout = alertContentLayout;
        this.alertEditText = alertEditText;
        this.alertFirstBtn = alertFirstBtn;
        this.alertMsgTv = alertMsgTv;
        this.alertSecondlyBtn = alertSecondlyBtn;
        this.alertTitleTv = alertTitleTv;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static CommDialogAlertBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CommDialogAlertBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Never attached by the inflater itself, even when a parent is given: the parent still
        // supplies layout params for the root, and the addView below attaches it only on request.
        // With attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.comm_dialog_alert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CommDialogAlertBinding bind(View rootView) {
        // Holds the id of the lookup in progress, so after a break it names the view that was
        // missing.
        int id;
        // Each step records its id, then looks the view up; a null result breaks out of the block
        // and skips the rest. For example, if alert_edit_text is absent, id stays at
        // R.id.alert_edit_text and the last four lookups never run.
        missingId: {
            id = R.id.alert_btn_layout;
            LinearLayout alertBtnLayout = ViewFinder.findChildViewById(R.id.alert_btn_layout, rootView);
            if (alertBtnLayout == null) {
                break missingId;
            }

            id = R.id.alert_content_layout;
            FrameLayout alertContentLayout = ViewFinder.findChildViewById(R.id.alert_content_layout, rootView);
            if (alertContentLayout == null) {
                break missingId;
            }

            id = R.id.alert_edit_text;
            EditText alertEditText = ViewFinder.findChildViewById(R.id.alert_edit_text, rootView);
            if (alertEditText == null) {
                break missingId;
            }

            id = R.id.alert_first_btn;
            TextView alertFirstBtn = ViewFinder.findChildViewById(R.id.alert_first_btn, rootView);
            if (alertFirstBtn == null) {
                break missingId;
            }

            id = R.id.alert_msg_tv;
            TextView alertMsgTv = ViewFinder.findChildViewById(R.id.alert_msg_tv, rootView);
            if (alertMsgTv == null) {
                break missingId;
            }

            id = R.id.alert_secondly_btn;
            TextView alertSecondlyBtn = ViewFinder.findChildViewById(R.id.alert_secondly_btn, rootView);
            if (alertSecondlyBtn == null) {
                break missingId;
            }

            id = R.id.alert_title_tv;
            TextView alertTitleTv = ViewFinder.findChildViewById(R.id.alert_title_tv, rootView);
            if (alertTitleTv == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded; the cast throws ClassCastException if
            // the root view is not a LinearLayout.
            return new CommDialogAlertBinding((LinearLayout) rootView, alertBtnLayout,
                    alertContentLayout, alertEditText, alertFirstBtn, alertMsgTv, alertSecondlyBtn,
                    alertTitleTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
