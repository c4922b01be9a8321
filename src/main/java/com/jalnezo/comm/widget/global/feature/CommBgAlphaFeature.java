/*
 * Provides a seek bar for background transparency. The style stores a 0-255 alpha under
 * "bg_alpha", not the seek position, and FileAlphaUtils converts in both directions. onInit picks
 * the vip or plain title, syncs the bar from the style with the listener detached, then attaches a
 * listener. Each touch event goes through onAlphaChanged, which for vip features checks
 * RaccoonComm.validVip and restores the stored value when the check fails. The static read and
 * save helpers let other features use "bg_alpha" directly.
 */
package com.jalnezo.comm.widget.global.feature;

import android.text.TextUtils;
import android.view.View;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureBgAlphaBinding;
import com.jalnezo.comm.widget.global.view.ControlSeekbar;
import com.jalnezo.jni.RaccoonComm;

import unnamed.FileAlphaUtils;
import unnamed.VipInfoProvider;
import unnamed.WidgetStyle;

public class CommBgAlphaFeature extends AbsVBFeature<CommViewFeatureBgAlphaBinding> {

    public String title;
    /**
     * The no-arg and String constructors leave this true; the int constructor sets it false.
     */
    public boolean vip = true;

    public CommBgAlphaFeature() {
    }

    public CommBgAlphaFeature(String title) {
        this.title = title;
    }

    public CommBgAlphaFeature(int deps) {
        vip = false;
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
        // A null or empty title keeps whatever text the layout already has in both title views.
        if (!TextUtils.isEmpty(title)) {
            vb.featureTitleTv.setText(title);
            vb.featureTitleTvVip.setText(title);
        }

        // The listener is cleared so that the sync in onStyleChange runs with no listener
        // attached.
        vb.commBgAlphaSeekBar.setOnListener(null);

        onStyleChange(style);

        vb.commBgAlphaSeekBar.setOnListener(new ControlSeekbar.ProgressListener() {
            @Override
            public void onDown(int progress) {
                onAlphaChanged(CommBgAlphaFeature.this, progress);
            }

            @Override
            public void onUp(int progress) {
                onAlphaChanged(CommBgAlphaFeature.this, progress);
            }

            @Override
            public void onStopTrackingTouch(int progress) {
                onAlphaChanged(CommBgAlphaFeature.this, progress);
            }
        });
    }

    public static void onAlphaChanged(CommBgAlphaFeature feature, int progress) {
        if (feature.vip) {
            if (!RaccoonComm.validVip(VipInfoProvider.getUserId(feature.getContext()))) {
                // Reloads "bg_alpha" into the bar so the rejected drag is undone visually.
                feature.onStyleChange(feature.getStyle());
                return;
            }
        }
        // Converted to alpha before storing, so "bg_alpha" always holds alpha and onStyleChange
        // must convert back with alphaToProgress.
        int alpha = FileAlphaUtils.progressToAlpha(progress);
        feature.notifyStyle("bg_alpha", alpha);
    }

    public static void saveAlpha(WidgetStyle style, int alpha) {
        // Writes into the style directly, without notifyStyle.
        style.put(alpha, "bg_alpha");
    }

    public static int readAlpha(WidgetStyle style, int def) {
        return (int) style.get(def, int.class, "bg_alpha");
    }

    public static int getAlpha(WidgetStyle style, int def) {
        return readAlpha(style, def);
    }

    @Override
    public final void onStyleChange(WidgetStyle style) {
        // A missing "bg_alpha" is treated as fully opaque (255).
        int alpha = readAlpha(style, 255);
        int p = FileAlphaUtils.alphaToProgress(alpha);
        vb.commBgAlphaSeekBar.setProgress(p);
    }


}
