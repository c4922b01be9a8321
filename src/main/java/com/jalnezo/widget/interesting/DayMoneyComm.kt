package com.jalnezo.widget.interesting

import androidx.annotation.DrawableRes
import com.example.raccoon.dialogwidget.R
import java.util.Calendar

/**
 * The working day shared by the off-work countdown and day-money widgets: where the current time stands
 * against the work time, the money earned so far today, and the time left to the end of work.
 */
object DayMoneyComm {
    enum class WorkStatus { BEFORE_WORK, WORKING, AFTER_WORK }

    /** Where now stands against the work time start..end (today). */
    @JvmStatic
    fun getWorkStatus(startHour: Int, startMinute: Int, endHour: Int, endMinute: Int): WorkStatus =
        getWorkStatus(startHour, startMinute, endHour, endMinute, Calendar.getInstance())

    @JvmStatic
    fun getWorkStatus(startHour: Int, startMinute: Int, endHour: Int, endMinute: Int, now: Calendar): WorkStatus {
        val minute = minuteOfDay(now)
        return when {
            minute < startHour * 60 + startMinute -> WorkStatus.BEFORE_WORK
            minute < endHour * 60 + endMinute -> WorkStatus.WORKING
            else -> WorkStatus.AFTER_WORK
        }
    }

    /**
     * The money earned so far today: the day's pay (monthly salary / work days) spread over the working
     * minutes of the day (start..end less [restHours] of break), times the minutes worked up to now. The
     * break is taken at noon when it fits there inside the work time, else in the middle of it. 0 before
     * work, the whole day's pay after it; 0 when there are no work days or no working time.
     */
    @JvmStatic
    fun calculateCurrentMoney(
        startHour: Int, startMinute: Int, endHour: Int, endMinute: Int,
        monthSalary: Float, workDays: Int, restHours: Float
    ): Double = calculateCurrentMoney(
        startHour, startMinute, endHour, endMinute, monthSalary, workDays, restHours, Calendar.getInstance()
    )

    @JvmStatic
    fun calculateCurrentMoney(
        startHour: Int, startMinute: Int, endHour: Int, endMinute: Int,
        monthSalary: Float, workDays: Int, restHours: Float, now: Calendar
    ): Double {
        val start = (startHour * 60 + startMinute).toDouble()
        val end = (endHour * 60 + endMinute).toDouble()
        val rest = (restHours * 60.0).coerceIn(0.0, (end - start).coerceAtLeast(0.0))
        val workMinutes = end - start - rest
        if (workDays <= 0 || workMinutes <= 0.0) {
            return 0.0
        }
        val restStart = if (start <= NOON && NOON + rest <= end) NOON else start + workMinutes / 2
        val current = (minuteOfDay(now) + now.get(Calendar.SECOND) / 60.0).coerceIn(start, end)
        val resting = (minOf(current, restStart + rest) - restStart).coerceAtLeast(0.0)
        val worked = current - start - resting
        return monthSalary.toDouble() / workDays / workMinutes * worked
    }

    /** Milliseconds from now to [hour]:[minute] today (negative once it is past). */
    @JvmStatic
    fun calculateTimeToEnd(hour: Int, minute: Int): Long {
        val now = Calendar.getInstance()
        val end = (now.clone() as Calendar).apply {
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, minute)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        return end.timeInMillis - now.timeInMillis
    }

    /** The figure of the style-2 layouts for the work status: a boy, or a girl when [isGirl]. */
    @JvmStatic
    @DrawableRes
    fun getStatusStyle2Img(status: WorkStatus, isGirl: Boolean): Int = when (status) {
        WorkStatus.BEFORE_WORK -> if (isGirl) R.drawable.appwidget_interesting_img_work_status_before_girl_style_2
            else R.drawable.appwidget_interesting_img_work_status_before_boy_style_2
        WorkStatus.WORKING -> if (isGirl) R.drawable.appwidget_interesting_img_work_status_working_girl_style_2
            else R.drawable.appwidget_interesting_img_work_status_working_boy_style_2
        WorkStatus.AFTER_WORK -> if (isGirl) R.drawable.appwidget_interesting_img_work_status_after_girl_style_2
            else R.drawable.appwidget_interesting_img_work_status_after_boy_style_2
    }

    private const val NOON = 12 * 60.0

    private fun minuteOfDay(calendar: Calendar): Int =
        calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE)
}
