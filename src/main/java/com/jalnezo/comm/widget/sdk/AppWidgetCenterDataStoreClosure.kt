/*
 * Factory lambda that creates a fresh WidgetDataStore on each call.
 */
package com.jalnezo.comm.widget.sdk

import unnamed.WidgetDataStore

internal object AppWidgetCenterDataStoreClosure : () -> WidgetDataStore {
    override fun invoke(): WidgetDataStore {
        return WidgetDataStore()
    }
}
