package unnamed;

import java.util.Date;

/** A span of time from {@code start} to {@code end}, both included; today's whole day by default. */
public final class DateRange {
    public final Date start;
    public final Date end;

    public DateRange() {
        Date now = new Date();
        this.start = DateRanges.startOfDay(now);
        this.end = DateRanges.endOfDay(now);
    }

    public DateRange(Date start, Date end) {
        this.start = start;
        this.end = end;
    }
}
