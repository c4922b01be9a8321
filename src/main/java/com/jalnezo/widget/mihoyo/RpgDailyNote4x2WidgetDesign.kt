/*
 * Builds the design screen of the daily-note widget as four pages (settings, background, colours
 * and touch actions), each filled with its features inside an apply block and closed with build()
 * once they are added.
 */
package com.jalnezo.widget.mihoyo

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor1Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor2Feature
import com.jalnezo.comm.widget.global.feature.CommWidgetTipFeature
import com.jalnezo.widget.mihoyo.feature.MihoyoGameRolesFeature
import unnamed.DesignFragment

/** The design page of the Star Rail daily note (RpgDailyNote4x2Widget). */
class RpgDailyNote4x2WidgetDesign : DesignFragment() {
    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_setting, R.string.design_setting).apply {
            // The role feature is given the string "hkrpg_cn" as its argument.
            addFeature(MihoyoGameRolesFeature("hkrpg_cn"))
            build()
        }
        addPage(R.drawable.ic_tab_background, R.string.design_bg_title).apply {
            // The background features are added by class, while the other pages add instances
            // built with a label or argument.
            addFeatureClass(CommBgColorFeature::class.java)
            addFeatureClass(CommBgPictureFeature::class.java)
            addFeatureClass(CommBgAlphaFeature::class.java)
            addFeatureClass(CommBgRadiusFeature::class.java)
            build()
        }
        addPage(R.drawable.ic_tab_palette, R.string.design_color).apply {
            // Each of the three template colour features gets its own label, so the three colour
            // pickers read differently on the page.
            addFeature(CommTemplateColor0Feature(getString(R.string.mihoyo_decoration_color)))
            addFeature(CommTemplateColor1Feature(getString(R.string.mihoyo_stamina_color)))
            addFeature(CommTemplateColor2Feature(getString(R.string.mihoyo_expedition_color)))
            build()
        }
        addPage(R.drawable.ic_tab_touch_app, R.string.design_touch_event).apply {
            // The touch page lists a tip, the launch action, then a second tip, in that order.
            addFeature(CommWidgetTipFeature(getString(R.string.mihoyo_click_tips)))
            addFeature(CommLaunchFeature(getString(R.string.click_bottom_action)))
            addFeature(CommWidgetTipFeature(getString(R.string.click_action_tips)))
            build()
        }
    }
}
