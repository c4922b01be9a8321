/*
 * Robolectric tests of PinyinUtils.daysBetween and of the day counts LifeProgressWidget renders
 * for today, which the test computes again with SolarUtil. The default time zone is switched to
 * GMT+8 before each test and restored afterwards, and date() builds midnight instants in that
 * zone.
 */
package com.jalnezo.widget.time;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.widget.time.feature.LifeDateFeature;
import com.nlf.calendar.util.SolarUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.TimeZone;

import unnamed.PinyinUtils;
import unnamed.WidgetResources;
import unnamed.WidgetStyle;

/** The life-progress figures: days left of the life, the year and the month; percentages after a tap. */
@RunWith(RobolectricTestRunner.class)
public class LifeProgressWidgetTest {

    /**
     * Captured when the test instance is built, before inChina changes the default, so that
     * restoreTheZone can put it back.
     */
    private final TimeZone zone = TimeZone.getDefault();

    /** The lunar library's dates are China's (GMT+8): a device there. */
    @Before
    public void inChina() {
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+8"));
    }

    @After
    public void restoreTheZone() {
        TimeZone.setDefault(zone);
    }

    private static long date(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes every field, the time of day included, so the result is local midnight.
        calendar.clear();
        // Calendar months start at 0, hence month - 1.
        calendar.set(year, month - 1, day);
        return calendar.getTimeInMillis();
    }

    @Test
    public void daysBetweenCountsWholeDays() {
        // 2025 is not a leap year, so 1 January to the next 1 January is 365 days; two adjacent
        // days in reverse order give -1.
        assertEquals(365, PinyinUtils.daysBetween(date(2025, 1, 1), date(2026, 1, 1)));
        assertEquals(-1, PinyinUtils.daysBetween(date(2025, 3, 2), date(2025, 3, 1)));
    }

    @Test
    public void figuresOfToday() {
        Context context = RuntimeEnvironment.getApplication();
        long start = date(2000, 1, 1);
        long end = date(2080, 1, 1);
        WidgetStyle style = new WidgetStyle().put(start, LifeDateFeature.KEY_START).put(end, LifeDateFeature.KEY_END);
        LifeProgressWidget widget = new LifeProgressWidget(context, "life-1");
        View view = widget.onUpdateView(new WidgetResources(context, style, "life-1", 0)).apply(context, null);

        Calendar today = Calendar.getInstance();
        int year = today.get(Calendar.YEAR);
        int month = today.get(Calendar.MONTH) + 1;
        int day = today.get(Calendar.DAY_OF_MONTH);
        // From 2000-01-01 to 2080-01-01 is 80 years with 20 leap years: 29220 days.
        int lifeTotal = (int) PinyinUtils.daysBetween(start, end);
        int lifeDone = (int) PinyinUtils.daysBetween(start, System.currentTimeMillis());
        // MessageFormat, as the widget: grouped thousands
        assertEquals(java.text.MessageFormat.format("{0}天", lifeTotal - lifeDone), text(view, R.id.life_tv));
        assertEquals((SolarUtil.getDaysOfYear(year) - SolarUtil.getDaysInYear(year, month, day)) + "天", text(view, R.id.year_tv));
        assertEquals((SolarUtil.getDaysOfMonth(year, month) - day) + "天", text(view, R.id.month_tv));

        // Setting show_type to "per" in the widget's store makes the next render show percentages.
        widget.getStore().putString("show_type", "per");
        view = widget.onUpdateView(new WidgetResources(context, style, "life-1", 0)).apply(context, null);
        // Integer division: on day 15 of a 30-day month this is 100 - 1500 / 30 = 50, giving
        // "50%".
        assertEquals((100 - day * 100 / SolarUtil.getDaysOfMonth(year, month)) + "%", text(view, R.id.month_tv));
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
