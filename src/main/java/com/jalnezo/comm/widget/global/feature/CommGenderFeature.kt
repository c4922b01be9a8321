/*
 * Ties a two-button radio group to the gender_girl flag in the widget style. onStyleChange checks
 * one button from the flag. The listener, attached only after that, sends the new flag to
 * notifyStyle when it differs from the stored one. All the companion's readers return readGirl's
 * result, and the get operator lets Kotlin code write CommGenderFeature[style].
 */
package com.jalnezo.comm.widget.global.feature

import com.jalnezo.comm.widget.global.base.feature.AbsVBFeature
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureGenderBinding

import unnamed.WidgetStyle

/** Whose pictures the widget shows, a boy's or a girl's: stored as boolean `gender_girl` (unset = boy). */
class CommGenderFeature : AbsVBFeature<CommViewFeatureGenderBinding>() {

    override fun onInit(style: WidgetStyle) {
        vb.genderRg.setOnCheckedChangeListener(null)
        onStyleChange(style)
        vb.genderRg.setOnCheckedChangeListener { _, checkedId ->
            val girl = checkedId == vb.genderGirlRb.id
            // Re-checking the button that already matches the stored flag sends nothing.
            if (girl != readGirl(getStyle())) {
                notifyStyle(KEY, girl)
            }
        }
    }

    override fun onStyleChange(style: WidgetStyle) {
        (if (readGirl(style)) vb.genderGirlRb else vb.genderBoyRb).isChecked = true
    }

    companion object {
        const val KEY = "gender_girl"

        /** Whether the girl's pictures are chosen. */
        @JvmStatic
        fun readGirl(style: WidgetStyle): Boolean = style.get(false, Boolean::class.java, KEY) ?: false

        @JvmStatic
        fun read(style: WidgetStyle): Boolean = readGirl(style)

        @JvmStatic
        fun readGender(style: WidgetStyle): Boolean = readGirl(style)

        @JvmStatic
        operator fun get(style: WidgetStyle): Boolean = readGirl(style)
    }
}
