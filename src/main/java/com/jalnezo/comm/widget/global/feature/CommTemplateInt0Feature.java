package com.jalnezo.comm.widget.global.feature;

import android.view.View;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureTemplateValueBinding;
import com.xxxlin.core.utils.ToastUtils;

import unnamed.ViewClickListener;
import unnamed.WidgetStyle;

/**
 * A whole number of the widget (the monthly work days of the salary widgets, 1..31, default 22), edited in a dialog
 * (ViewClickListener 24, SaveQuestionClickListener 10) and stored as typed, a String under {@code int_0}.
 */
public class CommTemplateInt0Feature extends AbsVBFeature<CommViewFeatureTemplateValueBinding> {

    /**
     * The value is stored as text, not as an int.
     */
    public static final String KEY = "int_0";
    public static final int DEFAULT_VALUE = 22;

    public final String key = KEY;
    /** The edit box's hint: the default value. */
    public String hint = String.valueOf(DEFAULT_VALUE);
    /** Whether the typed number must lie within {@link #minValue}..{@link #maxValue}. */
    public boolean hasRange = true;
    /**
     * These bound the typed number only when hasRange is set; read does not apply them, so a
     * stored "40" reads as 40.
     */
    public int minValue = 1;
    public int maxValue = 31;

    public CommTemplateInt0Feature() {
    }

    @Override
    public final void onInit(WidgetStyle style) {
        vb.featureTitleTv.setVisibility(View.VISIBLE);
        vb.featureTitleTvVip.setVisibility(View.GONE);
        vb.featureTitleTv.setText(R.string.comm_feature_int_0_title);
        vb.getRoot().setOnClickListener(new ViewClickListener(24, this));
        onStyleChange(style);
    }

    @Override
    public final void onStyleChange(WidgetStyle style) {
        // Shows 22 when nothing is stored or the stored text is not a number.
        vb.valueTv.setText(String.valueOf(getValue(style, DEFAULT_VALUE)));
    }

    /** A typed number outside the range: tells the user the range (the dialog stays open). */
    public final void showRangeError(int min, int max) {
        // The message is formatted with min then max, in that order.
        ToastUtils.show(getContext().getString(R.string.comm_feature_value_range_format, min, max));
    }

    /** The stored number, or {@code def} when none (or no number) is stored. */
    public static int read(WidgetStyle style, int def) {
        String text = style.get(null, String.class, KEY);
        if (text == null) {
            return def;
        }
        try {
            // Trimmed so " 15 " reads as 15. Text too large for an int also throws and yields def.
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public static int getInt(WidgetStyle style, int def) {
        return read(style, def);
    }

    public static int getValue(WidgetStyle style, int def) {
        return read(style, def);
    }

    /** The stored text under {@code key}, for the edit box ("" when none). */
    public static String getValue(WidgetStyle style, String key) {
        // Unlike read, this returns the text as stored, untrimmed and unparsed.
        return style.get("", String.class, key);
    }
}
