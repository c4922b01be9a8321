/*
 * Holds the views of comm_view_feature_bg_radius: a LinearLayout root with a ControlSeekbar and
 * two title TextViews. inflate creates the tree and passes it to bind, which can also bind a tree
 * inflated elsewhere. bind checks the seek bar first, then the two TextViews, and constructs the
 * binding only when all three are found. A missing child ends in a NullPointerException carrying
 * its resource name.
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

/** View binding of {@code res/layout/comm_view_feature_bg_radius.xml}. */
public final class CommViewFeatureBgRadiusBinding implements BindingHolder {
    /**
     * Private root exposed through getRoot. The three public fields are set only by the
     * constructor and are never null.
     */
    private final LinearLayout rootView;

    public final ControlSeekbar bgRadiusSeekBar;

    public final TextView featureTitleTv;

    public final TextView featureTitleTvVip;

    private CommViewFeatureBgRadiusBinding(LinearLayout rootView,
            ControlSeekbar bgRadiusSeekBar,
            TextView featureTitleTv,
            TextView featureTitleTvVip) {
        this.rootView = rootView;
        this.bgRadiusSeekBar = bgRadiusSeekBar;
        this.featureTitleTv = featureTitleTv;
        this.featureTitleTvVip = featureTitleTvVip;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false). The root is left without a parent.
     */
    public static CommViewFeatureBgRadiusBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CommViewFeatureBgRadiusBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the LinearLayout root is returned and can be bound,
        // whether or not it is attached afterwards.
        View root = inflater.inflate(R.layout.comm_view_feature_bg_radius, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true, since this dereferences it.
            parent.addView(root);
        }
        return bind(root);
    }

    public static CommViewFeatureBgRadiusBinding bind(View rootView) {
        // Set before every lookup. After a break it identifies the failed child; for example, if
        // the seek bar is missing, it still holds R.id.bg_radius_seek_bar.
        int id;
        missingId: {
            // The seek bar is checked first, so its absence is reported even if the title views
            // are also missing.
            id = R.id.bg_radius_seek_bar;
            ControlSeekbar bgRadiusSeekBar = ViewFinder.findChildViewById(R.id.bg_radius_seek_bar, rootView);
            if (bgRadiusSeekBar == null) {
                break missingId;
            }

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

            // Constructed only after all three lookups succeed. A root that is not a LinearLayout
            // throws ClassCastException here.
            return new CommViewFeatureBgRadiusBinding((LinearLayout) rootView, bgRadiusSeekBar, featureTitleTv, featureTitleTvVip);
        }
        // Maps the ID to its package:type/entry name for the thrown message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
