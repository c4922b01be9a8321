package com.jalnezo.comm.widget.sdk.db;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A widget the user made (table widget_favorite): its serial id, its widget type and its style.
 */
@Entity(tableName = "widget_favorite")
public class WidgetFavoriteEntity {
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "widget_serial_id")
    public String widgetSerialId = "";
    /** The {@code @WidgetConfig.widgetId} of its class. */
    @ColumnInfo(name = "widget_id")
    public int widgetId;
    /** The style as JSON. */
    public String style;
    @ColumnInfo(name = "create_time")
    public long createTime;
}
