/*
 * Sets the text, color and size of one TextView of a widget's layout through the widget context,
 * keyed by its view id. Only the text is also kept, so getText returns what setText last passed,
 * or null before any call.
 */
package com.jalnezo.comm.widget.global.remoteviews.rview;

import android.util.TypedValue;

import unnamed.RemoteViewNode;
import unnamed.WidgetContext;

public class RVTextView extends RemoteViewNode {
    public RVTextView(WidgetContext context, int viewId) {
        super(context, viewId);
    }

    private CharSequence text;

    /** The text last set (Kotlin callers write {@code view.text = ...}). */
    public CharSequence getText() {
        return text;
    }

    public void setText(CharSequence text) {
        this.text = text;
        context.setTextViewText(viewId, text);
    }

    public void setTextColor(int color) {
        context.setTextColor(viewId, color);
    }

    /**
     * The size is in density-independent pixels, unlike setTextSize, which uses sp.
     */
    public void setTextSizeDp(float size) {
        context.setTextViewTextSize(viewId, TypedValue.COMPLEX_UNIT_DIP, size);
    }

    public void setTextSizeDp(int size) {
        setTextSizeDp((float) size);
    }

    /** The size in sp, as TextView.setTextSize. */
    public void setTextSize(float size) {
        context.setTextViewTextSize(viewId, TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setTextSize(int size) {
        setTextSize((float) size);
    }
}
