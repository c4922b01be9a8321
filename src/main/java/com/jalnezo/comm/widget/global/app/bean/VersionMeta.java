package com.jalnezo.comm.widget.global.app.bean;

/**
 * The app's latest version as published in the version record (DNS TXT, JSON): its code and name, the release
 * notes ({@code detail}, Base64 in the record, plain text once read) and where to get it.
 */
public class VersionMeta {

    private int versionCode;
    private String versionName;
    private String detail;
    private String url;

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
