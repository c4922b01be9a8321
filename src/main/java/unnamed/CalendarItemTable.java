package unnamed;

import com.jalnezo.comm.widget.global.app.bean.CalendarItem;

import java.util.List;

/** The month calendar's days (see {@link CalendarTable}) under the name the holiday calendar uses. */
public final class CalendarItemTable {
    private CalendarItemTable() {
    }

    /** This month's weeks; {@code firstDay} 0 starts them on Sunday, 1 on Monday. */
    public static List<CalendarItem> get(int firstDay) {
        return CalendarTable.itemsFor(firstDay);
    }
}
