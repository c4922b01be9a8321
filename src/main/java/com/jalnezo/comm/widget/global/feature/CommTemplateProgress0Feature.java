/*
 * Edits one integer setting with a seek bar limited to min..max and stores it under KEY. onInit
 * shows the VIP or the plain title view, sets the range, loads the stored value and only then
 * attaches a listener. All three touch callbacks go through onProgressChanged. That method skips
 * unchanged values, puts the bar back when a VIP-only setting is moved by a user without VIP, and
 * otherwise reports the new value with notifyStyle.
 */
package com.jalnezo.comm.widget.global.feature;

import android.text.TextUtils;
import android.view.View;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureTemplateProgressBinding;
import com.jalnezo.comm.widget.global.view.ControlSeekbar;
import com.jalnezo.jni.RaccoonComm;

import unnamed.VipInfoProvider;
import unnamed.WidgetStyle;

/** A number of the widget in a range (e.g. a font size, a padding): a seek bar, stored as int {@code progress_0}. */
public class CommTemplateProgress0Feature extends AbsVBFeature<CommViewFeatureTemplateProgressBinding> {

    public static final String KEY = "progress_0";

    public final String title;
    public final int def;
    public final int min;
    public final int max;
    public final boolean vip;

    public CommTemplateProgress0Feature(String title, int def, int min, int max, boolean vip) {
        this.title = title;
        this.def = def;
        this.min = min;
        this.max = max;
        this.vip = vip;
    }

    @Override
    public final void onInit(WidgetStyle style) {
        vb.featureTitleTv.setVisibility(vip ? View.GONE : View.VISIBLE);
        vb.featureTitleTvVip.setVisibility(vip ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(title)) {
            vb.featureTitleTv.setText(title);
            vb.featureTitleTvVip.setText(title);
        }
        // Clearing the listener keeps setMax, setMin and the setProgress in onStyleChange from
        // calling back into onProgressChanged during setup.
        vb.templateProgressCs.setOnListener(null);
        vb.templateProgressCs.setMax(max);
        vb.templateProgressCs.setMin(min);
        onStyleChange(style);
        vb.templateProgressCs.setOnListener(new ControlSeekbar.ProgressListener() {
            @Override
            public void onDown(int progress) {
                onProgressChanged(progress);
            }

            @Override
            public void onUp(int progress) {
                onProgressChanged(progress);
            }

            @Override
            public void onStopTrackingTouch(int progress) {
                onProgressChanged(progress);
            }
        });
    }

    /**
     * Compares against the stored value, not the bar, so repeated callbacks for one drag write
     * only once. For example, with 14 stored, onDown(14) returns at once, and a later onUp(16)
     * notifies 16.
     */
    private void onProgressChanged(int progress) {
        if (progress == readValue(getStyle(), def)) {
            return;
        }
        // A user without valid VIP gets the bar reset to the stored value, and nothing is saved.
        if (vip && !RaccoonComm.validVip(VipInfoProvider.getUserId(getContext()))) {
            onStyleChange(getStyle());
            return;
        }
        notifyStyle(KEY, progress);
    }

    @Override
    public final void onStyleChange(WidgetStyle style) {
        vb.templateProgressCs.setProgress(readValue(style, def));
    }

    /** The stored number, or {@code def}. */
    public static int readValue(WidgetStyle style, int def) {
        // The style returns the stored int or def, cast to int.
        return (int) style.get(def, int.class, KEY);
    }

    public static int readSize(WidgetStyle style, int def) {
        return readValue(style, def);
    }
}
