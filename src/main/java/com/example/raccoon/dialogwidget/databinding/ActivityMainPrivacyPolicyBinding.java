/*
 * Binds the four TextViews of the privacy policy layout, a title, a message and two buttons, under
 * a LinearLayout root. inflate loads R.layout.activity_main_privacy_policy and delegates to bind.
 * bind resolves first_btn, msg, secondly_btn and title_tv in that order and builds the object only
 * when none is null; otherwise it throws NullPointerException naming the first ID that was not
 * found.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;
import unnamed.ViewFinder;

public final class ActivityMainPrivacyPolicyBinding implements BindingHolder {
    private final LinearLayout rootView;

    public final TextView firstBtn;

    public final TextView msg;

    public final TextView secondlyBtn;

    public final TextView titleTv;

    private ActivityMainPrivacyPolicyBinding(LinearLayout rootView, TextView firstBtn, TextView msg, TextView secondlyBtn, TextView titleTv) {
        this.rootView = rootView;
        this.firstBtn = firstBtn;
        this.msg = msg;
        this.secondlyBtn = secondlyBtn;
        this.titleTv = titleTv;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityMainPrivacyPolicyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching so bind sees the layout root rather than parent; the root is
     * added to parent by hand afterwards, so parent must be non-null when attachToParent is true.
     */
    public static ActivityMainPrivacyPolicyBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_main_privacy_policy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMainPrivacyPolicyBinding bind(View rootView) {
        int id;
        // id tracks the lookup in progress, so a break leaves it pointing at the view that came
        // back null.
        missingId: {
            id = R.id.first_btn;
            TextView firstBtn = ViewFinder.findChildViewById(R.id.first_btn, rootView);
            if (firstBtn == null) {
                break missingId;
            }

            id = R.id.msg;
            TextView msg = ViewFinder.findChildViewById(R.id.msg, rootView);
            if (msg == null) {
                break missingId;
            }

            id = R.id.secondly_btn;
            TextView secondlyBtn = ViewFinder.findChildViewById(R.id.secondly_btn, rootView);
            if (secondlyBtn == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = ViewFinder.findChildViewById(R.id.title_tv, rootView);
            if (titleTv == null) {
                break missingId;
            }

            // All four TextView arguments share one type, so their order must match the
            // constructor's parameters; a swap compiles but wires the wrong view to a field.
            return new ActivityMainPrivacyPolicyBinding((LinearLayout) rootView, firstBtn, msg, secondlyBtn, titleTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
