/*
 * First and last millisecond of a date's day, in the default time zone; DateRange's no-argument
 * constructor uses both for today.
 */
@file:JvmName("DateRanges")

package unnamed

import java.util.Calendar
import java.util.Date

/** 00:00:00.000 of this date's day. */
fun Date.startOfDay(): Date = Calendar.getInstance().apply {
    // A fresh Calendar per call leaves the receiver unchanged.
    time = this@startOfDay
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}.time

/** 23:59:59.999 of this date's day. */
fun Date.endOfDay(): Date = Calendar.getInstance().apply {
    time = this@endOfDay
    set(Calendar.HOUR_OF_DAY, 23)
    set(Calendar.MINUTE, 59)
    set(Calendar.SECOND, 59)
    set(Calendar.MILLISECOND, 999)
}.time
