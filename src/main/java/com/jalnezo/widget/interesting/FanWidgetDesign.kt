/*
 * Builds the fan widget's design screen as three pages: background, square shape and touch action.
 * Each page is filled with feature entries and then finalised with build(). The square, gravity
 * and launch features added here are the ones FanWidget reads back from its style when it draws
 * and when it handles taps.
 */
package com.jalnezo.widget.interesting

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.comm.widget.global.feature.CommWidgetTipFeature

import unnamed.DesignFragment

class FanWidgetDesign : DesignFragment() {
    override fun onCreateFragment() {

        // addClass passes feature types, while add passes instances built with a constructor
        // argument.
        addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title)).also {
            it.addClass(CommBgColorFeature::class.java)
            it.addClass(CommBgPictureFeature::class.java)
            it.addClass(CommBgAlphaFeature::class.java)
            it.addClass(CommBgRadiusFeature::class.java)
            it.build()
        }

        addPage(R.drawable.ic_tab_shape, getString(R.string.design_square_title)).also {
            // true matches the default in FanWidget's readSquare(style, true), so an unset style
            // and this feature agree.
            it.add(CommSquareFeature(true))
            it.add(CommAndroidSquareGravityFeature())
            it.addClass(CommWgtPaddingFeature::class.java)
            it.build()
        }
        addPage(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event)).also { design ->
            design.add(CommLaunchFeature(getString(R.string.execute_action)))
            // Unlike the Friday design, this page also adds a tip feature with the click-action
            // hint text.
            design.add(CommWidgetTipFeature(getString(R.string.click_action_tips)))
            design.build()
        }
    }

}
