/*
 * Builds the customisation screen for KaoGongTip9 as three tabbed pages: background, font and
 * padding. Each page is created with addPage from an icon and title, and its features are attached
 * inside also.
 */
package com.jalnezo.widget.interesting

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommPaperBgFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import unnamed.DesignFragment
import unnamed.RemoteViewBuilder

class KaoGongTip9Design : DesignFragment() {
    override fun onCreateFragment() {
        // 背景
        addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title)).also {
            // Paper, colour, picture, alpha and corner radius are grouped on the background page
            // in the order they are added.
            it.addFeature(CommPaperBgFeature::class.java)
            it.addFeature(CommBgColorFeature::class.java)
            it.addFeature(CommBgPictureFeature::class.java)
            it.addFeature(CommBgAlphaFeature::class.java)

            it.addFeature(CommBgRadiusFeature::class.java);
        }.build()


        addPage(R.drawable.ic_tab_font, getString(R.string.design_font_title))
            .also {
                it.addFeature(CommFontColorFeature::class.java)
                // 字体大小
                RemoteViewBuilder.addFontSizeFeature(false, 32, 22, 42, it);
            }

        // 组件尺寸
        addPage(R.drawable.ic_tab_shape, getString(R.string.design_square_title))
            .also {
                // The padding feature is the only one attached to the size page.
                it.addFeature(CommWgtPaddingFeature::class.java);
            }.build()
    }

}
