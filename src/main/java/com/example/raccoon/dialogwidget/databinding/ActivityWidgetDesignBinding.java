/*
 * Binds the widget design screen. Either inflate path ends in bind, which looks up six views by id
 * in a fixed order, stops at the first one not found, and throws naming it. Only when all six are
 * present does it build a holder whose public fields are all non-null and whose root is the cast
 * LinearLayout.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;
import unnamed.ViewFinder;

public final class ActivityWidgetDesignBinding implements BindingHolder {
    private final LinearLayout rootView;

    public final TextView backTv;

    /**
     * Two distinct FrameLayout containers, one for design and one for preview, bound by different
     * ids, so they are never the same view.
     */
    public final FrameLayout designContainer;

    public final FrameLayout previewLayout;

    public final TextView resetTv;

    public final TextView saveTv;

    public final TextView titleTv;

    private ActivityWidgetDesignBinding(LinearLayout rootView, TextView backTv, FrameLayout designContainer,
            FrameLayout previewLayout, TextView resetTv, TextView saveTv, TextView titleTv) {
        this.rootView = rootView;
        this.backTv = backTv;
        this.designContainer = designContainer;
        this.previewLayout = previewLayout;
        this.resetTv = resetTv;
        this.saveTv = saveTv;
        this.titleTv = titleTv;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityWidgetDesignBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityWidgetDesignBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the LayoutParams here. Adding to it is explicit, and it needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_widget_design, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityWidgetDesignBinding bind(View rootView) {
        int id;
        // id is updated before every lookup, so whichever check breaks out leaves the missing
        // view's id for the error.
        missingId: {
            id = R.id.back_tv;
            TextView backTv = ViewFinder.findChildViewById(id, rootView);
            if (backTv == null) {
                break missingId;
            }
            id = R.id.design_container;
            FrameLayout designContainer = ViewFinder.findChildViewById(id, rootView);
            if (designContainer == null) {
                break missingId;
            }
            id = R.id.preview_layout;
            FrameLayout previewLayout = ViewFinder.findChildViewById(id, rootView);
            if (previewLayout == null) {
                break missingId;
            }
            id = R.id.reset_tv;
            TextView resetTv = ViewFinder.findChildViewById(id, rootView);
            if (resetTv == null) {
                break missingId;
            }
            id = R.id.save_tv;
            TextView saveTv = ViewFinder.findChildViewById(id, rootView);
            if (saveTv == null) {
                break missingId;
            }
            id = R.id.title_tv;
            TextView titleTv = ViewFinder.findChildViewById(id, rootView);
            if (titleTv == null) {
                break missingId;
            }
            // Reached only after all six lookups succeed. A root that isn't a LinearLayout throws
            // ClassCastException.
            return new ActivityWidgetDesignBinding((LinearLayout) rootView, backTv, designContainer, previewLayout,
                    resetTv, saveTv, titleTv);
        }
        // The message carries the resource name rather than the raw number, in package:type/entry
        // form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
