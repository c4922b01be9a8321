package com.jalnezo.comm.widget.sdk

import unnamed.WidgetDataStore

internal object AppWidgetCenterDataStoreClosure2 : () -> WidgetDataStore {
    override fun invoke(): WidgetDataStore {
        return WidgetDataStore()
    }
}
