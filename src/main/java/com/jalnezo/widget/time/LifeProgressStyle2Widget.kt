/*
 * Draws a square widget whose body is a 7x7 grid of cells, coloured in proportion to how much of a
 * chosen span has passed: a life range from configured start and end dates, the current year or
 * the current month. A percentage label and a title sit above the grid. onUpdateView reads every
 * setting from the style, computes total and elapsed counts for the selected span, then builds the
 * background, text views and grid into one RemoteViews tree. A date-change receiver, added in
 * onCreate and removed in onDestroy, redraws the widget once a day, and taps run the launch
 * command stored in the style.
 */
package com.jalnezo.widget.time

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RemoteViews
import com.example.raccoon.dialogwidget.R
import com.nlf.calendar.Solar
import com.nlf.calendar.util.SolarUtil
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommTextContentFeature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.time.feature.LifeDateFeature
import com.jalnezo.widget.time.feature.TimerTypeFeature
import java.util.ArrayList
import java.util.HashMap
import unnamed.BackgroundView
import unnamed.BroadcastRegistry
import unnamed.DesignBinding
import unnamed.ItemGrid
import unnamed.PinyinUtils
import unnamed.RemoteViewBuilder
import unnamed.ViewFinder
import unnamed.WidgetConfig
import unnamed.WidgetContext
import unnamed.WidgetResources

@WidgetConfig(
    widgetId = 145, widgetName = "人生进度条#2", widgetDescription = "", previewWidth = 2, previewHeight = 2,
    needHeight = 2, needWidth = 2, searchId = 1145, tags = ["倒计时"]
)
@DesignBinding(LifeProgressStyle2Design::class)
class LifeProgressStyle2Widget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {

    /**
     * Every tap, whatever the view id, runs the launch command read from the current style;
     * nothing happens when that command is empty.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        val cmd = CommLaunchFeature.getCmd(style);
        if (!TextUtils.isEmpty(cmd)) {
            LaunchUtils.launch(context, cmd)
        }
    }

    override fun onCreate(res: WidgetResources) {
        super.onCreate(res)
        // Registers broadcastCall so the day-based counts are recomputed when the date rolls over;
        // onDestroy must pass this same instance to unregister.
        val intentFilter = IntentFilter(Intent.ACTION_DATE_CHANGED)
        BroadcastRegistry.register(intentFilter, broadcastCall)
    }

    override fun onDestroy() {
        super.onDestroy()
        BroadcastRegistry.unregister(broadcastCall)
    }

    /**
     * Held in a property so that registration and removal refer to one object; it is created with
     * the widget, before onCreate runs.
     */
    private val broadcastCall = object : BroadcastRegistry.Receiver {
        override fun call(context: Context, intent: Intent) {
            if (intent.action == Intent.ACTION_DATE_CHANGED) {
                //隔天刷新
                notifyWidget()
            }
        }
    }

    /**
     * The picker preview is a fixed drawable, not a rendered grid.
     */
    override fun onItemPreviewView(res: WidgetResources): View {
        val imageView = ImageView(context)
        imageView.setImageResource(R.drawable.appwidget_time_life_progress_style_2_preview)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return imageView
    }

    override fun onUpdateView(res: WidgetResources): RemoteViews {
        val style = res.style
        val gravity = CommAndroidSquareGravityFeature.readGravity(style)
        val showBg = CommSquareFeature.isSquareEnabled(style, true)
        val textSize = CommFontSizeFeature.getFontSize(style, 12)
        val startDate = LifeDateFeature.getStartDate(style)
        val endDate = LifeDateFeature.getEndDate(style)
        val textColor = ViewFinder.textColor(res)
        val textContent = CommTextContentFeature.textContent(style, "❤\uFE0F人生进度条")
        val templateColor = CommTemplateColor0Feature.templateColor(style,context.getColor(R.color.blue_400))
        // Selects the measured span, either "life", "year" or "month"; any other value falls to
        // the else branch below.
        val timerType = TimerTypeFeature.get(style)
        val today = Solar()
        val day = today.day
        val month = today.month
        val year = today.year

        var total = 0
        var progress = 0
        var percent = 0
        when (timerType) {

            "life" -> {
                // The percent below divides by total, so an empty life range counts as one day.
                total = PinyinUtils.daysBetween(startDate, endDate).toInt()
                if (total == 0) {
                    total = 1
                }
                progress = PinyinUtils.daysBetween(startDate, System.currentTimeMillis()).toInt()
                // Integer division truncates, e.g. 3650 elapsed of 29200 days gives 365000 / 29200
                // = 12.
                percent = (progress * 100 / total)
            }

            "year" -> {
                total = SolarUtil.getDaysOfYear(year)
                // Day of the year counting today, e.g. 1 February in a 365-day year gives 32, so
                // percent = 3200 / 365 = 8.
                progress = SolarUtil.getDaysInYear(year, month, day)
                percent = (progress * 100 / total)
            }

            "month" -> {
                total = SolarUtil.getDaysOfMonth(year, month)
                // Elapsed month days include today, so the last day of the month reads 100.
                progress = day
                percent = (progress * 100 / total)
            }

            else -> {
                total = 49
                progress = 24
                percent = 100
            }

        }

        val bgView = BackgroundView(res, false, true)
        bgView.background.setBackground(res, true, if (showBg) 1f else 0f)

        val remoteViews = WidgetContext(res, R.layout.appwidget_time_life_progress_style_2)
        // Records each wrapped view under its layout id; the map is handed to putImageKeyAsLayout
        // together with the square image.
        val viewMap = HashMap<Int, Any>()
        val parentLayout = RVRelativeLayout(remoteViews, R.id.parent_layout)
        viewMap[R.id.parent_layout] = parentLayout
        val wgtViewLayout = RVRelativeLayout(remoteViews, R.id.wgt_view_layout)
        viewMap[R.id.wgt_view_layout] = wgtViewLayout
        val square = RVImageView(remoteViews, R.id.square)
        val bgLayout = RemoteViewBuilder.putImageKeyAsLayout(R.id.square, viewMap, square, remoteViews, R.id.bg_layout)
        viewMap[R.id.bg_layout] = bgLayout
        val titleLayout = RVFrameLayout(remoteViews, R.id.title_layout)
        viewMap[R.id.title_layout] = titleLayout
        val titleTv = RVTextView(remoteViews, R.id.title_tv)
        viewMap[R.id.title_tv] = titleTv
        val preTv = RVTextView(remoteViews, R.id.pre_tv)
        viewMap[R.id.pre_tv] = preTv
        val contentLayout = RVFrameLayout(remoteViews, R.id.content_layout)
        viewMap[R.id.content_layout] = contentLayout
        val wgtTopLayout = RVFrameLayout(remoteViews, R.id.wgt_top_layout)
        viewMap[R.id.wgt_top_layout] = wgtTopLayout

        bgLayout.let {
            it.removeAllViews()
            it.addView(bgView)
        }
        wgtViewLayout.setGravity(gravity)
        // The square image is hidden outright when the square option is off, matching the zero
        // passed to the background above.
        square.setVisibility(if (showBg) View.VISIBLE else View.GONE)

        preTv.setTextSizeDp(textSize.toFloat())
        titleTv.setTextSizeDp(textSize.toFloat())
        preTv.setTextColor(textColor)
        titleTv.setTextColor(textColor)

        // Life progress keeps growing after the end date, so the label is capped at 100%; a grid
        // limit above 49 simply colours every cell.
        preTv.setText("${Math.min(percent, 100)}%")
        titleTv.setText(textContent)

        //7x7 方格，前 limit 个方格使用模板颜色
        val limit = (49f / total * progress).toInt()
        // Called once per cell with a zero-based index and that cell's string, which is ignored;
        // each cell builds its own item layout.
        val gridView = ItemGrid(res, { index: Int, _: String ->
            val itemViews = WidgetContext(res, R.layout.appwidget_time_life_progress_style_2_item)
            val itemMap = HashMap<Int, Any>()
            val flagImg = RemoteViewBuilder.putImageKeyAsImage(
                R.id.square, itemMap, RVImageView(itemViews, R.id.square), itemViews, R.id.flag_img
            )
            itemMap[R.id.flag_img] = flagImg
            // Cells at positions 1 through limit take the template colour and the rest light grey;
            // a limit of 0 or less leaves every cell grey.
            if (index + 1 > limit) {
                flagImg.setColorFilter(context.getColor(R.color.grey_100))
            } else {
                flagImg.setColorFilter(templateColor)
            }
            itemViews
        }, 7, 7)
        val lifeItems = ArrayList<String>(49)
        // The 49 blank strings only set the cell count that fills the 7 by 7 grid.
        repeat(49) { lifeItems += "" }
        gridView.setItems(lifeItems)

        contentLayout.let {
            it.removeAllViews()
            it.addView(gridView)
        }

        return remoteViews
    }
}
