/*
 * Holds the gravity last set for one view id and passes each change on to the widget context.
 */
package com.jalnezo.comm.widget.global.remoteviews.rview;

import unnamed.RemoteViewNode;
import unnamed.WidgetContext;

public class RVRelativeLayout extends RemoteViewNode {
    private int gravity;

    public RVRelativeLayout(WidgetContext context, int viewId) {
        super(context, viewId);
    }

    public int getGravity() {
        // Only setGravity writes this field, so it is 0 before any call.
        return gravity;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
        context.setGravity(viewId, gravity);
    }
}
