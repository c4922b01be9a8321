/*
 * Builds the widget's settings screen as three pages: image source and scaling with alpha and
 * radius, square shape with gravity and padding, and touch actions. These are the features
 * PictureWidget reads from the style. touchPage.finish() is called only after all its features
 * have been added.
 */
package com.jalnezo.widget.picture

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.comm.widget.global.feature.CommWidgetTipFeature
import com.jalnezo.widget.picture.feature.NewImageFeature
import com.jalnezo.widget.picture.feature.NewImageScaleFeature
import unnamed.DesignFragment
import unnamed.RemoteViewFactory

class PictureWidgetDesign: DesignFragment() {
    override fun onCreateFragment() {
        // The picture page holds the source (single picture or folder) and the scale type.
        // Together these decide which branch onUpdateView and loadImage take.
        val help = addPage(R.drawable.ic_tab_picture, R.string.design_img)
        help.addFeature(NewImageFeature::class.java)
        help.addFeature(NewImageScaleFeature::class.java)
        RemoteViewFactory.addFeatures(help, CommBgAlphaFeature::class.java, CommBgRadiusFeature::class.java)
        // The square page supplies the gravity used by wgtViewLayout.setGravity in both of
        // PictureWidget's layouts.
        RemoteViewFactory.addSquareFeature(false, addPage(R.drawable.ic_tab_shape, R.string.design_square_title), CommAndroidSquareGravityFeature::class.java, CommWgtPaddingFeature::class.java)
        val touchPage = addPage(R.drawable.ic_tab_touch_app, R.string.design_touch_event)
        // Describes the left tap area, which matches random_click_layout being visible only in
        // folder mode.
        touchPage.addFeature(CommWidgetTipFeature(getString(R.string.click_left_picture), "执行随机换图动作，仅在「文件夹模式」可用。"))
        // Supplies the command that onClick launches for taps on click_layout.
        touchPage.addFeature(CommLaunchFeature(getString(R.string.design_click_img_action)))
        touchPage.addFeature(CommWidgetTipFeature(getString(R.string.click_action_tips)))
        touchPage.finish()
    }
}
