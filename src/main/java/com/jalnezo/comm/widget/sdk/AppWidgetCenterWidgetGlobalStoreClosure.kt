/*
 * Factory lambda creating a new WidgetGlobalStore on each call.
 */
package com.jalnezo.comm.widget.sdk

import unnamed.WidgetGlobalStore

internal object AppWidgetCenterWidgetGlobalStoreClosure : () -> WidgetGlobalStore {
    override fun invoke(): WidgetGlobalStore {
        return WidgetGlobalStore()
    }
}
