/*
 * Builds the design screen of the two-picture widget as five pages: the two pictures, background,
 * layout sliders, square shape, and the tap action of each picture. Each page is filled by adding
 * feature instances or classes and closed with finish(), except the square page, which is handed
 * to RemoteViewFactory.addSquareFeature along with its two feature classes. The two pictures have
 * their own picture feature, width slider and launch feature each.
 */
package com.jalnezo.widget.picture

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature0
import com.jalnezo.comm.widget.global.feature.CommPicture1Feature
import com.jalnezo.comm.widget.global.feature.CommPicture2Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress1Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress2Feature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.comm.widget.global.feature.CommWidgetTipFeature

import unnamed.DesignFragment
import unnamed.RemoteViewFactory

/**
 * 桌面组件设计配置界面（照片#1：两张照片并排）
 */
class PictureStyle2Design : DesignFragment() {
    override fun onCreateFragment() {
        val pageItem = addPage(R.drawable.ic_tab_picture, R.string.design_img)//Tab-图片
        pageItem.addFeature(CommPicture1Feature(getString(R.string.no_1_picture)))//图片1
        pageItem.addFeature(CommPicture2Feature(getString(R.string.no_2_picture)))//图片2
        pageItem.finish()
        val pageItem2 = addPage(R.drawable.ic_tab_background, R.string.design_bg_title)//Tab-背景
        pageItem2.addFeatureClass(CommBgColorFeature::class.java)//背景-背景色
        pageItem2.addFeature(CommBgAlphaFeature(0))//背景-透明度
        pageItem2.addFeature(CommBgRadiusFeature(null))//背景-圆角
        pageItem2.finish()
        val pageItem3 = addPage(R.drawable.ic_tab_setting, R.string.design_setting)//Tab-排版
        pageItem3.addFeature(CommTemplateProgress0Feature(getString(R.string.design_picture_padding), 6, 0, 16, false))//内边距
        pageItem3.addFeature(CommTemplateProgress1Feature(getString(R.string.design_picture_1_width), 7, 1, 10, false))//图 1 宽度
        pageItem3.addFeature(CommTemplateProgress2Feature(getString(R.string.design_picture_2_width), 7, 1, 10, false))//图 2 宽度
        pageItem3.finish()
        // This page is neither kept nor finished here: it is passed straight to
        // RemoteViewFactory.addSquareFeature together with the gravity and padding feature
        // classes.
        RemoteViewFactory.addSquareFeature(false, addPage(R.drawable.ic_tab_shape, R.string.design_square_title), CommAndroidSquareGravityFeature::class.java, CommWgtPaddingFeature::class.java)
        val pageItem5 = addPage(R.drawable.ic_tab_touch_app, R.string.design_touch_event)//Tab-点击事件
        // Picture 1 and picture 2 use separate launch feature classes, CommLaunchFeature and
        // CommLaunchFeature0, so each picture has its own tap action.
        pageItem5.addFeature(CommLaunchFeature(getString(R.string.design_click_picture_1_action)))//点击图 1
        pageItem5.addFeature(CommLaunchFeature0(getString(R.string.design_click_picture_2_action)))//点击图 2
        pageItem5.addFeature(CommWidgetTipFeature(getString(R.string.click_action_tips)))
        pageItem5.finish()
    }
}
