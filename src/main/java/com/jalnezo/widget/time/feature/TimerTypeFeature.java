/*
 * Mirrors the stored timer_type string in a radio group and writes the user's choice back.
 * onStyleChange maps the stored value to a button, showing anything other than year or month (null
 * included) as life. The listener maps the checked button back to the string.
 */
package com.jalnezo.widget.time.feature;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.widget.time.databinding.AppwidgetTimeViewFeatureTimerTypeBinding;

import unnamed.WidgetStyle;

/**
 * What the dot progress shows: the life ("life", see LifeDateFeature), the year ("year") or the month ("month"),
 * stored as String {@code timer_type}.
 */
public class TimerTypeFeature extends AbsVBFeature<AppwidgetTimeViewFeatureTimerTypeBinding> {

    public static final String KEY = "timer_type";

    @Override
    public void onInit(WidgetStyle style) {
        onStyleChange(style);
        vb.typeRg.setOnCheckedChangeListener((group, checkedId) -> {
            String type = checkedId == R.id.year_rb ? "year" : checkedId == R.id.month_rb ? "month" : "life";
            // check() in onStyleChange also fires this listener, and the comparison stops that
            // echo from notifying the same value again.
            if (!type.equals(get(getStyle()))) {
                notifyStyle(KEY, type);
            }
        });
    }

    @Override
    public void onStyleChange(WidgetStyle style) {
        String type = get(style);
        vb.typeRg.check("year".equals(type) ? R.id.year_rb : "month".equals(type) ? R.id.month_rb : R.id.life_rb);
    }

    public static String get(WidgetStyle style) {
        return style.get("life", String.class, KEY);
    }
}
