/*
 * Builds SoundWidget's design screen as three pages. The first holds a tip and a video feature
 * labelled for importing audio, the second holds background picture and radius settings, and the
 * third holds square shape, gravity and padding. Each page registers its features and then calls
 * commit(). The square feature is created with true, which is the same default SoundWidget passes
 * to readSquare.
 */
package com.jalnezo.widget.interesting

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommVideoFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.comm.widget.global.feature.CommWidgetTipFeature
import unnamed.DesignFragment

class SoundWidgetDesign : DesignFragment() {
    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_setting, getString(R.string.design_setting)).apply {
            addFeature(CommWidgetTipFeature(getString(R.string.sound_widget_tips)))
            addFeature(CommVideoFeature(getString(R.string.import_mp3_by_video)))
            commit()
        }
        addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title)).apply {
            addFeature(CommBgPictureFeature(0))
            addFeatureType(CommBgRadiusFeature::class.java)
            commit()
        }
        addPage(R.drawable.ic_tab_shape, getString(R.string.design_square_title)).apply {
            addFeature(CommSquareFeature(true))
            addFeature(CommAndroidSquareGravityFeature())
            addFeatureType(CommWgtPaddingFeature::class.java)
            commit()
        }
    }
}
