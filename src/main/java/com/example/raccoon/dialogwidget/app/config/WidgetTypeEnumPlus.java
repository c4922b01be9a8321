/*
 * Lists the app's widgets as enum constants that hold nothing but their widget class. Everything
 * else about a widget is read from that class's @WidgetConfig annotation by getConfig, anew on
 * each call. values(), in declaration order, is the list the search screen filters and counts tags
 * over. getWidgetClass scans the same order to turn a widget id into its class.
 */
package com.example.raccoon.dialogwidget.app.config;

import com.jalnezo.comm.widget.sdk.SDKWidget;
import com.jalnezo.widget.mihoyo.RpgDailyNote4x2Widget;
import com.jalnezo.widget.weather.WeatherStyle3Widget;
import com.jalnezo.widget.weather.WeatherStyle1Widget;
import com.jalnezo.widget.todo.QuadrantWidget;
import com.jalnezo.widget.picture.PictureStyle3Widget;
import com.jalnezo.widget.picture.PictureStyle2Widget;
import com.jalnezo.widget.picture.PictureWidget;
import com.jalnezo.widget.system.panel.NetworkStats3Widget;
import com.jalnezo.widget.time.LifeProgressStyle2Widget;
import com.jalnezo.widget.time.LifeProgressWidget;
import com.jalnezo.widget.calendar.CalendarHolidayWidget;
import com.jalnezo.widget.interesting.FridayWidget;
import com.jalnezo.widget.interesting.WorkCountdownStyle1Widget;
import com.jalnezo.widget.interesting.WorkCountdownStyle2Widget;
import com.jalnezo.widget.interesting.WorkCountdownStyle3Widget;
import com.jalnezo.widget.interesting.WorkCountdownStyle4Widget;
import com.jalnezo.widget.interesting.DayMoneyStyle1Widget;
import com.jalnezo.widget.interesting.DayMoneyStyle2Widget;
import com.jalnezo.widget.interesting.KaoGongTip6Widget;
import com.jalnezo.widget.interesting.KaoGongTip7Widget;
import com.jalnezo.widget.interesting.KaoGongTip8Widget;
import com.jalnezo.widget.interesting.KaoGongTip9Widget;
import com.jalnezo.widget.interesting.KaoGongTip11Widget;
import com.jalnezo.widget.interesting.KaoGongTip12Widget;
import com.jalnezo.widget.interesting.SoundWidget;
import com.jalnezo.widget.interesting.FanWidget;
import com.jalnezo.widget.interesting.Term2x2Widget;
import com.jalnezo.widget.interesting.ZiTieStyle1Widget;
import com.jalnezo.widget.interesting.ZiTieStyle2Widget;
import com.jalnezo.widget.interesting.ZiTieStyle3Widget;
import com.jalnezo.widget.interesting.ZiTieStyle4Widget;

import unnamed.WidgetConfig;

/**
 * The widgets of the app, one constant per widget class; widget ids ({@code @WidgetConfig.widgetId})
 * are looked up here.
 */
public enum WidgetTypeEnumPlus {
    /**
     * Declaration order is the order of search results. If two classes share a widgetId, it also
     * decides which one getWidgetClass returns.
     */
    _WorkCountdownStyle1Widget(WorkCountdownStyle1Widget.class),
    _WorkCountdownStyle2Widget(WorkCountdownStyle2Widget.class),
    _WorkCountdownStyle3Widget(WorkCountdownStyle3Widget.class),
    _WorkCountdownStyle4Widget(WorkCountdownStyle4Widget.class),
    _DayMoneyStyle1Widget(DayMoneyStyle1Widget.class),
    _DayMoneyStyle2Widget(DayMoneyStyle2Widget.class),
    _KaoGongTip6Widget(KaoGongTip6Widget.class),
    _KaoGongTip7Widget(KaoGongTip7Widget.class),
    _KaoGongTip8Widget(KaoGongTip8Widget.class),
    _KaoGongTip9Widget(KaoGongTip9Widget.class),
    _KaoGongTip11Widget(KaoGongTip11Widget.class),
    _KaoGongTip12Widget(KaoGongTip12Widget.class),
    _SoundWidget(SoundWidget.class),
    _FanWidget(FanWidget.class),
    _Term2x2Widget(Term2x2Widget.class),
    _ZiTieStyle1Widget(ZiTieStyle1Widget.class),
    _ZiTieStyle2Widget(ZiTieStyle2Widget.class),
    _ZiTieStyle3Widget(ZiTieStyle3Widget.class),
    _ZiTieStyle4Widget(ZiTieStyle4Widget.class),
    _CalendarHolidayWidget(CalendarHolidayWidget.class),
    _LifeProgressWidget(LifeProgressWidget.class),
    _LifeProgressStyle2Widget(LifeProgressStyle2Widget.class),
    _NetworkStats3Widget(NetworkStats3Widget.class),
    _PictureWidget(PictureWidget.class),
    _PictureStyle2Widget(PictureStyle2Widget.class),
    _PictureStyle3Widget(PictureStyle3Widget.class),
    _QuadrantWidget(QuadrantWidget.class),
    _WeatherStyle1Widget(WeatherStyle1Widget.class),
    _WeatherStyle3Widget(WeatherStyle3Widget.class),
    _RpgDailyNote4x2Widget(RpgDailyNote4x2Widget.class),
    _FridayWidget(FridayWidget.class);

    /**
     * Set once by the constructor; the annotation on this class is the only source of the widget's
     * config.
     */
    public final Class<? extends SDKWidget> widgetClass;

    WidgetTypeEnumPlus(Class<? extends SDKWidget> widgetClass) {
        this.widgetClass = widgetClass;
    }

    public WidgetConfig getConfig() {
        return widgetClass.getAnnotation(WidgetConfig.class);
    }

    /** The widget class of that {@code @WidgetConfig.widgetId}, or null. */
    public static Class<? extends SDKWidget> getWidgetClass(int widgetId) {
        // Linear scan over all constants in which the first matching config id wins. An id that no
        // class declares runs through every constant and ends in null.
        for (WidgetTypeEnumPlus type : values()) {
            if (type.getConfig().widgetId() == widgetId) {
                return type.widgetClass;
            }
        }
        return null;
    }
}
