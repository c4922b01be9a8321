/*
 * Lets the user pick a working day's start and end times and keeps them in the widget style as
 * "HH:mm" strings. onInit fills both labels through onStyleChange, then makes each row open
 * pickTime with the time stored for its key, read from getStyle() at click time. The dialog's
 * result is formatted and handed to notifyStyle under the same key. Reading goes through parse,
 * which falls back to the default string and then to midnight, so the static getters always return
 * an (hour, minute) pair within 0..23 and 0..59.
 */
package com.jalnezo.comm.widget.global.feature;

import android.app.TimePickerDialog;
import android.view.View;
import android.widget.TimePicker;

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureChooseWorkTimeBinding;

import java.util.Locale;

import kotlin.Pair;
import unnamed.WidgetStyle;

/**
 * The working hours: start and end times picked in a time dialog, stored as Strings {@code "HH:mm"} under
 * {@code work_start_time} and {@code work_end_time} (shown as 09:00 and 18:00 while unset).
 */
public class CommChooseWorkTimeFeature extends AbsVBFeature<CommViewFeatureChooseWorkTimeBinding> {

    public static final String KEY_START = "work_start_time";
    public static final String KEY_END = "work_end_time";
    static final String DEFAULT_START = "09:00";
    static final String DEFAULT_END = "18:00";

    public CommChooseWorkTimeFeature() {
    }

    @Override
    public final void onInit(WidgetStyle style) {
        onStyleChange(style);
        vb.startTimeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickTime(KEY_START, getStart(getStyle(), DEFAULT_START));
            }
        });
        vb.endTimeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickTime(KEY_END, getEnd(getStyle(), DEFAULT_END));
            }
        });
    }

    @Override
    public final void onStyleChange(WidgetStyle style) {
        vb.startTimeTv.setText(getStartStr(style, DEFAULT_START));
        vb.endTimeTv.setText(format(getEnd(style, DEFAULT_END)));
    }

    private void pickTime(final String key, Pair<Integer, Integer> current) {
        new TimePickerDialog(getContext(), new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                // The picked time is stored in the same "HH:mm" form that parse reads back; for
                // example, 7 and 5 become "07:05".
                notifyStyle(key, format(new Pair<>(hourOfDay, minute)));
            }
        }, current.getFirst(), current.getSecond(), true).show();
    }

    /** The start of work as (hour, minute); {@code def} ("HH:mm") when unset. */
    public static Pair<Integer, Integer> getStart(WidgetStyle style, String def) {
        return parse(style.get(def, String.class, KEY_START), def);
    }

    /** The end of work as (hour, minute); {@code def} ("HH:mm") when unset. */
    public static Pair<Integer, Integer> getEnd(WidgetStyle style, String def) {
        return parse(style.get(def, String.class, KEY_END), def);
    }

    /** The start of work as "HH:mm". */
    public static String getStartStr(WidgetStyle style, String def) {
        return format(getStart(style, def));
    }

    static String format(Pair<Integer, Integer> time) {
        // Locale.US keeps the digits ASCII whatever the device locale, so parseOrNull can read the
        // string back.
        return String.format(Locale.US, "%02d:%02d", time.getFirst(), time.getSecond());
    }

    private static Pair<Integer, Integer> parse(String text, String def) {
        Pair<Integer, Integer> time = parseOrNull(text);
        if (time == null) {
            time = parseOrNull(def);
        }
        // This is the last fallback, used when both the stored text and def fail to parse: 00:00.
        return time != null ? time : new Pair<>(0, 0);
    }

    private static Pair<Integer, Integer> parseOrNull(String text) {
        if (text == null) {
            return null;
        }
        // split drops trailing empty pieces, so "09:" gives one part and is rejected, while "
        // 09:30 " is trimmed and parses to (9, 30).
        String[] parts = text.trim().split(":");
        if (parts.length != 2) {
            return null;
        }
        try {
            int hour = Integer.parseInt(parts[0]);
            int minute = Integer.parseInt(parts[1]);
            // Out-of-range values count as unparsable, so "24:00" makes parse fall back to def.
            if (hour < 0 || hour > 23 || minute < 0 || minute > 59) {
                return null;
            }
            return new Pair<>(hour, minute);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
