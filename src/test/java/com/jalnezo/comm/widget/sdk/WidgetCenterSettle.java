package com.jalnezo.comm.widget.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

/** For the tests: runs what the widget center's executor and the main looper have queued, a few rounds. */
public final class WidgetCenterSettle {

    private WidgetCenterSettle() {
    }

    /**
     * Work on one side can queue work on the other, so both are run three times and the main
     * looper once more at the end.
     */
    public static void settle() throws Exception {
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            AppWidgetCenter.get().getExecutorService().submit(() -> { }).get();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
