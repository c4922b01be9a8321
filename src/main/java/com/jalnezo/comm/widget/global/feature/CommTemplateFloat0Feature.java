package com.jalnezo.comm.widget.global.feature;

import android.text.TextUtils;
import android.view.View;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureTemplateValueBinding;

import unnamed.ViewClickListener;
import unnamed.WidgetStyle;

/**
 * A decimal number of the widget (e.g. a monthly salary), edited in a dialog (ViewClickListener 21,
 * SaveQuestionClickListener 8) and stored as typed, a String under {@code float_0}.
 */
public class CommTemplateFloat0Feature extends AbsVBFeature<CommViewFeatureTemplateValueBinding> {

    public static final String KEY = "float_0";

    public String title;
    /** The edit box's hint: the default value. */
    public String hint;
    public final String key = KEY;
    public final float def;

    public CommTemplateFloat0Feature(String title, float def) {
        this.title = title;
        this.def = def;
        this.hint = format(def);
    }

    @Override
    public final void onInit(WidgetStyle style) {
        vb.featureTitleTv.setVisibility(View.VISIBLE);
        vb.featureTitleTvVip.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(title)) {
            vb.featureTitleTv.setText(title);
        }
        vb.getRoot().setOnClickListener(new ViewClickListener(21, this));
        onStyleChange(style);
    }

    @Override
    public final void onStyleChange(WidgetStyle style) {
        vb.valueTv.setText(format(getValue(style, def)));
    }

    /** The stored number, or {@code def} when none (or no number) is stored. */
    public static Float read(WidgetStyle style, float def) {
        return parse(style.get(null, String.class, KEY), def);
    }

    public static Float getFloat(WidgetStyle style, float def) {
        return read(style, def);
    }

    public static float getValue(WidgetStyle style, float def) {
        return read(style, def);
    }

    /** The stored text under {@code key}, for the edit box ("" when none). */
    public static CharSequence getValue(WidgetStyle style, String key) {
        return style.get("", String.class, key);
    }

    static float parse(String text, float def) {
        if (TextUtils.isEmpty(text)) {
            return def;
        }
        try {
            return Float.parseFloat(text.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The number without a trailing ".0". */
    static String format(float value) {
        if (value == (long) value) {
            return String.valueOf((long) value);
        }
        return String.valueOf(value);
    }
}
