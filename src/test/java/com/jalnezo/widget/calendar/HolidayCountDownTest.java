/*
 * Feeds fixed dates to the holiday countdown utility and to the calendar grid builder. Dates are
 * built from 1-based months with cleared fields, so each one is local midnight. The countdown
 * tests check which holidays remain later in the same year and how many days away they are.
 * holidaysOf is checked for a later year, and itemsFor builds a Monday-first month grid.
 */
package com.jalnezo.widget.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jalnezo.comm.widget.global.app.bean.CalendarItem;

import org.junit.Test;

import java.util.Calendar;
import java.util.List;

import unnamed.CalendarTable;
import unnamed.HolidayCountDown;
import unnamed.HolidayCountDownUtil;
import unnamed.HolidayInfo;

/** The holiday calendar's data for fixed dates: the month grid, the next holidays, the lunar line. */
public class HolidayCountDownTest {

    /**
     * clear() zeroes the time fields so day counts come out in whole days; month - 1 converts to
     * Calendar's zero-based months.
     */
    private static Calendar day(int year, int month, int date) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, date);
        return calendar;
    }

    @Test
    public void nextHolidaysOfMid2025() {
        List<HolidayCountDown> list = HolidayCountDownUtil.get(day(2025, 5, 20));
        assertEquals("端午节", list.get(0).getInfo().name);
        assertEquals("2025-05-31", list.get(0).getInfo().date);
        // From May 20 to May 31 is 11 days.
        assertEquals(11, list.get(0).getDays());
        assertEquals("国庆节", list.get(1).getInfo().name);
        // To October 1: 11 days left in May, plus 30, 31, 31 and 30 for June to September, plus 1,
        // gives 134.
        assertEquals(134, list.get(1).getDays());
        assertEquals(2, list.size());
    }

    @Test
    public void aHolidayStartingTodayCountsZero() {
        List<HolidayCountDown> list = HolidayCountDownUtil.get(day(2026, 10, 1));
        assertEquals(1, list.size());
        assertEquals("国庆节", list.get(0).holiday.name);
        // A holiday starting on the given date counts 0 days and is still listed.
        assertEquals(0, list.get(0).countDown);
    }

    @Test
    public void noHolidayLeftAtTheEndOfTheYear() {
        // From December 1 no holiday of 2025 remains, and the list comes back empty.
        assertTrue(HolidayCountDownUtil.get(day(2025, 12, 1)).isEmpty());
    }

    @Test
    public void yearsWithoutANoticeGetTheFestivalDays() {
        List<HolidayInfo> holidays = HolidayCountDownUtil.holidaysOf(2030);
        assertEquals(7, holidays.size());
        // Spring Festival 2030: February 3rd; Mid-Autumn: September 12th
        assertEquals("2030-02-03", holidays.get(1).date);
        assertEquals("2030-09-12", holidays.get(5).date);
    }

    @Test
    public void monthGridOfMarch2025StartingOnMonday() {
        // The first argument 1 starts weeks on Monday; Monday, February 24 opens the grid, so
        // March 1 is at index 5.
        List<CalendarItem> items = CalendarTable.itemsFor(1, day(2025, 3, 15));
        // March 1st 2025 is a Saturday: five days of February first, 6 weeks in all
        assertEquals(42, items.size());
        assertEquals("24", items.get(0).getDay());
        assertEquals("1", items.get(5).getDay());
        assertTrue(items.get(5).isCurrentMonth());
        // March 31 falls at index 5 + 30 = 35, still inside the sixth row.
        assertEquals("31", items.get(35).getDay());
    }
}
