package com.jalnezo.comm.widget.sdk;

/**
 * A widget kept among the user's widgets (the favorites): what the favorite screens hand around.
 * {@link WidgetData} is one.
 */
public interface FavoriteWidgetInfo {
    String getWidgetSerialId();
}
