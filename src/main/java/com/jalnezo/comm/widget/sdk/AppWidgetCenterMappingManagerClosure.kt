/*
 * Factory lambda that creates a new, empty MappingManager on each call.
 */
package com.jalnezo.comm.widget.sdk

internal object AppWidgetCenterMappingManagerClosure : () -> MappingManager {
    override fun invoke(): MappingManager {
        return MappingManager()
    }
}
