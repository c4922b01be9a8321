package com.jalnezo.comm.widget.global.remoteviews.rview;

import unnamed.RemoteViewNode;
import unnamed.WidgetContext;

/** A ViewFlipper of a widget's layout (it flips by itself: {@code android:autoStart} in the layout). */
public class RVViewFlipper extends RemoteViewNode {
    public RVViewFlipper(WidgetContext context, int viewId) {
        super(context, viewId);
    }
}
