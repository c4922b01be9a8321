/*
 * Request object for an edit, pairing a string itemId with title, subtitle and emoji values, all
 * set in the constructor and changeable through setters.
 */
package com.jalnezo.comm.widget.global.app.bean;

public class CheckInEditV2Req {
    private String itemId;
    private String title;
    private String subTitle;
    private String emoji;

    /**
     * No field is checked, so a null itemId is stored as is.
     */
    public CheckInEditV2Req(String itemId, String title, String subTitle, String emoji) {
        this.itemId = itemId;
        this.title = title;
        this.subTitle = subTitle;
        this.emoji = emoji;
    }

    public String getEmoji() {
        return emoji;
    }

    public String getItemId() {
        return itemId;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setEmoji(String emoji) {
        this.emoji = emoji;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Output starts with Item{ rather than the class name, so log searches must use that prefix;
     * null fields print as 'null' inside quotes.
     */
    @Override
    public String toString() {
        return "Item{" +
                "itemId='" + itemId + '\'' +
                ", title='" + title + '\'' +
                ", subTitle='" + subTitle + '\'' +
                ", emoji='" + emoji + '\'' +
                '}';
    }
}
