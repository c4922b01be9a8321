/*
 * Wraps a layout made of a text view and a LinearLayout named flow_layout, exposing both as final
 * fields. inflate builds the layout and passes its root to bind. bind finds text_content, then
 * flow_layout, and either returns a full binding or throws, naming the first id it could not find.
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

/** The views of layout/appwidget_interesting_view_feature_kao_gong_tip10.xml. */
public final class AppwidgetInterestingViewFeatureKaoGongTip10Binding implements BindingHolder {
    /**
     * Root of the layout; bind casts it, so a root that is not a LinearLayout fails with
     * ClassCastException.
     */
    private final LinearLayout rootView;

    public final TextView textContent;
    public final LinearLayout flowLayout;

    private AppwidgetInterestingViewFeatureKaoGongTip10Binding(LinearLayout rootView, TextView textContent, LinearLayout flowLayout) {
        this.rootView = rootView;
        this.textContent = textContent;
        this.flowLayout = flowLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static AppwidgetInterestingViewFeatureKaoGongTip10Binding inflate(LayoutInflater inflater) {
        // Same as the three-argument form with no parent, so nothing is attached.
        return inflate(inflater, null, false);
    }

    public static AppwidgetInterestingViewFeatureKaoGongTip10Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.appwidget_interesting_view_feature_kao_gong_tip10, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AppwidgetInterestingViewFeatureKaoGongTip10Binding bind(View rootView) {
        int id;
        // id tracks the view being searched for: with text_content found and flow_layout absent,
        // the block is left with id equal to R.id.flow_layout.
        missingId: {
            id = R.id.text_content;
            TextView textContent = ViewFinder.findChildViewById(R.id.text_content, rootView);
            if (textContent == null) {
                break missingId;
            }

            id = R.id.flow_layout;
            LinearLayout flowLayout = ViewFinder.findChildViewById(R.id.flow_layout, rootView);
            if (flowLayout == null) {
                break missingId;
            }

            return new AppwidgetInterestingViewFeatureKaoGongTip10Binding((LinearLayout) rootView, textContent, flowLayout);
        }
        // Converts that id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
