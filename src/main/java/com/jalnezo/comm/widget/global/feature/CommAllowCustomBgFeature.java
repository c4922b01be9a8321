/*
 * Binds a checkbox row to the boolean style key "allow_custom_bg". onInit shows the title in
 * either the vip or the plain text view, then syncs the checkbox from the style, and only then
 * attaches a CheckChangeListener. Because of that order, the first setChecked runs with no
 * listener attached.
 */
package com.jalnezo.comm.widget.global.feature;

import android.view.View;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureBoolean0Binding;

import unnamed.CheckChangeListener;
import unnamed.WidgetStyle;

public class CommAllowCustomBgFeature extends AbsVBFeature<CommViewFeatureBoolean0Binding> {
    public final String title;
    public final boolean vip = false;
    /**
     * Fallback passed to readAllowCustomBg, so the checkbox shows this value until the style holds
     * "allow_custom_bg".
     */
    public boolean checked = false;

    public CommAllowCustomBgFeature(String title) {
        this.title = title;
    }

    @Override
    public final void onInit(WidgetStyle style) {

        // vip is a final false field, so the plain title view is the one shown and the vip one is
        // hidden.
        if (vip) {
            vb.vipBooleanTitleTv.setText(title);
            vb.vipBooleanTitleTv.setVisibility(View.VISIBLE);
            vb.normalBooleanTitleTv.setVisibility(View.GONE);
        } else {
            vb.normalBooleanTitleTv.setText(title);
            vb.normalBooleanTitleTv.setVisibility(View.VISIBLE);
            vb.vipBooleanTitleTv.setVisibility(View.GONE);
        }

        onStyleChange(style);

        vb.cbBoolean0.setOnCheckedChangeListener(new CheckChangeListener(0, this, style));
    }

    public static boolean readAllowCustomBg(WidgetStyle style, boolean defValue) {
        return (boolean) style.get(defValue, boolean.class, "allow_custom_bg");
    }

    @Override
    public final void onStyleChange(WidgetStyle style) {
        vb.cbBoolean0.setChecked(readAllowCustomBg(style, checked));
    }
}
