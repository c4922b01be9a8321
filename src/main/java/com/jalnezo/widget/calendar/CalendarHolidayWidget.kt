/*
 * Draws a home-screen month calendar card that shows either a lunar-date panel or a list of
 * upcoming holidays beside the month. onCreate registers a date-change callback that calls
 * notifyWidget, and onDestroy removes it, so the two must stay paired. Each onUpdateView builds
 * the layout from nothing, in this order: the background, the weekday header, a CalendarGrid
 * filled from CalendarItemTable, the month title, and then one of the two side panels chosen by a
 * stored flag. Style values come through the feature helpers, each with its own fallback. A tap on
 * the calendar area runs the launch command stored in the style.
 */
package com.jalnezo.widget.calendar

import android.content.Context
import android.content.Intent
import android.content.Intent.ACTION_DATE_CHANGED
import android.content.IntentFilter
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RemoteViews
import com.example.raccoon.dialogwidget.R
import com.nlf.calendar.Lunar
import com.nlf.calendar.Solar
import com.nlf.calendar.util.LunarUtil
import com.jalnezo.comm.widget.global.app.bean.CalendarItem
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateBoolean0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateBoolean1Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor1Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress1Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress2Feature
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import unnamed.AppContextProvider
import unnamed.BackgroundView
import unnamed.BroadcastRegistry
import unnamed.CalendarDayLunarHolder
import unnamed.CalendarGrid
import unnamed.CalendarItemTable
import unnamed.DesignBinding
import unnamed.HolidayCountDownUtil
import unnamed.HolidayPointHolder
import unnamed.MonthCalendarWidgetHolder
import unnamed.RemoteViewBuilder
import unnamed.ViewFinder
import unnamed.WidgetConfig
import unnamed.WidgetContext
import unnamed.WidgetResources
import unnamed.WidgetStyle
import java.util.Calendar
import java.util.Date

@DesignBinding(CalendarHolidayWidgetDesign::class)
@WidgetConfig(
    searchId = 1061,
    widgetId = 61,
    widgetName = "日历",
    widgetDescription = "",
    previewWidth = 4, previewHeight = 2,
    tags = ["日历","节日","假期"]
)
class CalendarHolidayWidget(context: Context, widgetSerialId: String) :SDKWidget(context, widgetSerialId) {
    companion object {
        /**
         * Index 0 is the Sunday label. The header loop reads this array rotated by the first-day
         * offset instead of reordering it.
         */
        var weekNames = arrayOf("日", "一", "二", "三", "四","五","六")
        var weekNameTvIds = intArrayOf(
            R.id.week_tv_1,
            R.id.week_tv_2,
            R.id.week_tv_3,
            R.id.week_tv_4,
            R.id.week_tv_5,
            R.id.week_tv_6,
            R.id.week_tv_7)

        /**
         * Indexed directly by Solar().week in the lunar panel, so the entry order, which starts
         * with the week_7 image, must follow that value's 0–6 numbering.
         */
        var weekEmojis = intArrayOf(
            R.drawable.img_week_7_emoji,
            R.drawable.img_week_1_emoji,
            R.drawable.img_week_2_emoji,
            R.drawable.img_week_3_emoji,
            R.drawable.img_week_4_emoji,
            R.drawable.img_week_5_emoji,
            R.drawable.img_week_6_emoji)

    }

    /**
     * Runs for each registered broadcast but re-renders only on a date change, so the today
     * highlight, month title and holiday countdowns move to the new day.
     */
    private val broadcastCall: BroadcastRegistry.Callback = object : BroadcastRegistry.Callback {
        override fun call(context: Context, intent: Intent) {
            if (intent.action == ACTION_DATE_CHANGED) {
                notifyWidget()
            }
        }
    }

    /**
     * 属性
     */
    private fun getCalendarFirstDay(ue: WidgetStyle): Int {
        // 日历首日属性
        if (CommTemplateBoolean1Feature.read(ue, false)) {
            // A true flag gives 1 and false or unset gives 0. Both the weekday header and
            // CalendarItemTable.get use this value as the column offset.
            return 1
        }
        return 0
    }

    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        val ue = style
        when (viewId) {
            R.id.calendar_layout -> {
                val cmd = CommLaunchFeature.getCmd(ue)
                // An unset or empty launch command makes the tap do nothing.
                if (!TextUtils.isEmpty(cmd)) {
                    LaunchUtils.launch(context, cmd)
                }
            }
            else -> {}
        }
    }

    override fun onCreate(res:WidgetResources) {
        super.onCreate(res)
        val intentFilter = IntentFilter()
        intentFilter.addAction(ACTION_DATE_CHANGED)
        // Must be undone in onDestroy. The same callback object is the handle passed to
        // unregister.
        BroadcastRegistry.register(intentFilter, broadcastCall)
    }

    override fun onDestroy() {
        super.onDestroy()
        BroadcastRegistry.unregister(broadcastCall)
    }

    override fun onItemPreviewView(res:WidgetResources): View {
        val imageView = ImageView(
            AppContextProvider.get())
        // The picker preview is a static image, not a rendered widget. Only night mode changes
        // which image is shown.
        imageView.setImageResource(if (res.isNight) R.drawable.appwidget_calendar_holiday_preview_night else R.drawable.appwidget_calendar_holiday_preview)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return imageView
    }

    override fun onUpdateView(res:WidgetResources): RemoteViews {
        val ue = res.style

        /**
         * 背景容器
         */
        val bgFL = BackgroundView(res, false, true)
        bgFL.background.setBackground(res)
        /**
         * 构建主布局
         */
        val mainViewContext = WidgetContext(res, R.layout.appwidget_calendar_holiday_card)
        val contentView = MonthCalendarWidgetHolder(mainViewContext)

        // Clearing first stops repeated updates from stacking background views.
        contentView.bgLayout.removeAllViews()
        contentView.bgLayout.addView(bgFL)

        val calendarDate = Calendar.getInstance()
        val solar = Solar(calendarDate)

        /**
         * 属性
         */
        // 显示农历
        val showLunar = CommTemplateBoolean0Feature.read(ue, true)
        // 日期字体大小
        val calendarDayFs = CommTemplateProgress0Feature.readSize(ue, 14)
        // 农历字体大小
        val calendarDayLunarFs = CommTemplateProgress1Feature.readSize(ue, 8)
        // 日期字体颜色
        val dateFontColor = ViewFinder.textColor(res)

        // 标题-月 字体大小
        val titleFontSize = CommTemplateProgress2Feature.readSize(ue, 70)
        // 标题-月 字体颜色
        val titleFontColor = CommTemplateColor1Feature.readColor(ue, 0x607d8b, 0x33)

        /**
         * 星期标题
         */
        val calendarFirstDay = getCalendarFirstDay(ue)
        for (i in 0 until 7) {
            // Column i shows weekNames[(i + offset) % 7]. With offset 1, column 0 shows index 1
            // and column 6 wraps back to index 0.
            contentView.context.setTextViewText(weekNameTvIds[i], weekNames[(i + calendarFirstDay) % 7])
            contentView.context.setTextColor(weekNameTvIds[i], dateFontColor)
        }

        /**
         * 获取月历表格
         */
        val data = CalendarItemTable.get(this.getCalendarFirstDay(ue))

        /**
         * 处理日历表格布局
         */
        val viewContent: (Int, CalendarItem?) -> RemoteViews? = { i, value ->
            if (value == null) {
                // A null table entry gives no cell view for that grid slot. Each non-null entry
                // gets its own inflated cell layout.
                null
            } else {
                val calendarDayContext = WidgetContext(res, R.layout.appwidget_calendar_holiday_card_cell)
                val calendarDayLayout = CalendarDayLunarHolder(calendarDayContext)

                calendarDayLayout.calendarDayTv.setText(value.day)
                calendarDayLayout.calendarDayTv.setTextColor(dateFontColor)
                calendarDayLayout.calendarDayTv.setTextSize(calendarDayFs)
                calendarDayLayout.calendarLunarTv.setText(value.lunarDay)
                calendarDayLayout.calendarLunarTv.setTextColor(dateFontColor)
                calendarDayLayout.calendarLunarTv.setTextSize(calendarDayLunarFs)
                // The lunar text is hidden with GONE rather than cleared, so it takes no space
                // when the setting is off.
                calendarDayLayout.calendarLunarTv.setVisibility(if (showLunar) View.VISIBLE else View.GONE)

                // 显示当前日期
                if (value.isCurrentMonth && "${solar.day}" == value.day) {
                    // Today is matched by comparing solar.day as text with value.day.
                    // isCurrentMonth excludes leading and trailing days from the neighbouring
                    // months, for example a trailing 5 from next month when today is the 5th.
                    calendarDayLayout.calendarDayBgImg.setColorFilter(CommTemplateColor0Feature.readColor(ue, 0xff000000.toInt()))
                    calendarDayLayout.calendarDayBgImg.setImageAlpha(CommTemplateColor0Feature.readAlpha(ue, 0x80))
                } else {
                    // Other cells keep the background image at alpha 0, so every cell has the same
                    // layout.
                    calendarDayLayout.calendarDayBgImg.setImageAlpha(0)
                }
                calendarDayLayout.context
            }
        }
        // The grid has seven columns and data.size / 7 rows, so 42 entries give 6 rows.
        val calendarView = CalendarGrid(res, viewContent, 7,data.size / 7)
        calendarView.setItems(data)
        contentView.wrapCalendar.removeAllViews()
        contentView.wrapCalendar.addView(calendarView)


        /**
         * 头部标题
         */
        contentView.monthTv.setTextSize(titleFontSize)
        contentView.monthTv.setTextColor(titleFontColor)
        val monthStr = "${solar.month}"
        contentView.monthTv.setText(monthStr)

        // Read straight from the style by key, with false as the fallback. True shows the lunar
        // panel, and false or unset shows the holiday list.
        val rightFeat: Boolean = ue.get(false, Boolean::class.java, "boolean_2")
        if (rightFeat) {
            // Exactly one of the two side panels is visible in each branch.
            contentView.lunarInfoLayout.setViewVisible()
            contentView.holidayInfoLayout.setViewGone()

            /**
             * 处理日期信息
             */

            contentView.emojiImg.setImageResource(weekEmojis[Solar().week])
            val lunarDate = Lunar.fromDate(Date())

            contentView.dateTv.setTextColor(dateFontColor)

            contentView.dateDetailTv.setTextColor(dateFontColor)
            // Builds two lines: the lunar month and day, then the year's stem and branch with its
            // zodiac. Each index is shifted by one before it is looked up in the LunarUtil arrays.
            contentView.dateDetailTv.setText("""
                    ${lunarDate.monthInChinese}月${lunarDate.dayInChinese}
                    ${LunarUtil.GAN[lunarDate.yearGanIndex + 1]}${LunarUtil.ZHI[lunarDate.yearZhiIndex + 1]}年 ${LunarUtil.SHENGXIAO[lunarDate.yearZhiIndex + 1]}
                    """.trimIndent())
        } else {

            contentView.lunarInfoLayout.setViewGone()
            contentView.holidayInfoLayout.setViewVisible()

            /**
             * 处理右侧节假日信息
             */
            // 清理布局
            contentView.holidayInfoContextLayout.removeAllViews()
            // Child rows are cleared above and rebuilt below, so no rows remain from the previous
            // update.
            contentView.holidayTitleTv.setTextColor(dateFontColor)

            // 获取节假日数据
            val holidayCountdownList = HolidayCountDownUtil.get()

            // The panel always ends with three rows. emptyCount is the number of transparent
            // filler rows added after the visible ones. With an empty list, one placeholder row
            // and two fillers make three.
            var emptyCount = 3
            if (holidayCountdownList.isEmpty()) {
                val holiday = WidgetContext(res, R.layout.appwidget_calendar_holiday_card_child)
                val holidayView = HolidayPointHolder(holiday)

                holidayView.itemPointLayout.setBackgroundColor(0xfff44336.toInt())
                holidayView.holidayTv.setText("今年已无假期")
                holidayView.holidayTv.setTextColor(dateFontColor)

                holidayView.holidayDateTv.setText("期待新的一年")
                holidayView.holidayDateTv.setTextColor(dateFontColor)

                // The placeholder has no countdown, so both day-count views are removed from its
                // row.
                holidayView.holidayDayNumTv.setVisibility(View.GONE)
                holidayView.holidayDayNumTailTv.setVisibility(View.GONE)
                contentView.holidayInfoContextLayout.addView(holidayView.context)
                emptyCount = 2 // the placeholder takes the first of the three places
            } else {
                val showCount = 3

                /**
                 * 节日数量不足上限时，剩余位置用空白项补齐
                 */
                emptyCount = if (holidayCountdownList.size > showCount) {
                    0
                } else {
                    showCount - holidayCountdownList.size
                }

                // For example, 1 holiday gives emptyCount 2 and dataCount 1, while 5 holidays give
                // emptyCount 0 and only the first 3 are shown.
                val dataCount = showCount - emptyCount
                (0 until dataCount).forEach { it ->
                    val holidayInfo = holidayCountdownList[it]
                    val holiday = WidgetContext(res, R.layout.appwidget_calendar_holiday_card_child)
                    val holidayView = HolidayPointHolder(holiday)

                    holidayView.itemPointLayout.setBackgroundColor(0xfff44336.toInt())
                    holidayView.holidayTv.setText(holidayInfo.info.name)
                    holidayView.holidayTv.setTextColor(dateFontColor)

                    holidayView.holidayDateTv.setText(holidayInfo.info.date)
                    holidayView.holidayDateTv.setTextColor(dateFontColor)

                    // days is shown as plain text, with the tail view shown beside it.
                    holidayView.holidayDayNumTv.setText("${holidayInfo.days}")
                    holidayView.holidayDayNumTv.setTextColor(dateFontColor)
                    holidayView.holidayDayNumTv.setVisibility(View.VISIBLE)

                    holidayView.holidayDayNumTailTv.setTextColor(dateFontColor)
                    holidayView.holidayDayNumTailTv.setVisibility(View.VISIBLE)
                    contentView.holidayInfoContextLayout.addView(holidayView.context)
                }
            }

            /**
             * 添加空白节日数据
             */
            (0 until emptyCount).forEach { it ->
                val holiday = WidgetContext(res, R.layout.appwidget_calendar_holiday_card_child)
                val holidayView = HolidayPointHolder(holiday)
                // Filler rows keep their text views but draw them transparent, so each takes a
                // row's space with nothing visible. Their point background is left unset.
                holidayView.holidayTv.setTextColor(Color.TRANSPARENT)
                holidayView.holidayDateTv.setTextColor(Color.TRANSPARENT)
                holidayView.holidayDayNumTv.setTextColor(Color.TRANSPARENT)
                holidayView.holidayDayNumTailTv.setTextColor(Color.TRANSPARENT)
                contentView.holidayInfoContextLayout.addView(holidayView.context)
            }
        }

        // calendarLayout is the view whose id, R.id.calendar_layout, onClick handles.
        RemoteViewBuilder.bindRelativeClick(contentView.rootLayout)
        contentView.calendarLayout.setOnClickListener(Intent())
        // Returns the card's RemoteViews, which are built anew on each update.
        return contentView.context
    }
}
