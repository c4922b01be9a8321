/*
 * Renders a home-screen widget that switches between before-work, working and after-work panels
 * next to a month calendar. onUpdateView reads the style settings and asks DayMoneyComm for a
 * status from the configured start and end times. It then overrides that status using the tap time
 * kept in store under "click_start": tapping the before-work panel stores the current time and
 * redraws. While working, the panel shows a chronometer counting down to the end time and an image
 * chosen by how much time remains. A date-change broadcast, registered in onCreate and removed in
 * onDestroy, triggers a redraw so a new day starts back at before-work.
 */
package com.jalnezo.widget.interesting

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.SystemClock
import android.text.format.DateUtils
import android.view.View
import android.widget.ImageView
import android.widget.RemoteViews
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.app.bean.CalendarItem
import com.jalnezo.comm.widget.global.feature.CommChooseWorkTimeFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommGenderFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateBoolean0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateBoolean1Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress1Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress2Feature
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.nlf.calendar.Solar
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import unnamed.AppContextProvider
import unnamed.BackgroundView
import unnamed.BroadcastManager
import unnamed.CalendarGridView
import unnamed.CalendarTable
import unnamed.ColorUtils
import unnamed.ContrastColorUtils
import unnamed.DesignBinding
import unnamed.HolidayCardBinding
import unnamed.RemoteViewBuilder
import unnamed.TextColorUtils
import unnamed.WidgetConfig
import unnamed.WidgetResources
import unnamed.WidgetStyle
import unnamed.WorkCountdownBinding

@DesignBinding(WorkCountdownStyle2Design::class)
@WidgetConfig(widgetId = 167, needVip = true, searchId = 1167,
    previewWidth = 4, previewHeight = 2, widgetName = "下班倒计时#2",
    tags = ["实用", "工作", "时间", "倒计时"],
    widgetDescription = "显示下班倒计时，帮你熬过工作日")
class WorkCountdownStyle2Widget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {

    /**
     * Each array has one entry, so random() in onUpdateView always returns that entry.
     */
    private val beforeWorkEmojis = arrayOf("💻")
    private val afterWorkEmojis = arrayOf("🎉")
    /**
     * Redraws only on a date change; the stored tap time then no longer falls on today, so the
     * next update shows the before-work panel.
     */
    private val broadcastCall = object : BroadcastManager.BroadcastCallback {
        override fun call(context: Context, intent: Intent) {
            if (intent.action == Intent.ACTION_DATE_CHANGED) {
                notifyWidget()
            }
        }
    }

    // 获取当前时间到下班时间的时间差（毫秒）
    private fun calculateTimeToEnd(endHour: Int, endMinute: Int): Long {
        // Moves a copy of now to the end hour and minute of the same day and returns end minus
        // now, so the result is negative once the end time has passed; e.g. at 16:30 with an 18:00
        // end it returns 5,400,000 ms.
        val currentTime = Calendar.getInstance()
        val startTime = currentTime.timeInMillis

        currentTime.apply {
            set(Calendar.HOUR_OF_DAY, endHour)
            set(Calendar.MINUTE, endMinute)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }

        val endTime = currentTime.timeInMillis
        return endTime - startTime
    }

    private fun getBackgroundDrawable(isGirl: Boolean, timeToEnd: Long): Int {
        return when {
            // More than one hour left picks the desktop image and anything else picks the running
            // image, each in a girl or boy form; e.g. 90 minutes left at 16:30 gives desktop,
            // while 45 minutes at 17:15 or exactly one hour gives running.
            timeToEnd > TimeUnit.HOURS.toMillis(1) ->
                if (isGirl) R.drawable.appwidget_interesting_img_work_countdown_desktop_girl_style_1
                else R.drawable.appwidget_interesting_img_work_countdown_desktop_boy_style_1
            else ->
                if (isGirl) R.drawable.appwidget_interesting_img_work_countdown_run_girl_style_1
                else R.drawable.appwidget_interesting_img_work_countdown_run_boy_style_1
        }
    }

    private fun getCalendarFirstDay(style: WidgetStyle): Int {
        // Returns the weekday index the calendar starts on: 1 when the toggle is on, 0 otherwise.
        // These match weekNames indexes, where 0 is Sunday and 1 is Monday.
        val calendarStart = CommTemplateBoolean1Feature.read(style, false)
        return if (calendarStart) {
            1
        } else {
            0
        }
    }

    private fun getClickStartTime(): Long {
        // Defaults to 0, which DateUtils.isToday rejects, so before the first tap the widget stays
        // on before-work.
        return store.getLong("click_start", 0L)
    }

    private fun setClickStartTime(time: Long) {
        store.putLong(time, "click_start")
    }

    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        // Only these two view ids do anything; a tap on the before-work layout records the time
        // and redraws, which lets today's status advance to working.
        if (viewId == R.id.before_work_layout) {
            setClickStartTime(System.currentTimeMillis())
            notifyWidget()
        } else if (viewId == R.id.wrap_calendar) {
            LaunchUtils.launch(context, CommLaunchFeature.get(style))
        }
    }

    override fun onCreate(res: WidgetResources) {
        super.onCreate(res)

        val filter = IntentFilter(Intent.ACTION_DATE_CHANGED)
        // The registration lasts for the widget's lifetime; onDestroy removes the same callback
        // object.
        BroadcastManager.register(filter, broadcastCall)
    }

    override fun onDestroy() {
        super.onDestroy()
        BroadcastManager.unregister(broadcastCall)
    }

    // 更新倒计时显示
    private fun updateCountdown(binding: WorkCountdownBinding, endHour: Int, endMinute: Int) {
        // 获取更新的时间差
        val remainingTime = calculateTimeToEnd(endHour, endMinute)

        // 设置倒计时结束时间
        binding.countdownView.apply {
            setChronometerCountDown(true)
            // A chronometer base is measured on the elapsedRealtime clock, so the wall-clock gap
            // is added to it; with countdown on and started set to true, it ticks down to the end
            // time.
            setChronometer(SystemClock.elapsedRealtime() + remainingTime, "%s", true)
        }
    }

    override fun onItemPreviewView(res: WidgetResources): View {
        val view = ImageView(AppContextProvider.getContext())
        view.setImageResource(R.drawable.appwidget_interesting_img_workcountdownstyle2widget_984x464_1748218342189_preview)
        return view
    }

    override fun onUpdateView(res: WidgetResources): RemoteViews {
        val style = res.style
        val fontSize = CommFontSizeFeature.getFontSize(style, 14)
        val fontColor = TextColorUtils.textColorOf(res)
        val tintColor = CommTemplateColor0Feature.colorOf(style, 0xDC4D0E, 255)
        // 日历相关
        val lunarVisible = CommTemplateBoolean0Feature.read(style, false)
        // Progress1 (default 8) sets the lunar text size in each cell, and Progress2 (default 70)
        // sets the month number size.
        val bigSolarAlpha = CommTemplateProgress1Feature.progressOf(style, 8)
        val bigLunarSize = CommTemplateProgress2Feature.progressOf(style, 70)
        val calendarFirstDay = getCalendarFirstDay(style)
        val isGirl = CommGenderFeature.read(style)
        val workStartTime = CommChooseWorkTimeFeature.getStart(style, "09:00")
        val workEndTime = CommChooseWorkTimeFeature.getEnd(style, "18:00")

        val calendar = Calendar.getInstance()
        // Solar is built from the same instant and supplies the day number used to mark today's
        // calendar cell.
        val solar = Solar(calendar)

        // 创建绑定
        val binding = WorkCountdownBinding(
            RemoteViewBuilder(res, R.layout.appwidget_interesting_work_countdown_style_2)
        )

        // 设置背景
        val backgroundView = BackgroundView(res, false, true)
        backgroundView.background.setBackground(res)
        // Clears the container before adding the background so that the background is its only
        // child.
        binding.container.removeAllViews()
        binding.container.addView(backgroundView)

        // 设置颜色
        binding.apply {
            titleView.setTextColor(fontColor)
            countdownView.setTextColor(fontColor)
            subtitleView.setTextColor(fontColor)
            footerView.setTextColor(fontColor)

            // 设置字体大小
            titleView.setTextSizeDp(fontSize.toFloat())
            // With the default size of 14, the title and footer use 14, the countdown 20 and the
            // subtitle 16.
            countdownView.setTextSizeDp((fontSize + 6).toFloat())
            subtitleView.setTextSizeDp((fontSize + 2).toFloat())
            footerView.setTextSizeDp(fontSize.toFloat())
        }

        // 计算工作状态
        var workStatus = DayMoneyComm.getWorkStatus(
            workStartTime.first, workStartTime.second,
            workEndTime.first, workEndTime.second
        )

        // 今天点过上班则视为已上班，今天未点过则显示上班前
        if (DateUtils.isToday(getClickStartTime())) {
            // A tap earlier today turns a before-work status into working but leaves working and
            // after-work unchanged. With no tap today, the status is forced to before-work
            // whatever the clock says, e.g. 19:00 with no tap still shows before-work.
            if (workStatus == DayMoneyComm.WorkStatus.BEFORE_WORK) {
                workStatus = DayMoneyComm.WorkStatus.WORKING
            }
        } else {
            workStatus = DayMoneyComm.WorkStatus.BEFORE_WORK
        }
        // 设置不同状态的显示
        when (workStatus) {
            DayMoneyComm.WorkStatus.BEFORE_WORK -> {
                binding.beforeWorkEmoji.setText(beforeWorkEmojis.random())
                binding.beforeWorkView.setViewVisible()
                binding.workingView.setViewGone()
                binding.afterWorkView.setViewGone()
                binding.workImage.setViewGone()
            }

            DayMoneyComm.WorkStatus.WORKING -> {
                binding.beforeWorkView.setViewGone()
                binding.workingView.setViewVisible()
                binding.afterWorkView.setViewGone()
                binding.workImage.setViewVisible()

                // 设置背景图片
                val timeToEnd = calculateTimeToEnd(
                    workEndTime.first,
                    workEndTime.second
                )
                // Time left is measured again here to choose the image; the same end time drives
                // the chronometer below.
                binding.workImage.setImageResource(getBackgroundDrawable(isGirl, timeToEnd))

                // 更新倒计时
                updateCountdown(binding, workEndTime.first, workEndTime.second)
            }

            DayMoneyComm.WorkStatus.AFTER_WORK -> {
                binding.afterWorkEmoji.setText(afterWorkEmojis.random())
                binding.beforeWorkView.setViewGone()
                binding.workingView.setViewGone()
                binding.afterWorkView.setViewVisible()
                binding.workImage.setViewGone()
            }

            else -> {}
        }

        // Empty intents make these views clickable; onClick then tells them apart by view id.
        binding.beforeWorkView.setOnClickListener(Intent())
        binding.workingView.setOnClickListener(Intent())
        binding.afterWorkView.setOnClickListener(Intent())

        // 绘制日历
        binding.calendarBackground.setColorFilterWidthAlpha(ColorUtils.withAlpha(fontColor, 26))

        val remoteViews = binding.remoteViews

        // 设置星期标签
        for (i in 0 until 7) {
            // Rotates the labels by the first day: with first day 1, column 0 shows weekNames[1]
            // and column 6 wraps to index 0, so Sunday ends the row.
            val dayOfWeek = (i + calendarFirstDay) % 7
            remoteViews.setTextViewText(weekNameTvIds[i], weekNames[dayOfWeek])
            remoteViews.setTextColor(weekNameTvIds[i], fontColor)
        }

        // 获取日历数据
        val calendarItems = CalendarTable.itemsFor(getCalendarFirstDay(res.style))

        // 设置日历网格
        val calendarGridView = CalendarGridView(res, cell@{ cellIndex: Int, item: CalendarItem? ->
            if (item == null) {
                // A null item yields no view for that cell.
                return@cell null
            }
            val holder = HolidayCardBinding(
                RemoteViewBuilder(res, R.layout.appwidget_interesting_day_money_style_2_holiday_card_cell)
            )
            holder.dayText.apply {
                setText(item.day)
                setTextColor(fontColor)
                setTextSize(fontSize)
            }
            holder.lunarText.apply {
                setText(item.lunarDay)
                setTextColor(fontColor)
                setTextSize(bigSolarAlpha)
                setVisibility(if (lunarVisible) View.VISIBLE else View.GONE)
            }
            // Today is a current-month item whose day text equals Solar's day, so a spill-over day
            // with the same number from another month is not marked. Today's cell gets the tint
            // behind it and a contrasting text colour.
            if (item.isCurrentMonth && item.day == "${solar.day}") {
                // 判断是今天
                val adaptiveFontColor = ContrastColorUtils.contrastOf(tintColor)
                holder.cellBackground.setColorFilterWidthAlpha(tintColor)
                holder.dayText.setTextColor(adaptiveFontColor)
                holder.lunarText.setTextColor(adaptiveFontColor)
            } else {
                // 其他日期不显示背景
                holder.cellBackground.setImageAlpha(0)
            }

            holder.root
        }, 7, calendarItems.size / 7)
        // The grid is 7 columns by items.size / 7 rows, e.g. 42 items give 6 rows, with each cell
        // built by the lambda above.
        calendarGridView.setItems(calendarItems)

        // 设置日历容器
        binding.calendarContainer.removeAllViews()
        binding.calendarContainer.addView(calendarGridView)

        // 设置月份
        val sdf: DateFormat = SimpleDateFormat("MM", Locale.getDefault())
        // Shows the current month as two digits, e.g. "05", in fontColor with alpha 51 at the
        // Progress2 size.
        binding.monthText.apply {
            setTextSize(bigLunarSize)
            setTextColor(ColorUtils.withAlpha(fontColor, 51))  // 使用固定的透明度
            setText(sdf.format(Date()))
        }

        // Both calendar views get click handling; onClick launches the configured target only for
        // the wrap_calendar id.
        binding.wrapCalendar.setOnClickListener(Intent())
        binding.calendarContainer.setOnClickListener(Intent())
        return remoteViews
    }

    companion object {
        var weekNames = arrayOf("日", "一", "二", "三", "四", "五", "六")
        /**
         * Label view ids indexed by column i in the week label loop, so their count must stay
         * seven to match the loop.
         */
        var weekNameTvIds = intArrayOf(
            R.id.week_tv_1, R.id.week_tv_2, R.id.week_tv_3,
            R.id.week_tv_4, R.id.week_tv_5, R.id.week_tv_6,
            R.id.week_tv_7
        )
    }
}
