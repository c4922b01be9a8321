/*
 * Binds the value template layout to a title, a second title view and a text view for the value.
 * The inflate overloads create the tree from R.layout.comm_view_feature_template_value and pass it
 * to bind. bind looks up the three children by id in order and constructs only when all are
 * present. A missing one causes a NullPointerException naming the first absent id.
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

/** View binding of {@code res/layout/comm_view_feature_template_value.xml}. */
public final class CommViewFeatureTemplateValueBinding implements BindingHolder {
    /**
     * Returned by getRoot. It comes from a cast in bind, which requires a LinearLayout root.
     */
    private final LinearLayout rootView;

    public final TextView featureTitleTv;

    public final TextView featureTitleTvVip;

    public final TextView valueTv;

    private CommViewFeatureTemplateValueBinding(LinearLayout rootView,
            TextView featureTitleTv,
            TextView featureTitleTvVip,
            TextView valueTv) {
        this.rootView = rootView;
        this.featureTitleTv = featureTitleTv;
        this.featureTitleTvVip = featureTitleTvVip;
        this.valueTv = valueTv;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root is detached and lacks parent layout params.
     */
    public static CommViewFeatureTemplateValueBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CommViewFeatureTemplateValueBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent serves only for layout params, since attachToRoot is false. addView below
        // attaches the view, which keeps the bound view as the inflated root. A null parent with
        // attachToParent true throws.
        View root = inflater.inflate(R.layout.comm_view_feature_template_value, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CommViewFeatureTemplateValueBinding bind(View rootView) {
        // Tracks which id is being searched, so the error names the right view.
        int id;
        // The first null lookup breaks to the exception. Example: if value_tv is missing, both
        // titles resolve, id is R.id.value_tv at the break, and the message names value_tv.
        missingId: {
            id = R.id.feature_title_tv;
            TextView featureTitleTv = ViewFinder.findChildViewById(R.id.feature_title_tv, rootView);
            if (featureTitleTv == null) {
                break missingId;
            }

            id = R.id.feature_title_tv_vip;
            TextView featureTitleTvVip = ViewFinder.findChildViewById(R.id.feature_title_tv_vip, rootView);
            if (featureTitleTvVip == null) {
                break missingId;
            }

            id = R.id.value_tv;
            TextView valueTv = ViewFinder.findChildViewById(R.id.value_tv, rootView);
            if (valueTv == null) {
                break missingId;
            }

            return new CommViewFeatureTemplateValueBinding((LinearLayout) rootView, featureTitleTv, featureTitleTvVip, valueTv);
        }
        // Produces the package:type/name string for the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
