/*
 * Builds the settings editor for the quick-calculation practice widget as five pages: help tip and
 * type choice, background, style, shape and tap action. Apart from the settings page, which adds
 * KaoGongTip7TypeFeature beside the tip, the pages match KaoGongTip6Design feature for feature,
 * including font size 34 within 24 to 54 and square on by default.
 */
package com.jalnezo.widget.interesting

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommPaperBgFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.comm.widget.global.feature.CommWidgetTipFeature
import com.jalnezo.widget.interesting.feature.KaoGongTip7TypeFeature
import unnamed.DesignFragment
import unnamed.RemoteViewBuilder

class KaoGongTip7Design : DesignFragment() {
    override fun onCreateFragment() {

        // ---- 设置 ----
        addPage(R.drawable.ic_tab_setting, getString(R.string.design_setting)).run {
            addFeature(CommWidgetTipFeature("速算练习小组件提供多种计算题型练习，帮助提升数学运算能力。"))
            // This feature sits next to the tip, which mentions several kinds of calculation
            // questions; what it stores is defined in KaoGongTip7TypeFeature.
            addFeature(KaoGongTip7TypeFeature())
            build()
        }

        // ---- 背景 ----
        addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title)).run {
            // The same five background features, in the same order, as in KaoGongTip6Design.
            addFeatureClass(CommPaperBgFeature::class.java)
            addFeatureClass(CommBgColorFeature::class.java)
            addFeatureClass(CommBgPictureFeature::class.java)
            addFeatureClass(CommBgAlphaFeature::class.java)
            addFeatureClass(CommBgRadiusFeature::class.java)
            build()
        }
        // ---- 样式 ----
        addPage(R.drawable.ic_tab_style, getString(R.string.design_style)).run {
            addFeature(CommTemplateColor0Feature(getString(R.string.accent_color), false))
            addFeatureClass(CommFontColorFeature::class.java)
            // Same default and range as KaoGongTip6Design: 34, within 24 to 54.
            RemoteViewBuilder.addFontSizeFeature(false, fontSize = 34, minFontSize = 24, maxFontSize = 54, this)
        }
        // ---- 形状 ----
        addPage(R.drawable.ic_tab_shape, getString(R.string.design_square_title)).run {
            // Square is on by default here as well.
            addFeature(CommSquareFeature(true))
            addFeature(CommAndroidSquareGravityFeature())
            addFeatureClass(CommWgtPaddingFeature::class.java)
            build()
        }
        // ---- 事件 ----
        addPage(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event)).run {
            addFeature(CommLaunchFeature(getString(R.string.execute_action)))
            build()
        }
    }
}
