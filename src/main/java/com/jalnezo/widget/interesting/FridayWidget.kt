/*
 * Shows whether today is Friday, along with the current date, and redraws when the system date
 * changes. onCreate registers broadcastCall with BroadcastHub for ACTION_DATE_CHANGED, and
 * onDestroy unregisters the same object, so the two calls must stay paired. onUpdateView wraps
 * each layout view in an RV wrapper and records it in a map by id. It then applies the background,
 * square, gravity, day-of-week answer and font settings from the style. Every tap launches the
 * configured command.
 */
package com.jalnezo.widget.interesting

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RemoteViews

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import unnamed.BackgroundView
import unnamed.BroadcastHub
import unnamed.ColorUtils
import unnamed.DesignBinding
import unnamed.RemoteViewBuilder
import unnamed.RemoteViewFactory
import unnamed.RemoteViewNode
import unnamed.WidgetConfig
import unnamed.WidgetContext
import unnamed.WidgetResources

@WidgetConfig(
    widgetId = 161,
    widgetName = "周五了么",
    widgetDescription = "显示今天是否是周五的小组件",

    previewHeight = 2,
    previewWidth = 2,
    searchId = 1161,
    tags = ["有趣", "日期"]
)
@DesignBinding(FridayWidgetDesign::class)
class FridayWidget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {

    /**
     * Kept in a field so unregister receives the exact instance that was registered. The action
     * check ignores any other intent the hub delivers.
     */
    private val broadcastCall = object : BroadcastHub.Call {
        override fun call(context: Context, intent: Intent) {
            if (RemoteViewFactory.isAction(context, intent, Intent.ACTION_DATE_CHANGED)) {
                notifyWidget()
            }
        }
    }

    /**
     * viewId is not checked, so any clickable view leads here and launches the style's command
     * when one is set.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        val cmd = CommLaunchFeature.getCmd(style)
        if (!TextUtils.isEmpty(cmd)) {
            LaunchUtils.launch(context, cmd);
        }
    }

    override fun onCreate(res: WidgetResources) {
        super.onCreate(res)
        val intentFilter = IntentFilter(Intent.ACTION_DATE_CHANGED)
        BroadcastHub.hub.register(intentFilter, broadcastCall)
    }

    override fun onDestroy() {
        super.onDestroy()
        BroadcastHub.hub.unregister(broadcastCall)
    }

    /**
     * The item preview is a fixed image rather than a render of onUpdateView, so style settings do
     * not show in it.
     */
    override fun onItemPreviewView(res: WidgetResources): View {
        val imageView = ImageView(context)
        imageView.setImageResource(R.drawable.appwidget_interesting_img_fridaywidget_474x474_1745115786639_preview)
        return imageView
    }

    override fun onUpdateView(res: WidgetResources): RemoteViews {
        val style = res.style
        // Square defaults to false, matching CommSquareFeature(false) in the design.
        val isSquare = CommSquareFeature.readSquare(style, false)
        val gravity = CommAndroidSquareGravityFeature.readGravityOr(style, Gravity.LEFT or Gravity.TOP)
        // The base text size is 14 when the style sets none; the three texts are sized from it
        // below.
        val fontSize = CommFontSizeFeature.getFontSize(style, 14)
        val fontColor = CommFontColorFeature.readFontColor(style, ColorUtils.defaultColor())
        val rv = WidgetContext(res, R.layout.appwidget_interesting_friday)

        // Maps view ids to their wrappers. putImageKeyAsFrame below takes this map, so entries
        // added before that call are already in it.
        val node = HashMap<Int, RemoteViewNode>()

        val parentLayout = RVRelativeLayout(rv, R.id.parent_layout).also {
            node[R.id.parent_layout] = it
        }
        val wgtViewLayout = RVRelativeLayout(rv, R.id.wgt_view_layout).also {
            node[R.id.wgt_view_layout] = it
        }
        val squareView = RVImageView(rv, R.id.square)
        val bgLayout = RemoteViewBuilder.putImageKeyAsFrame(R.id.square, node, squareView, rv, R.id.bg_layout).also {
            node[R.id.bg_layout] = it
        }


        val tvQuestion = RVTextView(rv, R.id.tv_question).also {
            node[R.id.tv_question] = it
        }
        val tvIsFriday = RVTextView(rv, R.id.tv_is_friday).also {
            node[R.id.tv_is_friday] = it
        }
        val tvDate = RVTextView(rv, R.id.tv_date).also {
            node[R.id.tv_date] = it
        }


        // Created only for its map entry; no reference is kept.
        RVFrameLayout(rv, R.id.wgt_top_layout).also {
            node[R.id.wgt_top_layout] = it
        }



        val backgroundView = BackgroundView(res, true, true)
        backgroundView.background.setBackground(res, if (isSquare) 1 else -1)
        wgtViewLayout.setGravity(gravity)
        squareView.setVisibility(if (isSquare) View.VISIBLE else View.GONE)
        // Cleared before adding so repeated updates keep a single background view.
        bgLayout.removeAllViews()
        bgLayout.addView(backgroundView)

        val isr = Calendar.getInstance()
        // Calendar.getInstance uses the default time zone, so the answer changes at local
        // midnight.
        val day = isr.get(Calendar.DAY_OF_WEEK)
        val isFriday = day == Calendar.FRIDAY
        val isWeekends = day == Calendar.SATURDAY || day == Calendar.SUNDAY
        // Worked cases: Friday gives "yes", Saturday and Sunday give the weekend text, and Monday
        // to Thursday give "no".
        val isFridayText = if (isFriday) "是" else if (isWeekends) "是周末！" else "不是"
        tvIsFriday.setText(isFridayText)
        // The pattern puts literal year, month and day characters between a four-digit year and a
        // zero-padded two-digit month and day.
        val sdf = SimpleDateFormat("yyyy年MM月dd日", Locale.CHINESE)
        val date = sdf.format(isr.getTime())
        tvDate.setText(date)

        tvQuestion.setTextColor(fontColor)
        tvIsFriday.setTextColor(fontColor)
        tvDate.setTextColor(fontColor)
        // Worked sizes with the default of 14: question 16, answer 36, date 14.
        tvQuestion.setTextSizeDp(fontSize + 2)
        tvIsFriday.setTextSizeDp(fontSize + 22)
        tvDate.setTextSizeDp(fontSize)

        // Only the parent layout gets click handling, so a tap anywhere on it ends in onClick.
        parentLayout.setOnClickListener(Intent())

        return rv
    }
}
