/*
 * Binds a seek bar to the font size stored under font_size, with the range and default chosen by
 * the constructor. onInit sets the title views and the bar's range and position, then attaches a
 * listener whose three callbacks all go to onSizeChanged. That method drops values equal to the
 * stored size, resets a VIP-only instance through onStyleChange when RaccoonComm.validVip refuses
 * the user, and otherwise sends the size to notifyStyle. The static helpers read and write the
 * size on a WidgetStyle directly.
 */
package com.jalnezo.comm.widget.global.feature;

import android.text.TextUtils;
import android.view.View;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureFontSizeBinding;
import com.jalnezo.comm.widget.global.view.ControlSeekbar;
import com.jalnezo.jni.RaccoonComm;

import unnamed.VipInfoProvider;
import unnamed.WidgetStyle;

/**
 * The widget's font size in sp: a seek bar from {@link #min} to {@link #max}, stored as int {@code font_size}.
 */
public class CommFontSizeFeature extends AbsVBFeature<CommViewFeatureFontSizeBinding> {

    public static final String KEY = "font_size";

    public String title;
    public boolean vip = false;
    /** Shown while the style has no {@code font_size} yet. */
    public int def = 14;
    public int min = 8;
    public int max = 30;

    public CommFontSizeFeature() {
    }

    /** Range def/2 (at least 6) .. def*2. */
    public CommFontSizeFeature(int def) {
        this.def = def;
        // Worked values: def 14 gives 7..28; def 10 gives 6..20, since 5 is raised to 6; def 2
        // gives 6..6, since max is never below min.
        this.min = Math.max(6, def / 2);
        this.max = Math.max(this.min, def * 2);
    }

    /**
     * The bounds are taken as given, with no check against def or against each other.
     */
    public CommFontSizeFeature(int def, int min, int max) {
        this.def = def;
        this.min = min;
        this.max = max;
    }

    /** {@code enabled}: the setting needs VIP. */
    public CommFontSizeFeature(boolean enabled, int def, int min, int max) {
        this(def, min, max);
        // vip is set after the delegated call, which leaves it false.
        this.vip = enabled;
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

        // Removing the listener first keeps the range and progress set below from reaching
        // onSizeChanged.
        vb.fontSizeSeekBar.setOnListener(null);
        vb.fontSizeSeekBar.setMax(max);
        vb.fontSizeSeekBar.setMin(min);

        onStyleChange(style);

        vb.fontSizeSeekBar.setOnListener(new ControlSeekbar.ProgressListener() {
            @Override
            public void onDown(int progress) {
                onSizeChanged(CommFontSizeFeature.this, progress);
            }

            @Override
            public void onUp(int progress) {
                onSizeChanged(CommFontSizeFeature.this, progress);
            }

            @Override
            public void onStopTrackingTouch(int progress) {
                onSizeChanged(CommFontSizeFeature.this, progress);
            }
        });
    }

    public static void onSizeChanged(CommFontSizeFeature feature, int size) {
        // The same def is used as in onStyleChange; with def 14 and nothing stored, leaving the
        // bar at 14 sends nothing.
        if (size == getFontSize(feature.getStyle(), feature.def)) {
            return;
        }
        if (feature.vip) {
            if (!RaccoonComm.validVip(VipInfoProvider.getUserId(feature.getContext()))) {
                feature.onStyleChange(feature.getStyle());
                return;
            }
        }
        feature.notifyStyle(KEY, size);
    }

    @Override
    public final void onStyleChange(WidgetStyle style) {
        vb.fontSizeSeekBar.setProgress(getFontSize(style, def));
    }

    public static void saveFontSize(WidgetStyle style, int size) {
        style.put(size, KEY);
    }

    public static int getFontSize(WidgetStyle style, int def) {
        return (int) style.get(def, int.class, KEY);
    }
}
