/*
 * Reusable Room statement that moves every sentence row from one category id to another. The first
 * bound argument is the new id and the second is the old one.
 */
package unnamed;

import androidx.room.SharedSQLiteStatement;

import com.jalnezo.comm.widget.global.db.AppDatabase;

public final class UpdateSentenceCategoryQuery extends SharedSQLiteStatement {
    public UpdateSentenceCategoryQuery(AppDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        return "update sentence set category_id=? where category_id =?";
    }
}
