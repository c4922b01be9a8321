/*
 * Builds the five-page design screen for NetworkStats3Widget, adding each feature to the page that
 * addPage returns. The setting page holds the usage-stats permission control, a tip, the monthly
 * limit in GB and the accent colour. The widget reads these back from its style, falling back to
 * 50 GB and red. Later pages cover the background, the font, square layout and padding, and the
 * tap command.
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
import com.jalnezo.comm.widget.global.feature.CommTemplateFloat0Feature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.comm.widget.global.feature.CommWidgetTipFeature
import unnamed.DesignFragment
import unnamed.RemoteViewBuilder

class NetworkStats3WidgetDesign : DesignFragment() {
    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_setting, getString(R.string.design_setting)).also {
            it.addClass(CommAppUsageStatsPermissionFeature::class.java)
            it.add(CommWidgetTipFeature(getString(R.string.network_stats_tips)))
            // The default of 50 matches the widget's fallback when it converts the limit to bytes,
            // so an unset limit and the default shown here agree.
            it.add(CommTemplateFloat0Feature(getString(R.string.month_count_gb), 50f))
            it.add(CommTemplateColor0Feature(getString(R.string.accent_color), false))
        }.done()
        addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title)).also {
            it.addClass(CommBgColorFeature::class.java)
            it.add(CommBgPictureFeature(0))
            it.add(CommBgAlphaFeature(0))
            it.add(CommBgRadiusFeature(null))
        }.done()
        addPage(R.drawable.ic_tab_font, getString(R.string.design_font_title)).also {
            it.addClass(CommFontColorFeature::class.java)
            // The default of 26 equals the widget's getFontSize fallback; the first argument is
            // false here, while the NetworkStats2 design passes true.
            RemoteViewBuilder.addFontSizeFeature(false, 26, 18, 32, it)
        }
        addPage(R.drawable.ic_tab_align, getString(R.string.design_square_title)).also {
            // Square mode starts off, matching the widget's readSquare fallback of false, which
            // hides its status area.
            it.add(CommSquareFeature(false))
            it.add(CommAndroidSquareGravityFeature())
            it.addClass(CommWgtPaddingFeature::class.java)
        }.done()
        addPage(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event)).also {
            // If no command is chosen here, a tap on the widget opens the network operator
            // settings.
            it.add(CommLaunchFeature())
            it.add(CommWidgetTipFeature(getString(R.string.click_action_tips)))
        }.done()
    }
}
