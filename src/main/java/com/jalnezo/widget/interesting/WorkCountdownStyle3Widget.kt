/*
 * Renders a 2x2 home-screen countdown to the end of the working day and handles its one tap.
 * onUpdateView reads the style settings (font size and colour, gravity, square mode, gender, work
 * start and end) and builds the background. It then works out a status from DayMoneyComm and the
 * stored tap time, and shows one of three panels, hiding the other two. A tap on the before-work
 * layout stores the current time and calls notifyWidget, so the next render counts today as
 * started. In the working panel, the chronometer counts down by itself from a base set once per
 * render.
 */
package com.jalnezo.widget.interesting

import android.content.Context
import android.content.Intent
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
import com.jalnezo.comm.widget.global.feature.CommGenderFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import java.util.Locale
import unnamed.ColorUtils
import unnamed.BackgroundView
import unnamed.DesignBinding
import unnamed.RemoteViewBuilder
import unnamed.WidgetConfig
import unnamed.WidgetContext
import unnamed.WidgetResources
import unnamed.WorkCountdownStyle3Binding

/**
 * 下班倒计时样式3
 */
@DesignBinding(WorkCountdownStyle3Design::class)
@WidgetConfig(
    previewWidth = 2, previewHeight = 2,
    widgetId = 168,
    searchId = 1168,
    widgetName = "下班倒计时#3",
    widgetDescription = "显示下班倒计时，帮你熬过工作日",
    tags = ["实用", "工作", "时间", "倒计时"]
)
class WorkCountdownStyle3Widget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {
    //开始按钮点击的时间
    private var clickStartTime: Long
        get() = store.getLong("click_start", 0)
        set(value) {
            store.putLong(value, "click_start")
        }

    override fun onItemPreviewView(res: WidgetResources): View {
        return ImageView(context).apply {
            setImageResource(R.drawable.appwidget_interesting_img_workcountdownstyle3widget_474x474_1748935927024_preview)
        }
    }

    /**
     * Only before_work_layout changes state, but every click id reaches notifyWidget and triggers
     * a re-render.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        when (viewId) {
            R.id.before_work_layout -> {
                // 更新点击上班时间
                clickStartTime = System.currentTimeMillis()
            }
        }
        notifyWidget()
    }

    override fun onUpdateView(res: WidgetResources): RemoteViews {
        val ue = res.style
        //字号
        val fontSize = CommFontSizeFeature.getFontSize(ue, 16)
        //字色
        val fontColor = CommFontColorFeature.readColor(ue, ColorUtils.defaultColor())
        // Falls back to top-left placement when no gravity has been chosen.
        val widgetGravity = CommAndroidSquareGravityFeature.readGravityOr(ue, Gravity.LEFT or Gravity.TOP)
        //间隔方形
        val drawableSquare = CommSquareFeature.readEnabled(ue, false)
        //性别
        val genderSex = CommGenderFeature.readGender(ue)
        val context = WidgetContext(res, R.layout.appwidget_interesting_work_countdown_style_3)
        val binding = WorkCountdownStyle3Binding(context)

        //背景图片
        BackgroundView(res, false, true).apply {
            // Passes 1 in square mode and -1 otherwise. The old background view is removed before
            // the new one is added, so repeated renders do not stack backgrounds.
            background.setBackground(res, false, if (drawableSquare) 1 else -1)
            binding.backgroundContainer.removeAllViews()
            binding.backgroundContainer.addView(this)
        }
        binding.squareMark.setVisibility(if (!drawableSquare) View.GONE else View.VISIBLE)
        binding.rootLayout.setGravity(widgetGravity)

        binding.chronometer.setTextColor(fontColor)
        binding.titleText.setTextColor(fontColor)
        binding.beforeWorkText.setTextColor(fontColor)
        binding.workingText.setTextColor(fontColor)
        binding.afterWorkView.setTextColor(fontColor)
        // Other texts are offset from the chosen size. With the default 16, the chronometer is
        // 16dp, the title, before-work and after-work texts are 12dp, and the working text is
        // 10dp.
        binding.chronometer.setTextSizeDp(fontSize.toFloat())
        binding.titleText.setTextSizeDp((fontSize - 4).toFloat())
        binding.beforeWorkText.setTextSizeDp((fontSize - 4).toFloat())
        binding.workingText.setTextSizeDp((fontSize - 6).toFloat())
        binding.afterWorkView.setTextSizeDp((fontSize - 4).toFloat())

        // Each call yields an hour and a minute, falling back to 09:00 and 18:00.
        val (startH, startM) = CommChooseWorkTimeFeature.getStart(ue, "09:00")
        val (endH, endM) = CommChooseWorkTimeFeature.getEnd(ue, "18:00")
        // A tap today turns BEFORE_WORK into WORKING and leaves other statuses as they are. With
        // no tap today, the status is BEFORE_WORK whatever the clock says. For example, with a
        // start of 09:00, a tap at 08:30 gives WORKING, but with no tap the widget still shows
        // BEFORE_WORK at 19:00.
        val workStatus = DayMoneyComm.getWorkStatus(startH, startM, endH, endM).let {
            return@let if (DateUtils.isToday(clickStartTime)) {
                if (it == DayMoneyComm.WorkStatus.BEFORE_WORK) {
                    DayMoneyComm.WorkStatus.WORKING
                } else {
                    it
                }
            } else {
                DayMoneyComm.WorkStatus.BEFORE_WORK
            }
        }

        binding.statusImage.setImageResource(DayMoneyComm.getStatusStyle2Img(workStatus, genderSex))

        when (workStatus) {
            DayMoneyComm.WorkStatus.BEFORE_WORK -> {
                binding.afterWorkView.setViewGone()
                binding.workingView.setViewGone()
                binding.beforeWorkView.setViewVisible()
                // Zero-pads both fields, so a start of 9:05 shows as "09:05上班".
                binding.beforeWorkText.setText("%02d:%02d上班".format(Locale.getDefault(), startH, startM))
            }

            DayMoneyComm.WorkStatus.WORKING -> {
                binding.afterWorkView.setViewGone()
                binding.workingView.setViewVisible()
                binding.beforeWorkView.setViewGone()
                // The countdown is configured only in this branch, because the chronometer belongs
                // to the working panel.
                updateCountdown(binding, endH, endM)
            }

            DayMoneyComm.WorkStatus.AFTER_WORK -> {
                binding.afterWorkView.setViewVisible()
                binding.workingView.setViewGone()
                binding.beforeWorkView.setViewGone()
            }
        }
        binding.beforeWorkView.setOnClickListener(Intent())
        // Registers the layout whose id onClick checks. Without this, taps never update
        // clickStartTime.
        RemoteViewBuilder.bindRelativeClick(binding.beforeWorkLayout)
        return binding.remoteViews
    }

    // 更新倒计时
    private fun updateCountdown(binding: WorkCountdownStyle3Binding, h: Int, m: Int) {
        // The result is added to elapsedRealtime, so it is in milliseconds. If 2 hours remain, the
        // base is now + 7,200,000 ms, and in countdown mode the view ticks down to that point
        // without further updates.
        val timeToEnd = DayMoneyComm.calculateTimeToEnd(h, m)
        binding.chronometer.setChronometerCountDown(true)
        binding.chronometer.setChronometer(SystemClock.elapsedRealtime() + timeToEnd, "%s", true)
    }
}
