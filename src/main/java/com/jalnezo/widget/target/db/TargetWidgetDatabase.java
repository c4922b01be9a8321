package com.jalnezo.widget.target.db;

import androidx.room.RoomDatabase;

/** The database of the goal widgets (table {@code target_item}); only its shape, the goal widgets are not in this tree. */
public abstract class TargetWidgetDatabase extends RoomDatabase {
}
