/*
 * Wraps a FrameLayout of a widget layout by view id, passing child removal and addition to the
 * widget context with that id.
 */
package com.jalnezo.comm.widget.global.remoteviews.rview;

import android.widget.RemoteViews;

import unnamed.RemoteViewNode;
import unnamed.WidgetContext;

public class RVFrameLayout extends RemoteViewNode {
    public RVFrameLayout(WidgetContext context, int viewId) {
        super(context, viewId);
    }

    public void removeAllViews() {
        context.removeAllViews(viewId);
    }

    public void addView(RemoteViews child) {
        context.addView(viewId, child);
    }
}
