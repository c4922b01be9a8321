/*
 * Builds a four-page settings screen for a day-money design: base work and salary settings,
 * background, font and touch action. Each page comes from addPage, is filled with features through
 * addFeature or addFeatureClass, and is finished with build() before the next page starts. The
 * salary default 5000.0f and the second float default 2.0f match the fallbacks that
 * DayMoneyStyle1Widget uses when it reads the same feature types.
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
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateFloat0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateFloat1Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateInt0Feature
import com.jalnezo.comm.widget.global.feature.CommWidgetTipFeature
import com.jalnezo.widget.interesting.feature.DayMoneyDetailTipFeature

import unnamed.ColorUtils
import unnamed.DesignFragment

class DayMoneyStyle2Design : DesignFragment() {
    override fun onCreateFragment() {
        // 基础设置
        val tabSetting = addPage(R.drawable.ic_tab_setting, getString(R.string.design_setting))
        // 工资
        tabSetting.addFeature(CommTemplateFloat0Feature("每月薪资", 5000.0f))
        // 上下班
        tabSetting.addFeatureClass(CommChooseWorkTimeFeature::class.java)
        // DayMoneyStyle1Widget reads this float feature as workingHoursPerDay, with the same 2.0f
        // fallback.
        tabSetting.addFeature(CommTemplateFloat1Feature(2.0f))
        // 工作日
        tabSetting.addFeature(CommTemplateInt0Feature())
        tabSetting.addFeatureClass(DayMoneyDetailTipFeature::class.java)

        // Called only after every base-setting feature has been added.
        tabSetting.build()

        val tabBackground =
            addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title))
        tabBackground.addFeatureClass(CommBgColorFeature::class.java)
        tabBackground.addFeatureClass(CommBgPictureFeature::class.java)
        tabBackground.addFeatureClass(CommBgAlphaFeature::class.java)
        tabBackground.addFeature(CommBgRadiusFeature(true, ColorUtils.defaultRadius))

        tabBackground.build()

        val tabFont = addPage(R.drawable.ic_tab_font, getString(R.string.design_font_title))

        // The default here is 14, while DayMoneyStyle1Widget falls back to 28 when reading font
        // size.
        tabFont.addFeature(CommFontSizeFeature(14))
        tabFont.addFeatureClass(CommFontColorFeature::class.java)
        tabFont.addFeature(CommTemplateColor0Feature(getString(R.string.design_accent_color), false))

        tabFont.build()

        val tabTouch = addPage(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event))
        tabTouch.addFeature(CommLaunchFeature(getString(R.string.execute_action)))
        tabTouch.addFeature(CommWidgetTipFeature(getString(R.string.click_action_tips)))

        // All four pages are built, each once, in the order they were added.
        tabTouch.build()
    }
}
