/*
 * Defines the design screen for the film-strip widget as four tabs. The first tab holds three
 * picture features, the second holds background color, alpha and radius, the third is a square tab
 * built by RemoteViewFactory, and the last holds a launch feature.
 */
package com.jalnezo.widget.picture

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommPicture1Feature
import com.jalnezo.comm.widget.global.feature.CommPicture2Feature
import com.jalnezo.comm.widget.global.feature.CommPicture3Feature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature

import unnamed.DesignFragment
import unnamed.RemoteViewFactory

/**
 * 桌面组件设计配置界面
 */
class PictureStyle3Design : DesignFragment() {
    override fun onCreateFragment() {
        val pageItem = addPage(R.drawable.ic_tab_picture, R.string.design_img)//Tab-图片
        pageItem.addFeature(CommPicture1Feature(getString(R.string.no_1_picture)))//图片1
        pageItem.addFeature(CommPicture2Feature(getString(R.string.no_2_picture)))//图片2
        pageItem.addFeature(CommPicture3Feature(getString(R.string.no_3_picture)))//图片3
        pageItem.finish()
        val pageItem2 = addPage(R.drawable.ic_tab_background, R.string.design_bg_title)//Tab-背景
        pageItem2.addFeatureClass(CommBgColorFeature::class.java)//背景-背景色
        // The background alpha feature starts from 0, and the radius feature receives null.
        pageItem2.addFeature(CommBgAlphaFeature(0))//背景-透明度
        pageItem2.addFeature(CommBgRadiusFeature(null))//背景-圆角
        pageItem2.finish()
        // This tab page is passed straight to RemoteViewFactory.addSquareFeature together with the
        // gravity and padding feature classes.
        RemoteViewFactory.addSquareFeature(false, addPage(R.drawable.ic_tab_shape, R.string.design_square_title), CommAndroidSquareGravityFeature::class.java, CommWgtPaddingFeature::class.java)
        val pageItem5 = addPage(R.drawable.ic_tab_touch_app, R.string.design_touch_event)//Tab-点击事件
        // A single launch feature is added. The widget's onClick reads its command when
        // parent_layout is tapped.
        pageItem5.addFeature(CommLaunchFeature())//启动应用组件
        pageItem5.finish()
    }
}
