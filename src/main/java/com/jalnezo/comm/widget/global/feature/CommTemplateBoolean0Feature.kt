/*
 * Binds a check box to the boolean_0 flag of the widget style. onInit shows the title in either
 * the VIP text view or the plain one, sets the box from the style with the listener detached, then
 * attaches onCheckedChanged. That handler drops values already stored, resets the box through
 * onStyleChange when RaccoonComm.validVip refuses a VIP-only setting, and otherwise sends the
 * value to notifyStyle.
 */
package com.jalnezo.comm.widget.global.feature

import android.view.View

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureBoolean0Binding
import com.jalnezo.jni.RaccoonComm

import unnamed.VipInfoProvider
import unnamed.WidgetStyle

/**
 * A yes/no setting of the widget (e.g. "show the lunar date"): a check box, stored as boolean `boolean_0`.
 */
class CommTemplateBoolean0Feature(
    private val title: String,
    private val vip: Boolean,
    private val def: Boolean
) : AbsVBFeature<CommViewFeatureBoolean0Binding>() {

    override fun onInit(style: WidgetStyle) {
        if (vip) {
            vb.vipBooleanTitleTv.text = title
            vb.vipBooleanTitleTv.visibility = View.VISIBLE
            vb.normalBooleanTitleTv.visibility = View.GONE
        } else {
            vb.normalBooleanTitleTv.text = title
            vb.normalBooleanTitleTv.visibility = View.VISIBLE
            vb.vipBooleanTitleTv.visibility = View.GONE
        }
        vb.cbBoolean0.setOnCheckedChangeListener(null)
        onStyleChange(style)
        vb.cbBoolean0.setOnCheckedChangeListener { _, checked -> onCheckedChanged(checked) }
    }

    override fun onStyleChange(style: WidgetStyle) {
        vb.cbBoolean0.isChecked = read(style, def)
    }

    private fun onCheckedChanged(checked: Boolean) {
        // The same def is used as in onStyleChange, so both treat an unset value alike.
        if (checked == read(getStyle(), def)) {
            return
        }
        // Resetting the box fires the listener again with the stored value, which the check above
        // ignores.
        if (vip && !RaccoonComm.validVip(VipInfoProvider.getUserId(getContext()))) {
            onStyleChange(getStyle())
            return
        }
        notifyStyle(KEY, checked)
    }

    companion object {
        const val KEY = "boolean_0"

        /** The stored value, or [def]. */
        @JvmStatic
        fun read(style: WidgetStyle, def: Boolean): Boolean = style.get(def, Boolean::class.java, KEY) ?: def

        @JvmStatic
        fun getBoolean(style: WidgetStyle, def: Boolean): Boolean = read(style, def)

        @JvmStatic
        operator fun get(style: WidgetStyle, def: Boolean): Boolean = read(style, def)
    }
}
