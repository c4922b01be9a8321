package com.example.raccoon.dialogwidget.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViews;

import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.WidgetData;

import unnamed.AppLog;
import unnamed.WidgetResources;

/**
 * One of the user's widgets drawn live in the app: what its widget renders for the home screen
 * ({@code onUpdateView} with its saved style), at the size of its cells.
 */
public class AddedWidgetViewer extends FrameLayout {
    private static final String TAG = "AddedWidgetViewer";

    private WidgetData widgetData;

    public AddedWidgetViewer(Context context) {
        super(context);
    }

    public AddedWidgetViewer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AddedWidgetViewer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public WidgetData getWidgetData() {
        return widgetData;
    }

    /** Draws that widget (again, with its current style). */
    public void setWidgetData(WidgetData widgetData) {
        this.widgetData = widgetData;
        // The old view goes first, so null or a failed draw leaves the viewer empty.
        removeAllViews();
        if (widgetData == null) {
            return;
        }
        String serialId = widgetData.serialId;
        try {
            WidgetResources res = new WidgetResources(getContext().getApplicationContext(),
                    AppWidgetCenter.get().getWidgetStyle(serialId), serialId, 0);
            RemoteViews views = widgetData.widget.onUpdateView(res);
            View view = views.apply(getContext().getApplicationContext(), this);
            float density = getResources().getDisplayMetrics().density;
            // a wide widget (6 cells) keeps within the screen
            int width = Math.min(Math.round((70 * widgetData.info.widthCells - 30) * density),
                    getResources().getDisplayMetrics().widthPixels - Math.round(40 * density));
            addView(view, new LayoutParams(width,
                    Math.round((70 * widgetData.info.heightCells - 30) * density), Gravity.CENTER));
        } catch (RuntimeException e) {
            AppLog.log(Log.ERROR, TAG, "cannot draw " + widgetData.info.name + ": " + e);
        }
    }
}
