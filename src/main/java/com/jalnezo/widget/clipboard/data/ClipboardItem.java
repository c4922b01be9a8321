package com.jalnezo.widget.clipboard.data;

/** One text kept by the clipboard widget. */
public class ClipboardItem {

    private String id;
    private String content;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
