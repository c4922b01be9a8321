package com.jalnezo.comm.widget.global.feature

import android.view.View

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureTemplateBoolean2Binding

import unnamed.WidgetStyle

/**
 * A choice between two options of the widget (e.g. the first day of the week: Monday / Sunday), stored as boolean
 * `boolean_1`: true = the first option. Unset, the second is shown.
 */
class CommTemplateBoolean1Feature(
    private val title: String,
    private val trueText: String,
    private val falseText: String
) : AbsVBFeature<CommViewFeatureTemplateBoolean2Binding>() {

    override fun onInit(style: WidgetStyle) {
        vb.featureTitleTv.visibility = View.VISIBLE
        vb.featureTitleTvVip.visibility = View.GONE
        vb.featureTitleTv.text = title
        vb.templateBoolean2ShowRb.text = trueText
        vb.templateBoolean2HideRb.text = falseText
        vb.templateBoolean2Rg.setOnCheckedChangeListener(null)
        onStyleChange(style)
        vb.templateBoolean2Rg.setOnCheckedChangeListener { _, checkedId ->
            val value = checkedId == vb.templateBoolean2ShowRb.id
            if (value != read(getStyle(), false)) {
                notifyStyle(KEY, value)
            }
        }
    }

    override fun onStyleChange(style: WidgetStyle) {
        val checked = if (read(style, false)) vb.templateBoolean2ShowRb else vb.templateBoolean2HideRb
        checked.isChecked = true
    }

    companion object {
        const val KEY = "boolean_1"

        /** The stored choice (true = the first option), or [def]. */
        @JvmStatic
        fun read(style: WidgetStyle, def: Boolean): Boolean = style.get(def, Boolean::class.java, KEY) ?: def

        @JvmStatic
        fun getBoolean(style: WidgetStyle, def: Boolean): Boolean = read(style, def)

        @JvmStatic
        operator fun get(style: WidgetStyle, def: Boolean): Boolean = read(style, def)
    }
}
