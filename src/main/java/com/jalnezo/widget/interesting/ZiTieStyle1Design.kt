/*
 * Builds the design screen for a ZiTie style widget as four pages of style features. Each addPage
 * call takes an icon and a title, receives its features through addFeatureClass or ready-made
 * addFeature instances, and is closed with build before the next page starts. The pages cover grid
 * look and text, background, shape and padding, and tap actions.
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
import com.jalnezo.widget.interesting.feature.ZiTie4NumFeature
import com.jalnezo.widget.interesting.feature.ZiTieGridStyleFeature
import unnamed.DesignFragment

class ZiTieStyle1Design : DesignFragment() {
    override fun onCreateFragment() {
        // addFeatureClass passes only a class, while features that need a label or flag are
        // constructed here with addFeature.
        addPage(R.drawable.ic_tab_style, getString(R.string.design_style)).apply {
            addFeatureClass(ZiTieGridStyleFeature::class.java)
            // The shared template color feature is labelled with the grid color string.
            addFeature(CommTemplateColor0Feature(getString(R.string.zitie_grid_color),false))
            addFeatureClass(CommFontColorFeature::class.java)
            addFeatureClass(ZiTie4NumFeature::class.java)
        }.build()

        addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title)).apply {
            addFeatureClass(CommBgColorFeature::class.java)
            addFeatureClass(CommBgPictureFeature::class.java)
            addFeatureClass(CommBgRadiusFeature::class.java)
        }.build()

        addPage(R.drawable.ic_tab_shape, getString(R.string.design_square_title)).apply {
            addFeature(CommSquareFeature(true))
            addFeature(CommAndroidSquareGravityFeature())
            addFeatureClass(CommWgtPaddingFeature::class.java)
        }.build()

        addPage(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event)).apply {
            // Two separate launch features hold the top and bottom tap targets, each labelled by
            // its own string.
            addFeature(CommLaunchFeature(getString(R.string.click_top_action)))
            addFeature(CommLaunchFeature0(getString(R.string.click_bottom_action)))
        }.build()
    }
}
