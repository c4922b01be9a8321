package com.jalnezo.comm.widget.global.feature;

import android.text.TextUtils;
import android.view.View;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureTemplateBoolean2Binding;

import unnamed.StyleRadioListener;
import unnamed.WidgetStyle;

/**
 * A second choice between two options of the widget (e.g. what the right side shows: lunar date / holidays), stored
 * by {@link StyleRadioListener} as boolean {@code boolean_2}: true = the first option. Unset, the second is shown.
 */
public class CommTemplateBoolean2Feature extends AbsVBFeature<CommViewFeatureTemplateBoolean2Binding> {

    public static final String KEY = "boolean_2";

    public final String title;
    public final String trueText;
    public final String falseText;
    /** The choice needs VIP. */
    public boolean needVip = false;

    public CommTemplateBoolean2Feature(String title, String trueText, String falseText) {
        this.title = title;
        this.trueText = trueText;
        this.falseText = falseText;
    }

    @Override
    public final void onInit(WidgetStyle style) {
        if (needVip) {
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
        vb.templateBoolean2ShowRb.setText(trueText);
        vb.templateBoolean2HideRb.setText(falseText);
        vb.templateBoolean2Rg.setOnCheckedChangeListener(null);
        onStyleChange(style);
        vb.templateBoolean2Rg.setOnCheckedChangeListener(new StyleRadioListener(this, style, 0));
    }

    @Override
    public final void onStyleChange(WidgetStyle style) {
        boolean value = style.get(false, Boolean.class, KEY);
        (value ? vb.templateBoolean2ShowRb : vb.templateBoolean2HideRb).setChecked(true);
    }
}
