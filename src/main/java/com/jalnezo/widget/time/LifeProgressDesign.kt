/*
 * Lays out the settings of the life-progress bars as five tabbed pages, each made by addPage with
 * an icon and a title resource, filled inside apply with features and finished with build().
 * Features that need no arguments are added by class with addFeatureClass; those that take
 * arguments are built here and added with addFeature. The background, font and shape pages hold
 * the same features with the same arguments as LifeProgressStyle2Design, so only the settings page
 * and the touch page differ.
 */
package com.jalnezo.widget.time

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.comm.widget.global.feature.CommWidgetTipFeature
import com.jalnezo.widget.time.feature.LifeDateFeature
import unnamed.DesignFragment

/** The design page of the life-progress bars (LifeProgressWidget). */
class LifeProgressDesign : DesignFragment() {
    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_setting, R.string.design_setting).apply {
            // LifeDateFeature is the only entry on this page and supplies both the birth date and
            // the end date.
            addFeatureClass(LifeDateFeature::class.java)
            build()
        }
        addPage(R.drawable.ic_tab_background, R.string.design_bg_title).apply {
            addFeatureClass(CommBgColorFeature::class.java)
            addFeatureClass(CommBgPictureFeature::class.java)
            addFeatureClass(CommBgAlphaFeature::class.java)
            addFeatureClass(CommBgRadiusFeature::class.java)
            build()
        }
        addPage(R.drawable.ic_tab_font, R.string.design_font_title).apply {
            addFeatureClass(CommFontColorFeature::class.java)
            addFeature(CommFontSizeFeature(12))
            build()
        }
        addPage(R.drawable.ic_tab_shape, R.string.design_square_title).apply {
            addFeature(CommSquareFeature(true))
            addFeature(CommAndroidSquareGravityFeature())
            addFeatureClass(CommWgtPaddingFeature::class.java)
            build()
        }
        addPage(R.drawable.ic_tab_touch_app, R.string.design_touch_event).apply {
            // The touch page puts the launch feature between two tip entries. All three take a
            // string resource that getString resolves here, while the fragment builds its pages.
            addFeature(CommWidgetTipFeature(getString(R.string.life_progress_click_top_switch)))
            addFeature(CommLaunchFeature(getString(R.string.click_bottom_action)))
            addFeature(CommWidgetTipFeature(getString(R.string.click_action_tips)))
            build()
        }
    }
}
