/*
 * Holds one calendar event, with times in epoch milliseconds, and turns it into display text: a
 * placeholder title when none is set, and a start–end range clipped to today.
 */
package com.jalnezo.comm.widget.global.app.bean;

import android.text.TextUtils;
import android.text.format.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CalenderDataStruct {
    public long eventId;
    public long startTime;
    public long endTime;
    private String eventTitle;
    public String description;
    public String location;
    public boolean allDay;

    public CalenderDataStruct() {
    }

    public CalenderDataStruct(long eventId, String eventTitle, long startTime, long endTime, String description, String location, boolean allDay) {
        this.eventId = eventId;
        this.eventTitle = eventTitle;
        this.startTime = startTime;
        this.endTime = endTime;
        this.description = description;
        this.location = location;
        this.allDay = allDay;
    }

    /**
     * A new SimpleDateFormat per call avoids sharing one formatter's mutable state; output is
     * 24-hour HH:mm in the default locale and time zone.
     */
    private String timeStamp2Time(long timeStamp) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
        return sdf.format(new Date(timeStamp));
    }

    public String getEventTitle() {
        // TextUtils.isEmpty covers both null and the empty string.
        if (TextUtils.isEmpty(eventTitle)) {
            return "(无标题)";
        }
        return eventTitle;
    }

    /**
     * All-day events skip clipping. Example: start yesterday 22:00, end today 01:30 gives 00:00 -
     * 01:30; start today 09:00, end tomorrow 02:00, checked today, gives 09:00 - 24:00. A start on
     * a future day shows its own HH:mm.
     */
    public String getFormatTime() {
        if (allDay) {
            return "全天";
        }
        String startTimeStr = null;
        String endTimeStr = null;
        // events that span past days are clipped to the current day
        if (!DateUtils.isToday(startTime) && startTime < System.currentTimeMillis()) {
            startTimeStr = "00:00";
        }
        if (!DateUtils.isToday(endTime) && endTime > System.currentTimeMillis()) {
            endTimeStr = "24:00";
        }
        if (startTimeStr == null) startTimeStr = timeStamp2Time(startTime);
        if (endTimeStr == null) endTimeStr = timeStamp2Time(endTime);
        return startTimeStr + " - " + endTimeStr;
    }
}
