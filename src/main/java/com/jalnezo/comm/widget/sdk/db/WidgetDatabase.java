package com.jalnezo.comm.widget.sdk.db;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import unnamed.AppContextProvider;

/**
 * The widget SDK's own database (widget.db): the user's widgets and the home-screen widgets showing them.
 */
public abstract class WidgetDatabase extends RoomDatabase {

    public static WidgetDatabase instance;

    public static synchronized WidgetDatabase getInstance() {
        if (instance == null) {
            instance = Room.databaseBuilder(AppContextProvider.get(), WidgetDatabase.class, "widget.db")
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }

    /** The user's widgets. */
    public abstract WidgetFavoriteDao dao();

    public abstract WidgetDao widgetDao();
}
