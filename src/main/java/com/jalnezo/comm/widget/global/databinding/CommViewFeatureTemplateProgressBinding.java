/*
 * Binds the progress template layout to a title, a second title view and a ControlSeekbar. inflate
 * creates the tree from R.layout.comm_view_feature_template_progress and hands it to bind. bind
 * resolves the three children by id in order and builds the instance only when all are found.
 * Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.view.ControlSeekbar;

import unnamed.BindingHolder;
import unnamed.ViewFinder;

/** View binding of {@code res/layout/comm_view_feature_template_progress.xml}. */
public final class CommViewFeatureTemplateProgressBinding implements BindingHolder {
    /**
     * Exposed via getRoot. bind casts the view it gets to LinearLayout, so the root must be of
     * that type.
     */
    private final LinearLayout rootView;

    public final TextView featureTitleTv;

    public final TextView featureTitleTvVip;

    public final ControlSeekbar templateProgressCs;

    private CommViewFeatureTemplateProgressBinding(LinearLayout rootView,
            TextView featureTitleTv,
            TextView featureTitleTvVip,
            ControlSeekbar templateProgressCs) {
        this.rootView = rootView;
        this.featureTitleTv = featureTitleTv;
        this.featureTitleTvVip = featureTitleTvVip;
        this.templateProgressCs = templateProgressCs;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached: no parent supplies layout params and nothing is attached.
     */
    public static CommViewFeatureTemplateProgressBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CommViewFeatureTemplateProgressBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent only contributes layout params. The explicit
        // addView attaches the view, and bind gets the inflated root instead of the parent. If
        // attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.comm_view_feature_template_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CommViewFeatureTemplateProgressBinding bind(View rootView) {
        // Recorded before each lookup, so it still names the missing view after a break.
        int id;
        // A null from any lookup breaks out to the throw. Example: if feature_title_tv_vip is
        // absent, id is R.id.feature_title_tv_vip, template_progress_cs is never searched, and
        // that vip id appears in the message.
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

            id = R.id.template_progress_cs;
            ControlSeekbar templateProgressCs = ViewFinder.findChildViewById(R.id.template_progress_cs, rootView);
            if (templateProgressCs == null) {
                break missingId;
            }

            return new CommViewFeatureTemplateProgressBinding((LinearLayout) rootView, featureTitleTv, featureTitleTvVip, templateProgressCs);
        }
        // Turns the numeric id into its readable resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
