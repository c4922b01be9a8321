package com.jalnezo.comm.widget.global.db.entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * A word typed into the widget search (one row per text).
 */
@Entity(tableName = "widget_search_history", indices = {@Index(value = "text", unique = true)})
public class WidgetSearchHistoryTable {
    @PrimaryKey(autoGenerate = true)
    public long id;
    @ColumnInfo(name = "create_time")
    public long createTime;
    @NonNull
    public String text = "";
}
