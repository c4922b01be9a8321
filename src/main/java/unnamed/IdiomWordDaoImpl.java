/*
 * Implements IdiomWordDao by hand over Room's helpers. Reads go through statement, which takes a
 * pooled RoomSQLiteQuery and binds the arguments; query then maps each cursor row onto an
 * IdiomWordEntity, or count reads one integer. Writes go through update, which compiles the SQL,
 * binds the same arguments and runs it in its own transaction; insertAll hands the list to the
 * insert adapter inside a transaction. findRandom and findByWord take the first row of a list,
 * giving null when none matches.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalnezo.comm.widget.global.db.AppDatabase;

import java.util.ArrayList;
import java.util.List;

public final class IdiomWordDaoImpl implements IdiomWordDao {
    private final RoomDatabase __db;

    private final HowIdiomWordInsertAdapter __insertionAdapterOfIdiomWordEntity;

    public IdiomWordDaoImpl(AppDatabase __db) {
        this.__db = __db;
        // Built once here and reused by every insertAll over the same database.
        this.__insertionAdapterOfIdiomWordEntity = new HowIdiomWordInsertAdapter(__db);
    }

    @Override
    public List<IdiomWordEntity> findAllVisible() {
        return query("SELECT * FROM how_idiom_word WHERE is_show = 0");
    }

    @Override
    public List<IdiomWordEntity> findAll() {
        return query("SELECT * FROM how_idiom_word");
    }

    @Override
    public List<IdiomWordEntity> searchVisible(final String keyword) {
        return query("SELECT * FROM how_idiom_word WHERE is_show = 0 AND word LIKE ?", keyword);
    }

    @Override
    public List<IdiomWordEntity> searchHide(final String keyword) {
        return query("SELECT * FROM how_idiom_word WHERE is_show = 1 AND word LIKE ?", keyword);
    }

    @Override
    public List<IdiomWordEntity> search(final String keyword) {
        return query("SELECT * FROM how_idiom_word WHERE word LIKE ?", keyword);
    }

    @Override
    public IdiomWordEntity findRandom() {
        return first(query("SELECT * FROM how_idiom_word WHERE is_show = 0 ORDER BY RANDOM() LIMIT 1"));
    }

    @Override
    public IdiomWordEntity findByWord(final String word) {
        return first(query("SELECT * FROM how_idiom_word WHERE word = ?", word));
    }

    @Override
    public int countAll() {
        return count("SELECT COUNT(*) FROM how_idiom_word");
    }

    @Override
    public int countVisible() {
        return count("SELECT COUNT(*) FROM how_idiom_word WHERE is_show = 0");
    }

    @Override
    public void incrementShowCount(final String word) {
        update("UPDATE how_idiom_word SET show_num = show_num + 1 WHERE word = ?", word);
    }

    @Override
    public void updateAllShow(final int isShow) {
        update("UPDATE how_idiom_word SET is_show = ?", isShow);
    }

    @Override
    public void updateShowStatus(final int isShow, final String word) {
        update("UPDATE how_idiom_word SET is_show = ? WHERE word = ?", isShow, word);
    }

    @Override
    public void insertAll(final List<IdiomWordEntity> words) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfIdiomWordEntity.insert(words);
            // Without this call endTransaction rolls back, so a failing insert leaves none of the
            // list stored.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Binds by 1-based SQLite index: null binds NULL, an Integer binds as a long, and anything
     * else is cast to String, so only Integer, String or null may be passed. For example,
     * updateShowStatus(1, "abc") binds 1 at index 1 and "abc" at index 2.
     */
    private static RoomSQLiteQuery statement(final String sql, final Object... args) {
        // acquire takes a query from Room's pool sized for args.length arguments; each caller
        // releases it when done.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, args.length);
        for (int i = 0; i < args.length; i++) {
            if (args[i] == null) {
                _statement.bindNull(i + 1);
            } else if (args[i] instanceof Integer) {
                _statement.bindLong(i + 1, (Integer) args[i]);
            } else {
                _statement.bindString(i + 1, (String) args[i]);
            }
        }
        return _statement;
    }

    private List<IdiomWordEntity> query(final String sql, final Object... args) {
        final RoomSQLiteQuery _statement = statement(sql, args);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Indexes are looked up by name once before the loop; getColumnIndexOrThrow throws
            // when a column is missing, so a renamed column fails here instead of mapping the
            // wrong data.
            final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, "word");
            final int _cursorIndexOfPinyin = CursorUtil.getColumnIndexOrThrow(_cursor, "pinyin");
            final int _cursorIndexOfDerivation = CursorUtil.getColumnIndexOrThrow(_cursor, "derivation");
            final int _cursorIndexOfExample = CursorUtil.getColumnIndexOrThrow(_cursor, "example");
            final int _cursorIndexOfExplanation = CursorUtil.getColumnIndexOrThrow(_cursor, "explanation");
            final int _cursorIndexOfSimilar = CursorUtil.getColumnIndexOrThrow(_cursor, "similar");
            final int _cursorIndexOfOpposite = CursorUtil.getColumnIndexOrThrow(_cursor, "opposite");
            final int _cursorIndexOfWordsex = CursorUtil.getColumnIndexOrThrow(_cursor, "wordsex");
            final int _cursorIndexOfShowNum = CursorUtil.getColumnIndexOrThrow(_cursor, "show_num");
            final int _cursorIndexOfIsShow = CursorUtil.getColumnIndexOrThrow(_cursor, "is_show");
            // An empty result yields an empty list, never null.
            final List<IdiomWordEntity> _result = new ArrayList<IdiomWordEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final IdiomWordEntity _item = new IdiomWordEntity();
                _item.word = _cursor.getString(_cursorIndexOfWord);
                _item.pinyin = _cursor.getString(_cursorIndexOfPinyin);
                _item.derivation = _cursor.getString(_cursorIndexOfDerivation);
                _item.example = _cursor.getString(_cursorIndexOfExample);
                _item.explanation = _cursor.getString(_cursorIndexOfExplanation);
                _item.similar = _cursor.getString(_cursorIndexOfSimilar);
                _item.opposite = _cursor.getString(_cursorIndexOfOpposite);
                _item.wordsex = _cursor.getString(_cursorIndexOfWordsex);
                _item.showNum = _cursor.getInt(_cursorIndexOfShowNum);
                _item.isShow = _cursor.getInt(_cursorIndexOfIsShow);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the query returned to the pool even when mapping throws.
            _cursor.close();
            _statement.release();
        }
    }

    private static IdiomWordEntity first(final List<IdiomWordEntity> list) {
        return list.isEmpty() ? null : list.get(0);
    }

    private int count(final String sql) {
        final RoomSQLiteQuery _statement = statement(sql);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // COUNT(*) without GROUP BY always yields one row, so the 0 branch is only a fallback.
            return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    private void update(final String sql, final Object... args) {
        __db.assertNotSuspendingTransaction();
        // The SQL is compiled against the database, and a throwaway RoomSQLiteQuery is used only
        // to bind the arguments onto it, then released before the statement runs.
        final SupportSQLiteStatement _stmt = __db.compileStatement(sql);
        final RoomSQLiteQuery _args = statement(sql, args);
        _args.bindTo(_stmt);
        _args.release();
        __db.beginTransaction();
        try {
            // The count of changed rows that executeUpdateDelete returns is discarded.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
