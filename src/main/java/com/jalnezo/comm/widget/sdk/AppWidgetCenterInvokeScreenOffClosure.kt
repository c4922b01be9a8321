/*
 * Reports screen-off to a widget and calls onPause only when onScreen(false) moved it from running
 * to paused, so an already paused widget is not paused again.
 */
package com.jalnezo.comm.widget.sdk

import android.util.Log
import unnamed.AppLog

internal object AppWidgetCenterInvokeScreenOffClosure : (WidgetData) -> Unit {
    override fun invoke(it: WidgetData) {
        val widget = it.widget
        val isPause = widget.isPause()
        widget.onScreen(false)

        if(!isPause && widget.isPause()){
            AppLog.log(Log.DEBUG, "AppWidgetCenter", "sdk widget onPause ${it.info.name}")
            widget.onPause()
        }
    }
}
