package unnamed;

import java.util.Calendar;

/** A day of the Gregorian calendar (month 1..12). */
public final class SolarDate {
    public final int year;
    public final int month;
    public final int day;

    public SolarDate(Calendar calendar) {
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }
}
