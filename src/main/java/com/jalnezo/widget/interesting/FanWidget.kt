/*
 * Draws a fan widget whose speed is kept in the widget store and advanced by a button. A tap on
 * speed_btn runs upSpeed, which rewrites "speed", and then calls notifyWidget. onUpdateView reads
 * the speed, picks a blade layout and switch image, and writes "switch_on" so the off state can
 * tell a fresh stop from a settled one. Any other tap launches the command set in the style. Night
 * mode only swaps drawables.
 */
package com.jalnezo.widget.interesting

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.RemoteViews

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.utils.LaunchUtils
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.utils.CyIntent

import unnamed.BackgroundView
import unnamed.DesignBinding
import unnamed.WidgetConfig
import unnamed.WidgetContext
import unnamed.WidgetResources

@WidgetConfig(widgetId = 123, widgetName = "清凉风扇", widgetDescription = "", previewWidth = 2, previewHeight = 2, needWidth = 2, needHeight = 2, searchId = 1123)
@DesignBinding(FanWidgetDesign::class)
class FanWidget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {

    /**
     * 默认档数
     */
    private fun getSpeed(): Int {
        // Returns the stored speed, or 1 when none is stored, so a new widget starts running at
        // the first speed rather than off.
        return store.getInt("speed", 1)
    }

    /**
     * 默认开关状态
     */
    private fun getSwitch(): Boolean {
        // Defaults to false; onUpdateView sets it true at speeds 1 to 3 and clears it on the first
        // render at speed 0.
        return store.getBoolean("switch_on", false)
    }

    /**
     * 档数切换逻辑
     */
    private fun upSpeed() {
        // Worked values: 0 → 1, 2 → 3, 3 → -1 → 0. A value outside 0..3, say 5, just becomes 6 and
        // renders as off. The read also defaults to 1, so the first tap on a new widget goes to 2.
        var curSpeed = store.getInt("speed", 1)
        // 3 档之后回到 0（关闭）
        if (curSpeed == 3) {
            curSpeed = -1
        }
        curSpeed++
        store.putInt(curSpeed, "speed")
    }

    private fun flagSwitch(flag: Boolean) {
        store.putBoolean("switch_on", flag)
    }

    /**
     * Handles taps by view id; only speed_btn changes state, and every other id falls through to
     * the launch command.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        when (viewId) {
            R.id.speed_btn -> {
                upSpeed()
                // Needed because upSpeed only changes the store; without it the new speed's blades
                // and switch image would not appear.
                notifyWidget()
            }

            else -> {
                val cmd = CommLaunchFeature.getCmd(style)
                // An empty or null command means no launch action is set, so the tap does nothing.
                if (!TextUtils.isEmpty(cmd)) {
                    LaunchUtils.launch(context, cmd);
                }
            }
        }
    }

    /**
     * Rebuilds the whole view from the style, the stored speed and the night flag. It also writes
     * to the store: speeds 1 to 3 set switch_on and the off branch may clear it, so two renders in
     * a row at speed 0 can differ.
     */
    override fun onUpdateView(res: WidgetResources): RemoteViews {
        val style = res.style
        // Square defaults to true here. The same flag drives both the background call and the
        // square view's visibility.
        val isSquare = CommSquareFeature.readSquare(style, true)
        val rv = WidgetContext(res, R.layout.appwidget_constellation_fan)
        val backgroundView = BackgroundView(res, true, true)
        backgroundView.background.setBackground(res, true, if (isSquare) 1f else -1f)
        // Clearing first keeps repeated updates from stacking background views in bg_layout.
        rv.removeAllViews(R.id.bg_layout)
        rv.addView(R.id.bg_layout, backgroundView)
        rv.setViewVisibility(R.id.square, if (isSquare) View.VISIBLE else View.GONE)
        rv.setGravity(R.id.wgt_view_layout, CommAndroidSquareGravityFeature.readGravityOr(style, Gravity.LEFT or Gravity.TOP))

        val curFlabllumView: WidgetContext

        // Any value other than 1, 2 or 3, including 0, takes the off branch.
        when (getSpeed()) {
            1 -> {
                curFlabllumView = WidgetContext(res, R.layout.appwidget_constellation_muyu_chlid_fan_flabllum_1)
                rv.setImageViewResource(R.id.switch_img, R.drawable.appwidget_constellation_img_fan_switch_on_1)
                flagSwitch(true)
            }
            2 -> {
                curFlabllumView = WidgetContext(res, R.layout.appwidget_constellation_muyu_chlid_fan_flabllum_2)
                rv.setImageViewResource(R.id.switch_img, R.drawable.appwidget_constellation_img_fan_switch_on_2)
                flagSwitch(true)
            }
            3 -> {
                curFlabllumView = WidgetContext(res, R.layout.appwidget_constellation_muyu_chlid_fan_flabllum_3)
                rv.setImageViewResource(R.id.switch_img, R.drawable.appwidget_constellation_img_fan_switch_on_3)

                flagSwitch(true)
            }
            else -> {


                // Trace after a tap from 3 to 0: switch_on is still true, so this render uses the
                // _0 blade layout and clears the flag. The next render at 0 finds false and shows
                // the static layout.
                if (getSwitch()) { //开关打开（）(风扇所有风叶都处于)动态特效风叶
                    curFlabllumView = WidgetContext(res, R.layout.appwidget_constellation_muyu_chlid_fan_flabllum_0)
                    flagSwitch(false)
                } else { //开关关闭（风扇所有风叶都处于）静止的状态
                    curFlabllumView = WidgetContext(res, R.layout.appwidget_constellation_muyu_chlid_fan_flabllum_static)
                }

                // Both off variants show the same off switch image; only the blade layout differs.
                rv.setImageViewResource(R.id.switch_img, R.drawable.appwidget_constellation_img_fan_switch_off)
            }
        }

        // Night mode swaps the blade image inside the chosen child view and the two fan body
        // images; the layouts stay the same.
        if (res.night) {
            curFlabllumView.setImageViewResource(R.id.img, R.drawable.appwidget_constellation_img_fan_flabellum_night)
            rv.setImageViewResource(R.id.fan_after_img, R.drawable.appwidget_constellation_img_fan_after_night)
            rv.setImageViewResource(R.id.fan_before_img, R.drawable.appwidget_constellation_img_fan_before_night)

        } else {
            curFlabllumView.setImageViewResource(R.id.img, R.drawable.appwidget_constellation_img_fan_flabellum)
            rv.setImageViewResource(R.id.fan_after_img, R.drawable.appwidget_constellation_img_fan_after)
            rv.setImageViewResource(R.id.fan_before_img, R.drawable.appwidget_constellation_img_fan_before)

        }

        // Cleared before adding so the blade container only holds the view for the current speed.
        rv.removeAllViews(R.id.fan_flabllum_layout)
        rv.addView(R.id.fan_flabllum_layout, curFlabllumView)
        // Both the whole layout and the speed button get click handling, and onClick tells them
        // apart by viewId.
        rv.setOnClickListener(R.id.parent_layout, Intent())
        rv.setOnClickListener(R.id.speed_btn, Intent())

        return rv

    }


}
