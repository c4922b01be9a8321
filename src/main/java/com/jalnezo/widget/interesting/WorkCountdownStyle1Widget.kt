/*
 * Renders a 2x2 home-screen widget that counts down to the end of the configured working day.
 * onUpdateView reads the style settings for font, gravity, square mode, gender and work hours, and
 * builds one RemoteViews binding from them. It then shows one of three layouts based on the work
 * status. In the working state, a chronometer counts down to the end time, and a picture changes
 * once an hour or less remains. A click timestamp saved in the widget store overrides the status:
 * until the before-work layout is tapped on the current day, the before-work state is shown
 * whatever the clock says.
 */
package com.jalnezo.widget.interesting

import android.content.Context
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

import java.util.Calendar
import java.util.concurrent.TimeUnit

import unnamed.ColorUtils
import unnamed.DesignBinding
import unnamed.WidgetConfig
import unnamed.WidgetContext
import unnamed.WidgetResources
import unnamed.BackgroundView
import unnamed.WorkCountdownBinding
import unnamed.bindLinearClick

@WidgetConfig(
    previewWidth = 2,
    previewHeight = 2,
    widgetId = 165,
    widgetName = "下班倒计时",
    widgetDescription = "显示下班倒计时，帮你熬过工作日",
    tags = ["实用", "工作", "时间", "倒计时"],
    searchId = 1165
)
@DesignBinding(WorkCountdownStyle1Design::class)
class WorkCountdownStyle1Widget(context: Context, widgetSerialId: String) :
    SDKWidget(context, widgetSerialId) {

    /**
     * Each array holds one emoji, so random() on it always returns that emoji.
     */
    private val beforeWorkEmojis = arrayOf("💻")
    private val afterWorkEmojis = arrayOf("🎉")


    /**
     * Returns the milliseconds from now until today's end time. The result is negative once the
     * end has passed: at 18:30 with an 18:00 end it returns -1,800,000.
     */
    private fun calculateTimeToEnd(endTimeHour: Int, endTimeMinute: Int): Long {
        val now = Calendar.getInstance()
        val currentMillis = now.timeInMillis

        // apply changes the same Calendar as now, so currentMillis must be captured before this
        // step, or the difference would always be zero.
        val end = now.apply {
            set(Calendar.HOUR_OF_DAY, endTimeHour)
            set(Calendar.MINUTE, endTimeMinute)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }

        return end.timeInMillis - currentMillis
    }

    /**
     * Picks the running picture when an hour or less remains, which includes negative values after
     * the end, and the desk picture otherwise. For example, at 17:15 with an 18:00 end, 45 minutes
     * is under 60, so the run image is used. A gender value of true selects the girl variants.
     */
    private fun getBackgroundDrawable(gender: Boolean, timeToEnd: Long): Int {
        val isNear = timeToEnd <= TimeUnit.HOURS.toMillis(1)
        return if (isNear) {
            if (gender) R.drawable.appwidget_interesting_img_work_countdown_run_girl_style_1 else R.drawable.appwidget_interesting_img_work_countdown_run_boy_style_1
        } else {
            if (gender) R.drawable.appwidget_interesting_img_work_countdown_desktop_girl_style_1 else R.drawable.appwidget_interesting_img_work_countdown_desktop_boy_style_1
        }
    }

    /**
     * This is 0 if nothing was stored. DateUtils.isToday(0) is false, so a never-tapped widget
     * stays in the before-work state.
     */
    private fun getClickStartTime() = getStore().getLong("click_start", 0L)

    /**
     * Writes the timestamp under the same "click_start" key that getClickStartTime reads.
     */
    private fun setClickStartTime(time: Long) {
        getStore().putLong(time, "click_start")
    }

    /**
     * The base is elapsedRealtime plus the remaining time, so the chronometer counting down
     * reaches zero at the end time. The remaining time is computed again here rather than reusing
     * the value from onUpdateView.
     */
    private fun updateCountdown(
        binding: WorkCountdownBinding,
        endTimeHour: Int,
        endTimeMinute: Int,
    ) {
        val timeToEnd = calculateTimeToEnd(endTimeHour, endTimeMinute)
        binding.countdownText.apply {
            setChronometerCountDown(true)
            setChronometer(SystemClock.elapsedRealtime() + timeToEnd, "%s", true)
        }
    }

    /**
     * Only a tap on the before-work layout records today's start. Any click then refreshes the
     * widget so onUpdateView re-evaluates the status.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        if (viewId == R.id.before_work_layout) {
            setClickStartTime(System.currentTimeMillis())
        }
        notifyWidget()
    }

    override fun onItemPreviewView(res: WidgetResources): View {
        return ImageView(context).apply {
            setImageResource(R.drawable.appwidget_interesting_img_workcountdownwidget_474x474_1748223503524_preview)
        }
    }


    override fun onUpdateView(res: WidgetResources): RemoteViews {
        val style = res.style
        val fontSize = CommFontSizeFeature.getFontSize(style, 14)
        val fontColor = CommFontColorFeature.readColor(style, ColorUtils.defaultFontColor())
        val gravity = CommAndroidSquareGravityFeature.readGravityOr(
            style,
            Gravity.TOP or Gravity.LEFT
        )
        val isSquare = CommSquareFeature.readSquare(style, false)
        val isGirl = CommGenderFeature.readGirl(style)
        val context = WidgetContext(res, R.layout.appwidget_interesting_work_countdown)
        val binding = WorkCountdownBinding(context)
        val backgroundView = BackgroundView(res, false, true)
        backgroundView.background.setBackground(
            res,
            false,
            if (isSquare) 1 else -1
        )

        // Clearing the container first leaves exactly one background view in it after each update.
        binding.backgroundContainer.removeAllViews()
        binding.backgroundContainer.addView(backgroundView)
        binding.squareView.setVisibility(if (!isSquare) View.GONE else View.VISIBLE)
        binding.rootLayout.setGravity(gravity)
        binding.titleText.setTextColor(fontColor)
        binding.countdownText.setTextColor(fontColor)
        binding.labelText.setTextColor(fontColor)
        binding.detailText.setTextColor(fontColor)
        binding.hintText.setTextColor(fontColor)
        binding.titleText.setTextSizeDp(fontSize.toFloat())
        // The countdown is drawn 6 larger and the detail text 2 larger than the base size. With
        // the default of 14, the countdown is 20 and the detail is 16.
        binding.countdownText.setTextSizeDp((fontSize + 6).toFloat())
        binding.labelText.setTextSizeDp(fontSize.toFloat())
        binding.detailText.setTextSizeDp((fontSize + 2).toFloat())
        binding.hintText.setTextSizeDp(fontSize.toFloat())
        // Falls back to 09:00–18:00 when no work time is set. Each value is split into an hour and
        // minute pair.
        val (startTimeHour, startTimeMinute) = CommChooseWorkTimeFeature.getStart(style, "09:00")
        val (endTimeHour, endTimeMinute) = CommChooseWorkTimeFeature.getEnd(style, "18:00")
        var workStatus =
            DayMoneyComm.getWorkStatus(startTimeHour, startTimeMinute, endTimeHour, endTimeMinute)
        // If the before-work layout was tapped today, a computed BEFORE_WORK becomes WORKING,
        // while WORKING and AFTER_WORK stay as they are. Without a tap today, the status is forced
        // to BEFORE_WORK even after the end time, so a tap is needed each day to start the
        // countdown.
        if (DateUtils.isToday(getClickStartTime())) {
            if (workStatus == DayMoneyComm.WorkStatus.BEFORE_WORK) {
                workStatus = DayMoneyComm.WorkStatus.WORKING
            }
        } else {
            workStatus = DayMoneyComm.WorkStatus.BEFORE_WORK
        }
        when (workStatus) {
            DayMoneyComm.WorkStatus.BEFORE_WORK -> {
                binding.bgImage.setViewGone()
                binding.beforeEmojiText.setText(beforeWorkEmojis.random())
                binding.beforeWorkLayout.setViewVisible()
                binding.workingLayout.setViewGone()
                binding.afterWorkLayout.setViewGone()
            }

            // The background picture switches to the running variant in the final hour.
            DayMoneyComm.WorkStatus.WORKING -> {
                val timeToEnd = calculateTimeToEnd(endTimeHour, endTimeMinute)
                binding.bgImage.setImageResource(getBackgroundDrawable(isGirl, timeToEnd))
                binding.bgImage.setViewVisible()
                binding.beforeWorkLayout.setViewGone()
                binding.workingLayout.setViewVisible()
                binding.afterWorkLayout.setViewGone()
                updateCountdown(binding, endTimeHour, endTimeMinute)
            }

            DayMoneyComm.WorkStatus.AFTER_WORK -> {
                binding.bgImage.setViewGone()
                binding.afterEmojiText.setText(afterWorkEmojis.random())
                binding.beforeWorkLayout.setViewGone()
                binding.workingLayout.setViewGone()
                binding.afterWorkLayout.setViewVisible()
            }
        }
        // All three layouts get click bindings, but only the before-work layout id changes state
        // in onClick; the others just trigger a refresh.
        binding.beforeWorkLayout.bindLinearClick()
        binding.workingLayout.bindLinearClick()
        binding.afterWorkLayout.bindLinearClick()
        return binding.remoteViews
    }
}
