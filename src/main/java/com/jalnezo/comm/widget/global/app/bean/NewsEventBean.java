package com.jalnezo.comm.widget.global.app.bean;

/**
 * A news item or event of the remote config, shown as a quick entry on the Home tab: its title and the page it opens.
 */
public class NewsEventBean {

    private String title;
    private String url;

    public NewsEventBean() {
    }

    public NewsEventBean(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
