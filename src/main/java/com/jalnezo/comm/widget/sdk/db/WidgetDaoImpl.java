/*
 * Implements WidgetDao over the widget_store table of WidgetDatabase. getAll reads every row into
 * a WidgetEntity, save inserts or replaces a row by app_widget_id, and the three deletes each run
 * one statement in its own transaction through execute. The two prepared deletes use shared
 * statements that are acquired, bound and released around each call, while delete compiles a new
 * statement every time.
 */
package com.jalnezo.comm.widget.sdk.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import unnamed.DeleteBySerialIdQuery;
import unnamed.DeleteOrphanWidgetsQuery;
import unnamed.WidgetEntity;

public final class WidgetDaoImpl implements WidgetDao {
    private final RoomDatabase __db;

    /**
     * Binds app_widget_id and serial_id into an INSERT OR REPLACE, so saving a system widget id
     * that is already stored overwrites its serial id.
     */
    private final EntityInsertionAdapter<WidgetEntity> __insertionAdapterOfWidgetEntity;

    private final SharedSQLiteStatement __preparedStmtOfDeleteBySerialId;

    private final SharedSQLiteStatement __preparedStmtOfDeleteOrphans;

    public WidgetDaoImpl(WidgetDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfWidgetEntity = new EntityInsertionAdapter<WidgetEntity>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `widget_store` (`app_widget_id`,`serial_id`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, WidgetEntity value) {
                stmt.bindLong(1, value.appWidgetId);
                // A null serial id is bound as SQL NULL, which the serial_id column allows.
                if (value.serialId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.serialId);
                }
            }
        };
        this.__preparedStmtOfDeleteBySerialId = new DeleteBySerialIdQuery(__db);
        this.__preparedStmtOfDeleteOrphans = new DeleteOrphanWidgetsQuery(__db);
    }

    @Override
    public List<WidgetEntity> getAll() {
        // The query takes no arguments. The query object and the cursor are both released in the
        // finally block, even if reading a row throws.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM widget_store", 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<WidgetEntity> _result = new ArrayList<WidgetEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Columns are found by name, so a schema without them throws
                // IllegalArgumentException rather than reading the wrong column.
                _result.add(new WidgetEntity(_cursor.getInt(_cursor.getColumnIndexOrThrow("app_widget_id")),
                        _cursor.getString(_cursor.getColumnIndexOrThrow("serial_id"))));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void save(WidgetEntity widget) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The insert runs inside a transaction, so it commits only when it finishes without
            // throwing.
            __insertionAdapterOfWidgetEntity.insert(widget);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(int appWidgetId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __db.compileStatement("DELETE FROM widget_store WHERE app_widget_id = ?");
        _stmt.bindLong(1, appWidgetId);
        execute(_stmt);
    }

    @Override
    public void deleteBySerialId(String serialId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBySerialId.acquire();
        _stmt.bindString(1, serialId);
        try {
            execute(_stmt);
        } finally {
            // Releasing hands the shared statement back for the next call to reuse, and this
            // happens even when the delete throws.
            __preparedStmtOfDeleteBySerialId.release(_stmt);
        }
    }

    @Override
    public void deleteOrphans() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOrphans.acquire();
        try {
            execute(_stmt);
        } finally {
            __preparedStmtOfDeleteOrphans.release(_stmt);
        }
    }

    /**
     * Runs one update or delete statement in its own transaction; endTransaction rolls back if
     * setTransactionSuccessful was not reached.
     */
    private void execute(SupportSQLiteStatement _stmt) {
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
