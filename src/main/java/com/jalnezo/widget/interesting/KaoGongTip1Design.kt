/*
 * Builds the customisation screen for a widget as tabbed pages: a settings tab with a tip text and
 * KaoGongTip1Feature, then background, style, shape and touch tabs. Each page is opened with
 * addPage using an icon and a title, and filled with features inside apply. The widget can then
 * read these feature values from its style.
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
import com.jalnezo.widget.interesting.feature.KaoGongTip1Feature
import unnamed.DesignFragment
import unnamed.RemoteViewBuilder

class KaoGongTip1Design : DesignFragment() {
    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_setting, getString(R.string.design_setting)).apply {
            // The tip text is shown above the widget-specific setting on the first tab.
            addFeature(CommWidgetTipFeature(getString(R.string.kaogong_1_tips)))
            addFeature(KaoGongTip1Feature::class.java)
        }.build()

        addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title)).apply {
            addFeature(CommPaperBgFeature::class.java)
            addFeature(CommBgColorFeature::class.java)
            addFeature(CommBgPictureFeature::class.java)
            addFeature(CommBgAlphaFeature::class.java)
            addFeature(CommBgRadiusFeature::class.java)
        }.build()
        
        addPage(R.drawable.ic_tab_style, getString(R.string.design_style)).apply {
            // The accent colour option carries the label from R.string.accent_color.
            addFeature(CommTemplateColor0Feature(getString(R.string.accent_color), false))
            addFeature(CommFontColorFeature::class.java)
            // The font size option is registered through RemoteViewBuilder onto this page rather
            // than through addFeature.
            RemoteViewBuilder.addFontSizeFeature(false, 34, 24, 50, this)
        }

        addPage(R.drawable.ic_tab_shape, getString(R.string.design_square_title))
            .apply {
                // The square option, its gravity and the widget padding are grouped together on
                // the shape tab.
                addFeature(CommSquareFeature(true))
                addFeature(CommAndroidSquareGravityFeature())
                addFeature(CommWgtPaddingFeature::class.java)
            }.build()
        addPage(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event))
            .apply {
                // The chosen action is what CommLaunchFeature.get returns for the style when a
                // widget handles a tap.
                addFeature(CommLaunchFeature(getString(R.string.execute_action)))
            }
            .build()
    }
}
