/*
 * Builds the settings screen for work-countdown style 4 as four tabbed pages: settings,
 * background, font and touch action. Each page is created with an icon and a title, filled with
 * feature entries, and closed with commit(). Features are added either by class, or as instances
 * when they need constructor arguments. Within a page, entries appear in the order they are added.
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
import com.jalnezo.comm.widget.global.feature.CommWidgetTipFeature
import unnamed.ColorUtils
import unnamed.DesignFragment

class WorkCountdownStyle4Design : DesignFragment() {
    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_setting, getString(R.string.design_setting)).apply {
            // Gender and work-time choices are the widget's functional settings, grouped on the
            // first tab.
            addFeatureClass(CommGenderFeature::class.java)
            addFeatureClass(CommChooseWorkTimeFeature::class.java)
            commit()
        }
        addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title)).apply {
            addFeatureClass(CommBgColorFeature::class.java)
            addFeatureClass(CommBgPictureFeature::class.java)
            addFeatureClass(CommBgAlphaFeature::class.java)
            // The radius feature is built with true and the shared default radius, unlike the
            // other background features, which are added by class.
            addFeature(CommBgRadiusFeature(true, ColorUtils.defaultRadius))
            commit()
        }
        addPage(R.drawable.ic_tab_font, getString(R.string.design_font_title)).apply {
            addFeatureClass(CommFontColorFeature::class.java)
            // The font size feature receives 16, 8 and 26 as constructor arguments.
            addFeature(CommFontSizeFeature(16, 8, 26))
            commit()
        }
        addPage(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event)).apply {
            // The touch page pairs a launch-action picker with a tip, both labelled from string
            // resources.
            addFeature(CommLaunchFeature(getString(R.string.execute_action)))
            addFeature(CommWidgetTipFeature(getString(R.string.click_action_tips)))
            commit()
        }
    }
}
