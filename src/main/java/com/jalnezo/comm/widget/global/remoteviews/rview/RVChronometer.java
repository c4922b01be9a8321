package com.jalnezo.comm.widget.global.remoteviews.rview;

import unnamed.WidgetContext;

/** A Chronometer of a widget's layout: the launcher runs it, counting up from or down to its base. */
public class RVChronometer extends RVTextView {
    public RVChronometer(WidgetContext context, int viewId) {
        super(context, viewId);
    }

    /**
     * {@code base} in the {@code SystemClock.elapsedRealtime()} time base; {@code format} as
     * Chronometer.setFormat ("%s" = the time).
     */
    public void setChronometer(long base, String format, boolean started) {
        context.setChronometer(viewId, base, format, started);
    }

    /** Counts down to the base (the time left) instead of up from it. */
    public void setChronometerCountDown(boolean countDown) {
        context.setChronometerCountDown(viewId, countDown);
    }
}
