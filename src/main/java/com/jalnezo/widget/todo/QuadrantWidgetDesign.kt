/*
 * Lays out the settings of the quadrant to-do widget as four tabbed pages, each made by addPage
 * with an icon and a title resource, filled inside apply and finished with build(). The settings
 * page pairs QuadrantFeature with a group text, and the background page holds the same four
 * features as the life-progress designs. There is no touch page.
 */
package com.jalnezo.widget.todo

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTextContentFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.widget.todo.feature.QuadrantFeature
import unnamed.DesignFragment

/** The design page of the four-quadrant to-do widget (QuadrantWidget). */
class QuadrantWidgetDesign : DesignFragment() {
    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_setting, R.string.design_setting).apply {
            addFeatureClass(QuadrantFeature::class.java)
            addFeature(CommTextContentFeature(getString(R.string.widget_group_text), "四象限"))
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
            // CommFontSizeFeature gets 14 here, where both life-progress designs pass 12.
            addFeature(CommFontSizeFeature(14))
            build()
        }
        addPage(R.drawable.ic_tab_shape, R.string.design_square_title).apply {
            // CommSquareFeature gets false here, where both life-progress designs pass true.
            addFeature(CommSquareFeature(false))
            addFeature(CommAndroidSquareGravityFeature())
            addFeatureClass(CommWgtPaddingFeature::class.java)
            build()
        }
    }
}
