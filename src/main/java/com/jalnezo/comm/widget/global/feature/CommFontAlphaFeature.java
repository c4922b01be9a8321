/*
 * Binds a seek bar to the text opacity stored under font_alpha. The bar works in progress units
 * and the style in alpha units, with FileAlphaUtils converting each way. onStyleChange turns the
 * stored alpha into a position, and every listener callback turns the position back into an alpha
 * before comparing it. The plain title is always shown, and no VIP check is made.
 */
package com.jalnezo.comm.widget.global.feature;

import android.view.View;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureFontAlphaBinding;
import com.jalnezo.comm.widget.global.view.ControlSeekbar;

import unnamed.FileAlphaUtils;
import unnamed.WidgetStyle;

/** The opacity of the widget's text: a seek bar 0..100 %, stored as int alpha 0..255 {@code font_alpha}. */
public class CommFontAlphaFeature extends AbsVBFeature<CommViewFeatureFontAlphaBinding> {

    public static final String KEY = "font_alpha";

    public CommFontAlphaFeature() {
    }

    @Override
    public final void onInit(WidgetStyle style) {
        vb.featureTitleTv.setVisibility(View.VISIBLE);
        vb.featureTitleTvVip.setVisibility(View.GONE);
        // The listener is cleared first, so positioning the bar from the style cannot feed
        // onAlphaChanged.
        vb.fontAlphaSeekBar.setOnListener(null);
        onStyleChange(style);
        vb.fontAlphaSeekBar.setOnListener(new ControlSeekbar.ProgressListener() {
            @Override
            public void onDown(int progress) {
                onAlphaChanged(progress);
            }

            @Override
            public void onUp(int progress) {
                onAlphaChanged(progress);
            }

            @Override
            public void onStopTrackingTouch(int progress) {
                onAlphaChanged(progress);
            }
        });
    }

    private void onAlphaChanged(int progress) {
        int alpha = FileAlphaUtils.progressToAlpha(progress);
        // 255 is the default here and in onStyleChange alike, so an unset style counts as fully
        // opaque, and a position that converts to 255 is not sent.
        if (alpha != readAlpha(getStyle(), 255)) {
            notifyStyle(KEY, alpha);
        }
    }

    @Override
    public final void onStyleChange(WidgetStyle style) {
        vb.fontAlphaSeekBar.setProgress(FileAlphaUtils.alphaToProgress(readAlpha(style, 255)));
    }

    /** The stored text opacity 0..255, or {@code def}. */
    public static int readAlpha(WidgetStyle style, int def) {
        return (int) style.get(def, int.class, KEY);
    }
}
