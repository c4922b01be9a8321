package unnamed

import com.jalnezo.comm.widget.global.app.bean.CalendarItem
import com.nlf.calendar.Solar
import java.util.Calendar

/**
 * The days of a month calendar: whole weeks from the week holding the 1st to the week holding the last
 * day, the days of the previous and next month included (not current-month). [firstDay] 0 starts the week
 * on Sunday, 1 on Monday. The lunar line of a day is its solar term, else the lunar month on the 1st of a
 * lunar month, else the lunar day (cn.6tail lunar).
 */
object CalendarTable {
    @JvmStatic
    fun itemsFor(firstDay: Int): List<CalendarItem?> = itemsFor(firstDay, Calendar.getInstance())

    /** The calendar of the month of [today]. */
    @JvmStatic
    fun itemsFor(firstDay: Int, today: Calendar): List<CalendarItem?> {
        // Works on a clone so the caller's Calendar is not changed. Starting at 00:00 of the 1st
        // makes each item's timeInMillis the start of its day.
        val day = (today.clone() as Calendar).apply {
            set(Calendar.DAY_OF_MONTH, 1)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        val month = day.get(Calendar.MONTH)
        // Calendar.SUNDAY = 1: columns before the 1st
        val lead = ((day.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY) - firstDay + 7) % 7
        day.add(Calendar.DAY_OF_MONTH, -lead)
        val items = ArrayList<CalendarItem?>()
        while (true) {
            val inMonth = day.get(Calendar.MONTH) == month
            // The table stops at the first day outside the month that starts a new week, giving
            // 28, 35 or 42 items. size > 0 keeps a leading day of the previous month from ending
            // it at once.
            if (!inMonth && items.size % 7 == 0 && items.size > 0) {
                break
            }
            items.add(item(day, inMonth))
            day.add(Calendar.DAY_OF_MONTH, 1)
        }
        return items
    }

    @JvmStatic
    fun getCalendarItemTable(firstDay: Int): List<CalendarItem?> = itemsFor(firstDay)

    /** The lunar line of that day. */
    @JvmStatic
    fun lunarText(year: Int, month: Int, day: Int): String {
        val lunar = Solar.fromYmd(year, month, day).lunar
        val jieQi = lunar.jieQi
        return when {
            jieQi.isNotEmpty() -> jieQi
            lunar.day == 1 -> lunar.monthInChinese + "月"
            else -> lunar.dayInChinese
        }
    }

    private fun item(day: Calendar, inMonth: Boolean): CalendarItem {
        val d = day.get(Calendar.DAY_OF_MONTH)
        // Calendar months count from 0, while Solar.fromYmd takes 1 to 12.
        val lunar = lunarText(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, d)
        return CalendarItem(d.toString(), lunar, day.timeInMillis, 0, inMonth)
    }
}

/** The same table under the name WorkCountdownStyle4Widget uses. */
object CalendarItems {
    @JvmStatic
    fun build(firstDay: Int): List<CalendarItem?> = CalendarTable.itemsFor(firstDay)
}
