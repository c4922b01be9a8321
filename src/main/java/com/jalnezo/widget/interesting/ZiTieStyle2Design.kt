/*
 * Builds the editor for the single-character practice widget as four tabbed pages. These cover the
 * grid style, colours and character count; the background colour, picture and radius; the square
 * toggle, gravity and padding; and a launch link. Each page has its features added and then
 * commit() called before the next page is created.
 */
package com.jalnezo.widget.interesting

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.widget.interesting.feature.ZiTie1NumFeature
import com.jalnezo.widget.interesting.feature.ZiTieGridStyleFeature
import unnamed.DesignFragment

class ZiTieStyle2Design: DesignFragment() {
    override fun onCreateFragment() {

        val stylePage = addPage(R.drawable.ic_tab_style, getString(R.string.design_style))
        //控制字帖样式
        stylePage.add(ZiTieGridStyleFeature(false))
        //控制田字格颜色
        stylePage.add(CommTemplateColor0Feature(
            getString(R.string.zitie_grid_color),
            false
        ))
        //字本身颜色
        stylePage.addFeature(CommFontColorFeature::class.java)
        //几个字
        stylePage.addFeature(ZiTie1NumFeature::class.java)
        stylePage.commit()

        //背景选项面板
        val bgPage = addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title))
        bgPage.addFeature(CommBgColorFeature::class.java)
        bgPage.add(CommBgPictureFeature(0))
        bgPage.add(CommBgRadiusFeature(null))
        bgPage.commit()

        //方形背景
        val squarePage = addPage(R.drawable.ic_tab_shape, getString(R.string.design_square_title))
        // The square toggle is built with true, the same fallback ZiTieStyle2Widget passes to
        // CommSquareFeature.readEnabled, and the gravity set here is what its readGravityOr picks
        // up.
        squarePage.add(CommSquareFeature(true))
        squarePage.add(CommAndroidSquareGravityFeature())
        squarePage.addFeature(CommWgtPaddingFeature::class.java)
        squarePage.commit()

        //页面触摸事件
        val touchPage = addPage(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event))
        // The link stored here is what ZiTieStyle2Widget.onClick reads for every tap.
        touchPage.add(CommLaunchFeature())
        touchPage.commit()
    }
}
