/*
 * Implements the empty sentence-category DAO by holding the Room database it is built with; it
 * runs no statements.
 */
package unnamed;

import androidx.room.RoomDatabase;

public final class SentenceCategoryDaoImpl implements SentenceCategoryDao {
    private final RoomDatabase __db;

    public SentenceCategoryDaoImpl(RoomDatabase __db) {
        this.__db = __db;
    }
}
