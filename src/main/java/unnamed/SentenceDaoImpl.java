/*
 * Runs the sentence DAO's one update, which moves sentences from one category id to another, on a
 * prepared statement held for the DAO's whole life. updateCategory binds both ids and runs the
 * update inside a transaction. Its finally block ends the transaction and then hands the statement
 * back, so the statement is released even when the update throws.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalnezo.comm.widget.global.db.AppDatabase;

public final class SentenceDaoImpl implements SentenceDao {
    private final RoomDatabase __db;

    private final SharedSQLiteStatement __preparedStmtOfUpdateCategory;

    public SentenceDaoImpl(AppDatabase __db) {
        this.__db = __db;
        this.__preparedStmtOfUpdateCategory = new UpdateSentenceCategoryQuery(__db);
    }

    @Override
    public void updateCategory(final String newCategoryId, final String oldCategoryId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCategory.acquire();
        // Parameter 1 is the new id and parameter 2 the old one, in the order of the query's
        // placeholders.
        if (newCategoryId == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, newCategoryId);
        }
        // A null old id binds NULL, and "category_id = NULL" is never true in SQL, so no row
        // changes.
        if (oldCategoryId == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, oldCategoryId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateCategory.release(_stmt);
        }
    }
}
