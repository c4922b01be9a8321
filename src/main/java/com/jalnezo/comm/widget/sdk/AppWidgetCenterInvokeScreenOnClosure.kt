/*
 * Screen-on handler: reports the screen state to the widget and calls onResume only when that call
 * moved it from paused to running. It then notifies again each desktop placement that has not been
 * updated for over thirty minutes.
 */
package com.jalnezo.comm.widget.sdk

import android.os.SystemClock
import android.util.Log
import unnamed.AppLog
import unnamed.WidgetEntity

internal class AppWidgetCenterInvokeScreenOnClosure(
    private val allMapping: Map<String, List<WidgetEntity>>,
    private val center: AppWidgetCenter
) : (WidgetData) -> Unit {
    override fun invoke(widgetData: WidgetData) {
        //屏幕点亮 唤醒小组件
        val widget = widgetData.widget
        val isPause = widget.isPause()
        widget.onScreen(true)
        // This is read after onScreen(true); the resume branch runs only when isPause() was true
        // before and is false now.
        val isResume = widget.isPause()
        //当前widget为暂停状态，又变为了恢复状态，调用恢复
        if(isPause && !isResume){
            AppLog.log(Log.DEBUG, "AppWidgetCenter", "sdk widget onResume ${widgetData.info.name}")
            widget.onResume()
        }
        widgetData.desktopWidgets.values.forEach {
            onScreenOnItem(allMapping, widget, center, widgetData, it)
        }
    }

    private fun onScreenOnItem(
        allMapping: Map<String, List<WidgetEntity>>,
        widget: SDKWidget,
        center: AppWidgetCenter,
        widgetData: WidgetData,
        item: WidgetData.DesktopWidgetInfo
    ) {
        //若超过X分钟未更新 主动更新一次
        if (SystemClock.elapsedRealtime() - item.updateTime > 30 * 60 * 1000) {
            AppLog.log(Log.DEBUG, "AppWidgetCenter", "onScreenOn fix notifyWidget auto update.")
            allMapping[widget.getWidgetSerialId()]?.forEach {
                center.notifyWidget(widgetData, item.sysWidgetId, true)
            }
        }
    }
}
