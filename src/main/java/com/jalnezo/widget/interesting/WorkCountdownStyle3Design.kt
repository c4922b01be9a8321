/*
 * Builds the customisation screen as four pages: settings (gender, work time), background (colour,
 * picture, alpha, radius), font (colour, size) and shape (square, gravity, padding). Each page
 * follows the same order: addPage, then its addFeature calls, then finish before the next page
 * begins.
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
import unnamed.DesignFragment
import unnamed.RadiusDefaults

class WorkCountdownStyle3Design : DesignFragment() {

    override fun onCreateFragment() {
        val settingsPage = addPage(R.drawable.ic_tab_setting, getString(R.string.design_setting))
        settingsPage.addFeature(CommGenderFeature::class.java)
        settingsPage.addFeature(CommChooseWorkTimeFeature::class.java)
        // finish closes this page before the next addPage call starts another.
        settingsPage.finish()

        val bgPage = addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title))
        bgPage.addFeature(CommBgColorFeature::class.java)
        bgPage.addFeature(CommBgPictureFeature::class.java)
        bgPage.addFeature(CommBgAlphaFeature::class.java)
        // Unlike the features added by class, the radius feature is an instance built with true
        // and the shared default radius.
        bgPage.addFeature(CommBgRadiusFeature(true, RadiusDefaults.defaultRadius))
        bgPage.finish()

        val fontPage = addPage(R.drawable.ic_tab_font, getString(R.string.design_font_title))
        fontPage.addFeature(CommFontColorFeature::class.java)
        // The font size feature is an instance built with 16, 8 and 26.
        fontPage.addFeature(CommFontSizeFeature(16, 8, 26))
        fontPage.finish()

        val shapePage = addPage(R.drawable.ic_tab_shape, getString(R.string.design_square_title))
        // The square feature is built with false, and the gravity feature is added as a new
        // instance rather than by class.
        shapePage.addFeature(CommSquareFeature(false))
        shapePage.addFeature(CommAndroidSquareGravityFeature())
        shapePage.addFeature(CommWgtPaddingFeature::class.java)
        shapePage.finish()
    }
}
