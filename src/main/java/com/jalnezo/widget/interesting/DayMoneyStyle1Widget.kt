/*
 * Renders a widget showing how much of today's pay has been earned so far, with a work-state
 * indicator and a countdown to the end of work. onUpdateView reads the style settings (font,
 * colour, square background, work start and end times, salary parameters), asks DayMoneyComm for
 * the work status and current earnings, fills a DayMoneyViews wrapper and returns its RemoteViews.
 * Two values persist in store: the time of the last tap on the before-work layout, and whether the
 * amount is shown or masked. onClick changes those values and calls notifyWidget. A date-change
 * broadcast, registered in onCreate and removed in onDestroy, also forces a redraw so each new day
 * starts in the before-work state.
 */
package com.jalnezo.widget.interesting

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.SystemClock
import android.text.format.DateUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RemoteViews

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommChooseWorkTimeFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateFloat0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateFloat1Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateInt0Feature
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.interesting.DayMoneyComm.WorkStatus

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Calendar

import unnamed.BackgroundView
import unnamed.BroadcastHelper
import unnamed.ColorUtils
import unnamed.DayMoneyViews
import unnamed.DesignBinding
import unnamed.RemoteViewBuilder
import unnamed.WidgetConfig
import unnamed.WidgetResources
import unnamed.bindLinearClick
import unnamed.bindRelativeClick
import unnamed.bindTextClick

@WidgetConfig(
    widgetName = "牛马薪资",
    widgetId = 163,
    searchId = 1163,
    previewHeight = 2,
    previewWidth = 2,
    tags = ["实用", "牛马", "工作", "工资",],
    widgetDescription = "",
)
@DesignBinding(DayMoneyStyle1Design::class)
class DayMoneyStyle1Widget(
    context: Context,
    widgetSerialId: String
) : SDKWidget(context, widgetSerialId) {
    /**
     * Returns 0 when no tap was ever stored; 0 is the epoch, so DateUtils.isToday is false and
     * onUpdateView forces BEFORE_WORK.
     */
    private fun getClickStartTime(): Long {
        return store.getLong("click_start2", 0)
    }

    private fun setClickStartTime(time: Long) {
        // This store call takes the value before the key, the reverse of the putBoolean call
        // below.
        store.putLong(time, "click_start2")
    }

    private fun isShowAmount(): Boolean {
        // Defaults to true, so the amount is visible until the user first taps it.
        return store.getBoolean("show_amount", true)
    }

    private fun setShowAmount(show: Boolean) {
        store.putBoolean("show_amount", show)
    }

    /**
     * Builds today's date at the end hour and minute, with seconds and milliseconds zeroed, and
     * takes its distance from now. For example, at 17:30:00 with an 18:00 end, countdownMillis is
     * 1,800,000.
     */
    private fun updateCountdown(dayMoneyViews: DayMoneyViews, endWorkHour: Int, endWorkMinute: Int) {
        val calendar = Calendar.getInstance()
        val currentTime = calendar.timeInMillis
        calendar[Calendar.HOUR_OF_DAY] = endWorkHour
        calendar[Calendar.MINUTE] = endWorkMinute
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        val endWorkTime = calendar.timeInMillis

        val countdownMillis = endWorkTime - currentTime

        dayMoneyViews.countdownHint.setViewVisible()
        dayMoneyViews.countdown.setViewVisible()
        // 设置倒计时，统一使用内置倒计时器
        dayMoneyViews.countdown.setChronometerCountDown(true)
        // A chronometer's base is measured against elapsedRealtime, not wall-clock time, so the
        // remaining milliseconds are added to elapsedRealtime. With 1,800,000 ms left the display
        // starts at 30:00 and counts down.
        dayMoneyViews.countdown.setChronometer(
            SystemClock.elapsedRealtime() + countdownMillis,
            "%s",
            true
        )
    }

    override fun onCreate(res: WidgetResources) {
        super.onCreate(res)
        // 注册跨天广播
        val intentFilter = IntentFilter(Intent.ACTION_DATE_CHANGED)
        // The same broadcastCall instance must be passed to unregister in onDestroy, or the
        // receiver stays registered.
        BroadcastHelper.registry.register(intentFilter, broadcastCall)
    }

    override fun onDestroy() {
        super.onDestroy()
        // 取消注册广播
        BroadcastHelper.registry.unregister(broadcastCall)
    }

    private val broadcastCall = object : BroadcastHelper.Receiver {
        override fun call(context: Context, intent: Intent) {
            // Ignores any action other than the date change.
            if (intent.action == Intent.ACTION_DATE_CHANGED) {
                notifyWidget()
            }
        }
    }

    override fun onItemPreviewView(res: WidgetResources): View {
        return ImageView(context).apply { setImageResource(R.drawable.appwidget_interesting_img_daymoneywidget_474x474_1747214433721_preview) }
    }

    override fun onUpdateView(res: WidgetResources): RemoteViews {
        val style = res.style
        // With the default 28, the derived sizes below are 12 for most small texts, 48 for dayText
        // and 10 for the countdown hint.
        var fontSize = CommFontSizeFeature.getFontSize(style, 28)
        val fontColor = CommFontColorFeature.readColor(style, ColorUtils.defaultColor())
        val isShowSquare = CommSquareFeature.readSquare(style, false)
        val contentGravity =
            CommAndroidSquareGravityFeature.readGravityOr(style, Gravity.TOP or Gravity.LEFT)

        val dayMoneyViews = DayMoneyViews(RemoteViewBuilder(res, R.layout.appwidget_interesting_day_money))

        // 设置背景属性
        dayMoneyViews.backgroundFrame.run {
            removeAllViews()
            addView(BackgroundView(res, false, true).apply {
                background.setBackground(res, if (isShowSquare) 1f else -1f)
            })
        }
        // 背景界面
        dayMoneyViews.squareView.setVisibility(if (isShowSquare) View.VISIBLE else View.GONE)
        dayMoneyViews.contentLayout.setGravity(contentGravity)

        // 设置字体颜色
        dayMoneyViews.run {
            titleText.setTextColor(fontColor)
            amountText.setTextColor(fontColor)
            offWorkText.setTextColor(fontColor)
            countdown.setTextColor(fontColor)
            dayText.setTextColor(fontColor)
            startText.setTextColor(fontColor)
            countdownHint.setTextColor(fontColor)
        }

        // 设置字体大小
        val fontSize24 = (fontSize - 16).toFloat()
        dayMoneyViews.titleText.setTextSizeDp(fontSize24)
        dayMoneyViews.amountText.setTextSizeDp(fontSize.toFloat())
        dayMoneyViews.offWorkText.setTextSizeDp(fontSize24)
        dayMoneyViews.countdown.setTextSizeDp(fontSize24)
        dayMoneyViews.dayText.setTextSizeDp((fontSize + 20).toFloat())
        dayMoneyViews.startText.setTextSizeDp(fontSize24)
        dayMoneyViews.countdownHint.setTextSizeDp((fontSize - 18).toFloat())

        val startWorkTimeDoublePair: Pair<Int, Int> =
            CommChooseWorkTimeFeature.getStart(style, "09:00")
        val startWorkHour = startWorkTimeDoublePair.first
        val startWorkMinute = startWorkTimeDoublePair.second

        val endWorkTimeDoublePair: Pair<Int, Int> =
            CommChooseWorkTimeFeature.getEnd(style, "18:00")
        val endWorkHour = endWorkTimeDoublePair.first
        val endWorkMinute = endWorkTimeDoublePair.second

        // If either nullable float read returns null, the !! in the earnings call below throws
        // NullPointerException.
        val monthlySalary: Float? = CommTemplateFloat0Feature.read(style, 5000.0f)
        val monthlyWorkDays: Int = CommTemplateInt0Feature.read(style, 22)
        val workingHoursPerDay: Float? = CommTemplateFloat1Feature.read(style, 2.0f)


        val dayMoneyComm = DayMoneyComm
        var workStatus = dayMoneyComm.getWorkStatus(
            startWorkHour, startWorkMinute,
            endWorkHour, endWorkMinute
        )
        // The stored tap time overrides the clock-based status. With no tap today, the status is
        // BEFORE_WORK even after the end time. With a tap today, a computed BEFORE_WORK becomes
        // WORKING, while AFTER_WORK is kept.
        if (DateUtils.isToday(getClickStartTime())) {
            if (workStatus == WorkStatus.BEFORE_WORK) {
                workStatus = WorkStatus.WORKING
            }
        } else {
            workStatus = WorkStatus.BEFORE_WORK
        }

        // BEFORE_WORK hides both images. AFTER_WORK shows one image pair, and every other status
        // shows the second pair.
        when (workStatus) {
            WorkStatus.BEFORE_WORK -> {
                dayMoneyViews.leftImage.setViewGone()
                dayMoneyViews.rightImage.setViewGone()
            }

            WorkStatus.AFTER_WORK -> {
                dayMoneyViews.leftImage.setViewVisible()
                dayMoneyViews.rightImage.setViewVisible()
                dayMoneyViews.leftImage.setImageResource(R.drawable.appwidget_interesting_img_partying_face_1f973)
                dayMoneyViews.rightImage.setImageResource(R.drawable.appwidget_interesting_img_rolling_on_the_floor_laughing_1f923)
            }

            else -> {
                dayMoneyViews.leftImage.setViewVisible()
                dayMoneyViews.rightImage.setViewVisible()
                dayMoneyViews.leftImage.setImageResource(R.drawable.appwidget_interesting_img_cow_face_1f42e)
                dayMoneyViews.rightImage.setImageResource(R.drawable.appwidget_interesting_img_horse_face_1f434)
            }
        }

        // Exactly one of these two layouts is visible. Each is a tap target that onClick
        // distinguishes by view id.
        dayMoneyViews.workingLayout.setVisibility(
            if (workStatus == WorkStatus.BEFORE_WORK) View.GONE else View.VISIBLE
        )
        dayMoneyViews.beforeWorkLayout.setVisibility(
            if (workStatus == WorkStatus.BEFORE_WORK) View.VISIBLE else View.GONE
        )

        // 设置上班时间
        val startWorkTimeString = CommChooseWorkTimeFeature.getStartStr(style, "09:00")
        dayMoneyViews.startText.setText("${startWorkTimeString}上班")

        // 计算当前收入
        val currentMoney = dayMoneyComm.calculateCurrentMoney(
            startWorkHour, startWorkMinute,
            endWorkHour, endWorkMinute,
            monthlySalary!!, monthlyWorkDays, workingHoursPerDay!!
        )
        // For example, 1234.5 formats as "¥1,234.50" in a locale that uses comma grouping.
        val moneyFormat: NumberFormat = DecimalFormat("¥#,##0.00")
        dayMoneyViews.amountText.setText(moneyFormat.format(currentMoney.toDouble()))
        // The earnings are still computed and formatted; the mask only replaces the displayed
        // text.
        if (!isShowAmount()) {
            dayMoneyViews.amountText.setText("¥***.**")
        }

        // Only the remaining statuses call updateCountdown, which makes the countdown and its hint
        // visible again.
        when (workStatus) {
            WorkStatus.BEFORE_WORK -> {
                // 到点下班
                dayMoneyViews.offWorkText.setViewGone()

                // 隐藏倒计时
                dayMoneyViews.countdown.setViewGone()
                dayMoneyViews.countdownHint.setViewGone()
            }

            WorkStatus.AFTER_WORK -> {
                // 到点下班
                dayMoneyViews.offWorkText.setViewVisible()
                dayMoneyViews.offWorkText.setText("下班啦～")

                // 隐藏倒计时
                dayMoneyViews.countdown.setViewGone()
                dayMoneyViews.countdownHint.setViewGone()
            }

            else -> {
                // 到点下班
                dayMoneyViews.offWorkText.setViewGone()
                // 设置倒计时
                updateCountdown(dayMoneyViews, endWorkHour, endWorkMinute)
            }
        }

        // Makes these four views tappable. Taps arrive in onClick with the view id.
        dayMoneyViews.amountText.bindTextClick()
        dayMoneyViews.dayLayout.bindRelativeClick()
        dayMoneyViews.beforeWorkLayout.bindLinearClick()
        dayMoneyViews.workingLayout.bindLinearClick()

        return dayMoneyViews.remoteViews
    }

    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        when (viewId) {
            // 控制按钮
            R.id.before_work_layout -> {
                // The tap time is stored before the redraw because onUpdateView reads it to leave
                // BEFORE_WORK.
                setClickStartTime(System.currentTimeMillis())
                notifyWidget()
            }

            R.id.working_layout -> {
                // A redraw recomputes the earnings shown so far and restarts the countdown from
                // the current time.
                notifyWidget()
            }

            R.id.day_money_amount -> {
                // Flips between the formatted amount and the masked text.
                setShowAmount(!isShowAmount())
                notifyWidget()
            }

            else -> {
                notifyWidget()
            }
        }
    }
}
