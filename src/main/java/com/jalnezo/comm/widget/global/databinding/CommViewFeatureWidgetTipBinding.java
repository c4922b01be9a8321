/*
 * Binds the feature-tip layout: a LinearLayout root holding a title TextView and a tip TextView.
 * Both inflate overloads end in bind, which returns a binding only when both views are found and
 * otherwise throws, so the public fields are never null.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;
import unnamed.ViewFinder;

/** View binding of {@code res/layout/comm_view_feature_widget_tip.xml}. */
public final class CommViewFeatureWidgetTipBinding implements BindingHolder {
    private final LinearLayout rootView;

    public final TextView commViewFeatureTitleTv;

    public final TextView commViewFeatureWidgetTipTv;

    private CommViewFeatureWidgetTipBinding(LinearLayout rootView,
            TextView commViewFeatureTitleTv,
            TextView commViewFeatureWidgetTipTv) {
        this.rootView = rootView;
        this.commViewFeatureTitleTv = commViewFeatureTitleTv;
        this.commViewFeatureWidgetTipTv = commViewFeatureWidgetTipTv;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static CommViewFeatureWidgetTipBinding inflate(LayoutInflater inflater) {
        // Passing no parent means no layout params come from one and nothing is attached.
        return inflate(inflater, null, false);
    }

    public static CommViewFeatureWidgetTipBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout root, not the parent; the view
        // is then added by hand when asked.
        View root = inflater.inflate(R.layout.comm_view_feature_widget_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CommViewFeatureWidgetTipBinding bind(View rootView) {
        int id;
        missingId: {
            // Assigned before the lookup so that, if the title is absent, the throw below names it
            // rather than the tip view.
            id = R.id.comm_view_feature_title_tv;
            TextView commViewFeatureTitleTv = ViewFinder.findChildViewById(R.id.comm_view_feature_title_tv, rootView);
            if (commViewFeatureTitleTv == null) {
                break missingId;
            }

            id = R.id.comm_view_feature_widget_tip_tv;
            TextView commViewFeatureWidgetTipTv = ViewFinder.findChildViewById(R.id.comm_view_feature_widget_tip_tv, rootView);
            if (commViewFeatureWidgetTipTv == null) {
                break missingId;
            }

            // Both views were found; the cast requires the layout's root to be a LinearLayout.
            return new CommViewFeatureWidgetTipBinding((LinearLayout) rootView, commViewFeatureTitleTv, commViewFeatureWidgetTipTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
