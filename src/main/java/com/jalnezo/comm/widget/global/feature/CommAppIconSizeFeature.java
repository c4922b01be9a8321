/*
 * Provides a vip-gated seek bar for the integer style key "app_icon_size". Every touch callback of
 * the seek bar funnels into onSizeChanged. For a vip feature, that method checks
 * RaccoonComm.validVip for the current user id first. When the check fails, it reloads the stored
 * size into the seek bar instead of writing. Otherwise the new size goes to notifyStyle.
 * onStyleChange reads the key back, using progress as the default.
 */
package com.jalnezo.comm.widget.global.feature;

import android.view.View;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureAppIconSizeBinding;
import com.jalnezo.comm.widget.global.view.ControlSeekbar;
import com.jalnezo.jni.RaccoonComm;

import unnamed.VipInfoProvider;
import unnamed.WidgetStyle;

public class CommAppIconSizeFeature extends AbsVBFeature<CommViewFeatureAppIconSizeBinding> {

    public final String title;
    public final boolean vip = true;
    /**
     * These initializers are replaced in the only constructor, which sets the range to 6..64 with
     * a default of 64.
     */
    public int min = 0;
    public int max = 40;
    public int progress = 14;

    public CommAppIconSizeFeature(String title) {
        this.title = title;
        max = 64;
        min = 6;
        progress = 64;
    }

    @Override
    public final void onInit(WidgetStyle style) {

        if (vip) {
            vb.featureTitleTvNormal.setVisibility(View.GONE);
            vb.featureTitleTvVip.setVisibility(View.VISIBLE);
            vb.featureTitleTvVip.setText(title);
        } else {
            vb.featureTitleTvVip.setVisibility(View.GONE);
            vb.featureTitleTvNormal.setVisibility(View.VISIBLE);
            vb.featureTitleTvNormal.setText(title);
        }

        vb.appIconSizeCs.setMax(max);
        vb.appIconSizeCs.setMin(min);
        // onDown, onUp and onStopTrackingTouch all write the same progress, so a drag reports the
        // value at each of these points.
        vb.appIconSizeCs.setOnListener(new ControlSeekbar.ProgressListener() {
            @Override
            public void onDown(int progress) {
                onSizeChanged(CommAppIconSizeFeature.this, progress);
            }

            @Override
            public void onUp(int progress) {
                onSizeChanged(CommAppIconSizeFeature.this, progress);
            }

            @Override
            public void onStopTrackingTouch(int progress) {
                onSizeChanged(CommAppIconSizeFeature.this, progress);
            }
        });
    }

    public static void onSizeChanged(CommAppIconSizeFeature feature, int progress) {
        if (feature.vip) {
            if (!RaccoonComm.validVip(VipInfoProvider.getUserId(feature.getContext()))) {
                // Reverts the UI. onStyleChange re-reads "app_icon_size", so dragging to 30 with
                // 64 stored snaps the bar back to 64.
                feature.onStyleChange(feature.getStyle());
                return;
            }
        }
        feature.notifyStyle("app_icon_size", progress);
    }

    @Override
    public final void onStyleChange(WidgetStyle style) {
        // progress is 64 with the only constructor, so a style without this key shows the maximum
        // size.
        int size = (int) style.get(progress, int.class, "app_icon_size");
        vb.appIconSizeCs.setProgress(size);
    }

}
