/*
 * Edits the widget padding in 0..MAX_PADDING with a seek bar and stores it as an int under KEY.
 * The constructor takes nothing, so title, vip and padding are set as fields before onInit runs.
 * onInit picks the VIP or plain title view, sets the range, loads the stored value and then
 * attaches a listener. Every touch callback goes to the static onPaddingChanged. savePadding and
 * readPadding let other code read and write the value without an instance.
 */
package com.jalnezo.comm.widget.global.feature;

import android.text.TextUtils;
import android.view.View;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureWgtPaddingBinding;
import com.jalnezo.comm.widget.global.view.ControlSeekbar;
import com.jalnezo.jni.RaccoonComm;

import unnamed.VipInfoProvider;
import unnamed.WidgetStyle;

/**
 * The padding around the widget's content in dp: a seek bar 0..24, stored as int {@code wgt_padding}.
 */
public class CommWgtPaddingFeature extends AbsVBFeature<CommViewFeatureWgtPaddingBinding> {

    public static final String KEY = "wgt_padding";
    public static final int DEFAULT_PADDING = 0;
    public static final int MAX_PADDING = 24;

    public String title;
    public boolean vip = false;
    /** Shown while the style has no {@code wgt_padding} yet. */
    public int padding = DEFAULT_PADDING;

    public CommWgtPaddingFeature() {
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

        // The listener stays cleared until the range and stored progress are set, so setup never
        // reports a change.
        vb.wgtPaddingSeekBar.setOnListener(null);
        vb.wgtPaddingSeekBar.setMax(MAX_PADDING);
        vb.wgtPaddingSeekBar.setMin(0);

        onStyleChange(style);

        vb.wgtPaddingSeekBar.setOnListener(new ControlSeekbar.ProgressListener() {
            @Override
            public void onDown(int progress) {
                onPaddingChanged(CommWgtPaddingFeature.this, progress);
            }

            @Override
            public void onUp(int progress) {
                onPaddingChanged(CommWgtPaddingFeature.this, progress);
            }

            @Override
            public void onStopTrackingTouch(int progress) {
                onPaddingChanged(CommWgtPaddingFeature.this, progress);
            }
        });
    }

    /**
     * Skips values equal to the stored one, or to padding when none is stored. For example, with
     * nothing stored and padding 0, moving to 0 does nothing, while moving to 8 calls
     * notifyStyle(KEY, 8).
     */
    public static void onPaddingChanged(CommWgtPaddingFeature feature, int padding) {
        if (padding == readPadding(feature.getStyle(), feature.padding)) {
            return;
        }
        if (feature.vip) {
            // A VIP-only setting moved by a user without VIP is snapped back to the stored value.
            if (!RaccoonComm.validVip(VipInfoProvider.getUserId(feature.getContext()))) {
                feature.onStyleChange(feature.getStyle());
                return;
            }
        }
        feature.notifyStyle(KEY, padding);
    }

    @Override
    public final void onStyleChange(WidgetStyle style) {
        vb.wgtPaddingSeekBar.setProgress(readPadding(style, padding));
    }

    /**
     * Writes straight into the style and calls no notifyStyle.
     */
    public static void savePadding(WidgetStyle style, int padding) {
        style.put(padding, KEY);
    }

    public static int readPadding(WidgetStyle style, int def) {
        return (int) style.get(def, int.class, KEY);
    }
}
