/*
 * A 2x2 terminal-styled status widget showing a nickname, the device name, battery level and
 * temperature, and used versus total storage. onCreate refreshes BatteryMonitor and subscribes a
 * callback, and onDestroy unsubscribes that same callback. Each battery callback calls
 * notifyWidget unless the widget is paused. onUpdateView reads the style settings and current
 * device data, fills two inflated layouts, and applies fixed colors. Any tap runs the launch
 * command stored in the style.
 */
package com.jalnezo.widget.interesting

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RemoteViews
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateString0Feature
import com.jalnezo.comm.widget.global.feature.CommTextContentFeature
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import unnamed.AttrUtils
import unnamed.BatteryInfo
import unnamed.BatteryMonitor
import unnamed.Callback
import unnamed.ColorUtils
import unnamed.DesignBinding
import unnamed.InflatedCursor
import unnamed.InflatedView
import unnamed.PinyinUtils
import unnamed.RemoteViewBuilder
import unnamed.ViewFinder
import unnamed.WidgetConfig
import unnamed.WidgetContext
import unnamed.WidgetResources
import unnamed.BackgroundView

@DesignBinding(Term2x2Design::class)
@WidgetConfig(
    widgetId = 131,
    widgetName = "极客终端#1",
    searchId = 1131,
    widgetDescription = "",
    previewHeight = 2,
    previewWidth = 2,
    needHeight = 2,
    needWidth = 2
)
class Term2x2Widget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {

    /**
     * Kept in a field so that onDestroy removes the same instance that onCreate added.
     */
    private val batteryInfoAbsCallback = object : Callback<BatteryInfo>() {
        override fun call(batteryInfo: BatteryInfo) {
            // While paused, a battery change does not redraw the widget; the next onUpdateView
            // still reads fresh values from BatteryMonitor.current().
            if (isPause()) return else notifyWidget()
        }
    }

    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        // viewId is ignored, so any click runs the command. An empty or null command is skipped
        // because TextUtils.isEmpty is true for both.
        val launch = CommLaunchFeature.getCmd(style)
        if (!TextUtils.isEmpty(launch)) LaunchUtils.launch(context, launch)
    }

    override fun onCreate(res: WidgetResources) {
        super.onCreate(res)
        // The monitor is refreshed first and the listener is added second; onDestroy undoes only
        // the listener.
        BatteryMonitor.refresh()
        BatteryMonitor.listeners.add(batteryInfoAbsCallback)
    }

    override fun onDestroy() {
        super.onDestroy()
        BatteryMonitor.listeners.remove(batteryInfoAbsCallback)
    }

    override fun onItemPreviewView(res: WidgetResources): View {
        return ImageView(res.context).also {
            it.scaleType = ImageView.ScaleType.CENTER_CROP
            it.setImageResource(R.drawable.appwidget_interesting_term_2x2_preview)
        }
    }

    override fun onUpdateView(res: WidgetResources): RemoteViews {
        val style = res.style
        val textSize = CommFontSizeFeature.getFontSize(style, 12)
        val isSquare = CommSquareFeature.readSquare(style, true)
        val radius = CommBgRadiusFeature.readRadius(style, ColorUtils.DEFAULT_RADIUS)
        val gravity = CommAndroidSquareGravityFeature.readGravityOr(style, Gravity.TOP or Gravity.LEFT)
        val nick = CommTextContentFeature.readText(style, "leo")
        val deviceName = CommTemplateString0Feature.readString(style, Build.DEVICE)
        val level = BatteryMonitor.current().level
        val batteryInfo = BatteryMonitor.current()
        // Dividing by 10.0 traces 315 to 31.5 before temperatureFormat formats it.
        val temperature = BatteryInfo.temperatureFormat.format(batteryInfo.temperature / 10.0)
        val storageFree = PinyinUtils.getFreeBytes()
        val storageTotal = PinyinUtils.getTotalBytes()

        val backgroundView = BackgroundView(res, false, true).also {
            it.background.setBackground(
                res,
                0xFF1E1E1E.toInt(),
                255,
                ColorUtils.DEFAULT_RADIUS,
                true,
                if (isSquare) 1 else -1
            )
        }

        val inflatedCached = InflatedView(WidgetContext(res, R.layout.appwidget_interesting_term_2x2)).also {
            it.backgroundLayout.removeAllViews()
            it.backgroundLayout.addView(backgroundView)
            it.radiusImage.setColorFilterWidthAlpha(0xFF383838.toInt())
            // A radius from 0 to 32 picks RADIUS_ICONS at that index; any other value, such as -1
            // or 40, falls back to index 8.
            it.radiusImage.setImageResource(if (radius >= 0 && radius < 33) ViewFinder.RADIUS_ICONS[radius] else ViewFinder.RADIUS_ICONS[8])
            it.squareView.setVisibility(if (isSquare) View.VISIBLE else View.GONE)
            it.wgtViewLayout.setGravity(gravity)
        }

        // The cursor comes from its own layout and is added to cursorLayout after clearing it, so
        // only one cursor is present.
        val inflatedCursor = InflatedCursor(WidgetContext(res, R.layout.appwidget_interesting_term_child_cursor)).also {
            inflatedCached.cursorLayout.removeAllViews()
            inflatedCached.cursorLayout.addView(it.view)
            it.line.setBackgroundColor(Color.WHITE)
        }

        inflatedCached.nameText.text = nick
        inflatedCached.deviceText.text = String.format("[📱]  %s", deviceName)
        // %% prints a literal percent sign, so a level of 85 with temperature "31.5" gives "[🔋]
        // 85% 31.5℃".
        inflatedCached.batteryText.text = String.format("[🔋]  %d%% %s℃", level, temperature)
        // Used space is total minus free bytes. Spaces are stripped from both formatted sizes so
        // the line stays compact.
        inflatedCached.storageText.text = String.format(
            "[💾]  %s/%s",
            AttrUtils.formatSize(storageTotal - storageFree).replace(" ", ""),
            AttrUtils.formatSize(storageTotal).replace(" ", "")
        )

        // nameShadow gets the same text and color as nameText.
        inflatedCached.nameShadow.text = nick
        inflatedCached.nameText.setTextColor(0xFF6AF975.toInt())
        inflatedCached.textA.setTextColor(Color.WHITE)
        inflatedCached.textB.setTextColor(0xFF6174FA.toInt())
        inflatedCached.textC.setTextColor(Color.WHITE)
        inflatedCached.deviceText.setTextColor(Color.WHITE)
        inflatedCached.batteryText.setTextColor(0xFFFFFB76.toInt())
        inflatedCached.textD.setTextColor(0xFFFE6E69.toInt())
        inflatedCached.storageText.setTextColor(0xFFFC7AFB.toInt())
        inflatedCached.nameShadow.setTextColor(0xFF6AF975.toInt())
        inflatedCached.textF.setTextColor(Color.WHITE)
        inflatedCached.textG.setTextColor(0xFF6174FA.toInt())

        // All eleven text views share the single font size read from the style.
        inflatedCached.nameText.setTextSizeDp(textSize.toFloat())
        inflatedCached.textA.setTextSizeDp(textSize.toFloat())
        inflatedCached.textB.setTextSizeDp(textSize.toFloat())
        inflatedCached.textC.setTextSizeDp(textSize.toFloat())
        inflatedCached.deviceText.setTextSizeDp(textSize.toFloat())
        inflatedCached.batteryText.setTextSizeDp(textSize.toFloat())
        inflatedCached.textD.setTextSizeDp(textSize.toFloat())
        inflatedCached.storageText.setTextSizeDp(textSize.toFloat())
        inflatedCached.nameShadow.setTextSizeDp(textSize.toFloat())
        inflatedCached.textF.setTextSizeDp(textSize.toFloat())
        inflatedCached.textG.setTextSizeDp(textSize.toFloat())

        // The click is bound on parentLayout before the underlying RemoteViews is returned.
        return inflatedCached.apply { RemoteViewBuilder.bindRelativeClick(parentLayout) }.remoteViews
    }

}
