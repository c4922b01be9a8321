/*
 * Binds the square feature layout to a title, a second title view and a Switch. inflate builds the
 * tree from R.layout.comm_view_feature_square and delegates to bind. bind resolves the three
 * children by id in order and builds the instance only when every one is present. Otherwise it
 * throws a NullPointerException naming the first id that could not be found.
 */
package com.jalnezo.comm.widget.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;

import unnamed.BindingHolder;
import unnamed.ViewFinder;

/** View binding of {@code res/layout/comm_view_feature_square.xml}. */
public final class CommViewFeatureSquareBinding implements BindingHolder {
    /**
     * Returned by getRoot. bind casts the root to LinearLayout before constructing.
     */
    private final LinearLayout rootView;

    public final TextView featureTitleTv;

    public final TextView featureTitleTvVip;

    public final Switch squareSwitch;

    private CommViewFeatureSquareBinding(LinearLayout rootView,
            TextView featureTitleTv,
            TextView featureTitleTvVip,
            Switch squareSwitch) {
        this.rootView = rootView;
        this.featureTitleTv = featureTitleTv;
        this.featureTitleTvVip = featureTitleTvVip;
        this.squareSwitch = squareSwitch;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached, with no parent supplying layout params.
     */
    public static CommViewFeatureSquareBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CommViewFeatureSquareBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent only shapes layout params. addView below attaches
        // the view and keeps the inflated root as the object bound. A null parent with
        // attachToParent true throws there.
        View root = inflater.inflate(R.layout.comm_view_feature_square, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CommViewFeatureSquareBinding bind(View rootView) {
        // Tracks the lookup in progress, so the error path reports the right view.
        int id;
        // The first null breaks to the exception. Example: if square_switch is missing, both title
        // lookups succeed, id is R.id.square_switch at the break, and the message names
        // square_switch.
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

            id = R.id.square_switch;
            Switch squareSwitch = ViewFinder.findChildViewById(R.id.square_switch, rootView);
            if (squareSwitch == null) {
                break missingId;
            }

            return new CommViewFeatureSquareBinding((LinearLayout) rootView, featureTitleTv, featureTitleTvVip, squareSwitch);
        }
        // getResourceName supplies the readable id name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
