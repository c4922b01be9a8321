package com.jalnezo.comm.widget.global.app.bean.mihoyo;

import com.google.gson.annotations.SerializedName;

/** The unread counts of the Miyoushe account (the daily note's companion request; the widget reads none of it). */
public class UnreadInfoResp {
    @SerializedName("total")
    public int total;
}
