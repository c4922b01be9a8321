package com.jalnezo.widget.todo.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.TodoItem;

public final class TodoDao_Impl implements TodoDao {
    private final RoomDatabase __db;

    /**
     * Uses INSERT OR REPLACE, so inserting an item whose id already exists replaces that row
     * instead of failing.
     */
    private final EntityInsertionAdapter<TodoItem> __insertionAdapterOfTodoItem;

    private final EntityDeletionOrUpdateAdapter<TodoItem> __deletionAdapterOfTodoItem;

    private final EntityDeletionOrUpdateAdapter<TodoItem> __updateAdapterOfTodoItem;

    /**
     * One compiled DELETE by serial_id, reused across calls through acquire and release.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteBySerial;

    public TodoDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfTodoItem = new EntityInsertionAdapter<TodoItem>(__db) {
            @Override
            public String createQuery() {
                // The column order here fixes the parameter positions that bindItem fills: 1 for
                // id through 7 for updated_at.
                return "INSERT OR REPLACE INTO `widget_todo` (`id`,`serial_id`,`quadrant`,`title`,`status`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TodoItem value) {
                bindItem(stmt, value);
            }
        };
        this.__deletionAdapterOfTodoItem = new EntityDeletionOrUpdateAdapter<TodoItem>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `widget_todo` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TodoItem value) {
                stmt.bindString(1, value.id);
            }
        };
        this.__updateAdapterOfTodoItem = new EntityDeletionOrUpdateAdapter<TodoItem>(__db) {
            @Override
            public String createQuery() {
                // Parameters 1 to 7 are set by bindItem in the same order as the INSERT. Parameter
                // 8 binds the same id for the WHERE clause, so the row is matched by the item's
                // id, and an id with no row updates nothing.
                return "UPDATE OR ABORT `widget_todo` SET `id` = ?,`serial_id` = ?,`quadrant` = ?,`title` = ?,`status` = ?,`created_at` = ?,`updated_at` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TodoItem value) {
                bindItem(stmt, value);
                stmt.bindString(8, value.id);
            }
        };
        this.__preparedStmtOfDeleteBySerial = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM widget_todo WHERE serial_id = ?";
            }
        };
    }

    /**
     * Shared by the insert and update adapters, so these positions must stay in step with both
     * column lists above.
     */
    private static void bindItem(SupportSQLiteStatement stmt, TodoItem value) {
        stmt.bindString(1, value.id);
        stmt.bindString(2, value.serialId);
        stmt.bindLong(3, value.quadrant);
        stmt.bindString(4, value.title);
        stmt.bindLong(5, value.status);
        stmt.bindLong(6, value.createdAt);
        stmt.bindLong(7, value.updatedAt);
    }

    @Override
    public void insert(final TodoItem item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfTodoItem.insert(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final TodoItem item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle runs the UPDATE for this item. Its count of changed rows is not used here, so
            // a missing row is not reported.
            __updateAdapterOfTodoItem.handle(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final TodoItem item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Deletes by primary key only; the item's other fields play no part.
            __deletionAdapterOfTodoItem.handle(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteBySerial(final String serialId) {
        __db.assertNotSuspendingTransaction();
        // The acquired statement must be released after use. The release sits in the finally block
        // below, so it also happens when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBySerial.acquire();
        int _argIndex = 1;
        // A null serial binds SQL NULL, and because serial_id = NULL is never true in SQL, no row
        // is deleted.
        if (serialId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, serialId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteBySerial.release(_stmt);
        }
    }

    @Override
    public List<TodoItem> queryByQuadrant(final int quadrant, final String serialId) {
        // The second argument is the placeholder count, 2 here, which the binds below must fill.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM widget_todo WHERE quadrant = ? AND serial_id = ?", 2);
        _statement.bindLong(1, quadrant);
        if (serialId == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, serialId);
        }
        return query(_statement);
    }

    @Override
    public List<TodoItem> listBySerial(final String serialId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM widget_todo WHERE serial_id = ?", 1);
        if (serialId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, serialId);
        }
        return query(_statement);
    }

    @Override
    public TodoItem findById(final String id) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM widget_todo WHERE id = ? LIMIT 1", 1);
        if (id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, id);
        }
        List<TodoItem> _result = query(_statement);
        // The query has LIMIT 1, so the list holds at most one item. An empty list, for an unknown
        // id, gives null.
        return _result.isEmpty() ? null : _result.get(0);
    }

    private List<TodoItem> query(RoomSQLiteQuery _statement) {
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up once by name before the loop. A missing column throws
            // rather than reading the wrong field.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfSerialId = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_id");
            final int _cursorIndexOfQuadrant = CursorUtil.getColumnIndexOrThrow(_cursor, "quadrant");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
            // getCount sizes the list up front to the number of rows.
            final List<TodoItem> _result = new ArrayList<TodoItem>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TodoItem _item = new TodoItem();
                _item.id = _cursor.getString(_cursorIndexOfId);
                _item.serialId = _cursor.getString(_cursorIndexOfSerialId);
                _item.quadrant = _cursor.getInt(_cursorIndexOfQuadrant);
                _item.title = _cursor.getString(_cursorIndexOfTitle);
                _item.status = _cursor.getInt(_cursorIndexOfStatus);
                _item.createdAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                _item.updatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the statement in finally keeps both from leaking
            // when mapping throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * The empty list tells Room that this DAO needs no type converters.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
