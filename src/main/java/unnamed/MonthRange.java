package unnamed;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/** The month holding a date: its number (1..12) and its days. */
public final class MonthRange {
    private final Calendar first;
    /** 1..12. */
    public final int month;

    public MonthRange(Date date) {
        first = Calendar.getInstance();
        first.setTime(date);
        first.set(Calendar.DAY_OF_MONTH, 1);
        month = first.get(Calendar.MONTH) + 1;
    }

    public int getMonth() {
        return month;
    }

    /** Each day of the month (at the time of day of the date given). */
    public List<Date> days() {
        List<Date> days = new ArrayList<>();
        Calendar day = (Calendar) first.clone();
        int count = day.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int i = 0; i < count; i++) {
            days.add(day.getTime());
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }
}
