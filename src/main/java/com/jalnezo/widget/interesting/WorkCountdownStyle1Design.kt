/*
 * Builds the design screen for a work-countdown style as four pages. The settings page holds
 * gender and work-time choices; the background page holds color, picture, alpha and radius; the
 * font page holds color and size; the shape page holds square, gravity and padding. Each page
 * registers its features and then calls commit(). Features added through addFeatureType are given
 * only as classes. Those added through addFeature are built here with explicit arguments, such as
 * the radius feature with ColorUtils.DEFAULT_RADIUS and the square feature with false.
 */
package com.jalnezo.widget.interesting

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommChooseWorkTimeFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommGenderFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import unnamed.ColorUtils
import unnamed.DesignFragment

class WorkCountdownStyle1Design : DesignFragment() {

    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_setting, getString(R.string.design_setting)).apply {
            addFeatureType(CommGenderFeature::class.java)
            addFeatureType(CommChooseWorkTimeFeature::class.java)
            commit()
        }

        addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title)).apply {
            addFeatureType(CommBgColorFeature::class.java)
            addFeatureType(CommBgPictureFeature::class.java)
            addFeatureType(CommBgAlphaFeature::class.java)
            addFeature(CommBgRadiusFeature(true, ColorUtils.DEFAULT_RADIUS))
            commit()
        }

        addPage(R.drawable.ic_tab_font, getString(R.string.design_font_title)).apply {
            addFeatureType(CommFontColorFeature::class.java)
            // These three numbers are the only font size values this screen supplies; the shown
            // code does not say what each one controls.
            addFeature(CommFontSizeFeature(14, 8, 34))
            commit()
        }

        addPage(R.drawable.ic_tab_shape, getString(R.string.design_square_title)).apply {
            // Unlike the other designs here, the square feature is created with false.
            addFeature(CommSquareFeature(false))
            addFeature(CommAndroidSquareGravityFeature())
            addFeatureType(CommWgtPaddingFeature::class.java)
            commit()
        }
    }

}
