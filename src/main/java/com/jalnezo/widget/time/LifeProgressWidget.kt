/*
 * Draws a widget with four rows for life, year, month and day, each with a title, a text value and
 * a progress bar. onUpdateView computes elapsed and total amounts for each row from the current
 * time and the configured life dates. The text shows what remains, either as a count or as a
 * percentage, chosen by a per-widget "show_type" value in the store. Tapping the top area flips
 * that value and redraws; other taps run the launch command from the style. A date-change
 * broadcast triggers a redraw once a day.
 */
package com.jalnezo.widget.time

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.TextUtils
import android.view.View
import android.widget.RemoteViews
import com.example.raccoon.dialogwidget.R
import com.nlf.calendar.Solar
import com.nlf.calendar.util.SolarUtil
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.time.feature.LifeDateFeature
import java.text.MessageFormat
import java.util.Date
import java.util.Locale
import unnamed.BackgroundView
import unnamed.BroadcastRegistry
import unnamed.DesignBinding
import unnamed.FileAlphaUtils
import unnamed.LifeProgressWidgetViews
import unnamed.PinyinUtils
import unnamed.RemoteViewBuilder
import unnamed.ViewFinder
import unnamed.WidgetConfig
import unnamed.WidgetContext
import unnamed.WidgetResources

@WidgetConfig(
    widgetId = 127, widgetName = "人生进度条", widgetDescription = "", previewWidth = 2, previewHeight = 2,
    needHeight = 2, needWidth = 2, searchId = 1127, tags = ["倒计时"]
)
@DesignBinding(LifeProgressDesign::class)
class LifeProgressWidget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {

    /**
     * top_layout toggles the display mode and forces a redraw so the new mode shows at once; any
     * other view id launches the configured command if one is set.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        if (viewId == R.id.top_layout) {
            switchType()
            notifyWidget()
        } else {
            val launchType = CommLaunchFeature.get(style)
            if (!TextUtils.isEmpty(launchType)) {
                LaunchUtils.launch(context, launchType)
            }
        }
    }

    override fun onCreate(res: WidgetResources) {
        super.onCreate(res)
        // Daily refresh; onDestroy must unregister the same broadcastCall instance.
        val intentFilter = IntentFilter(Intent.ACTION_DATE_CHANGED)
        BroadcastRegistry.register(intentFilter, broadcastCall)
    }

    override fun onDestroy() {
        super.onDestroy()
        BroadcastRegistry.unregister(broadcastCall)
    }

    private val broadcastCall = object : BroadcastRegistry.Receiver {
        override fun call(context: Context, intent: Intent) {
            if (intent.action == Intent.ACTION_DATE_CHANGED) {
                //隔天刷新
                notifyWidget()
            }
        }
    }
    /**
     * A missing key counts as "num", so a new widget shows remaining counts first.
     */
    private fun isShowNumType() = store.getString("show_type", "num") == "num"

    /**
     * Flips "show_type" and returns the new value; any stored value other than "num" switches back
     * to "num".
     */
    private fun switchType(): String {
        return if (store.getString("show_type", "num") == "num") {
            store.putString("show_type", "per")
            "per"
        } else {
            store.putString("show_type", "num")
            "num"
        }
    }

    override fun onUpdateView(res: WidgetResources): RemoteViews {
        val style = res.style
        val gravity = CommAndroidSquareGravityFeature.readGravity(style)
        val showBg = CommSquareFeature.isSquareEnabled(style, true)
        val startDate = LifeDateFeature.getStartDate(style)
        val endDate = LifeDateFeature.getEndDate(style)
        val textColor = ViewFinder.textColorOr(res, 0xffffff)
        val textSize = CommFontSizeFeature.getFontSize(style, 12)

        val bgView = BackgroundView(res, false, true)
        bgView.background.setBackground(res, true, if (showBg) 1f else 0f)
        val wgtView = LifeProgressWidgetViews(WidgetContext(res, R.layout.appwidget_time_life_progress))
        wgtView.bgLayout.let {
            it.removeAllViews()
            it.addView(bgView)
        }
        wgtView.wgtViewLayout.setGravity(gravity)
        wgtView.square.setVisibility(if (showBg) View.VISIBLE else View.GONE)

        /**
         * 计算以及配置显示的内容
         */
        val date = Date()
        val today = Solar(date)
        val tomorrow = Solar.fromYmdHms(today.year, today.month, today.day, 0, 0, 0).next(1)
        val startOfToday = Solar.fromYmdHms(today.year, today.month, today.day, 0, 0, 0)
        val day = today.day
        val month = today.month
        val year = today.year

        var total = 0
        var progress = 0

        total = SolarUtil.getDaysOfYear(year)
        progress = SolarUtil.getDaysInYear(year, month, day)
        // In num mode shows days left, e.g. day 32 of 365 gives "333天"; in per mode shows the
        // remaining percent, 100 - 3200 / 365 = 100 - 8 = "92%".
        wgtView.yearTv.setText(
            if (isShowNumType()) MessageFormat.format("{0}天", total - progress)
            else MessageFormat.format("{0}%", 100 - progress * 100 / total)
        )
        val yearPercentage = (progress * 100 / total)
        // Bars show the elapsed percent but never below 15, so an early bar stays visible; e.g. 8
        // is drawn as 15.
        wgtView.yearProgressPb.setProgress(if (yearPercentage < 15) 15 else yearPercentage)

        //人生
        total = PinyinUtils.daysBetween(startDate, endDate).toInt()
        // The percentages below divide by total, so an empty life range counts as one day.
        if (total == 0) {
            total = 1
        }
        progress = PinyinUtils.daysBetween(startDate, System.currentTimeMillis()).toInt()
        wgtView.lifeTv.setText(
            if (isShowNumType()) MessageFormat.format("{0}天", total - progress)
            else MessageFormat.format("{0}%", 100 - progress * 100 / total)
        )
        val lifePercentage = (progress * 100 / total)
        wgtView.lifeProgressPb.setProgress(if (lifePercentage < 15) 15 else lifePercentage)

        total = SolarUtil.getDaysOfMonth(year, month)
        progress = day
        // Today counts as elapsed, so the last day of the month shows 0 days or 0% left.
        wgtView.monthTv.setText(
            if (isShowNumType()) MessageFormat.format("{0}天", total - progress)
            else MessageFormat.format("{0}%", 100 - progress * 100 / total)
        )
        val monthPercentage = (progress * 100 / total)
        wgtView.monthProgressPb.setProgress(if (monthPercentage < 15) 15 else monthPercentage)


        // total is the minutes from now until the next midnight and progress the minutes since
        // this midnight, each a millisecond difference divided by 60000; at 18:00 these are 360
        // and 1080.
        total = (FileAlphaUtils.toDate(tomorrow).time - FileAlphaUtils.toDate(today).time).toInt() / (1000 * 60)
        progress = (FileAlphaUtils.toDate(today).time - FileAlphaUtils.toDate(startOfToday).time).toInt() / (1000 * 60)
        // In num mode the day row shows hours left (360 / 60 gives "6.0时"); the percentage uses a
        // fixed 1440-minute day, so 18:00 gives 100 - 75 = "25%" and a bar at 75.
        val totalHour = total / 60f
        wgtView.dayTv.setText(
            if (isShowNumType()) String.format(Locale.getDefault(), "%.1f时", totalHour)
            else MessageFormat.format("{0}%", 100 - progress * 100 / 1440)
        )
        val dayPercentage = (progress * 100 / 1440)
        wgtView.dayProgressPb.setProgress(if (dayPercentage < 15) 15 else dayPercentage)

        wgtView.lifeTitleTv.setTextColor(textColor)
        wgtView.yearTitleTv.setTextColor(textColor)
        wgtView.monthTitleTv.setTextColor(textColor)
        wgtView.dayTitleTv.setTextColor(textColor)
        wgtView.lifeTv.setTextColor(textColor)
        wgtView.yearTv.setTextColor(textColor)
        wgtView.monthTv.setTextColor(textColor)
        wgtView.dayTv.setTextColor(textColor)

        wgtView.lifeTitleTv.setTextSizeDp(textSize.toFloat())
        wgtView.yearTitleTv.setTextSizeDp(textSize.toFloat())
        wgtView.monthTitleTv.setTextSizeDp(textSize.toFloat())
        wgtView.dayTitleTv.setTextSizeDp(textSize.toFloat())
        wgtView.lifeTv.setTextSizeDp(textSize.toFloat())
        wgtView.yearTv.setTextSizeDp(textSize.toFloat())
        wgtView.monthTv.setTextSizeDp(textSize.toFloat())
        wgtView.dayTv.setTextSizeDp(textSize.toFloat())

        RemoteViewBuilder.bindRelativeClick(wgtView.parentLayout)

        // Both areas get click intents; onClick tells them apart by viewId and toggles only for
        // top_layout.
        wgtView.topLayout.setOnClickListener(Intent())
        wgtView.bottomLayout.setOnClickListener(Intent())
        return wgtView.remoteViews
    }
}
