/*
 * Binds the app-icon-size setting's layout: two title texts and a ControlSeekbar. bind fetches
 * them by id in that order and returns the binding only when all three are found; otherwise it
 * throws with the resource name of the first missing id.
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

/** View binding of {@code res/layout/comm_view_feature_app_icon_size.xml}. */
public final class CommViewFeatureAppIconSizeBinding implements BindingHolder {
    private final LinearLayout rootView;

    public final TextView featureTitleTvNormal;

    public final TextView featureTitleTvVip;

    public final ControlSeekbar appIconSizeCs;

    /**
     * Private; bind is the sole caller and passes it only non-null views.
     */
    private CommViewFeatureAppIconSizeBinding(LinearLayout rootView,
            TextView featureTitleTvNormal,
            TextView featureTitleTvVip,
            ControlSeekbar appIconSizeCs) {
        this.rootView = rootView;
        this.featureTitleTvNormal = featureTitleTvNormal;
        this.featureTitleTvVip = featureTitleTvVip;
        this.appIconSizeCs = appIconSizeCs;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The no-parent form: the root is neither attached nor given layout params from a container.
     */
    public static CommViewFeatureAppIconSizeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CommViewFeatureAppIconSizeBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, which leaves that to the addView call
        // below when attachToParent is set; parent may be null only when attachToParent is false.
        View root = inflater.inflate(R.layout.comm_view_feature_app_icon_size, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CommViewFeatureAppIconSizeBinding bind(View rootView) {
        int id;
        // Each lookup stores its id first, and a null result breaks to the throw; so appIconSizeCs
        // is never looked up when a title view is missing.
        missingId: {
            id = R.id.feature_title_tv_normal;
            TextView featureTitleTvNormal = ViewFinder.findChildViewById(R.id.feature_title_tv_normal, rootView);
            if (featureTitleTvNormal == null) {
                break missingId;
            }

            id = R.id.feature_title_tv_vip;
            TextView featureTitleTvVip = ViewFinder.findChildViewById(R.id.feature_title_tv_vip, rootView);
            if (featureTitleTvVip == null) {
                break missingId;
            }

            id = R.id.app_icon_size_cs;
            ControlSeekbar appIconSizeCs = ViewFinder.findChildViewById(R.id.app_icon_size_cs, rootView);
            if (appIconSizeCs == null) {
                break missingId;
            }

            return new CommViewFeatureAppIconSizeBinding((LinearLayout) rootView, featureTitleTvNormal, featureTitleTvVip, appIconSizeCs);
        }
        // The failing id is turned into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
