/*
 * Binds a seek bar to the background corner radius kept in the widget style under bg_radius.
 * onInit sets the title views, the 0..32 range and the bar's position, and only then attaches a
 * listener whose three callbacks all pass the progress to onRadiusChanged. That method drops
 * values equal to the stored one. For a VIP-only feature whose user fails RaccoonComm.validVip, it
 * puts the bar back through onStyleChange; otherwise it hands the value to notifyStyle. The static
 * read and save helpers work on a WidgetStyle alone.
 */
package com.jalnezo.comm.widget.global.feature;

import android.text.TextUtils;
import android.view.View;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureBgRadiusBinding;
import com.jalnezo.comm.widget.global.view.ControlSeekbar;
import com.jalnezo.jni.RaccoonComm;

import unnamed.VipInfoProvider;
import unnamed.WidgetStyle;

/**
 * The corner radius of the widget's background in dp: a seek bar 0..32, stored as int {@code bg_radius}.
 */
public class CommBgRadiusFeature extends AbsVBFeature<CommViewFeatureBgRadiusBinding> {

    public static final String KEY = "bg_radius";
    public static final int DEFAULT_RADIUS = 16;
    public static final int MAX_RADIUS = 32;

    public String title;
    /**
     * Unlike the other seek-bar features here, this one starts out VIP-only; the two-argument
     * constructor can turn that off.
     */
    public boolean vip = true;
    /** Shown while the style has no {@code bg_radius} yet. */
    public int radius = DEFAULT_RADIUS;

    public CommBgRadiusFeature() {
    }

    public CommBgRadiusFeature(boolean vip, int radius) {
        this.vip = vip;
        this.radius = radius;
    }

    /** The same as {@link #CommBgRadiusFeature()}; callers pass {@code null}. */
    public CommBgRadiusFeature(Object ignored) {
    }

    @Override
    public final void onInit(WidgetStyle style) {
        if (vip) {
            vb.featureTitleTv.setVisibility(View.GONE);
            vb.featureTitleTvVip.setVisibility(View.VISIBLE);
        } else {
            vb.featureTitleTv.setVisibility(View.VISIBLE);
            vb.featureTitleTvVip.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(title)) {
            vb.featureTitleTv.setText(title);
            vb.featureTitleTvVip.setText(title);
        }

        // The listener is removed before the range and progress are set, so nothing set here can
        // reach onRadiusChanged; it is attached again below.
        vb.bgRadiusSeekBar.setOnListener(null);
        vb.bgRadiusSeekBar.setMax(MAX_RADIUS);
        vb.bgRadiusSeekBar.setMin(0);

        onStyleChange(style);

        vb.bgRadiusSeekBar.setOnListener(new ControlSeekbar.ProgressListener() {
            @Override
            public void onDown(int progress) {
                onRadiusChanged(CommBgRadiusFeature.this, progress);
            }

            @Override
            public void onUp(int progress) {
                onRadiusChanged(CommBgRadiusFeature.this, progress);
            }

            @Override
            public void onStopTrackingTouch(int progress) {
                onRadiusChanged(CommBgRadiusFeature.this, progress);
            }
        });
    }

    public static void onRadiusChanged(CommBgRadiusFeature feature, int radius) {
        // The comparison uses feature.radius as the default. With nothing stored and radius 16, a
        // bar left at 16 sends nothing, while 20 goes on to the VIP check.
        if (radius == readRadius(feature.getStyle(), feature.radius)) {
            return;
        }
        if (feature.vip) {
            if (!RaccoonComm.validVip(VipInfoProvider.getUserId(feature.getContext()))) {
                // On refusal the bar moves back to the stored value (16 in the case above), and
                // nothing is passed on.
                feature.onStyleChange(feature.getStyle());
                return;
            }
        }
        feature.notifyStyle(KEY, radius);
    }

    @Override
    public final void onStyleChange(WidgetStyle style) {
        vb.bgRadiusSeekBar.setProgress(readRadius(style, radius));
    }

    public static void saveRadius(WidgetStyle style, int radius) {
        style.put(radius, KEY);
    }

    public static int readRadius(WidgetStyle style, int def) {
        return (int) style.get(def, int.class, KEY);
    }

    public static int getRadius(WidgetStyle style, int def) {
        return readRadius(style, def);
    }
}
