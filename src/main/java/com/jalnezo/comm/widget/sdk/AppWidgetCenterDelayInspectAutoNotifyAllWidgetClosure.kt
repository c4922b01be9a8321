/*
 * Staleness check over one widget's desktop placements: each placement whose updateTime is more
 * than thirty minutes behind the elapsed-realtime clock is notified again, with the third argument
 * set to true.
 */
package com.jalnezo.comm.widget.sdk

import android.os.SystemClock
import android.util.Log
import unnamed.AppLog
import unnamed.WidgetEntity

internal class AppWidgetCenterDelayInspectAutoNotifyAllWidgetClosure(
    private val allMapping: Map<String, List<WidgetEntity>>,
    private val center: AppWidgetCenter
) : (WidgetData) -> Unit {
    override fun invoke(widgetData: WidgetData) {
        widgetData.desktopWidgets.values.forEach {
            onItem(widgetData, allMapping, center, it)
        }
    }

    private fun onItem(
        widgetData: WidgetData,
        allMapping: Map<String, List<WidgetEntity>>,
        center: AppWidgetCenter,
        item: WidgetData.DesktopWidgetInfo
    ) {

        //若超过X分钟未更新 主动更新一次
        if (SystemClock.elapsedRealtime() - item.updateTime > 30 * 60 * 1000) {
            AppLog.log(Log.DEBUG, "AppWidgetCenter", "delay inspect " +
                    "auto notify sysWgtId=${item.sysWidgetId} " +
                    "xWgtId=${widgetData.info.xWidgetId}, name=${widgetData.info.name}")
            // No mapping for the serial id means no notify; otherwise notifyWidget runs once per
            // mapped entity.
            allMapping[widgetData.serialId]?.forEach {
                center.notifyWidget(
                    widgetData,
                    item.sysWidgetId,
                    true
                )
            }
        }
    }
}
