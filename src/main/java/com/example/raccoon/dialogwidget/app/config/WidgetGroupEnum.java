/*
 * Widget categories, each with a display title read from string resources and a discoverSize
 * number. Titles are resolved once when the enum class initializes, through AppContextProvider, so
 * the application context must be available before any constant is first touched and later
 * resource changes do not update them. getAllEnum and getAllTitle list the groups in declaration
 * order, always leaving out NULL and leaving out MIUI unless ViewFinder.showMiuiGroup() returns
 * true.
 */
package com.example.raccoon.dialogwidget.app.config;

import com.example.raccoon.dialogwidget.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppContextProvider;
import unnamed.ViewFinder;

public enum WidgetGroupEnum {
    TEST(AppContextProvider.get().getString(R.string.widget_group_test), -1),
    //专门计时类的
    COUNT_TIME(AppContextProvider.get().getString(R.string.widget_group_count_time), 7),
    //专门装饰类的小组件
    DECORATE(AppContextProvider.get().getString(R.string.widget_group_decorate), -1),
    TODO(AppContextProvider.get().getString(R.string.widget_group_todo), -1),
    TEXT(AppContextProvider.get().getString(R.string.widget_group_text), 5),
    JUZI(AppContextProvider.get().getString(R.string.widget_group_juzi), 3),
    CALENDAR(AppContextProvider.get().getString(R.string.widget_group_calendar), 9),
    //和新闻相关的小组件
    NEW_INFO(AppContextProvider.get().getString(R.string.widget_group_new_info), 4),
    TOOL(AppContextProvider.get().getString(R.string.widget_group_tool), 8),
    PAY(AppContextProvider.get().getString(R.string.widget_group_pay), -1),
    //和音乐相关的小组件
    MUSIC(AppContextProvider.get().getString(R.string.widget_group_music), 6),
    //系统相关的小组件
    SYSTEM(AppContextProvider.get().getString(R.string.widget_group_system), 9),
    //时钟类的小组件
    CLOCK(AppContextProvider.get().getString(R.string.widget_group_clock), 12),
    //显示时间类的小组件
    TIME(AppContextProvider.get().getString(R.string.widget_group_time), 3),
    //自定义聊天小组件
    CHAT(AppContextProvider.get().getString(R.string.widget_group_fun), 9),
    //专门包含有家庭小组件
    HOME(AppContextProvider.get().getString(R.string.widget_group_home), 2),
    UP(AppContextProvider.get().getString(R.string.widget_group_up), 2),
    //和天气相关的小组件
    WEATHER(AppContextProvider.get().getString(R.string.widget_group_weather), 6),
    //物流查询
    EXPRESS(AppContextProvider.get().getString(R.string.widget_group_express), 1),
    //MIUI官方组件
    MIUI(AppContextProvider.get().getString(R.string.widget_group_miui), 4),
    //专门玩儿的小组件
    GAME(AppContextProvider.get().getString(R.string.widget_group_game), 4),
    //关于情侣的
    LOVE(AppContextProvider.get().getString(R.string.widget_group_love), -1),
    //自定义聊天气泡
    BUBBLE(AppContextProvider.get().getString(R.string.widget_group_bubble), 6),
    //和芯片相关的小组件
    CHIP(AppContextProvider.get().getString(R.string.widget_group_chip), 6),
    //打工小组件
    WORK(AppContextProvider.get().getString(R.string.widget_group_worker), -1),
    //考公小组件
    GONG(AppContextProvider.get().getString(R.string.widget_group_kao_gong), -1),
    /**
     * Empty title with no resource lookup; excluded from both list methods.
     */
    NULL("", -1),
    ;

    /**
     * Public and non-final, so any caller can change a constant's title or discoverSize for the
     * whole process.
     */
    public String title;
    public int discoverSize;

    WidgetGroupEnum(String title, int size) {
        this.title = title;
        this.discoverSize = size;
    }

    public static List<WidgetGroupEnum> getAllEnum() {
        WidgetGroupEnum[] values = values();
        List<WidgetGroupEnum> result = new ArrayList<WidgetGroupEnum>();
        for (WidgetGroupEnum type : values) {
            if (!type.equals(NULL)) {
                // With 27 constants, the result holds 26 when showMiuiGroup is true and 25 when it
                // is false, since NULL is always skipped.
                if (ViewFinder.showMiuiGroup()) {
                    result.add(type);
                } else {
                    if (!type.equals(MIUI)) {
                        result.add(type);
                    }
                }
            }
        }
        return result;
    }

    /**
     * Applies the same filter and order as getAllEnum, so index i here is the title of element i
     * there, as long as showMiuiGroup answers the same across both calls.
     */
    public static List<String> getAllTitle() {
        WidgetGroupEnum[] values = values();
        List<String> result = new ArrayList<String>();
        for (WidgetGroupEnum type : values) {
            if (!type.equals(NULL)) {
                if (ViewFinder.showMiuiGroup()) {
                    result.add(type.title);
                } else {
                    if (!type.equals(MIUI)) {
                        result.add(type.title);
                    }
                }
            }
        }
        return result;
    }

    public int getDiscoverSize() {
        return discoverSize;
    }
    public String getTitle() {
        return title;
    }

}
