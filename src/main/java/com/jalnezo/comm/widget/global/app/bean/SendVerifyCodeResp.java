package com.jalnezo.comm.widget.global.app.bean;

/**
 * Answer of the sign-in server to "send a verify code": {@code code} 0 = sent; {@code data.sendInterval} = seconds
 * until another code may be asked for.
 */
public class SendVerifyCodeResp {

    private int code;
    private String msg;
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {
        private int sendInterval;

        public int getSendInterval() {
            return sendInterval;
        }

        public void setSendInterval(int sendInterval) {
            this.sendInterval = sendInterval;
        }
    }
}
