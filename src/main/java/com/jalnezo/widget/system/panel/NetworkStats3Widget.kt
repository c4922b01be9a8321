/*
 * Renders a 2×2 home-screen widget showing this month's mobile data use against a limit the user
 * sets, and handles its taps and events. onUpdateView reads colours, font size, square mode and
 * the limit from the style. It then queries cellular traffic for the month and fills a bound
 * layout whose weight sum depends on how much of the limit is used. Without usage-stats
 * permission, both drawing and tapping fall back: the view shows a prompt, and a tap opens the
 * design screen so the permission can be granted.
 */
package com.jalnezo.widget.system.panel

import android.content.Context
import android.net.NetworkCapabilities
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RemoteViews
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateFloat0Feature
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import java.util.Date
import unnamed.AppwidgetSystemPanelNetworkStats3Binding
import unnamed.AttrUtils
import unnamed.BackgroundView
import unnamed.DesignBinding
import unnamed.MonthRange
import unnamed.RemoteViewBuilder
import unnamed.SettingsLauncher
import unnamed.TrafficQuery
import unnamed.UsageStatsChecker
import unnamed.ViewFinder
import unnamed.WidgetConfig
import unnamed.WidgetContext
import unnamed.WidgetDefaults
import unnamed.WidgetResources
import unnamed.endOfDay
import unnamed.startOfDay

/**
 * Registers the widget under id 150 and search id 1150, with a 2×2 preview and minimum size, and
 * marks it as needing VIP.
 */
@WidgetConfig(
    widgetId = 150,
    searchId = 1150,
    widgetName = "流量统计#3",
    needVip = true,
    widgetDescription = "",
    previewWidth = 2,
    previewHeight = 2,
    needWidth = 2,
    needHeight = 2
)
/**
 * Links the widget to NetworkStats3WidgetDesign, whose float feature stores the monthly limit that
 * onUpdateView reads with the same 50 GB default.
 */
@DesignBinding(NetworkStats3WidgetDesign::class)
class NetworkStats3Widget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {

    /**
     * With permission granted, a tap runs the launch command chosen in the design screen. If no
     * command is set, it opens the system network operator settings instead.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        if (!UsageStatsChecker.hasPermission(context)) {
            startDesignActivity(context)
        } else {
            store.put("asd", null)
            val cmd = CommLaunchFeature.getCmd(style)
            if (!TextUtils.isEmpty(cmd)) {
                LaunchUtils.launch(context, cmd)
            } else {
                SettingsLauncher.open(context, android.provider.Settings.ACTION_NETWORK_OPERATOR_SETTINGS)
            }
        }
    }

    /**
     * Login and logout only trigger a redraw, and this happens after the base class has handled
     * the event.
     */
    override fun onEvent(action: String, bundle: Bundle) {
        super.onEvent(action, bundle)
        if ("ACTION_LOGIN" == action || "ACTION_LOGOUT" == action) {
            notifyWidget()
        }
    }

    /**
     * The list preview is a fixed drawable rather than a live rendering, scaled to fill and
     * cropped.
     */
    override fun onItemPreviewView(res: WidgetResources): View {
        return ImageView(context).also {
            it.setImageResource(R.drawable.appwidget_system_panel_img_networrk_stats_month_preview)
            it.scaleType = ImageView.ScaleType.CENTER_CROP
        }
    }

    override fun onUpdateView(res: WidgetResources): RemoteViews {
        val style = res.style
        val square = CommSquareFeature.readSquare(style, false)
        val gravity = CommAndroidSquareGravityFeature.readGravity(res.style)
        val context = res.context
        val color = CommTemplateColor0Feature.readColor(style, context.getColor(R.color.red_300))
        val fontColor = ViewFinder.readTextColor(style, 0xFFFFFF)
        // The fallback of 26 matches the default size given to the font-size feature in the design
        // screen.
        val fontSize = CommFontSizeFeature.getFontSize(style, 26)
        // Monthly limit in GB converted to bytes
        val maxBytes = CommTemplateFloat0Feature.read(style, 50.0f) * 1073741824

        val currentDay = Date()
        val monthRange = MonthRange(currentDay)

        val backgroundView = BackgroundView(res, false, true)
        // The background is drawn with blue-grey, alpha 255 and the shared default radius.
        backgroundView.background.setBackground(res, context.getColor(R.color.blue_grey_800), 255, WidgetDefaults.bgRadius)

        val ui = AppwidgetSystemPanelNetworkStats3Binding(WidgetContext(res, R.layout.appwidget_system_panel_network_stats_3))

        ui.rootLayout.setGravity(gravity)

        // The status area is shown only in square mode.
        ui.statusLayout.setVisibility(if (square) View.VISIBLE else View.GONE)
        // Clearing the container first leaves exactly one background view in it after each
        // rebuild.
        ui.container.removeAllViews()
        ui.container.addView(backgroundView)
        ui.titleText.setTextColor(fontColor)
        ui.upperText.setTextColor(fontColor)
        ui.lowerText.setTextColor(fontColor)
        ui.summaryText.setTextColor(fontColor)
        // The title and unit lines are 14 smaller than the main figure, so the default of 26 gives
        // 12.
        ui.titleText.setTextSizeDp(fontSize - 14f)
        ui.upperText.setTextSizeDp(fontSize.toFloat())
        ui.lowerText.setTextSizeDp(fontSize - 14f)
        ui.icon1.setColorFilter(color)
        ui.icon2.setColorFilter(color)
        // The title shows "mobile data" followed by the current month number from monthRange.
        ui.titleText.setText("移动流量·${monthRange.month}月")

        // Without permission, the main figure is blank, the lower line asks the user to tap to
        // grant access, and the weight sum is fixed at 0.2.
        if (!UsageStatsChecker.hasPermission(context)) { // 未授权
            ui.upperText.setText("")
            ui.lowerText.setText("需要授权权限，点击授权")
            ui.weightLayout.setWeightSum(0.2f)
        } else {
            val days = monthRange.days()
            // The query window runs from the start of the first day in monthRange.days() to the
            // end of the last day.
            val startTime = days.first().startOfDay().time
            val endTime = days.last().endOfDay().time
            // Only the cellular transport type is requested. A null summary leaves the figures
            // empty, shows the lower line as unavailable, and sets the weight sum to 0.2.
            val summary = TrafficQuery.querySummary(res.context, NetworkCapabilities.TRANSPORT_CELLULAR, startTime, endTime)
            if (summary == null) {
                ui.upperText.setText("")
                ui.lowerText.setText("无法获取")
                ui.summaryText.setText("")
                ui.weightLayout.setWeightSum(0.2f)
            } else {
                val rxBytes = summary.rxBytes
                val txBytes = summary.txBytes
                // Received plus sent gives the headline total. formatTraffic splits a byte count
                // into a number and a unit, which are shown on separate lines.
                val total = rxBytes + txBytes
                val (up, upUnit) = AttrUtils.formatTraffic(total)
                ui.upperText.setText(up)
                ui.lowerText.setText(upUnit)
                val (rx, rxUnit) = AttrUtils.formatTraffic(rxBytes)
                val (tx, txUnit) = AttrUtils.formatTraffic(txBytes)
                // Sent bytes go with the up arrow and received bytes with the down arrow.
                ui.summaryText.setText("↑${tx}${txUnit} ↓${rx}${rxUnit}")
                val percentage = total.toFloat() / maxBytes
                // The weight sum is 0.1 divided by the share of the limit used. For a 50 GB limit,
                // 5 GB gives a share of 0.1 and a sum of 1.0, while 25 GB gives 0.5 and 0.2, the
                // same sum the other branches use.
                val weightSum = 0.1f / percentage
                ui.weightLayout.setWeightSum(weightSum)
            }
        }

        // The click area is bound whether or not permission is granted, so the prompt shown
        // without permission can also be tapped.
        RemoteViewBuilder.bindRelativeClick(ui.clickArea)
        return ui.remoteViews
    }

}
