package com.jalnezo.comm.widget.global.feature;

import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureTemplateValueBinding;

import unnamed.ViewClickHandler;
import unnamed.WidgetStyle;

/**
 * A second decimal number of the widget (the daily rest hours of the salary widgets), edited in a dialog
 * (ViewClickHandler 20, DeleteListener 5) and stored as typed, a String under {@code float_1}.
 */
public class CommTemplateFloat1Feature extends AbsVBFeature<CommViewFeatureTemplateValueBinding> {

    public static final String KEY = "float_1";

    /** The default value. */
    public final float value;
    /** The edit box's hint: the default value. */
    public String hint;

    public CommTemplateFloat1Feature(float value) {
        this.value = value;
        this.hint = CommTemplateFloat0Feature.format(value);
    }

    @Override
    public final void onInit(WidgetStyle style) {
        vb.featureTitleTv.setVisibility(View.VISIBLE);
        vb.featureTitleTvVip.setVisibility(View.GONE);
        vb.featureTitleTv.setText(R.string.comm_feature_float_1_title);
        vb.getRoot().setOnClickListener(new ViewClickHandler(20, this));
        onStyleChange(style);
    }

    @Override
    public final void onStyleChange(WidgetStyle style) {
        vb.valueTv.setText(formatValue(style, value));
    }

    /** The stored number, or {@code def} when none (or no number) is stored. */
    public static Float read(WidgetStyle style, float def) {
        return CommTemplateFloat0Feature.parse(style.get(null, String.class, KEY), def);
    }

    public static Float getFloat(WidgetStyle style, float def) {
        return read(style, def);
    }

    public static float getValue(WidgetStyle style, float def) {
        return read(style, def);
    }

    /** The stored number (or {@code def}) as text, without a trailing ".0". */
    public static String formatValue(WidgetStyle style, float def) {
        return CommTemplateFloat0Feature.format(read(style, def));
    }
}
