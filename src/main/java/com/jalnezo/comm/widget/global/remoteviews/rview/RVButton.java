package com.jalnezo.comm.widget.global.remoteviews.rview;

import unnamed.WidgetContext;

/** A Button of a widget's layout (a TextView for RemoteViews). */
public class RVButton extends RVTextView {
    public RVButton(WidgetContext context, int viewId) {
        super(context, viewId);
    }
}
