package com.jalnezo.comm.widget.global.app.bean.mihoyo;

import unnamed.JsonName;

/** The unread counts of the Miyoushe account (the daily note's companion request; the widget reads none of it). */
public class UnreadInfoResp {
    @JsonName("total")
    public int total;
}
