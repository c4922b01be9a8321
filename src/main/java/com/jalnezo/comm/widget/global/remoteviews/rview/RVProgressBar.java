package com.jalnezo.comm.widget.global.remoteviews.rview;

import unnamed.RemoteViewNode;
import unnamed.WidgetContext;

/** A ProgressBar of a widget's layout. */
public class RVProgressBar extends RemoteViewNode {
    private int max = 100;

    public RVProgressBar(WidgetContext context, int viewId) {
        super(context, viewId);
    }

    public void setMax(int max) {
        this.max = max;
    }

    /** The progress out of the max (100 unless set). */
    public void setProgress(int progress) {
        context.setProgressBar(viewId, max, progress, false);
    }
}
