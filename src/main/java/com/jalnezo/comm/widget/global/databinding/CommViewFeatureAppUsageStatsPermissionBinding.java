/*
 * Binds the usage-access permission setting's layout, holding its entry layout and subtitle text.
 * bind looks both up by id and throws naming the first one missing, so a returned binding always
 * has both.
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

/** View binding of {@code res/layout/comm_view_feature_app_usage_stats_permission.xml}. */
public final class CommViewFeatureAppUsageStatsPermissionBinding implements BindingHolder {
    private final LinearLayout rootView;

    /**
     * A LinearLayout of its own inside the root, separate from rootView.
     */
    public final LinearLayout entryAppUsageStatsLayout;

    public final TextView featureSubtitleTv;

    private CommViewFeatureAppUsageStatsPermissionBinding(LinearLayout rootView,
            LinearLayout entryAppUsageStatsLayout,
            TextView featureSubtitleTv) {
        this.rootView = rootView;
        this.entryAppUsageStatsLayout = entryAppUsageStatsLayout;
        this.featureSubtitleTv = featureSubtitleTv;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent, so the root is not attached and gets no layout params from a
     * container.
     */
    public static CommViewFeatureAppUsageStatsPermissionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CommViewFeatureAppUsageStatsPermissionBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.comm_view_feature_app_usage_stats_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CommViewFeatureAppUsageStatsPermissionBinding bind(View rootView) {
        int id;
        // entry_app_usage_stats_layout is checked first; if it is missing, the subtitle lookup is
        // skipped and the message names the entry layout.
        missingId: {
            id = R.id.entry_app_usage_stats_layout;
            LinearLayout entryAppUsageStatsLayout = ViewFinder.findChildViewById(R.id.entry_app_usage_stats_layout, rootView);
            if (entryAppUsageStatsLayout == null) {
                break missingId;
            }

            id = R.id.feature_subtitle_tv;
            TextView featureSubtitleTv = ViewFinder.findChildViewById(R.id.feature_subtitle_tv, rootView);
            if (featureSubtitleTv == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or the cast throws ClassCastException.
            return new CommViewFeatureAppUsageStatsPermissionBinding((LinearLayout) rootView, entryAppUsageStatsLayout, featureSubtitleTv);
        }
        // Reached only by a break, with id still holding the failing lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
