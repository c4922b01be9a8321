package com.jalnezo.comm.widget.global.app.bean.mihoyo;

import unnamed.JsonName;

/** miHoYo's answer envelope: {@code retcode} 0 on success (1034: the account must be verified), a message, the data. */
public class BaseMihoyoResp<T> {
    /**
     * The fields are public alongside their getters; both return the same values.
     */
    @JsonName("retcode")
    public int retcode;
    @JsonName("message")
    public String message;
    @JsonName("data")
    public T data;

    public int getRetcode() {
        return retcode;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
