/*
 * Backs WidgetDatabase. It creates, drops and checks two tables: widget_favorite, keyed by
 * widget_serial_id, and widget_store, keyed by app_widget_id. It also builds one DAO for each on
 * first request. On open, the schema found on disk is compared column by column with the expected
 * one, and a mismatch fails the open with both descriptions in the message. The first hash string
 * is both written into room_master_table and passed to the open helper, which compares the two on
 * later opens, so a schema change must update both together.
 */
package com.jalnezo.comm.widget.sdk.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public final class WidgetDatabase_Impl extends WidgetDatabase {
    /**
     * This field is volatile so that the double-checked creation in dao() publishes a fully built
     * DAO to other threads.
     */
    private volatile WidgetFavoriteDao _widgetFavoriteDao;

    private volatile WidgetDao _widgetDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Schema version 1 is passed to the helper, which compares it with the version stored in
        // the database.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // widget_favorite holds one row per serial id; style may be null and the other
                // columns are NOT NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `widget_favorite` (`widget_serial_id` TEXT NOT NULL, `widget_id` INTEGER NOT NULL, `style` TEXT, `create_time` INTEGER NOT NULL, PRIMARY KEY(`widget_serial_id`))");
                // widget_store maps each system widget id to at most one serial id, which may be
                // null.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `widget_store` (`app_widget_id` INTEGER NOT NULL, `serial_id` TEXT, PRIMARY KEY(`app_widget_id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the schema identity hash that the helper checks against its own hash on
                // later opens.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b6f1d0c2a9e34f7c8d5a1e2f3c4b5a69')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Drops only the two data tables and leaves room_master_table in place.
                _db.execSQL("DROP TABLE IF EXISTS `widget_favorite`");
                _db.execSQL("DROP TABLE IF EXISTS `widget_store`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Keeps the open database for the base class before the invalidation tracker is
                // set up on it.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                final HashMap<String, TableInfo.Column> _columnsFavorite = new HashMap<String, TableInfo.Column>(4);
                // The Column arguments are name, type, not-null, position in the primary key (1
                // for the key column, 0 otherwise) and default value.
                _columnsFavorite.put("widget_serial_id", new TableInfo.Column("widget_serial_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFavorite.put("widget_id", new TableInfo.Column("widget_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFavorite.put("style", new TableInfo.Column("style", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFavorite.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo _infoFavorite = new TableInfo("widget_favorite", _columnsFavorite, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existingFavorite = TableInfo.read(_db, "widget_favorite");
                // Any difference, such as a missing column or a changed type or nullability, fails
                // validation with both table descriptions in the message.
                if (!_infoFavorite.equals(_existingFavorite)) {
                    return new RoomOpenHelper.ValidationResult(false, "widget_favorite(com.jalnezo.comm.widget.sdk.db.WidgetFavoriteEntity).\n"
                            + " Expected:\n" + _infoFavorite + "\n Found:\n" + _existingFavorite);
                }
                final HashMap<String, TableInfo.Column> _columnsStore = new HashMap<String, TableInfo.Column>(2);
                _columnsStore.put("app_widget_id", new TableInfo.Column("app_widget_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStore.put("serial_id", new TableInfo.Column("serial_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final TableInfo _infoStore = new TableInfo("widget_store", _columnsStore, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                final TableInfo _existingStore = TableInfo.read(_db, "widget_store");
                if (!_infoStore.equals(_existingStore)) {
                    return new RoomOpenHelper.ValidationResult(false, "widget_store(unnamed.WidgetEntity).\n"
                            + " Expected:\n" + _infoStore + "\n Found:\n" + _existingStore);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "b6f1d0c2a9e34f7c8d5a1e2f3c4b5a69", "5d2c8e1f0a9b4c3d2e1f0a9b8c7d6e5f");
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name).callback(_openCallback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Watches both tables so that observers hear when either one changes; no shadow tables or
        // views are declared.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, java.util.Set<String>>(0), "widget_favorite", "widget_store");
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        // Deletes the rows of both tables in one transaction, so either all rows go or none do,
        // and the tables themselves stay.
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `widget_favorite`");
            _db.execSQL("DELETE FROM `widget_store`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    public WidgetFavoriteDao dao() {
        // This is double-checked locking: the unlocked read skips the lock once the DAO is built,
        // and the second check inside the lock stops two threads from each creating one.
        if (_widgetFavoriteDao == null) {
            synchronized (this) {
                if (_widgetFavoriteDao == null) {
                    _widgetFavoriteDao = new WidgetFavoriteDaoImpl(this);
                }
            }
        }
        return _widgetFavoriteDao;
    }

    @Override
    public WidgetDao widgetDao() {
        // Uses the same pattern as dao(), here for the widget_store DAO.
        if (_widgetDao == null) {
            synchronized (this) {
                if (_widgetDao == null) {
                    _widgetDao = new WidgetDaoImpl(this);
                }
            }
        }
        return _widgetDao;
    }
}
