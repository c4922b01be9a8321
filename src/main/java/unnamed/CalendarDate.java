package unnamed;

import java.util.Calendar;
import java.util.Date;

/**
 * A moment of the Gregorian calendar (cn.6tail lunar's Solar: year, month 1..12, day, time; {@code next(days)},
 * the lunar date). The calendar widget calls it Solar.
 */
public class CalendarDate extends com.nlf.calendar.Solar {

    /** Now. */
    public CalendarDate() {
        super();
    }

    public CalendarDate(Date date) {
        super(date);
    }

    public CalendarDate(Calendar calendar) {
        super(calendar);
    }

    public CalendarDate(int year, int month, int day, int hour, int minute, int second) {
        super(year, month, day, hour, minute, second);
    }

    public static CalendarDate fromYmdHms(int year, int month, int day, int hour, int minute, int second) {
        return new CalendarDate(year, month, day, hour, minute, second);
    }

    /** The day of the week, 0 = Sunday .. 6 = Saturday. */
    public int weekIndex() {
        return getWeek();
    }
}
