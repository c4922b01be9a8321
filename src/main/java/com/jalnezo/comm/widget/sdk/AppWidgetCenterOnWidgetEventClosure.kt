/*
 * Forwards one action string and its bundle to the widget's onEvent handler.
 */
package com.jalnezo.comm.widget.sdk

import android.os.Bundle

internal class AppWidgetCenterOnWidgetEventClosure(
    private val action: String,
    private val bundle: Bundle
) : (WidgetData) -> Unit {
    override fun invoke(it: WidgetData) {
        it.widget.onEvent(action, bundle)
    }

}
