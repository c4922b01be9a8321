package com.jalnezo.comm.widget.global.remoteviews.rview;

import unnamed.WidgetContext;

/** A TextClock of a widget's layout: the launcher keeps its time current. */
public class RVTextClock extends RVTextView {
    public RVTextClock(WidgetContext context, int viewId) {
        super(context, viewId);
    }

    /** TextClock patterns (12- and 24-hour); null keeps the layout's. */
    public void setFormat(CharSequence format12Hour, CharSequence format24Hour) {
        context.setCharSequence(viewId, "setFormat12Hour", format12Hour);
        context.setCharSequence(viewId, "setFormat24Hour", format24Hour);
    }
}
