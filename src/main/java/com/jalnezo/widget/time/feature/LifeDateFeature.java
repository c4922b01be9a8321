/*
 * Keeps a start date and an end date in the style and lets the user change each one through a
 * DatePickerDialog. onInit shows both dates and wires the two TextViews. A click opens the dialog
 * on the stored date, and the chosen day is stored with notifyStyle only if the end stays after
 * the start. The default end is derived from the start in effect, so it moves with the start until
 * an end is stored.
 */
package com.jalnezo.widget.time.feature;

import android.app.DatePickerDialog;
import android.widget.TextView;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.widget.time.databinding.AppwidgetTimeViewFeatureLifeDateBinding;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import unnamed.WidgetStyle;

/**
 * The span of a life for the life-progress widgets: the day of birth and the day it ends, each picked with a date
 * dialog, stored as long (ms) {@code life_start_date} and {@code life_end_date}. By default a life born on
 * 2000-01-01 that lasts 80 years.
 */
public class LifeDateFeature extends AbsVBFeature<AppwidgetTimeViewFeatureLifeDateBinding> {

    public static final String KEY_START = "life_start_date";
    public static final String KEY_END = "life_end_date";
    private static final int DEFAULT_BIRTH_YEAR = 2000;
    private static final int DEFAULT_YEARS = 80;

    @Override
    public void onInit(WidgetStyle style) {
        onStyleChange(style);
        // The listeners read getStyle() at click time, so they see changes made after init rather
        // than the style passed in here.
        vb.startDateTv.setOnClickListener(v -> pick(KEY_START, getStartDate(getStyle())));
        vb.endDateTv.setOnClickListener(v -> pick(KEY_END, getEndDate(getStyle())));
    }

    @Override
    public void onStyleChange(WidgetStyle style) {
        show(vb.startDateTv, "出生日期：", getStartDate(style));
        show(vb.endDateTv, "终点日期：", getEndDate(style));
    }

    private static void show(TextView view, String label, long time) {
        view.setText(label + new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(time)));
    }

    private void pick(String key, long current) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(current);
        new DatePickerDialog(getContext(), (picker, year, month, day) -> {
            Calendar picked = Calendar.getInstance();
            // clear() resets the time fields, so the stored value is local midnight of the chosen
            // day. The month from the dialog is zero-based, like Calendar.MONTH.
            picked.clear();
            picked.set(year, month, day);
            long start = KEY_START.equals(key) ? picked.getTimeInMillis() : getStartDate(getStyle());
            long end = KEY_END.equals(key) ? picked.getTimeInMillis() : getEndDate(getStyle());
            // A pick that would leave end not later than start is dropped and nothing is stored.
            // For example, with start 2000-01-01 and no stored end, the end defaults to
            // 2080-01-01, so picking start 2090-01-01 is ignored.
            if (end <= start) {
                return;
            }
            notifyStyle(key, picked.getTimeInMillis());
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    public static long getStartDate(WidgetStyle style) {
        return style.get(defaultDate(DEFAULT_BIRTH_YEAR), long.class, KEY_START);
    }

    public static long getEndDate(WidgetStyle style) {
        Calendar end = Calendar.getInstance();
        end.setTimeInMillis(getStartDate(style));
        end.add(Calendar.YEAR, DEFAULT_YEARS);
        return style.get(end.getTimeInMillis(), long.class, KEY_END);
    }

    private static long defaultDate(int year) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, Calendar.JANUARY, 1);
        return calendar.getTimeInMillis();
    }
}
