/*
 * Renders a 4x2 home-screen widget that pairs a work-day countdown with a month calendar.
 * onUpdateView reads style features and picks a before-work, working or after-work state from the
 * configured hours and a stored tap time. While working it shows a chronometer that the system
 * ticks, then fills a calendar grid whose cells come from createDayCell. A tap on the before-work
 * area stores the current time and redraws, which moves the state to working for the rest of that
 * day. A date-change broadcast, registered in onCreate and released in onDestroy, redraws so the
 * today highlight and the tap-day check follow the date.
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
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import unnamed.AppContextProvider
import unnamed.BackgroundView
import unnamed.BroadcastRegistry
import unnamed.CalendarGrid
import unnamed.CalendarItems
import unnamed.ColorUtils
import unnamed.DesignBinding
import unnamed.FileAlphaUtils
import unnamed.HolidayCardBinding
import unnamed.RemoteViewBuilder
import unnamed.TextColorUtils
import unnamed.WidgetConfig
import unnamed.WidgetContext
import unnamed.WidgetResources
import unnamed.WidgetStyle
import unnamed.WorkCountdownBinding

@DesignBinding(WorkCountdownStyle4Design::class)
@WidgetConfig(widgetName = "下班倒计时#4", widgetDescription = "显示下班倒计时，帮你熬过工作日", previewWidth = 4, previewHeight = 2, tags = ["实用", "工作", "时间", "倒计时"], searchId = 1169, widgetId = 169, needVip = true)
class WorkCountdownStyle4Widget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {

    /**
     * Wall-clock millis of the last before-work tap; 0 when never tapped, a value
     * DateUtils.isToday reports as not today.
     */
    private fun getClickStartTime(): Long {
        return store.getLong("click_start", 0)
    }

    private fun setClickStartTime(time: Long) {
        store.putLong(time, "click_start")
    }

    /**
     * Offset added to each header column index when choosing a weekday label: 1 when the boolean
     * template feature is on, otherwise 0.
     */
    private fun getCalendarFirstDay(style: WidgetStyle): Int {
        val startOnMonday = CommTemplateBoolean1Feature[style, false]
        return if (startOnMonday) 1 else 0
    }

    // 在 RemoteViews 中使用系统倒计时
    private fun updateCountdown(binding: WorkCountdownBinding, workEndHour: Int, workEndMinute: Int) {
        val timeDiff = calculateTimeToEnd(workEndHour, workEndMinute)

        // Counting down toward a base in the future lets the chronometer tick by itself, so no
        // per-second widget updates are needed; with 1,785,000 ms left the base is elapsedRealtime
        // plus that amount and it shows 29:45.
        binding.timeView.setChronometerCountDown(true)
        binding.timeView.setChronometer(SystemClock.elapsedRealtime() + timeDiff, "%s", true)
    }

    private fun calculateTimeToEnd(workEndHour: Int, workEndMinute: Int): Long {
        val now = Calendar.getInstance()
        // The current time must be read before apply moves this same Calendar to the end time,
        // otherwise the difference would always be zero.
        val currentTimeMillis = now.timeInMillis

        val endTime = now.apply {
            set(Calendar.HOUR_OF_DAY, workEndHour)
            set(Calendar.MINUTE, workEndMinute)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis

        // Only today's date is used as the target: at 17:30:15 with an 18:00 end this gives
        // 1,785,000 ms, and after 18:00 the result is negative.
        return endTime - currentTimeMillis
    }

    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        // Marks today as started; notifyWidget re-runs onUpdateView so the status flips to working
        // at once.
        if (viewId == R.id.before_work_layout) {
            setClickStartTime(System.currentTimeMillis())
            notifyWidget()
        } else if (viewId == R.id.wrap_calendar) {
            // Opens whatever target the launch feature holds for the current style.
            LaunchUtils.launch(context, CommLaunchFeature.get(getStyle()))
        }
    }

    override fun onItemPreviewView(res: WidgetResources): View {
        return ImageView(AppContextProvider.get()).apply {
            setImageResource(R.drawable.appwidget_interesting_img_workcountdownstyle4widget_984x464_1748936864977_preview)
        }
    }

    override fun onCreate(res: WidgetResources) {
        super.onCreate(res)
        // Redraws when the date changes so the today highlight and the tap-today check roll over
        // at midnight.
        BroadcastRegistry.register(IntentFilter(Intent.ACTION_DATE_CHANGED), broadcastCall)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the same callback instance that onCreate registered.
        BroadcastRegistry.unregister(broadcastCall)
    }

    private val broadcastCall = object : BroadcastRegistry.Callback {
        override fun call(context: Context, intent: Intent) {
            if (intent.action == Intent.ACTION_DATE_CHANGED) {
                notifyWidget()
            }
        }
    }

    override fun onUpdateView(res: WidgetResources): RemoteViews {
        val style = res.style
        // Base font size, default 16, from which the other text sizes are offset.
        val textSize = CommFontSizeFeature.getFontSize(style, 16)
        val textColor = TextColorUtils.getTextColor(res)
        val bigDateTextColor = CommTemplateColor0Feature.getColorWithAlpha(style, 0xDC4D0E, 0xFF)
        val dayTextColor = CommTemplateBoolean0Feature[style, false]
        val cellRadius = CommTemplateProgress1Feature[style, 8]
        val hintTextAlpha = CommTemplateProgress2Feature[style, 70]
        val calendarFirstDay = getCalendarFirstDay(style)
        val genderStyle = CommGenderFeature[style]

        val calendar = Calendar.getInstance()
        val nowSolarDate = Solar(calendar)

        val binding = WorkCountdownBinding(WidgetContext(res, R.layout.appwidget_interesting_work_countdown_style_4))
        val backgroundView = BackgroundView(res, false, true)
        backgroundView.background.setBackground(res)
        // Clearing first keeps repeated updates from stacking background views.
        binding.bgContainer.removeAllViews()
        binding.bgContainer.addView(backgroundView)

        binding.timeView.setTextColor(textColor)
        binding.labelView.setTextColor(textColor)
        binding.beforeWorkText.setTextColor(textColor)
        binding.hintView.setTextColor(textColor)
        binding.afterWorkText.setTextColor(textColor)

        // With the default 16: time 16, label and before-work text 12, hint 10, after-work text
        // 14.
        binding.timeView.setTextSizeDp(textSize)
        binding.labelView.setTextSizeDp(textSize - 4f)
        binding.beforeWorkText.setTextSizeDp(textSize - 4f)
        binding.hintView.setTextSizeDp(textSize - 6)
        binding.afterWorkText.setTextSizeDp(textSize - 2)

        val (workStartHour, workStartMinute) = CommChooseWorkTimeFeature.getStart(style, "09:00")
        val (workEndHour, workEndMinute) = CommChooseWorkTimeFeature.getEnd(style, "18:00")
        // 今天点过"上班"才算开始工作，否则一律显示上班前
        val status = DayMoneyComm.getWorkStatus(workStartHour, workStartMinute, workEndHour, workEndMinute).let {
            // Only a BEFORE_WORK result is replaced by a same-day tap; WORKING or AFTER_WORK from
            // the hours stand, and with no tap today the widget stays before work even past the
            // end hour.
            if (DateUtils.isToday(getClickStartTime())) {
                if (it == DayMoneyComm.WorkStatus.BEFORE_WORK) DayMoneyComm.WorkStatus.WORKING else it
            } else DayMoneyComm.WorkStatus.BEFORE_WORK
        }
        binding.statusIcon.setImageResource(DayMoneyComm.getStatusStyle2Img(status, genderStyle))
        // Exactly one of the three areas is left visible for each state.
        when (status) {
            DayMoneyComm.WorkStatus.BEFORE_WORK -> {
                binding.afterWorkText.setViewGone()
                binding.workingView.setViewGone()
                binding.beforeWorkView.setViewVisible()
                binding.beforeWorkText.setText(String.format(Locale.getDefault(), "%02d:%02d上班", workStartHour, workStartMinute))
            }

            DayMoneyComm.WorkStatus.WORKING -> {
                binding.afterWorkText.setViewGone()
                binding.workingView.setViewVisible()
                binding.beforeWorkView.setViewGone()
                // 使用系统倒计时更新
                updateCountdown(binding, workEndHour, workEndMinute)
            }

            DayMoneyComm.WorkStatus.AFTER_WORK -> {
                binding.afterWorkText.setViewVisible()
                binding.workingView.setViewGone()
                binding.beforeWorkView.setViewGone()
            }
        }
        // Registers a click on the before-work view so the tap can reach onClick.
        binding.beforeWorkView.setOnClickListener(Intent())

        binding.dimOverlay.setColorFilterWidthAlpha(ColorUtils.withAlpha(textColor, 26))

        // 日历视图
        binding.remoteViews.apply {
            for (i in 0..<7) {
                // With calendarFirstDay 1, column 0 takes entry 1 and column 6 wraps to entry 0,
                // so the labels start one day later.
                setTextViewText(WorkCountdownStyle2Widget.weekNameTvIds[i], WorkCountdownStyle2Widget.weekNames[(i + calendarFirstDay) % 7])
                setTextColor(WorkCountdownStyle2Widget.weekNameTvIds[i], textColor)
            }
        }

        // 公共的日历单元格创建逻辑
        val dayCells = CalendarItems.build(getCalendarFirstDay(style))

        // Integer division: 42 cells give 6 rows and 35 give 5.
        val rows = dayCells.size / 7
        // Arguments are positional: cellRadius fills the lunarDayTextSize slot, dayTextColor fills
        // showLunarDate and bigDateTextColor fills today_color.
        val calendarGrid = CalendarGrid(res, { item: CalendarItem? ->
            createDayCell(res, textColor, textSize, cellRadius, dayTextColor, nowSolarDate, bigDateTextColor, 1, item)
        }, 7, rows)
        calendarGrid.bind(dayCells)

        // Cleared before adding so each update holds a single grid.
        binding.gridContainer.removeAllViews()
        binding.gridContainer.addView(calendarGrid)

        val monthFormat = SimpleDateFormat("MM", Locale.getDefault())
        binding.monthText.setTextSize(hintTextAlpha)
        binding.monthText.setTextColor(ColorUtils.withAlpha(textColor, 51))
        // Two-digit month of the current date, such as 03 for March.
        binding.monthText.setText(monthFormat.format(Date()))

        RemoteViewBuilder.bindRelativeClick(binding.headerLayout)

        binding.gridContainer.setOnClickListener(Intent())
        return binding.remoteViews
    }

    companion object {
        var weekNames = arrayOf("日", "一", "二", "三", "四", "五", "六")
        var weekNameTvIds = intArrayOf(R.id.week_tv_1, R.id.week_tv_2, R.id.week_tv_3, R.id.week_tv_4, R.id.week_tv_5, R.id.week_tv_6, R.id.week_tv_7)

        /**
         * Builds one calendar cell from its item, tinting the mark image and recoloring the text
         * when the cell is today.
         */
        private fun createDayCell(
            res: WidgetResources,
            textColor: Int,
            textSize: Int,
            lunarDayTextSize: Int,
            showLunarDate: Boolean,
            nowSolarDate: Solar,
            today_color: Int,
            spare: Int,
            item: CalendarItem?
        ): RemoteViews? {
            // A null item yields no view for that slot.
            if (item == null) {
                return null
            }
            val binding = HolidayCardBinding(WidgetContext(res, R.layout.appwidget_interesting_day_money_style_2_holiday_card_cell))
            binding.dayText.setText(item.day)
            binding.dayText.setTextColor(textColor)
            binding.dayText.setTextSize(textSize)

            binding.lunarText.setText(item.lunarDay)
            binding.lunarText.setTextColor(textColor)
            binding.lunarText.setTextSize(lunarDayTextSize)
            binding.lunarText.setVisibility(if (showLunarDate) View.VISIBLE else View.GONE)

            // Today is matched only among current-month cells and by exact text: a Solar day of 5
            // becomes "5" and must equal item.day.
            if (item.isCurrentMonth && nowSolarDate.day.toString() == item.day) {
                // Text color chosen to contrast with the tinted today mark.
                val textColor = FileAlphaUtils.contrastColor(today_color)

                binding.markImage.setColorFilterWidthAlpha(today_color)

                binding.dayText.setTextColor(textColor)
                binding.lunarText.setTextColor(textColor)
            } else {
                // Mark is hidden through alpha 0 while its visibility is left unchanged.
                binding.markImage.setImageAlpha(0)
            }
            return binding.root
        }


    }
}
