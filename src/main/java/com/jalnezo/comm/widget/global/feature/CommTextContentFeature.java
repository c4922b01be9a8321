package com.jalnezo.comm.widget.global.feature;

import android.text.TextUtils;
import android.view.View;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureTemplateValueBinding;

import unnamed.ViewClickListener;
import unnamed.WidgetStyle;

/**
 * A text the widget shows (a nick, a title), edited in a dialog (ViewClickListener 27, TextContentDoneListener) and
 * stored under {@code text_content}; an emptied text brings the default back.
 */
public class CommTextContentFeature extends AbsVBFeature<CommViewFeatureTemplateValueBinding> {

    public static final String KEY = "text_content";

    public String title;
    public final String key = KEY;
    public final String def;

    public CommTextContentFeature(String title, String def) {
        this.title = title;
        this.def = def;
    }

    @Override
    public final void onInit(WidgetStyle style) {
        vb.featureTitleTv.setVisibility(View.VISIBLE);
        vb.featureTitleTvVip.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(title)) {
            vb.featureTitleTv.setText(title);
        }
        vb.getRoot().setOnClickListener(new ViewClickListener(27, this));
        onStyleChange(style);
    }

    @Override
    public final void onStyleChange(WidgetStyle style) {
        vb.valueTv.setText(readText(style, def));
    }

    /** The stored text, or {@code def}. */
    public static String readText(WidgetStyle style, String def) {
        return style.get(def, String.class, KEY);
    }

    public static String textContent(WidgetStyle style, String def) {
        return readText(style, def);
    }

    public static String text(WidgetStyle style, String def) {
        return readText(style, def);
    }

    /** The stored text under {@code key}, for the edit box ("" when none). */
    public static String getValue(WidgetStyle style, String key) {
        return style.get("", String.class, key);
    }
}
