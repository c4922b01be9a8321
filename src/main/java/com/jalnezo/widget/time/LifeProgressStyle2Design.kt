/*
 * Lays out the settings of the dot progress as four tabbed pages, each made by addPage with an
 * icon and a title resource, filled inside apply and finished with build(). Next to
 * LifeProgressDesign, the settings page adds a timer type, a group text and a dot colour, and
 * there is no touch page. The background, font and shape pages hold the same features with the
 * same arguments.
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
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommTextContentFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.widget.time.feature.LifeDateFeature
import com.jalnezo.widget.time.feature.TimerTypeFeature
import unnamed.DesignFragment

/** The design page of the 7×7 dot progress (LifeProgressStyle2Widget; its views take no clicks, so no click page). */
class LifeProgressStyle2Design : DesignFragment() {
    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_setting, R.string.design_setting).apply {
            // TimerTypeFeature stores "life", "year" or "month" under timer_type, and
            // LifeDateFeature follows it on the same page.
            addFeatureClass(TimerTypeFeature::class.java)
            addFeatureClass(LifeDateFeature::class.java)
            // The label comes from resources, but the second argument is a literal in the source,
            // so it is not translated with the app strings.
            addFeature(CommTextContentFeature(getString(R.string.widget_group_text), "❤\uFE0F人生进度条"))
            addFeature(CommTemplateColor0Feature(getString(R.string.design_dot_color)))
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
    }
}
