/*
 * Factory lambda for a new cache of WidgetData keyed by string.
 */
package com.jalnezo.comm.widget.sdk

import unnamed.KeyedWidgetCache

internal object AppWidgetCenterPreviewWidgetCacheClosure : () -> KeyedWidgetCache<String, WidgetData> {
    override fun invoke(): KeyedWidgetCache<String, WidgetData> {
        return KeyedWidgetCache()
    }
}
