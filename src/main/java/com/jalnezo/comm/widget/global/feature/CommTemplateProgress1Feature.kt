/*
 * Works like the progress_0 seek bar but for a second integer setting under KEY, with its fields
 * private and set by the constructor. The title is set on both title views without an empty check,
 * and visibility picks which one shows. The listener is cleared during setup, and each touch
 * callback goes through onProgressChanged, which skips unchanged values, reverts for users without
 * VIP on a VIP setting, and otherwise calls notifyStyle.
 */
package com.jalnezo.comm.widget.global.feature

import android.view.View

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureTemplateProgressBinding
import com.jalnezo.comm.widget.global.view.ControlSeekbar
import com.jalnezo.jni.RaccoonComm

import unnamed.VipInfoProvider
import unnamed.WidgetStyle

/** A number of the widget in a range (a size, an alpha): a seek bar, stored as int `progress_1`. */
class CommTemplateProgress1Feature(
    private val title: String,
    private val def: Int,
    private val min: Int,
    private val max: Int,
    private val vip: Boolean
) : AbsVBFeature<CommViewFeatureTemplateProgressBinding>() {

    override fun onInit(style: WidgetStyle) {
        vb.featureTitleTv.visibility = if (vip) View.GONE else View.VISIBLE
        vb.featureTitleTvVip.visibility = if (vip) View.VISIBLE else View.GONE
        vb.featureTitleTv.text = title
        vb.featureTitleTvVip.text = title
        vb.templateProgressCs.setOnListener(null)
        vb.templateProgressCs.setMax(max)
        vb.templateProgressCs.setMin(min)
        onStyleChange(style)
        vb.templateProgressCs.setOnListener(object : ControlSeekbar.ProgressListener {
            override fun onDown(progress: Int) = onProgressChanged(progress)

            override fun onUp(progress: Int) = onProgressChanged(progress)

            override fun onStopTrackingTouch(progress: Int) = onProgressChanged(progress)
        })
    }

    /**
     * Reads the stored value each time, so onDown, onUp and onStopTrackingTouch with the same
     * number lead to at most one notifyStyle.
     */
    private fun onProgressChanged(progress: Int) {
        if (progress == progressOf(getStyle(), def)) {
            return
        }
        if (vip && !RaccoonComm.validVip(VipInfoProvider.getUserId(getContext()))) {
            onStyleChange(getStyle())
            return
        }
        notifyStyle(KEY, progress)
    }

    override fun onStyleChange(style: WidgetStyle) {
        vb.templateProgressCs.setProgress(progressOf(style, def))
    }

    /**
     * progressOf also falls back to def when style.get gives null to Kotlin.
     */
    companion object {
        const val KEY = "progress_1"

        /** The stored number, or [def]. */
        @JvmStatic
        fun progressOf(style: WidgetStyle, def: Int): Int = style.get(def, Int::class.java, KEY) ?: def

        @JvmStatic
        fun getProgress(style: WidgetStyle, def: Int): Int = progressOf(style, def)

        /**
         * As an operator, this lets Kotlin callers write CommTemplateProgress1Feature[style, def].
         */
        @JvmStatic
        operator fun get(style: WidgetStyle, def: Int): Int = progressOf(style, def)

        @JvmStatic
        fun readValue(style: WidgetStyle, def: Int): Int = progressOf(style, def)

        @JvmStatic
        fun readSize(style: WidgetStyle, def: Int): Int = progressOf(style, def)
    }
}
