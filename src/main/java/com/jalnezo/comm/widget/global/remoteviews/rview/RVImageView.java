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

    /** Tints the image with {@code color} (ImageView.setColorFilter, SRC_ATOP). */
    public void setColorFilter(int color) {
        context.setInt(viewId, "setColorFilter", color);
    }

    /** Tints the image with the colour's RGB and makes the image as opaque as the colour's alpha. */
    public void setColorFilterWidthAlpha(int color) {
        setColorFilter(color | 0xFF000000);
        setImageAlpha(color >>> 24);
    }

    /** 0 (transparent) .. 255 (opaque). */
    public void setImageAlpha(int alpha) {
        context.setInt(viewId, "setImageAlpha", alpha);
    }
}
