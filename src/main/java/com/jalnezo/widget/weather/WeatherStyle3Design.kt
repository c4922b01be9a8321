/*
 * Builds the design screen of the 4x2 forecast weather widget with the same five tabbed pages as
 * the 2x2 design: background, font, weather city, square shape and touch. It differs in two
 * places: the font size feature gets 14, and the touch page holds three separate launch features
 * and a closing tip. Each page gets its features first and is then built, in the order of the
 * tabs.
 */
package com.jalnezo.widget.weather

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature0
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature1
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.comm.widget.global.feature.CommWidgetTipFeature
import com.jalnezo.widget.weather.feature.DwServerFeature
import unnamed.DesignFragment
import unnamed.RemoteViewFactory

/** The design page of the 4x2 weather widget with the forecast (WeatherStyle3Widget): font size 14, three click areas. */
class WeatherStyle3Design : DesignFragment() {
    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_background, R.string.design_bg_title).apply {
            addFeatureClass(CommBgColorFeature::class.java)
            addFeatureClass(CommBgPictureFeature::class.java)
            RemoteViewFactory.addClassesAndBuild(this, CommBgAlphaFeature::class.java, CommBgRadiusFeature::class.java)
        }
        addPage(R.drawable.ic_tab_font, R.string.design_font_title).apply {
            addFeatureClass(CommFontColorFeature::class.java)
            // This is 14, not the 18 of the 2x2 design, because more text has to fit in this
            // layout.
            addFeature(CommFontSizeFeature(14))
            build()
        }
        addPage(R.drawable.ic_tab_weather, R.string.design_weather).apply {
            // This is the same DwServerFeature as in the 2x2 design, so both designs read and
            // write the dw_server_city entry of the style they edit.
            addFeatureClass(DwServerFeature::class.java)
            build()
        }
        RemoteViewFactory.addSquareFeature(
            false, addPage(R.drawable.ic_tab_shape, R.string.design_square_title),
            CommAndroidSquareGravityFeature::class.java, CommWgtPaddingFeature::class.java
        )
        addPage(R.drawable.ic_tab_touch_app, R.string.design_touch_event).apply {
            // Three distinct launch feature classes are used, each with its own label (time,
            // weather, forecast), so that each click area keeps an action of its own rather than
            // sharing one.
            addFeature(CommLaunchFeature0(getString(R.string.design_click_time_action)))
            addFeature(CommLaunchFeature(getString(R.string.click_weather_action)))
            addFeature(CommLaunchFeature1(getString(R.string.click_future_action)))
            addFeature(CommWidgetTipFeature(getString(R.string.click_action_tips)))
            build()
        }
    }
}
