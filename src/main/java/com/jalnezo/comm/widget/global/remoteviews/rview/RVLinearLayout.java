/*
 * Wraps a LinearLayout of a widget layout by view id. Each method forwards a single change to the
 * widget context with viewId: the weight sum, the padding, removing all children, or adding one
 * child RemoteViews.
 */
package com.jalnezo.comm.widget.global.remoteviews.rview;

import android.widget.RemoteViews;

import unnamed.RemoteViewNode;
import unnamed.WidgetContext;

public class RVLinearLayout extends RemoteViewNode {
    public RVLinearLayout(WidgetContext context, int viewId) {
        super(context, viewId);
    }

    /** LinearLayout.setWeightSum: the children's weights are shares of it. */
    public void setWeightSum(float weightSum) {
        context.setFloat(viewId, "setWeightSum", weightSum);
    }

    /** In px. */
    public void setPadding(int left, int top, int right, int bottom) {
        context.setViewPadding(viewId, left, top, right, bottom);
    }

    public void removeAllViews() {
        context.removeAllViews(viewId);
    }

    public void addView(RemoteViews child) {
        context.addView(viewId, child);
    }
}
