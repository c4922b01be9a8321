/*
 * A plain holder for the login log answer: a numeric code, a message and a list of entries, each
 * set and read through accessors with no checks. data stays null until setData is called.
 */
package com.jalnezo.comm.widget.global.app.bean;

import java.util.List;

/** Answer of the sign-in server to "login log": the account's logins, newest first. */
public class LoginLogResp {

    private int code;
    private String msg;
    private List<LogDTO> data;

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

    public List<LogDTO> getData() {
        return data;
    }

    public void setData(List<LogDTO> data) {
        this.data = data;
    }

    /**
     * One login entry: when it happened, the device, and the IP address kept as the plain text
     * received.
     */
    public static class LogDTO {
        /** When, in milliseconds since the epoch. */
        private long time;
        private String device;
        private String ip;

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public String getDevice() {
            return device;
        }

        public void setDevice(String device) {
            this.device = device;
        }

        public String getIp() {
            return ip;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }
    }
}
