/*
 * Notifies, by serial id, each widget whose runtime class name exactly equals the given class's
 * name, so subclasses do not match.
 */
package com.jalnezo.comm.widget.sdk

internal class AppWidgetCenterNotifyWidgetByTypeClosure(
    private val clazz: Class<out SDKWidget>,
    private val center: AppWidgetCenter
) : (WidgetData) -> Unit {
    override fun invoke(it: WidgetData) {
        if (it.widget.javaClass.name == clazz.name) {
            center.notifyWidget(it.serialId)
        }
    }

}
