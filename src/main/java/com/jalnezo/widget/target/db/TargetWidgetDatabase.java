package com.jalnezo.widget.target.db;

import androidx.room.RoomDatabase;

/** The database of the goal widgets (table {@code target_item}). */
public abstract class TargetWidgetDatabase extends RoomDatabase {
}
