/*
 * Builds Term2x2Widget's design screen as four pages: font, background radius, shape, and a touch
 * page holding the launch action that Term2x2Widget runs on click. The defaults given here ("leo"
 * for the nickname, Build.DEVICE for the device name, 12 for font size, and true for square) are
 * the same fallbacks that Term2x2Widget uses when reading the style. addFeature receives built
 * instances with arguments, while addFeatureType receives only a class.
 */
package com.jalnezo.widget.interesting

import android.os.Build
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateString0Feature
import com.jalnezo.comm.widget.global.feature.CommTextContentFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.comm.widget.global.feature.CommWidgetTipFeature
import unnamed.DesignFragment
import unnamed.RemoteViewBuilder

class Term2x2Design : DesignFragment() {
    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_font, getString(R.string.design_font_title)).apply {
            // The default "leo" equals the fallback in CommTextContentFeature.readText inside
            // Term2x2Widget.
            addFeature(CommTextContentFeature(getString(R.string.edit_nick), "leo"))
            addFeature(CommTemplateString0Feature(getString(R.string.edit_device_name), Build.DEVICE, null))
            // The 12 here matches the fallback in CommFontSizeFeature.getFontSize(style, 12)
            // inside Term2x2Widget.
            RemoteViewBuilder.addFontSizeFeature(true, 12, 8, 20, this)
        }
        addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title)).apply {
            addFeatureType(CommBgRadiusFeature::class.java)
            commit()
        }
        addPage(R.drawable.ic_tab_shape, getString(R.string.design_square_title)).apply {
            addFeature(CommSquareFeature(true))
            addFeature(CommAndroidSquareGravityFeature())
            addFeatureType(CommWgtPaddingFeature::class.java)
            commit()
        }
        addPage(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event)).apply {
            // The command picked here is what CommLaunchFeature.getCmd returns in
            // Term2x2Widget.onClick.
            addFeature(CommLaunchFeature(getString(R.string.execute_action)))
            addFeature(CommWidgetTipFeature(getString(R.string.click_action_tips)))
            commit()
        }
    }
}
