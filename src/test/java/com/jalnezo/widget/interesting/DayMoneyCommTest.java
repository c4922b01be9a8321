/*
 * Checks DayMoneyComm's work status and earnings for a 09:00 to 18:00 day on a fixed date. It also
 * checks the month grid and lunar labels that CalendarTable builds for June 2025. at fixes the
 * date at June 18, 2025 and sets only the time. money fixes the work hours and passes salary,
 * working days per month and break hours, so each assertion varies one input.
 */
package com.jalnezo.widget.interesting;

import static org.junit.Assert.assertEquals;

import com.jalnezo.comm.widget.global.app.bean.CalendarItem;

import org.junit.Test;

import java.util.Calendar;
import java.util.List;

import unnamed.CalendarTable;

/** The working day of the countdown and day-money widgets, and the days of their month calendar. */
public class DayMoneyCommTest {

    private static Calendar at(int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(2025, Calendar.JUNE, 18, hour, minute, 0);
        return calendar;
    }

    private static double money(int hour, int minute, float salary, int days, float rest) {
        return DayMoneyComm.calculateCurrentMoney(9, 0, 18, 0, salary, days, rest, at(hour, minute));
    }

    @Test
    public void beforeDuringAndAfterWork() {
        // The start minute counts as working and the end minute as after work: 08:59 is before,
        // 09:00 and 17:59 are working, and 18:00 is after.
        assertEquals(DayMoneyComm.WorkStatus.BEFORE_WORK, DayMoneyComm.getWorkStatus(9, 0, 18, 0, at(8, 59)));
        assertEquals(DayMoneyComm.WorkStatus.WORKING, DayMoneyComm.getWorkStatus(9, 0, 18, 0, at(9, 0)));
        assertEquals(DayMoneyComm.WorkStatus.WORKING, DayMoneyComm.getWorkStatus(9, 0, 18, 0, at(17, 59)));
        assertEquals(DayMoneyComm.WorkStatus.AFTER_WORK, DayMoneyComm.getWorkStatus(9, 0, 18, 0, at(18, 0)));
    }

    @Test
    public void theMoneySoFarIsTheDaysPayForTheMinutesWorked() {
        // 7000 a month over 22 days: 318.18 a day for 7 working hours (09:00-18:00 less a 2-hour noon break)
        assertEquals(0, money(8, 0, 7000f, 22, 2f), 1e-9);
        // At 10:30, 90 of the 420 paid minutes are worked: 7000 / 22 × 90 / 420 ≈ 68.18.
        assertEquals(7000.0 / 22 * 90 / 420, money(10, 30, 7000f, 22, 2f), 1e-9);
        // the break 12:00-14:00 earns nothing
        assertEquals(7000.0 / 22 * 180 / 420, money(12, 30, 7000f, 22, 2f), 1e-9);
        // At 14:00 the total is still the 180 minutes from 09:00 to 12:00, the same as at 12:30.
        assertEquals(7000.0 / 22 * 180 / 420, money(14, 0, 7000f, 22, 2f), 1e-9);
        assertEquals(7000.0 / 22, money(18, 0, 7000f, 22, 2f), 1e-9);
        // Past 18:00 the amount stays at one full day's pay instead of growing.
        assertEquals(7000.0 / 22, money(23, 0, 7000f, 22, 2f), 1e-9);
        // no break: the day is paid evenly from 9 to 18
        assertEquals(5000.0 / 20 / 2, money(13, 30, 5000f, 20, 0f), 1e-9);
    }

    @Test
    public void noSalaryNoDaysOrNoWorkingTimeEarnNothing() {
        // Zero salary or zero days must give exactly 0. With 09:00 to 11:00 and a 2-hour break
        // there are no paid minutes, and the expected result is still exactly 0.
        assertEquals(0, money(12, 0, 0f, 22, 2f), 0);
        assertEquals(0, money(12, 0, 5000f, 0, 2f), 0);
        assertEquals(0, DayMoneyComm.calculateCurrentMoney(9, 0, 11, 0, 5000f, 22, 2f, at(10, 0)), 0);
    }

    @Test
    public void theMonthCalendarStartsOnSundayOrMonday() {
        Calendar june18 = at(12, 0); // 2025-06-01 is a Sunday
        // With Sunday as the first weekday, June fits in 5 rows (35 cells), so June 30 is index 29
        // and index 30 is the first July cell.
        List<CalendarItem> sunday = CalendarTable.itemsFor(0, june18);
        assertEquals(35, sunday.size());
        assertEquals("1", sunday.get(0).getDay());
        assertEquals(true, sunday.get(0).isCurrentMonth());
        assertEquals("30", sunday.get(29).getDay());
        assertEquals(false, sunday.get(30).isCurrentMonth());

        // With Monday first, May 26 to 31 fill six cells, so June 1 is index 6 and June 30 index
        // 35, which needs 6 rows (42 cells).
        List<CalendarItem> monday = CalendarTable.itemsFor(1, june18);
        assertEquals(42, monday.size());
        assertEquals("26", monday.get(0).getDay());
        assertEquals(false, monday.get(0).isCurrentMonth());
        assertEquals("1", monday.get(6).getDay());
        assertEquals(true, monday.get(6).isCurrentMonth());
    }

    @Test
    public void theLunarLineIsTheSolarTermTheLunarMonthOrTheLunarDay() {
        // The label is the solar term on its day, the lunar month's name on its first day, and
        // otherwise the lunar day.
        List<CalendarItem> june = CalendarTable.itemsFor(0, at(12, 0));
        assertEquals("初六", june.get(0).getLunarDay());   // June 1: 五月初六
        assertEquals("芒种", june.get(4).getLunarDay());   // June 5
        assertEquals("夏至", june.get(20).getLunarDay());  // June 21
        assertEquals("六月", june.get(24).getLunarDay());  // June 25: 六月初一
    }
}
