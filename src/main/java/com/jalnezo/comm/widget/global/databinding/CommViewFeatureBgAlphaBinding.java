/*
 * Binds the background-alpha setting's layout: a ControlSeekbar and two title texts. inflate
 * parses it, and bind builds the binding from the three views found by id. If one is absent, bind
 * throws a NullPointerException with that id's resource name instead of returning a partial
 * binding.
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

/** View binding of {@code res/layout/comm_view_feature_bg_alpha.xml}. */
public final class CommViewFeatureBgAlphaBinding implements BindingHolder {
    private final LinearLayout rootView;

    public final ControlSeekbar commBgAlphaSeekBar;

    public final TextView featureTitleTv;

    public final TextView featureTitleTvVip;

    /**
     * Only bind calls this, after it has confirmed each view is non-null.
     */
    private CommViewFeatureBgAlphaBinding(LinearLayout rootView,
            ControlSeekbar commBgAlphaSeekBar,
            TextView featureTitleTv,
            TextView featureTitleTvVip) {
        this.rootView = rootView;
        this.commBgAlphaSeekBar = commBgAlphaSeekBar;
        this.featureTitleTv = featureTitleTv;
        this.featureTitleTvVip = featureTitleTvVip;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static CommViewFeatureBgAlphaBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches; when attachToParent is true, the root is added to parent
     * afterwards, so parent must not be null.
     */
    public static CommViewFeatureBgAlphaBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.comm_view_feature_bg_alpha, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CommViewFeatureBgAlphaBinding bind(View rootView) {
        int id;
        // The order is the seek bar, then featureTitleTv, then featureTitleTvVip, and id follows
        // each step. If only feature_title_tv_vip is absent, the first two lookups pass and the
        // message names feature_title_tv_vip.
        missingId: {
            id = R.id.comm_bg_alpha_seek_bar;
            ControlSeekbar commBgAlphaSeekBar = ViewFinder.findChildViewById(R.id.comm_bg_alpha_seek_bar, rootView);
            if (commBgAlphaSeekBar == null) {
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

            // The cast requires a LinearLayout root.
            return new CommViewFeatureBgAlphaBinding((LinearLayout) rootView, commBgAlphaSeekBar, featureTitleTv, featureTitleTvVip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
