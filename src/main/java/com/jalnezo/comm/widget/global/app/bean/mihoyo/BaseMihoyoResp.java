package com.jalnezo.comm.widget.global.app.bean.mihoyo;

import com.google.gson.annotations.SerializedName;

/** miHoYo's answer envelope: {@code retcode} 0 on success (1034: the account must be verified), a message, the data. */
public class BaseMihoyoResp<T> {
    @SerializedName("retcode")
    public int retcode;
    @SerializedName("message")
    public String message;
    @SerializedName("data")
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
