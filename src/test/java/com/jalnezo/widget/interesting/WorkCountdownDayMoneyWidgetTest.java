/*
 * Tests for the off-work countdown and day-money widgets, read from the shadow home screen. Before
 * each test the default time zone is moved so the local hour is 12, and the Robolectric system
 * clock is set to real time. Work windows of a few hours either side of now then stay within one
 * day. State such as the clock-in time is written to WidgetStore under the serial id of the last
 * placement, and notifyWidget plus settle re-renders from it. The zone is restored after each
 * test.
 */
package com.jalnezo.widget.interesting;

import static com.jalnezo.comm.widget.sdk.WidgetCenterSettle.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.db.WidgetDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import unnamed.WidgetStore;
import unnamed.WidgetStyle;

/**
 * The off-work countdown (165, 167) and day-money (163, 166) widgets on the home screen, before, during and
 * after work. The widgets read the clock: the work time of each case is set around noon, now.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkCountdownDayMoneyWidgetTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowAppWidgetManager launcher = shadowOf(AppWidgetManager.getInstance(app));
    private String serialId;

    private final TimeZone zone = TimeZone.getDefault();

    /** Noon here: a time zone where it is 12 o'clock now, and a device's clock (Robolectric's starts in 1970). */
    @Before
    public void newDatabaseAtNoon() {
        WidgetDatabase.instance = null;
        // The offset is 12 minus the current UTC hour, so at 09:xx UTC the zone is +3 and the
        // local time reads 12:xx. UTC hours from 0 to 23 give offsets from +12 to -11, all valid
        // ZoneOffsets.
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(12 - ZonedDateTime.now(ZoneOffset.UTC).getHour())));
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
    }

    @After
    public void restoreTheZone() {
        TimeZone.setDefault(zone);
    }

    private int place(int widgetId, WidgetStyle style) throws Exception {
        // The field keeps the latest serial id so the tests can read and write that widget's
        // WidgetStore.
        serialId = "work-" + System.nanoTime();
        launcher.setRequestPinAppWidgetSupported(true);
        AppWidgetCenter.get().createWidgetToDesktop(new ComponentName(app, FrameWorkWidget.class), widgetId,
                serialId, style, new Bundle());
        int appWidgetId = launcher.createWidget(FrameWorkWidget.class, R.layout.appwidget_loading);
        settle();
        return appWidgetId;
    }

    private View view(int appWidgetId, int id) {
        return launcher.getViewFor(appWidgetId).findViewById(id);
    }

    private String text(int appWidgetId, int id) {
        return ((TextView) view(appWidgetId, id)).getText().toString();
    }

    private static String hhmm(Calendar calendar) {
        // The US locale keeps ASCII digits, so 9:05 formats as "09:05".
        return String.format(Locale.US, "%02d:%02d", calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
    }

    /** Work from now + {@code startHours} to now + {@code endHours} (hours may be negative). */
    private static WidgetStyle workTime(int startHours, int endHours) {
        // Because local time is near noon, adding up to ±2 hours never crosses midnight, so start
        // stays before end on the same day.
        Calendar start = Calendar.getInstance();
        start.add(Calendar.HOUR_OF_DAY, startHours);
        Calendar end = Calendar.getInstance();
        end.add(Calendar.HOUR_OF_DAY, endHours);
        return new WidgetStyle().put(hhmm(start), "work_start_time").put(hhmm(end), "work_end_time");
    }

    @Test
    public void beforeClockingInTheCountdownShowsTheClockInAndATapClocksIn() throws Exception {
        // Work runs from about 11:00 to 13:00 and no clock-in is stored, so the before-work layout
        // is shown.
        int appWidgetId = place(165, workTime(-1, 1));

        assertEquals(View.VISIBLE, view(appWidgetId, R.id.before_work_layout).getVisibility());
        assertEquals(View.GONE, view(appWidgetId, R.id.working_layout).getVisibility());
        assertEquals("💻", text(appWidgetId, R.id.before_emoji_tv));

        view(appWidgetId, R.id.before_work_layout).performClick();
        settle();
        // The tap saves its time under "click_start", which must fall on today.
        assertTrue(android.text.format.DateUtils.isToday(new WidgetStore(serialId).getLong("click_start", 0)));
        assertEquals(View.GONE, view(appWidgetId, R.id.before_work_layout).getVisibility());
        assertEquals(View.VISIBLE, view(appWidgetId, R.id.working_layout).getVisibility());
        assertEquals(View.VISIBLE, view(appWidgetId, R.id.work_img).getVisibility());
    }

    @Test
    public void afterWorkTheCountdownCelebrates() throws Exception {
        int appWidgetId = place(165, workTime(-2, -1));
        // A clock-in stored directly into WidgetStore takes effect only after notifyWidget and
        // settle re-render the widget.
        new WidgetStore(serialId).putLong(System.currentTimeMillis(), "click_start");
        AppWidgetCenter.get().notifyWidget(serialId);
        settle();

        assertEquals(View.VISIBLE, view(appWidgetId, R.id.after_work_layout).getVisibility());
        assertEquals(View.GONE, view(appWidgetId, R.id.working_layout).getVisibility());
        assertEquals("🎉", text(appWidgetId, R.id.after_emoji_tv));
    }

    private double amount(int appWidgetId) {
        // The currency sign and thousands separators are stripped, so "¥1,234.50" parses as
        // 1234.5.
        return Double.parseDouble(text(appWidgetId, R.id.day_money_amount).replace("¥", "").replace(",", ""));
    }

    @Test
    public void theDayMoneyShowsTheMoneySoFarFollowsTheSalaryAndMasksOnATap() throws Exception {
        // The work window is about 10:00 to 14:00, four hours, and now is about two hours in. The
        // day-money widget reads its clock-in from "click_start2".
        WidgetStyle style = workTime(-2, 2).put("8800", "float_0").put("22", "int_0").put("0", "float_1");
        int appWidgetId = place(163, style);
        new WidgetStore(serialId).putLong(System.currentTimeMillis(), "click_start2");
        AppWidgetCenter.get().notifyWidget(serialId);
        settle();

        // 8800 / 22 = 400 a day over 4 hours: about 200 after 2 hours
        assertEquals(View.VISIBLE, view(appWidgetId, R.id.working_layout).getVisibility());
        // The tolerance of 5 allows for the minutes past the hour and time spent in the test.
        assertEquals(200, amount(appWidgetId), 5);

        // The stored style is changed and saved, then re-rendered, so doubling float_0 to 17600
        // should show about 400.
        WidgetStyle doubled = AppWidgetCenter.get().getWidgetStyle(serialId).put("17600", "float_0");
        AppWidgetCenter.get().saveWidgetStyle(serialId, doubled);
        AppWidgetCenter.get().notifyWidget(serialId);
        settle();
        assertEquals(400, amount(appWidgetId), 10);

        view(appWidgetId, R.id.day_money_amount).performClick();
        settle();
        // A tap on the amount replaces it with the masked text.
        assertEquals("¥***.**", text(appWidgetId, R.id.day_money_amount));
    }

    /** The day cells of the month calendar, in order. */
    private List<ViewGroup> cells(int appWidgetId) {
        List<ViewGroup> cells = new ArrayList<>();
        // The first child of calendar_layout is the grid, each of its children is a row, and each
        // row child is one day cell.
        ViewGroup grid = (ViewGroup) ((ViewGroup) view(appWidgetId, R.id.calendar_layout)).getChildAt(0);
        for (int r = 0; r < grid.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) grid.getChildAt(r);
            for (int c = 0; c < row.getChildCount(); c++) {
                cells.add((ViewGroup) row.getChildAt(c));
            }
        }
        return cells;
    }

    @Test
    public void theCalendarMarksTodayAndStartsOnTheChosenDay() throws Exception {
        int appWidgetId = place(166, new WidgetStyle());
        Calendar today = Calendar.getInstance();
        List<ViewGroup> cells = cells(appWidgetId);
        // The grid holds whole weeks, so the cell count is a multiple of 7.
        assertEquals(0, cells.size() % 7);
        assertEquals("日", text(appWidgetId, R.id.week_tv_1));

        int marked = 0;
        for (ViewGroup cell : cells) {
            ImageView mark = cell.findViewById(R.id.holiday_bg_img);
            // A non-zero alpha on the mark image counts as marked. Exactly one cell may be marked,
            // and it must carry today's day number.
            if (mark.getImageAlpha() != 0) {
                marked++;
                assertEquals(String.valueOf(today.get(Calendar.DAY_OF_MONTH)),
                        ((TextView) cell.findViewById(R.id.day_tv)).getText().toString());
            }
        }
        assertEquals(1, marked);

        Calendar first = (Calendar) today.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // DAY_OF_WEEK minus SUNDAY gives the column of the 1st. A month starting on Wednesday
        // gives 4 − 1 = 3.
        int column = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        assertEquals("1", ((TextView) cells.get(column).findViewById(R.id.day_tv)).getText().toString());
        // The cell before the 1st must not also read "1". When the 1st falls in column 0 there is
        // no earlier cell, so the comparison is against an empty string.
        assertNotEquals("1", column == 0 ? "" : ((TextView) cells.get(column - 1).findViewById(R.id.day_tv)).getText().toString());
    }
}
