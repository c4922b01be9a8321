package com.jalnezo.comm.widget.global.app.bean;

import java.util.List;

/**
 * The app's remote config from its config server (JSON): {@code newEvent} the news and events shown as quick
 * entries on the Home tab, {@code newest2Widget} the ids ({@code @WidgetConfig.widgetId}) of the newest widgets.
 */
public class RemoteConfig {

    private List<NewsEventBean> newEvent;
    private List<Integer> newest2Widget;

    public List<NewsEventBean> getNewEvent() {
        return newEvent;
    }

    public void setNewEvent(List<NewsEventBean> newEvent) {
        this.newEvent = newEvent;
    }

    public List<Integer> getNewest2Widget() {
        return newest2Widget;
    }

    public void setNewest2Widget(List<Integer> newest2Widget) {
        this.newest2Widget = newest2Widget;
    }
}
