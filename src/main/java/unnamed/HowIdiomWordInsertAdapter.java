/*
 * Room insertion adapter for IdiomWordEntity rows in the how_idiom_word table. Room takes the SQL
 * from createQuery and calls bind once per entity to fill its ten placeholders before running the
 * statement. Because of INSERT OR REPLACE, a row that clashes on a unique key is deleted and
 * rewritten rather than making the insert fail.
 */
package unnamed;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.jalnezo.comm.widget.global.db.AppDatabase;

public final class HowIdiomWordInsertAdapter extends EntityInsertionAdapter<IdiomWordEntity> {
    public HowIdiomWordInsertAdapter(final AppDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `how_idiom_word` (`word`,`pinyin`,`derivation`,`example`,`explanation`,`similar`,`opposite`,`wordsex`,`show_num`,`is_show`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(final SupportSQLiteStatement statement, final IdiomWordEntity entity) {
        // Placeholders are 1-based and must follow the column order in createQuery; each text
        // field takes a null branch because bindString does not accept null.
        final String word = entity.word;
        if (word == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, word);
        }
        final String pinyin = entity.pinyin;
        if (pinyin == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, pinyin);
        }
        final String derivation = entity.derivation;
        if (derivation == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, derivation);
        }
        final String example = entity.example;
        if (example == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, example);
        }
        final String explanation = entity.explanation;
        if (explanation == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, explanation);
        }
        final String similar = entity.similar;
        if (similar == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, similar);
        }
        final String opposite = entity.opposite;
        if (opposite == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, opposite);
        }
        final String wordsex = entity.wordsex;
        if (wordsex == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, wordsex);
        }
        // The two numeric fields have no null branch and are bound as long values.
        statement.bindLong(9, entity.showNum);
        statement.bindLong(10, entity.isShow);
    }
}
