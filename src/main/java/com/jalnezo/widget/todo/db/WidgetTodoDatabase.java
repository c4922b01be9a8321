package com.jalnezo.widget.todo.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import unnamed.AppContextProvider;
import unnamed.TodoItem;

/** The to-dos of the four-quadrant widgets ({@code widget_todo.db}, Room 2.4). */
@Database(entities = {TodoItem.class}, version = 1, exportSchema = false)
public abstract class WidgetTodoDatabase extends RoomDatabase {

    // volatile, so a thread that reads a non-null value also sees the fully built database.
    private static volatile WidgetTodoDatabase instance;

    public static WidgetTodoDatabase getInstance() {
        // Double-checked locking: the unlocked check skips the lock once the database is built,
        // and the check inside the lock stops two threads from both building it.
        if (instance == null) {
            synchronized (WidgetTodoDatabase.class) {
                if (instance == null) {
                    instance = build(AppContextProvider.get());
                }
            }
        }
        return instance;
    }

    // Allows queries on the main thread. If the stored version differs and no migration is given,
    // Room drops and recreates the tables, losing their rows.
    private static WidgetTodoDatabase build(Context context) {
        return Room.databaseBuilder(context.getApplicationContext(), WidgetTodoDatabase.class, "widget_todo.db")
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .build();
    }

    /** Closes the database (a test's fresh start). */
    public static synchronized void closeInstance() {
        // Uses the same class lock as getInstance, so a close cannot interleave with a build.
        if (instance != null) {
            instance.close();
            instance = null;
        }
    }

    public abstract TodoDao dao();
}
