package com.jalnezo.comm.widget.global.remoteviews.rview;

import android.graphics.Bitmap;

import unnamed.RemoteViewNode;
import unnamed.WidgetContext;

public class RVImageView extends RemoteViewNode {
    public RVImageView(WidgetContext context, int viewId) {
        super(context, viewId);
    }

    public void setImageResource(int resId) {
        context.setImageViewResource(viewId, resId);
    }

    public void setImageBitmap(Bitmap bitmap) {
        context.setImageViewBitmap(viewId, bitmap);
    }
}
