package com.jalnezo.comm.widget.sdk

internal object AppWidgetCenterMappingManagerClosure2 : () -> MappingManager {
    override fun invoke(): MappingManager {
        return MappingManager()
    }
}
