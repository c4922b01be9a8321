/*
 * Factory lambda for a new cache of preview widgets keyed by widget class, created fresh on every
 * call.
 */
package com.jalnezo.comm.widget.sdk

import unnamed.KeyedWidgetCache

internal object AppWidgetCenterItemPreviewWidgetCacheClosure : () -> KeyedWidgetCache<Class<out SDKWidget>, SDKWidget> {
    override fun invoke(): KeyedWidgetCache<Class<out SDKWidget>, SDKWidget> {
        return KeyedWidgetCache<Class<out SDKWidget>, SDKWidget>()
    }
}
