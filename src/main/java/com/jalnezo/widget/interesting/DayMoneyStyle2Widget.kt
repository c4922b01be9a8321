/*
 * Renders a paid-by-the-day work widget that shows today's work state, the money earned so far, a
 * countdown to the end of work, and a month calendar. onUpdateView reads the style settings for
 * font size, colors, work times, salary, work days and overtime rate. It asks DayMoneyComm for a
 * work status, then overrides that status with the stored tap time, and builds the RemoteViews
 * tree through the DayMoneyBinding and HolidayCardBinding wrappers. onClick changes the two stored
 * values, click time and amount visibility, and calls notifyWidget. A date-change receiver is
 * registered in onCreate, removed in onDestroy, and also calls notifyWidget.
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
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateBoolean0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateBoolean1Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateFloat0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateFloat1Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateInt0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress1Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress2Feature
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.interesting.DayMoneyComm.WorkStatus
import com.nlf.calendar.Solar
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import unnamed.AppContextProvider
import unnamed.BackgroundView
import unnamed.BroadcastHelper
import unnamed.CalendarGridView
import unnamed.CalendarTable
import unnamed.ColorUtils
import unnamed.DayMoneyBinding
import unnamed.DesignBinding
import unnamed.FileAlphaUtils
import unnamed.HolidayCardBinding
import unnamed.ThemeColors
import unnamed.WidgetConfig
import unnamed.WidgetContext
import unnamed.WidgetResources
import unnamed.WidgetStyle

@WidgetConfig(
    widgetId = 166,
    widgetName = "牛马薪资#2",
    widgetDescription = "",
    previewWidth = 4,
    previewHeight = 2,
    tags = ["实用", "牛马", "工作", "工资"],
    searchId = 1166,
    needVip = true
)
@DesignBinding(DayMoneyStyle2Design::class)
class DayMoneyStyle2Widget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {

    // ================= 周名 =================
    companion object {
        /**
         * Index 0 is Sunday. The header reads this as (i + flag) % 7, so with flag 1 the row
         * starts at "一" and ends with "日", because (6 + 1) % 7 = 0.
         */
        var weekNames = arrayOf("日", "一", "二", "三", "四", "五", "六")
        /**
         * Header cell i shows the weekday name picked for column i, so these ids must stay in
         * left-to-right order.
         */
        var weekNameTvIds = intArrayOf(
            R.id.week_tv_1,
            R.id.week_tv_2,
            R.id.week_tv_3,
            R.id.week_tv_4,
            R.id.week_tv_5,
            R.id.week_tv_6,
            R.id.week_tv_7
        )

        // 日历单元格：当前月的今天使用高亮色
        private fun buildHolidayCard(
            resources: WidgetResources,
            color: Int,
            dayTextSize: Int,
            lunarTextSize: Int,
            showLunarText: Boolean,
            solarDate: Solar,
            colorAlpha: Int,
            position: Int,
            calendarItem: CalendarItem?
        ): RemoteViews? {
            // A null calendar item produces no cell view at all.
            if (calendarItem == null) {
                return null
            }

            val context = WidgetContext(
                resources,
                R.layout.appwidget_interesting_day_money_style_2_holiday_card_cell
            )
            val binding = HolidayCardBinding(context)

            binding.dayText.setText(calendarItem.day)
            binding.dayText.setTextColor(color)
            binding.dayText.setTextSize(dayTextSize)

            binding.lunarText.setText(calendarItem.lunarDay)
            binding.lunarText.setTextColor(color)
            binding.lunarText.setTextSize(lunarTextSize)
            binding.lunarText.setVisibility(if (showLunarText) View.VISIBLE else View.GONE)

            // Only a day of the current month whose text equals today's day-of-month is
            // highlighted, so a matching day number from a neighbouring month shown in the grid
            // stays plain.
            val isTodayHighlight = calendarItem.isCurrentMonth &&
                "${solarDate.day}" == calendarItem.day
            if (isTodayHighlight) {
                // colorAlpha receives holidayColor from onUpdateView, so today's background tint
                // and both texts follow the configured template color instead of the theme color.
                val todayColor = FileAlphaUtils.alphaColor(colorAlpha)
                binding.holidayBg.setColorFilterWidthAlpha(colorAlpha)
                binding.dayText.setTextColor(todayColor)
                binding.lunarText.setTextColor(todayColor)
            } else {
                // Cells other than today keep their background view but make it fully transparent.
                binding.holidayBg.setImageAlpha(0)
            }

            return binding.root
        }
    }

    /**
     * Returns 1 when the template boolean is on and 0 otherwise. The same value rotates the header
     * names and is passed to CalendarTable, which keeps the header and grid in step.
     */
    private fun getCalendarFirstDay(style: WidgetStyle): Int {
        return if (CommTemplateBoolean1Feature.getBoolean(style, false)) 1 else 0
    }

    /**
     * Stored under "click_start2" in the widget store. The default 0 is never today, so a widget
     * that has never been tapped stays before work.
     */
    private var clickStartTime: Long
        set(time) = store.putLong(time, "click_start2")
        get() = store.getLong("click_start2", 0L)

    /**
     * Defaults to true, so the amount is visible until the first tap on the amount toggles it.
     */
    private var showAmount: Boolean
        set(isShow) = store.putBoolean("show_amount", isShow)
        get() = store.getBoolean("show_amount", true)

    /**
     * Builds today's end-of-work instant by overwriting the hour and minute on the current time
     * and zeroing the seconds and milliseconds. The chronometer's base is then set that far ahead
     * of the elapsed-realtime clock.
     */
    private fun updateCountdown(binding: DayMoneyBinding, endHour: Int, endMinute: Int) {
        val current = Calendar.getInstance()
        val now = current.timeInMillis

        current.set(Calendar.HOUR_OF_DAY, endHour)
        current.set(Calendar.MINUTE, endMinute)
        current.set(Calendar.SECOND, 0)
        current.set(Calendar.MILLISECOND, 0)

        // For example, at 17:30:00 with an 18:00 end, remaining is 1,800,000 ms, so the countdown
        // starts from 30:00.
        val remaining = current.timeInMillis - now
        binding.countdownHint.setViewVisible()
        binding.countdownTitle.setViewVisible()
        binding.countdownTitle.setChronometerCountDown(true)
        // "%s" shows only the chronometer's own time text, and the final true starts it ticking.
        binding.countdownTitle.setChronometer(
            SystemClock.elapsedRealtime() + remaining,
            "%s",
            true
        )
    }

    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        when (viewId) {
            R.id.before_work_layout -> {
                // Recording the tap time is what lets onUpdateView switch today's BEFORE_WORK
                // status to WORKING.
                clickStartTime = System.currentTimeMillis()
                notifyWidget()
            }

            R.id.working_layout -> {
                notifyWidget()
            }

            R.id.wrap_calendar -> {
                LaunchUtils.launch(context, CommLaunchFeature.get(style))
            }

            R.id.day_money_amount -> {
                // Flips the stored flag. onUpdateView then masks or reveals the formatted amount.
                showAmount = !showAmount
                notifyWidget()
            }

            else -> {
                notifyWidget()
            }
        }
    }

    // ================= onCreate / onDestroy / onItemPreviewView =================
    override fun onCreate(res: WidgetResources) {
        super.onCreate(res)
        // A date change makes the stored tap time no longer today, so the next update resets the
        // status to before work and moves the calendar highlight.
        val filter = IntentFilter(Intent.ACTION_DATE_CHANGED)
        BroadcastHelper.register(filter, broadcastCall)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the same callback object that onCreate registered.
        BroadcastHelper.unregister(broadcastCall)
    }

    private val broadcastCall = object : BroadcastHelper.BroadcastCall {
        override fun call(context: Context, intent: Intent) {
            if (intent.action == Intent.ACTION_DATE_CHANGED) {
                notifyWidget()
            }
        }
    }

    override fun onItemPreviewView(res: WidgetResources): View {
        val view = ImageView(AppContextProvider.appContext())
        view.setImageResource(R.drawable.appwidget_interesting_img_daymoneystyle2widget_984x464_1748223098704_preview)
        return view
    }

    override fun onUpdateView(res: WidgetResources): RemoteViews {
        val style = res.style
        // All text sizes are offsets from this base. With the default 14, the titles get 12, the
        // amount 26, the day number 40 and the hint 10.
        val baseTextSize = CommFontSizeFeature.getFontSize(style, 14)
        // 获取主题色
        val themeColor = ThemeColors.getTextColor(res)

        // Defaults to 0xDC4D0E at alpha 255. This color is used only for the highlight of today's
        // calendar cell.
        val holidayColor = CommTemplateColor0Feature.getColor(style, 0xDC4D0E, 255)

        // These three settings reach the calendar cells and the month label. wrapLog sets whether
        // the lunar text is shown, baseLogSize is the lunar text size (default 8), and
        // textScaleAlpha is the month label size (default 70).
        val wrapLog = CommTemplateBoolean0Feature.getBoolean(style, false)

        val baseLogSize = CommTemplateProgress1Feature.getProgress(style, 8)

        val textScaleAlpha = CommTemplateProgress2Feature.getProgress(style, 70)

        val flag = getCalendarFirstDay(style)

        val currentDate = Calendar.getInstance()
        // solarDate is used only to find today's cell in the grid.
        val solarDate = Solar(currentDate)

        // 加载布局
        val context = WidgetContext(res, R.layout.appwidget_interesting_day_money_style_2)
        // 创建 Binding
        val binding = DayMoneyBinding(context)

        // 设置背景
        val backgroundView = BackgroundView(res, false, true)
        backgroundView.background.setBackground(res)
        // The container is cleared before the background is added, so repeated updates don't stack
        // backgrounds.
        binding.backgroundContainer.removeAllViews()
        binding.backgroundContainer.addView(backgroundView)

        // 初始化 UI
        binding.beforeWorkTitle.setTextColor(themeColor)
        binding.amountText.setTextColor(themeColor)
        binding.afterWorkText.setTextColor(themeColor)
        binding.countdownTitle.setTextColor(themeColor)
        binding.dayNumber.setTextColor(themeColor)
        binding.startTimeText.setTextColor(themeColor)
        binding.endTimeText.setTextColor(themeColor)
        binding.countdownHint.setTextColor(themeColor)

        binding.beforeWorkTitle.setTextSizeDp((baseTextSize - 2).toFloat())
        binding.amountText.setTextSizeDp((baseTextSize + 12).toFloat())
        binding.afterWorkText.setTextSizeDp((baseTextSize - 2).toFloat())
        binding.countdownTitle.setTextSizeDp((baseTextSize - 2).toFloat())
        binding.dayNumber.setTextSizeDp((baseTextSize + 26).toFloat())
        binding.startTimeText.setTextSizeDp((baseTextSize - 2).toFloat())
        binding.countdownHint.setTextSizeDp((baseTextSize - 4).toFloat())

        // ============ 工作时间 ============
        val start = CommChooseWorkTimeFeature.getStart(style, "09:00")
        val startHour = start.first
        val startMinute = start.second
        // Start and end come back as hour and minute pairs, with defaults of 09:00 and 18:00.
        val end = CommChooseWorkTimeFeature.getEnd(style, "18:00")
        val endHour = end.first
        val endMinute = end.second

        // ============ 工资信息 ============
        val monthSalary = CommTemplateFloat0Feature.getFloat(style, 5000f)
        val workDays = CommTemplateInt0Feature.getInt(style, 22)
        val overTimeRate = CommTemplateFloat1Feature.getFloat(style, 2f)

        // ============ 工作状态 ============
        var workStatus = DayMoneyComm.getWorkStatus(
            startHour, startMinute, endHour, endMinute
        )
        // 检查点击时间是否为今天
        if (DateUtils.isToday(this.clickStartTime)) {
            // A tap today only promotes BEFORE_WORK to WORKING. Without a tap today the status is
            // BEFORE_WORK at any time of day, even after the end time, so the working and
            // after-work views appear only after the user taps.
            if (workStatus == WorkStatus.BEFORE_WORK) {
                // 当前为工作前，如果点击了，更新
                workStatus = WorkStatus.WORKING
            }
        } else {
            // 今天还没有点击，更新状态
            workStatus = WorkStatus.BEFORE_WORK
        }

        // Before work, both icons are hidden. After work, both show the celebration faces. Every
        // other status shows the cow and horse faces.
        when (workStatus) {
            WorkStatus.BEFORE_WORK -> {
                binding.beforeWorkIcon.setViewGone()
                binding.workingIcon.setViewGone()
            }

            WorkStatus.AFTER_WORK -> {
                binding.beforeWorkIcon.setViewVisible()
                binding.workingIcon.setViewVisible()
                binding.beforeWorkIcon.setImageResource(R.drawable.appwidget_interesting_img_partying_face_1f973)
                binding.workingIcon.setImageResource(R.drawable.appwidget_interesting_img_rolling_on_the_floor_laughing_1f923)
            }

            else -> {
                binding.beforeWorkIcon.setViewVisible()
                binding.workingIcon.setViewVisible()
                binding.beforeWorkIcon.setImageResource(R.drawable.appwidget_interesting_img_cow_face_1f42e)
                binding.workingIcon.setImageResource(R.drawable.appwidget_interesting_img_horse_face_1f434)
            }
        }

        // The working and before-work layouts are always opposites, so exactly one of the two is
        // visible.
        binding.workingLayout.setVisibility(
            if (workStatus == WorkStatus.BEFORE_WORK)
                View.GONE
            else
                View.VISIBLE
        )

        binding.beforeWorkLayout.setVisibility(
            if (workStatus == WorkStatus.BEFORE_WORK)
                View.VISIBLE
            else
                View.GONE
        )

        // ============ 计算工资 ============
        binding.startTimeText.setText(CommChooseWorkTimeFeature.getStartStr(style, "09:00") + "上班")

        val currentMoney = DayMoneyComm.calculateCurrentMoney(
            startHour, startMinute, endHour, endMinute,
            monthSalary!!, workDays, overTimeRate!!
        )

        // 格式化显示
        val decimalFormat = DecimalFormat("¥#,##0.00")
        // For example, 1234.5 is shown as "¥1,234.50".
        binding.amountText.setText(decimalFormat.format(currentMoney))

        // The mask replaces the text after formatting, so the amount is still computed while
        // hidden.
        if (!showAmount) {
            binding.amountText.setText("¥***.**")
        }

        // The else branch covers WORKING and any other status, and it is the only path that starts
        // the countdown.
        when (workStatus) {
            WorkStatus.BEFORE_WORK -> {
                binding.afterWorkText.setViewGone()
                binding.countdownTitle.setViewGone()
                binding.countdownHint.setViewGone()
            }

            WorkStatus.AFTER_WORK -> {
                binding.afterWorkText.setViewVisible()
                binding.afterWorkText.setText("下班啦～")
                binding.countdownTitle.setViewGone()
                binding.countdownHint.setViewGone()
            }

            else -> {
                binding.afterWorkText.setViewGone()
                // 倒计时更新
                updateCountdown(binding, endHour, endMinute)
            }
        }

        binding.dividerImage.setColorFilterWidthAlpha(ColorUtils.withAlpha(themeColor, 26))
        // 绘制周名
        for (i in 0 until 7) {
            // See weekNames for how flag rotates the names shown in the header cells.
            binding.remoteViews.setTextViewText(weekNameTvIds[i], weekNames[(i + flag) % 7])
            binding.remoteViews.setTextColor(weekNameTvIds[i], themeColor)
        }

        // 绘制日历日期
        val itemList = CalendarTable.getCalendarItemTable(this.getCalendarFirstDay(style))

        val cols = 7
        // The row count uses integer division. With 42 items the grid has 6 rows, with 35 it has
        // 5, and any items left over from an incomplete row are not counted.
        val rows = itemList.size / cols
        // Each cell is built by buildHolidayCard. baseTextSize becomes the day size, baseLogSize
        // the lunar size, wrapLog the lunar visibility, and holidayColor the highlight color.
        val gridView = CalendarGridView(
            res,
            { position: Int, item: CalendarItem? ->
                buildHolidayCard(
                    res,
                    themeColor,
                    baseTextSize,
                    baseLogSize,
                    wrapLog,
                    solarDate,
                    holidayColor,
                    position,
                    item
                )
            },
            cols,
            rows
        )
        gridView.setItems(itemList)
        // As with the background, the old grid is removed first so each update holds one grid.
        binding.calendarContainer.removeAllViews()
        binding.calendarContainer.addView(gridView)

        // 刷新小月份
        val formatMonth = SimpleDateFormat("MM", Locale.getDefault())
        binding.monthText.setTextSize(textScaleAlpha)

        // The month label and the divider use the theme color with alphas of 51 and 26, so they
        // sit fainter than the other text.
        binding.monthText.setTextColor(ColorUtils.withAlpha(themeColor, 51))
        binding.monthText.setText(formatMonth.format(Date()))

        // 绑定点击
        binding.amountText.setOnClickListener(Intent())
        // Each tappable view is given an empty Intent as its click target.
        binding.titleLayout.setOnClickListener(Intent())
        binding.calendarContainer.setOnClickListener(Intent())
        binding.beforeWorkLayout.setOnClickListener(Intent())
        binding.workingLayout.setOnClickListener(Intent())

        return binding.remoteViews
    }
}
