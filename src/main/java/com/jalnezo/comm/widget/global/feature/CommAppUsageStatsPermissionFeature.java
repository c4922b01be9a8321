/*
 * Shows an entry row for the usage-stats permission. onInit wires click and long-click handlers
 * and requests the permission right away, through a UsageStatsPermissionCallback, when
 * UsageStatsChecker reports it missing. onStyleChange re-checks the permission each time it runs
 * and shows the authorized or unauthorized label.
 */
package com.jalnezo.comm.widget.global.feature;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureAppUsageStatsPermissionBinding;

import unnamed.LongClickListener;
import unnamed.UsageStatsChecker;
import unnamed.UsageStatsPermissionCallback;
import unnamed.ViewClickListener;
import unnamed.WidgetStyle;

public class CommAppUsageStatsPermissionFeature extends AbsVBFeature<CommViewFeatureAppUsageStatsPermissionBinding> {

    @Override
    public final void onInit(WidgetStyle style) {

        vb.entryAppUsageStatsLayout.setOnClickListener(new ViewClickListener(14, this));
        vb.entryAppUsageStatsLayout.setOnLongClickListener(new LongClickListener(this, 0));

        // The request repeats on every onInit for as long as the permission stays ungranted.
        if (!UsageStatsChecker.hasPermission(getContext())) {
            requestPackageUsageStatsPermissions(new UsageStatsPermissionCallback());
        }
    }

    @Override
    public final void onStyleChange(WidgetStyle style) {
        super.onStyleChange(style);
        // The grant state is not cached; the subtitle changes only when a style change pass runs
        // after the user grants or revokes.
        boolean has = UsageStatsChecker.hasPermission(getContext());
        vb.featureSubtitleTv.setText(has ? R.string.authorized : R.string.unauthorized);
    }

}
