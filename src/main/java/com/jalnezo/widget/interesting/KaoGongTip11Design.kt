/*
 * Lays out the KaoGong widget's design screen as five pages: settings, background, style, shape
 * and touch. The settings page holds only this widget's own KaoGongTip11Feature. Three pages are
 * closed with their own build() call. The background and style pages are handed to
 * RemoteViewBuilder helpers instead, together with the features still to add.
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
import com.jalnezo.widget.interesting.feature.KaoGongTip11Feature
import unnamed.DesignFragment
import unnamed.RemoteViewBuilder

/** 最小公倍数: difficulty and count, paper and background, accent and font, shape, click action. */
class KaoGongTip11Design : DesignFragment() {

    override fun onCreateFragment() {
        val pageProperty = addPage(R.drawable.ic_tab_setting, getString(R.string.design_setting))
        // The widget's own settings feature is the only entry on the first page.
        pageProperty.addFeature(KaoGongTip11Feature())
        pageProperty.build()

        val pageBg = addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title))
        // The paper background is added before the four background classes, so it sits first on
        // that page.
        pageBg.addFeatureClass(CommPaperBgFeature::class.java)
        // pageBg gets no build() call in this method. The page and four background feature classes
        // go to RemoteViewBuilder, so finishing that page rests on the helper.
        RemoteViewBuilder.addFourClassesAndBuild(
            pageBg,
            CommBgColorFeature::class.java,
            CommBgPictureFeature::class.java,
            CommBgAlphaFeature::class.java,
            CommBgRadiusFeature::class.java
        )

        val pageStyle = addPage(R.drawable.ic_tab_style, getString(R.string.design_style))
        // The accent colour is a template colour feature titled from R.string.accent_color, with
        // false as its second argument.
        pageStyle.addFeature(CommTemplateColor0Feature(getString(R.string.accent_color), false))
        pageStyle.addFeatureClass(CommFontColorFeature::class.java)
        // pageStyle is likewise handed to a RemoteViewBuilder helper with false, 30, 20 and 50
        // rather than built here.
        RemoteViewBuilder.addFontSizeFeature(false, 30, 20, 50, pageStyle)

        val pageShape = addPage(R.drawable.ic_tab_shape, getString(R.string.design_square_title))
        pageShape.addFeature(CommSquareFeature(true))
        pageShape.addFeature(CommAndroidSquareGravityFeature())
        pageShape.addFeatureClass(CommWgtPaddingFeature::class.java)
        pageShape.build()

        val pageTouch = addPage(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event))
        // The touch page offers one launch feature, titled from R.string.execute_action.
        pageTouch.addFeature(CommLaunchFeature(getString(R.string.execute_action)))
        pageTouch.build()
    }
}
