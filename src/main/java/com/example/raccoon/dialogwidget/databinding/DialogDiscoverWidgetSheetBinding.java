/*
 * Binds the discover widget sheet layout: close and create Buttons and name, description, size and
 * tags TextViews under a LinearLayout root. inflate loads R.layout.dialog_discover_widget_sheet
 * and hands the root to bind. bind checks six IDs and builds the object only when all are present;
 * otherwise it throws NullPointerException with the first missing ID's resource name.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;
import unnamed.ViewFinder;

public final class DialogDiscoverWidgetSheetBinding implements BindingHolder {
    private final LinearLayout rootView;

    public final Button closeBtn;

    public final Button createBtn;

    public final TextView descTv;

    public final TextView nameTv;

    public final TextView sizeTv;

    public final TextView tagsTv;

    /**
     * Two Buttons followed by four TextViews; the argument list in bind follows this order, and
     * swapping two same-typed arguments would still compile while binding wrong views.
     */
    private DialogDiscoverWidgetSheetBinding(LinearLayout rootView, Button closeBtn, Button createBtn, TextView descTv, TextView nameTv, TextView sizeTv, TextView tagsTv) {
        this.rootView = rootView;
        this.closeBtn = closeBtn;
        this.createBtn = createBtn;
        this.descTv = descTv;
        this.nameTv = nameTv;
        this.sizeTv = sizeTv;
        this.tagsTv = tagsTv;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogDiscoverWidgetSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent with attachToRoot false lets the inflater build layout params for the root
     * without adding it. The addView below does the attaching, so parent must be non-null when
     * attachToParent is true.
     */
    public static DialogDiscoverWidgetSheetBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_discover_widget_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogDiscoverWidgetSheetBinding bind(View rootView) {
        int id;
        // Lookups go close_btn, create_btn, desc_tv, name_tv, size_tv, tags_tv. The order decides
        // which ID is named when several are missing: a layout without desc_tv and size_tv reports
        // desc_tv.
        missingId: {
            id = R.id.close_btn;
            Button closeBtn = ViewFinder.findChildViewById(R.id.close_btn, rootView);
            if (closeBtn == null) {
                break missingId;
            }

            id = R.id.create_btn;
            Button createBtn = ViewFinder.findChildViewById(R.id.create_btn, rootView);
            if (createBtn == null) {
                break missingId;
            }

            id = R.id.desc_tv;
            TextView descTv = ViewFinder.findChildViewById(R.id.desc_tv, rootView);
            if (descTv == null) {
                break missingId;
            }

            id = R.id.name_tv;
            TextView nameTv = ViewFinder.findChildViewById(R.id.name_tv, rootView);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.size_tv;
            TextView sizeTv = ViewFinder.findChildViewById(R.id.size_tv, rootView);
            if (sizeTv == null) {
                break missingId;
            }

            id = R.id.tags_tv;
            TextView tagsTv = ViewFinder.findChildViewById(R.id.tags_tv, rootView);
            if (tagsTv == null) {
                break missingId;
            }

            return new DialogDiscoverWidgetSheetBinding((LinearLayout) rootView, closeBtn, createBtn, descTv, nameTv, sizeTv, tagsTv);
        }
        // The message carries only one resource name, the ID held in id when the block was left.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
