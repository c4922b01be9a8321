/*
 * Implements WidgetSearchHistoryDao on one RoomDatabase. The constructor prepares an insertion
 * adapter and a shared delete statement. Each method first asserts that no suspending transaction
 * is open. Writes run inside a transaction that commits only if setTransactionSuccessful runs
 * before endTransaction. Reads turn each cursor row into a new entity.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalnezo.comm.widget.global.db.entities.WidgetSearchHistoryTable;

import java.util.ArrayList;
import java.util.List;

public final class WidgetSearchHistoryDaoImpl implements WidgetSearchHistoryDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<WidgetSearchHistoryTable> __insertionAdapterOfWidgetSearchHistoryTable;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public WidgetSearchHistoryDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfWidgetSearchHistoryTable = new EntityInsertionAdapter<WidgetSearchHistoryTable>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so the database picks a new id for the
                // row. A nonzero id that is already stored makes INSERT OR REPLACE overwrite that
                // row.
                return "INSERT OR REPLACE INTO `widget_search_history` (`id`,`create_time`,`text`) VALUES (nullif(?, 0),?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, WidgetSearchHistoryTable value) {
                // Bind positions 1 to 3 follow the column order id, create_time, text of the query
                // above.
                stmt.bindLong(1, value.id);
                stmt.bindLong(2, value.createTime);
                stmt.bindString(3, value.text);
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM widget_search_history";
            }
        };
    }

    @Override
    public void insert(final WidgetSearchHistoryTable history) {
        __db.assertNotSuspendingTransaction();
        // If the insert throws, endTransaction runs without the success mark, so the transaction
        // is rolled back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfWidgetSearchHistoryTable.insert(history);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // The shared statement is acquired for each call. It is released in finally after the
        // transaction ends, so a later call can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public List<WidgetSearchHistoryTable> getAll() {
        // The query has 0 bind arguments. The pooled query object is released in finally, together
        // with the cursor.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM widget_search_history ORDER BY create_time DESC, id DESC", 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indices are looked up once by name before the loop; a missing column throws
            // instead of reading the wrong field.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
            // The list is sized to the row count, so an empty table gives an empty list, not null.
            final List<WidgetSearchHistoryTable> _result = new ArrayList<WidgetSearchHistoryTable>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final WidgetSearchHistoryTable _item = new WidgetSearchHistoryTable();
                _item.id = _cursor.getLong(_cursorIndexOfId);
                _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
                _item.text = _cursor.getString(_cursorIndexOfText);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
