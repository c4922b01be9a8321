/*
 * Mutable holder for one calendar day: a day label, a lunar day label, a long time value, a to-do
 * count and a flag for whether the day falls in the current month.
 */
package com.jalnezo.comm.widget.global.app.bean;

public class CalendarItem {
    private long time;
    private String day;
    private String lunarDay;
    private int todoCount;
    private boolean currentMonth;

    public CalendarItem(String day, String lunarDay, long time, int todoCount, boolean currentMonth) {
        this.day = day;
        this.lunarDay = lunarDay;
        this.time = time;
        this.todoCount = todoCount;
        this.currentMonth = currentMonth;
    }

    public String getDay() {
        return day;
    }

    public String getLunarDay() {
        return lunarDay;
    }

    public long getTime() {
        return time;
    }

    public int getTodoCount() {
        return todoCount;
    }

    public boolean isCurrentMonth() {
        return currentMonth;
    }


    public void setCurrentMonth(boolean currentMonth) {
        this.currentMonth = currentMonth;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setLunarDay(String lunarDay) {
        this.lunarDay = lunarDay;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTodoCount(int todoCount) {
        this.todoCount = todoCount;
    }
}
