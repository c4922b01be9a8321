package com.jalnezo.widget.check.`in`

import com.jalnezo.comm.widget.sdk.AppWidgetCenter
import unnamed.ProfileEvent

/** The check-in (打卡) widgets' base: they show the account's check-ins, so an account change re-renders them. */
abstract class CheckInBaseWidget {
    companion object {
        /** The account changed: render the check-in widget of that serial id again. */
        fun handleEventFor(serialId: String, event: ProfileEvent) {
            AppWidgetCenter.get().notifyWidget(serialId)
        }
    }
}
