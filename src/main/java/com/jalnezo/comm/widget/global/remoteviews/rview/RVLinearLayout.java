package com.jalnezo.comm.widget.global.remoteviews.rview;

import unnamed.RemoteViewNode;
import unnamed.WidgetContext;

public class RVLinearLayout extends RemoteViewNode {
    public RVLinearLayout(WidgetContext context, int viewId) {
        super(context, viewId);
    }
}
