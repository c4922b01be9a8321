/*
 * Builds a salary breakdown text for a widget tip view from the style's saved settings: work start
 * and end times, monthly salary, work days per month and daily rest hours. onInit reads those
 * values, derives daily, hourly, per-minute, per-second and yearly pay, turns four fixed prices
 * into the work time each one costs, and writes the whole text into the bound TextView.
 * onStyleChange reruns onInit for a non-null style, so every style update rebuilds the text from
 * scratch and nothing is kept between calls.
 */
package com.jalnezo.widget.interesting.feature

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureWidgetTipBinding
import com.jalnezo.comm.widget.global.feature.CommChooseWorkTimeFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateFloat0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateFloat1Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateInt0Feature

import java.text.DecimalFormat

import kotlin.math.roundToInt

import unnamed.WidgetStyle

class DayMoneyDetailTipFeature : AbsVBFeature<CommViewFeatureWidgetTipBinding>() {

    /** kotlin.math.roundToInt for the figures below, but 0 for NaN (no salary, no work days or no work time). */
    private fun Float.roundToInt(): Int = Math.round(this)

    /**
     * Defaults apply when the style has no saved value: 09:00 to 18:00, 5000 per month, 22 days
     * and 2 rest hours; each time pair holds the hour first, then the minute.
     */
    override fun onInit(style: WidgetStyle) {
        vb.commViewFeatureTitleTv.setText("薪资分析")
        val workStart = CommChooseWorkTimeFeature.getStart(style, "09:00")
        val hour = workStart.first
        val minute = workStart.second
        val workEnd = CommChooseWorkTimeFeature.getEnd(style, "18:00")
        val hourEnd = workEnd.first
        val minuteEnd = workEnd.second
        val monthSalary = CommTemplateFloat0Feature.getValue(style, 5000f)
        val days = CommTemplateInt0Feature.getValue(style, 22)
        val restTime = CommTemplateFloat1Feature.getValue(style, 2f)
        // 计算基础数据
        val workHours = ((hourEnd * 60 + minuteEnd) - (hour * 60 + minute) - (restTime * 60).toInt()).toFloat() / 60
        // With the defaults, work time is (1080 - 540 - 120) / 60 = 7 hours, so daily pay is 5000
        // / 22 ≈ 227.27, hourly ≈ 32.47, per minute ≈ 0.541 and per second ≈ 0.009. Rest hours are
        // cut to whole minutes before they are subtracted, so 1.5 becomes 90.
        val dailySalary = monthSalary / days
        val hourlySalary = dailySalary / workHours
        val minuteSalary = hourlySalary / 60
        val secondSalary = minuteSalary / 60
        // Yearly pay is twelve monthly salaries, 60000 with the defaults.
        val annualSalary = monthSalary * 12
        // 价值对比计算
        val milkTeaMinutes = (18 / minuteSalary).roundToInt()  // 一杯¥18的奶茶
        val breadMinutes = (5 / minuteSalary).roundToInt()        // ¥5的面包
        val phoneDays = (5000 / dailySalary).roundToInt()       // ¥5000的手机
        val carMonths = (150000 / monthSalary).roundToInt()     // ¥15万的汽车

        // Groups thousands and keeps two decimals, so 60000 shows as 60,000.00 and the per-second
        // pay of about 0.009 shows as 0.01.
        val format = DecimalFormat("#,##0.00")

        val text = buildString {
            appendLine("【基本薪资】")
            appendLine("月薪：¥${format.format(monthSalary)} · 年薪：¥${format.format(annualSalary)}")

            // %02d pads single digits, so hour 9 and minute 0 print as 09:00.
            appendLine("工作时间：${String.format("%02d:%02d", hour, minute)} - ${String.format("%02d:%02d", hourEnd, minuteEnd)}")
            appendLine("午休时间：${format.format(restTime)}小时")
            appendLine("实际工作时间：${format.format(workHours)}小时/天")

            // appendLine adds its own newline after the one inside the string, which leaves a
            // blank line under each divider.
            appendLine("━━━━━━━━━━━━━━━━━━━━━━\n")

            appendLine("【时间单位薪资】")
            appendLine("每日薪资：¥${format.format(dailySalary)}")
            appendLine("每小时薪资：¥${format.format(hourlySalary)}")
            appendLine("每分钟薪资：¥${format.format(minuteSalary)}")
            appendLine("每秒薪资：¥${format.format(secondSalary)}")

            appendLine("━━━━━━━━━━━━━━━━━━━━━━\n")

            appendLine("【薪资价值对比】")
            appendLine("🥤 一杯奶茶(¥18)：需要${milkTeaMinutes}分钟")
            appendLine("🍞 一个面包(¥5)：需要${breadMinutes}分钟")
            appendLine("📱 一部手机(¥5000)：需要${phoneDays}天")
            // append adds no newline, so the text does not end on an empty line.
            append("🚗 一辆汽车(¥150000)：需要${carMonths}个月")
        }

        // Replaces the previous text as a whole.
        vb.commViewFeatureWidgetTipTv.text = text

    }

    /**
     * onInit also resets the title each time it runs.
     */
    override fun onStyleChange(style: WidgetStyle?) {
        super.onStyleChange(style)
        style?.let {
            onInit(it)
        }
    }


}
