/*
 * Builds the settings screen for a network-statistics widget as five tabbed pages, each filled
 * with features added either as instances or by class. The setting page starts with the
 * usage-stats permission feature, then a tip and two template colours labelled for the up and down
 * directions. Later pages cover the background, the font, square layout and padding, and tap
 * actions. Values chosen here are kept in the widget's style for the widget to read back.
 */
package com.jalnezo.widget.system.panel

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommAppUsageStatsPermissionFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor1Feature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.comm.widget.global.feature.CommWidgetTipFeature
import unnamed.DesignFragment
import unnamed.RemoteViewBuilder
import unnamed.WidgetDefaults

class NetworkStats2WidgetDesign : DesignFragment() {
    override fun onCreateFragment() {
        // also hands the new page to the block and then returns that same page, so done() is
        // called only after the block has added its features.
        addPage(R.drawable.ic_tab_setting, getString(R.string.design_setting)).also {
            it.addClass(CommAppUsageStatsPermissionFeature::class.java)
            it.add(CommWidgetTipFeature(getString(R.string.network_stats_tips)))
            // Template colour slots 0 and 1 are generic; here they are labelled as the upload and
            // download colours.
            it.add(CommTemplateColor0Feature(getString(R.string.up_color)))
            it.add(CommTemplateColor1Feature(getString(R.string.down_color)))
        }.done()
        addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title)).also {
            it.addClass(CommBgColorFeature::class.java)
            it.addClass(CommBgPictureFeature::class.java)
            it.addClass(CommBgAlphaFeature::class.java)
            // The radius feature starts from the shared WidgetDefaults.bgRadius, the same value
            // NetworkStats3Widget passes when it draws its background.
            it.add(CommBgRadiusFeature(true, WidgetDefaults.bgRadius))
        }.done()
        addPage(R.drawable.ic_tab_font, getString(R.string.design_font_title)).also {
            it.addClass(CommFontColorFeature::class.java)
            // The builder adds the font-size feature to this page itself, instead of returning a
            // feature for the page to add.
            RemoteViewBuilder.addFontSizeFeature(true, 26, 18, 32, it)
        }
        addPage(R.drawable.ic_tab_align, getString(R.string.design_square_title)).also {
            it.add(CommSquareFeature(false))
            it.add(CommAndroidSquareGravityFeature())
            it.addClass(CommWgtPaddingFeature::class.java)
        }.done()
        addPage(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event)).also {
            // The two tips around the launch feature tell the user what a tap on the top part of
            // the widget does.
            it.add(CommWidgetTipFeature(getString(R.string.networkstats_2_click_top_switch)))
            it.add(CommLaunchFeature(getString(R.string.click_top_action)))
            it.add(CommWidgetTipFeature(getString(R.string.click_action_tips)))
        }.done()
    }
}
