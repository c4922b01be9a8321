package com.jalnezo.comm.widget.global.app.bean;

/**
 * Answer of the sign-in server to a login (and to the account changes): {@code code} 0 = done, 2 = wrong verify
 * code, 3 = verify code expired or never sent, anything else = {@code msg}; {@code data} = the account
 * ({@code PbData.AccountInfo} bytes, Base64).
 */
public class LoginResp {

    private int code;
    private String msg;
    private String data;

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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
