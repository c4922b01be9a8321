/*
 * Defines the settings fragment for the two-phrase copybook widget as four pages: style (two
 * colors and the pair of four-character phrases), background, square shape and layout, and touch
 * actions. Each page gathers its features and is committed after its last add. The labels tie
 * these settings to ZiTieStyle4Widget: the font color is the leading text, the template color is
 * the trailing text, and the two launch features are the top-row and bottom-row taps.
 */
package com.jalnezo.widget.interesting

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature0
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.widget.interesting.feature.ZiTie4NumDoubleFeature

import unnamed.DesignFragment

class ZiTieStyle4Design: DesignFragment(){

    override fun onCreateFragment() {
        val stylePage = addPage(R.drawable.ic_tab_style, getString(R.string.design_style))
        // 前置文字颜色
        stylePage.add(CommFontColorFeature("前置文字颜色"))
        // 后置文字颜色
        stylePage.add(CommTemplateColor0Feature("后置文字颜色", false))
        // 两组四字
        stylePage.addFeatureClass(ZiTie4NumDoubleFeature::class.java)
        stylePage.commit()
        // 背景页
        val bgPage =
            addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title))
        // 背景颜色
        bgPage.addFeatureClass(CommBgColorFeature::class.java)
        // 背景图
        bgPage.addFeatureClass(CommBgPictureFeature::class.java)
        // 组件背景圆角
        bgPage.addFeatureClass(CommBgRadiusFeature::class.java)
        bgPage.commit()
        // 1*1正方形和布局
        val squarePage =
            addPage(R.drawable.ic_tab_shape, getString(R.string.design_square_title))
        // 1*1正方形
        squarePage.add(CommSquareFeature(true))
        // 正方形的View方向
        squarePage.add(
            CommAndroidSquareGravityFeature()
        )
        // 边距
        squarePage.addFeatureClass(CommWgtPaddingFeature::class.java)
        squarePage.commit()
        // 触摸事件
        val touchPage = addPage(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event))
        // 上方一行的点击事件
        touchPage.add(CommLaunchFeature(getString(R.string.click_top_action)))
        // 下方一行的点击事件
        touchPage.add(CommLaunchFeature0(getString(R.string.click_bottom_action)))
        touchPage.commit()
    }
}
