package com.jalnezo.widget.todo.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class WidgetTodoDatabase_Impl extends WidgetTodoDatabase {
    /**
     * volatile for the double-checked creation in dao().
     */
    private volatile TodoDao _todoDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate version 1 matches the version in the @Database annotation.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase database) {
                database.execSQL("CREATE TABLE IF NOT EXISTS `widget_todo` (`id` TEXT NOT NULL, `serial_id` TEXT NOT NULL, `quadrant` INTEGER NOT NULL, `title` TEXT NOT NULL, `status` INTEGER NOT NULL DEFAULT 0, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // Non-unique index on serial_id, the column the DAO's serial-based deletes and
                // lists filter on.
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_widget_todo_serial_id` ON `widget_todo` (`serial_id`)");
                database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Stores the schema's identity hash under row id 42. Room reads this row on later
                // opens to detect a schema that no longer matches.
                database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4b26178503508cc23f3dc021564a4122')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase database) {
                // Only widget_todo is dropped. The callbacks are then told of the destructive
                // migration, which loses all rows.
                database.execSQL("DROP TABLE IF EXISTS `widget_todo`");
                final List<? extends RoomDatabase.Callback> _callbacks = WidgetTodoDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onDestructiveMigration(database);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase database) {
                final List<? extends RoomDatabase.Callback> _callbacks = WidgetTodoDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onCreate(database);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase database) {
                // mDatabase is set before the invalidation tracker is initialised on it and before
                // the callbacks run.
                WidgetTodoDatabase_Impl.this.mDatabase = database;
                WidgetTodoDatabase_Impl.this.internalInitInvalidationTracker(database);
                final List<? extends RoomDatabase.Callback> _callbacks = WidgetTodoDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onOpen(database);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase database) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase database) {
                // Removes FTS sync triggers before a migration runs.
                DBUtil.dropFtsSyncTriggers(database);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase database) {
                // Column arguments are name, SQL type, not-null, position in the primary key (1
                // for id, 0 for the rest), default value and origin.
                final HashMap<String, TableInfo.Column> _columnsWidgetTodo = new HashMap<String, TableInfo.Column>(7);
                _columnsWidgetTodo.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWidgetTodo.put("serial_id", new TableInfo.Column("serial_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWidgetTodo.put("quadrant", new TableInfo.Column("quadrant", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWidgetTodo.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // The default "0" must match DEFAULT 0 in the CREATE TABLE, or validation fails.
                _columnsWidgetTodo.put("status", new TableInfo.Column("status", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
                _columnsWidgetTodo.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWidgetTodo.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysWidgetTodo = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesWidgetTodo = new HashSet<TableInfo.Index>(1);
                _indicesWidgetTodo.add(new TableInfo.Index("index_widget_todo_serial_id", false, Arrays.asList("serial_id"), Arrays.asList("ASC")));
                final TableInfo _infoWidgetTodo = new TableInfo("widget_todo", _columnsWidgetTodo, _foreignKeysWidgetTodo, _indicesWidgetTodo);
                // Reads the table as it exists in the file. Any difference in columns, foreign
                // keys or indices from the expected description yields a failed result whose
                // message shows both.
                final TableInfo _existingWidgetTodo = TableInfo.read(database, "widget_todo");
                if (!_infoWidgetTodo.equals(_existingWidgetTodo)) {
                    return new RoomOpenHelper.ValidationResult(false, "widget_todo(unnamed.TodoItem).\n"
                            + " Expected:\n" + _infoWidgetTodo + "\n"
                            + " Found:\n" + _existingWidgetTodo);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "4b26178503508cc23f3dc021564a4122", "87c2ab35b3871e26be340ef735d14344");
        final Context _context = configuration.context;
        // Fails early with IllegalArgumentException, since no open helper can be built without a
        // context.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(_context)
                .name(configuration.name).callback(_openCallback).build());
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // There are no shadow tables or views, so only widget_todo is tracked for change
        // notifications.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "widget_todo");
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // Removes every row but keeps the table and its index.
            _db.execSQL("DELETE FROM `widget_todo`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // A full WAL checkpoint writes the log back into the main file before VACUUM. VACUUM
            // cannot run inside a transaction in SQLite, so it is skipped while an outer
            // transaction is still open.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(TodoDao.class, TodoDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        // No auto-migrations are declared, so Room receives an empty list.
        return Arrays.asList();
    }

    @Override
    public TodoDao dao() {
        if (_todoDao != null) {
            return _todoDao;
        } else {
            synchronized (this) {
                if (_todoDao == null) {
                    _todoDao = new TodoDao_Impl(this);
                }
                return _todoDao;
            }
        }
    }
}
