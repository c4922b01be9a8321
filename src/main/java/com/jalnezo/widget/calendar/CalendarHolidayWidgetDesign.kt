/*
 * Defines the widget's settings editor as five pages: background, font, color, calendar and touch.
 * Each page is built by adding features and then calling finish(). The template progress, color
 * and boolean features numbered 0 to 2 are the same helpers that CalendarHolidayWidget reads with
 * its own fallbacks. Changing a default or option here therefore means checking the matching read
 * in onUpdateView or onClick.
 */
package com.jalnezo.widget.calendar

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateBoolean0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateBoolean1Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateBoolean2Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor1Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress0Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress1Feature
import com.jalnezo.comm.widget.global.feature.CommTemplateProgress2Feature
import com.jalnezo.comm.widget.global.feature.CommWidgetTipFeature
import unnamed.DesignFragment

class CalendarHolidayWidgetDesign: DesignFragment() {

    override fun onCreateFragment() {
        val backgroundTab = addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title))
        // Features that need no labels or numbers of their own are registered by class. The ones
        // below are constructed with their text and values.
        backgroundTab.addFeatureClass(CommBgColorFeature::class.java)
        backgroundTab.addFeatureClass(CommBgPictureFeature::class.java)
        backgroundTab.addFeatureClass(CommBgAlphaFeature::class.java)
        backgroundTab.addFeatureClass(CommBgRadiusFeature::class.java)
        backgroundTab.finish()

        val fontTab = addPage(R.drawable.ic_tab_font, getString(R.string.design_font_title))
        fontTab.addFeatureClass(CommFontColorFeature::class.java)
        fontTab.addFeatureClass(CommFontAlphaFeature::class.java)
        // The first number here, and 8 and 70 below, equals the fallback onUpdateView passes to
        // readSize for the date, lunar and month text, so keep them in step.
        fontTab.addFeature(CommTemplateProgress0Feature(getString(R.string.design_calendar_font_size), 14, 4, 30, false))
        fontTab.addFeature(CommTemplateProgress1Feature(getString(R.string.design_lunar_font_size), 8, 4, 30, false))
        fontTab.addFeature(CommTemplateProgress2Feature(getString(R.string.design_month_font_size), 70, 40, 120))
        fontTab.finish()

        val colorTab = addPage(R.drawable.ic_tab_palette, getString(R.string.design_color))
        colorTab.addFeature(
            CommTemplateColor1Feature(
                getString(R.string.design_month_font_color), false,
                getString(R.string.design_month_font_alpha), 128
            )
        )
        // The 128 alpha equals the 0x80 fallback that onUpdateView uses for today's highlight.
        colorTab.addFeature(
            CommTemplateColor0Feature(
                getString(R.string.design_today_bg_color), false,
                getString(R.string.design_today_bg_alpha),
            128)
        )
        colorTab.finish()

        val calendarTab = addPage(R.drawable.ic_tab_calendar, getString(R.string.design_calendar))
        // The widget reads this flag with true as its fallback, so the lunar line shows unless it
        // is turned off.
        calendarTab.addFeature(
            CommTemplateBoolean0Feature(
                getString(R.string.design_show_lunar), false, true))
        // The widget turns this flag into a column offset, 1 when true and 0 otherwise, which
        // rotates both the weekday header and the CalendarItemTable layout.
        calendarTab.addFeature(CommTemplateBoolean1Feature(getString(R.string.design_first_day_of_the_week), getString(R.string.design_monday), getString(R.string.design_sunday)))
        // The widget reads the right-panel choice by the key boolean_2 rather than through this
        // class. True shows the lunar panel and false shows the holiday list.
        calendarTab.addFeature(CommTemplateBoolean2Feature(getString(R.string.design_right_feat), getString(R.string.design_lunar), getString(R.string.design_holiday)))
        calendarTab.finish()

        val touchTab = addPage(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event))
        // onClick launches the command set here when the calendar area is tapped. An empty command
        // does nothing.
        touchTab.addFeature(CommLaunchFeature(getString(R.string.design_click_calendar_action)))
        touchTab.addFeature(CommWidgetTipFeature(getString(R.string.click_action_tips)))
        touchTab.finish()
    }


}
