package com.jalnezo.comm.widget.global.remoteviews.rview;

import unnamed.WidgetContext;

/** An ImageButton of a widget's layout (an ImageView for RemoteViews). */
public class RVImageButton extends RVImageView {
    public RVImageButton(WidgetContext context, int viewId) {
        super(context, viewId);
    }
}
