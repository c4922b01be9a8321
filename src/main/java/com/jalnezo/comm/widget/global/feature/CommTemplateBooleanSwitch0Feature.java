/*
 * Shows one on/off setting and keeps its check box in step with the boolean stored under KEY in
 * the widget style, defaulting to false. The title goes into either the VIP or the normal title
 * view, and the other view is hidden. onInit places the title, loads the stored state and only
 * then attaches the change listener. onStyleChange re-reads the stored value whenever the style
 * changes.
 */
package com.jalnezo.comm.widget.global.feature;

import android.view.View;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureBoolean0Binding;

import unnamed.VipSwitchListener;
import unnamed.WidgetStyle;

/** An on/off setting of the widget, stored by {@link VipSwitchListener} as boolean {@code boolean_switch_0}. */
public class CommTemplateBooleanSwitch0Feature extends AbsVBFeature<CommViewFeatureBoolean0Binding> {

    public static final String KEY = "boolean_switch_0";

    public final String title;
    /** Switching needs VIP. */
    public final boolean vipRequired;

    public CommTemplateBooleanSwitch0Feature(String title, boolean vipRequired) {
        this.title = title;
        this.vipRequired = vipRequired;
    }

    @Override
    public final void onInit(WidgetStyle style) {
        if (vipRequired) {
            vb.vipBooleanTitleTv.setText(title);
            vb.vipBooleanTitleTv.setVisibility(View.VISIBLE);
            vb.normalBooleanTitleTv.setVisibility(View.GONE);
        } else {
            vb.normalBooleanTitleTv.setText(title);
            vb.normalBooleanTitleTv.setVisibility(View.VISIBLE);
            vb.vipBooleanTitleTv.setVisibility(View.GONE);
        }
        // The listener is removed first so that setChecked in onStyleChange cannot fire the old
        // listener while the stored state is loaded; the new listener gets this feature and the
        // current style.
        vb.cbBoolean0.setOnCheckedChangeListener(null);
        onStyleChange(style);
        vb.cbBoolean0.setOnCheckedChangeListener(new VipSwitchListener(this, style));
    }

    @Override
    public final void onStyleChange(WidgetStyle style) {
        vb.cbBoolean0.setChecked(style.get(false, Boolean.class, KEY));
    }
}
