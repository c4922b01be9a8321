/*
 * Binds the tip7 type layout's flow_layout container and tip_tv text view. inflate creates the
 * layout from its resource and passes the root to bind, which finds flow_layout first and tip_tv
 * second. A missing view makes bind throw a NullPointerException naming it; otherwise both fields
 * are set.
 */
package com.jalnezo.widget.interesting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;
import unnamed.ViewFinder;

/** The views of layout/appwidget_interesting_view_feature_kao_gong_tip7_type.xml. */
public final class AppwidgetInterestingViewFeatureKaoGongTip7TypeBinding implements BindingHolder {
    /**
     * The LinearLayout root, returned by getRoot.
     */
    private final LinearLayout rootView;

    public final LinearLayout flowLayout;
    public final TextView tipTv;

    private AppwidgetInterestingViewFeatureKaoGongTip7TypeBinding(LinearLayout rootView, LinearLayout flowLayout, TextView tipTv) {
        this.rootView = rootView;
        this.flowLayout = flowLayout;
        this.tipTv = tipTv;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static AppwidgetInterestingViewFeatureKaoGongTip7TypeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AppwidgetInterestingViewFeatureKaoGongTip7TypeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent is given for layout params only; adding happens below when attachToParent is
        // true, and then parent must not be null.
        View root = inflater.inflate(R.layout.appwidget_interesting_view_feature_kao_gong_tip7_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AppwidgetInterestingViewFeatureKaoGongTip7TypeBinding bind(View rootView) {
        int id;
        // With flow_layout found but tip_tv missing, the block is left with id equal to
        // R.id.tip_tv.
        missingId: {
            id = R.id.flow_layout;
            LinearLayout flowLayout = ViewFinder.findChildViewById(R.id.flow_layout, rootView);
            if (flowLayout == null) {
                break missingId;
            }

            id = R.id.tip_tv;
            TextView tipTv = ViewFinder.findChildViewById(R.id.tip_tv, rootView);
            if (tipTv == null) {
                break missingId;
            }

            return new AppwidgetInterestingViewFeatureKaoGongTip7TypeBinding((LinearLayout) rootView, flowLayout, tipTv);
        }
        // That id becomes its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
