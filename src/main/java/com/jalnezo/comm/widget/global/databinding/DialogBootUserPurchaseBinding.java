/*
 * Binds the purchase dialog layout: a RelativeLayout root holding a close FrameLayout and three
 * TextViews for the title, the tips and the OK button. Both inflate overloads end in bind, which
 * returns a binding only when all four views are found and otherwise throws, so none of the public
 * fields is null.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;
import unnamed.ViewFinder;

public final class DialogBootUserPurchaseBinding implements BindingHolder {
    private final RelativeLayout rootView;

    public final FrameLayout closeLayout;

    public final TextView okBtn;

    public final TextView tipsTv;

    public final TextView titleTv;

    private DialogBootUserPurchaseBinding(RelativeLayout rootView, FrameLayout closeLayout, TextView okBtn, TextView tipsTv, TextView titleTv) {
        this.rootView = rootView;
        this.closeLayout = closeLayout;
        this.okBtn = okBtn;
        this.tipsTv = tipsTv;
        this.titleTv = titleTv;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static DialogBootUserPurchaseBinding inflate(LayoutInflater inflater) {
        // The no-parent form: the root is not attached and gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    public static DialogBootUserPurchaseBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflated detached so bind sees the layout's own root; the parent, when given, supplies
        // layout params and receives the manual addView.
        View root = inflater.inflate(R.layout.dialog_boot_user_purchase, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogBootUserPurchaseBinding bind(View rootView) {
        int id;
        // Lookups run in field order and id tracks the current one, so with both tips_tv and
        // title_tv absent the message names tips_tv.
        missingId: {
            id = R.id.close_layout;
            FrameLayout closeLayout = ViewFinder.findChildViewById(R.id.close_layout, rootView);
            if (closeLayout == null) {
                break missingId;
            }

            id = R.id.ok_btn;
            TextView okBtn = ViewFinder.findChildViewById(R.id.ok_btn, rootView);
            if (okBtn == null) {
                break missingId;
            }

            id = R.id.tips_tv;
            TextView tipsTv = ViewFinder.findChildViewById(R.id.tips_tv, rootView);
            if (tipsTv == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = ViewFinder.findChildViewById(R.id.title_tv, rootView);
            if (titleTv == null) {
                break missingId;
            }

            // The cast expects the layout's root element to be a RelativeLayout.
            return new DialogBootUserPurchaseBinding((RelativeLayout) rootView, closeLayout, okBtn, tipsTv, titleTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
