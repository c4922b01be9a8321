package com.jalnezo.comm.widget.global.feature;

import android.text.TextUtils;
import android.view.View;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureTemplateValueBinding;

import unnamed.ViewClickListener;
import unnamed.WidgetStyle;

/**
 * A short text of the widget (e.g. the device name), edited in a dialog (ViewClickListener 25,
 * SaveQuestionClickListener 11) and stored under {@code string_0}.
 */
public class CommTemplateString0Feature extends AbsVBFeature<CommViewFeatureTemplateValueBinding> {

    public static final String KEY = "string_0";

    public String title;
    public final String key = KEY;
    public final String def;
    /** The edit box's hint; the default text when none is given. */
    public String hint;

    public CommTemplateString0Feature(String title, String def, String hint) {
        this.title = title;
        this.def = def;
        this.hint = hint != null ? hint : def;
    }

    @Override
    public final void onInit(WidgetStyle style) {
        vb.featureTitleTv.setVisibility(View.VISIBLE);
        vb.featureTitleTvVip.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(title)) {
            vb.featureTitleTv.setText(title);
        }
        vb.getRoot().setOnClickListener(new ViewClickListener(25, this));
        onStyleChange(style);
    }

    @Override
    public final void onStyleChange(WidgetStyle style) {
        vb.valueTv.setText(readString(style, def));
    }

    /** The stored text, or {@code def}. */
    public static String readString(WidgetStyle style, String def) {
        return style.get(def, String.class, KEY);
    }

    /** The stored text under {@code key}, for the edit box ("" when none). */
    public static String getValue(WidgetStyle style, String key) {
        return style.get("", String.class, key);
    }
}
