/*
 * Builds the customization screen for the work-countdown widget as four tabs: settings,
 * background, font and actions. Each addPage block adds its features in display order and then
 * calls commit(). The settings tab holds the gender choice and the work-time choice that the
 * widget reads as its countdown window. The font tab's default size of 14 matches the default read
 * by the widget when rendering.
 */
package com.jalnezo.widget.interesting

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommChooseWorkTimeFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommGenderFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommWidgetTipFeature

import unnamed.ColorUtils
import unnamed.DesignFragment

/**
 * 下班倒计时 - UI功能样式定制
 */
class WorkCountdownStyle2Design : DesignFragment() {
    override fun onCreateFragment() {

        // 设置Tab
        addPage(
            R.drawable.ic_tab_setting,
            getString(R.string.design_setting)
        ).apply {
            addFeature(CommGenderFeature::class.java)
            // This feature supplies the start and end times that the widget reads through getStart
            // and getEnd, with 09:00 and 18:00 as the fallbacks.
            addFeature(CommChooseWorkTimeFeature::class.java)
            commit()
        }

        // 背景设置
        addPage(
            R.drawable.ic_tab_background,
            getString(R.string.design_bg_title)
        ).apply {
            addFeature(CommBgColorFeature::class.java)
            addFeature(CommBgPictureFeature::class.java)
            addFeature(CommBgAlphaFeature::class.java)
            // The radius feature is built directly with its arguments rather than by class, using
            // the shared default radius.
            add(CommBgRadiusFeature(true, ColorUtils.defaultRadius))
            commit()
        }

        // 字体设置
        addPage(
            R.drawable.ic_tab_font,
            getString(R.string.design_font_title)
        ).apply {
            // The base size of 14 set here is the one the widget scales up for its countdown and
            // detail text.
            add(CommFontSizeFeature(14))
            addFeature(CommFontColorFeature::class.java)
            add(CommTemplateColor0Feature(getString(R.string.design_accent_color), false))
            commit()
        }

        // 动作设置
        addPage(
            R.drawable.ic_tab_touch_app,
            getString(R.string.design_touch_event)
        ).apply {
            // The action tab pairs the launch action with a tip text shown for the click behavior.
            add(CommLaunchFeature(getString(R.string.execute_action)))
            add(CommWidgetTipFeature(getString(R.string.click_action_tips)))
            commit()
        }
    }
}
