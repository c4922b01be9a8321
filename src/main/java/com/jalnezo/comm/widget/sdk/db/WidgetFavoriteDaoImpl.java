/*
 * Implements WidgetFavoriteDao over widget_favorite. Both reads go through query, which maps every
 * cursor row to a WidgetFavoriteEntity, while save and delete each run in their own transaction.
 * find reuses the list query and returns the first row or null; there is at most one such row,
 * because widget_serial_id is the primary key.
 */
package com.jalnezo.comm.widget.sdk.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class WidgetFavoriteDaoImpl implements WidgetFavoriteDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<WidgetFavoriteEntity> __insertionAdapterOfWidgetFavoriteEntity;

    public WidgetFavoriteDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfWidgetFavoriteEntity = new EntityInsertionAdapter<WidgetFavoriteEntity>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE means saving a serial id that is already stored overwrites its widget
                // id, style and create time, which also moves it in getAll's order.
                return "INSERT OR REPLACE INTO `widget_favorite` (`widget_serial_id`,`widget_id`,`style`,`create_time`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, WidgetFavoriteEntity value) {
                stmt.bindString(1, value.widgetSerialId);
                stmt.bindLong(2, value.widgetId);
                // style is the only nullable column, so only it needs a null branch.
                if (value.style == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.style);
                }
                stmt.bindLong(4, value.createTime);
            }
        };
    }

    @Override
    public List<WidgetFavoriteEntity> getAll() {
        // Sorted by create_time ascending, so the earliest saved favorite comes first.
        return query(RoomSQLiteQuery.acquire("SELECT * FROM widget_favorite ORDER BY create_time", 0));
    }

    @Override
    public WidgetFavoriteEntity find(String serialId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM widget_favorite WHERE widget_serial_id = ?", 1);
        _statement.bindString(1, serialId);
        List<WidgetFavoriteEntity> result = query(_statement);
        // An empty list means no match and is returned as null.
        return result.isEmpty() ? null : result.get(0);
    }

    @Override
    public void save(WidgetFavoriteEntity favorite) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfWidgetFavoriteEntity.insert(favorite);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(String serialId) {
        __db.assertNotSuspendingTransaction();
        // The statement is compiled on each call, and the delete runs inside a transaction that
        // rolls back if it throws.
        final SupportSQLiteStatement _stmt = __db.compileStatement("DELETE FROM widget_favorite WHERE widget_serial_id = ?");
        _stmt.bindString(1, serialId);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    private List<WidgetFavoriteEntity> query(RoomSQLiteQuery _statement) {
        __db.assertNotSuspendingTransaction();
        // The cursor and the query are released in the finally block, so a failing row read does
        // not leave them open.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<WidgetFavoriteEntity> _result = new ArrayList<WidgetFavoriteEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final WidgetFavoriteEntity _item = new WidgetFavoriteEntity();
                // Columns are looked up by name for each row, so a missing column throws
                // IllegalArgumentException instead of reading another column.
                _item.widgetSerialId = _cursor.getString(_cursor.getColumnIndexOrThrow("widget_serial_id"));
                _item.widgetId = _cursor.getInt(_cursor.getColumnIndexOrThrow("widget_id"));
                _item.style = _cursor.getString(_cursor.getColumnIndexOrThrow("style"));
                _item.createTime = _cursor.getLong(_cursor.getColumnIndexOrThrow("create_time"));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
