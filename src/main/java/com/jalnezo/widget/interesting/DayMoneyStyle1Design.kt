/*
 * Lays out the day-money widget's design screen as four pages: settings, background, font and
 * shape. Each page gets its features and is closed with build() before the next addPage call
 * starts another. Features passed as instances carry their own arguments, such as the 5000.0
 * default monthly salary, a title string or bounds. Features passed as classes take no arguments
 * here. The settings page holds the salary, the work time, a float field, an int field and the
 * detail tip; the other pages hold background, font and shape features from the common package.
 */
package com.jalnezo.widget.interesting

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommChooseWorkTimeFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateFloat0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateFloat1Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateInt0Feature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.widget.interesting.feature.DayMoneyDetailTipFeature

import unnamed.ColorUtils
import unnamed.DesignFragment

/** 牛马薪资: salary and work time, the salary analysis, background, font and shape. */
class DayMoneyStyle1Design : DesignFragment() {
    /**
     * All four pages follow the same steps: addPage with an icon and a title string, then
     * features, then build().
     */
    override fun onCreateFragment() {
        val tabSetting = addPage(R.drawable.ic_tab_setting, getString(R.string.design_setting))
        // 工资
        tabSetting.addFeature(CommTemplateFloat0Feature("每月薪资", 5000.0f))
        // 上下班
        tabSetting.addFeatureClass(CommChooseWorkTimeFeature::class.java)
        // This float field gets only the value 2.0f, while the salary field above also passes its
        // own label.
        tabSetting.addFeature(CommTemplateFloat1Feature(2.0f))
        // 工作日
        tabSetting.addFeature(CommTemplateInt0Feature())
        // The detail tip goes last on the settings page, after the fields it sits beside.
        tabSetting.addFeatureClass(DayMoneyDetailTipFeature::class.java)
        tabSetting.build()

        val tabBackground = addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title))
        tabBackground.addFeatureClass(CommBgColorFeature::class.java)
        tabBackground.addFeatureClass(CommBgPictureFeature::class.java)
        tabBackground.addFeatureClass(CommBgAlphaFeature::class.java)
        // The radius feature is built with true and the shared default radius from ColorUtils, not
        // added as a bare class.
        tabBackground.addFeature(CommBgRadiusFeature(true, ColorUtils.defaultRadius))
        tabBackground.build()

        val tabFont = addPage(R.drawable.ic_tab_font, getString(R.string.design_font_title))
        tabFont.addFeatureClass(CommFontColorFeature::class.java)
        // The font size feature gets 28, 20 and 40; the KaoGong design passes 30, 20 and 50 for
        // its own size feature.
        tabFont.addFeature(CommFontSizeFeature(28, 20, 40))
        tabFont.build()

        val tabShape = addPage(R.drawable.ic_tab_shape, getString(R.string.design_square_title))
        // CommSquareFeature gets false here, while KaoGongTip11Design passes true.
        tabShape.addFeature(CommSquareFeature(false))
        tabShape.addFeature(CommAndroidSquareGravityFeature())
        tabShape.addFeatureClass(CommWgtPaddingFeature::class.java)
        tabShape.build()
    }
}
