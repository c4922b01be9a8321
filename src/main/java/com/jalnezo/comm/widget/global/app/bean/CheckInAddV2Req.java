/*
 * Request object for adding a check-in: a long date, a title, a subtitle and an emoji, set
 * together in the constructor and changeable through setters.
 */
package com.jalnezo.comm.widget.global.app.bean;

public class CheckInAddV2Req {
    private long date;
    private String title;
    private String subTitle;

    private String emoji;

    public CheckInAddV2Req(long date, String title, String subTitle, String emoji) {
        this.date = date;
        this.title = title;
        this.subTitle = subTitle;
        this.emoji = emoji;
    }

    public long getDate() {
        return date;
    }

    public String getEmoji() {
        return emoji;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setEmoji(String emoji) {
        this.emoji = emoji;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Strings are quoted and date is not; a null field prints inside quotes, so a null title shows
     * as title='null', indistinguishable from that literal text.
     */
    @Override
    public String toString() {
        return "CheckInAddV2Req{" +
                "date=" + date +
                ", title='" + title + '\'' +
                ", subTitle='" + subTitle + '\'' +
                ", emoji='" + emoji + '\'' +
                '}';
    }
}
