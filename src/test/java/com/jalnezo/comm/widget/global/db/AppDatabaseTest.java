/*
 * Checks the app database under Robolectric: a fresh open lands at version 3 with four tables, a
 * version-1 file is migrated and keeps its search history rows, and a version-2 file whose
 * sentence table does not match makes opening throw. Two further tests check DAO behaviour. Each
 * test starts and ends with the shared singleton closed and cleared, so getInstance builds a new
 * database from whatever file writeOldFile left at the app.db path.
 */
package com.jalnezo.comm.widget.global.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.jalnezo.comm.widget.global.db.entities.WidgetSearchHistoryTable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The same method runs both before and after each test and drops the static singleton, so the
     * next getInstance opens the file afresh rather than reusing a connection made before
     * writeOldFile replaced it.
     */
    @Before
    @After
    public void closeDatabase() {
        if (AppDatabase.instance != null) {
            AppDatabase.instance.close();
            AppDatabase.instance = null;
        }
    }

    /**
     * getWritableDatabase is what actually opens the file, so creation or migration runs here, and
     * a schema mismatch surfaces from this call as the exception one test expects.
     */
    private SupportSQLiteDatabase open() {
        return AppDatabase.getInstance().getOpenHelper().getWritableDatabase();
    }

    /**
     * Collects the first column of every row as a string, in the query's order; a query with no
     * rows gives an empty list. The cursor is closed by try-with-resources.
     */
    private static List<String> column(SupportSQLiteDatabase db, String sql) {
        List<String> values = new ArrayList<>();
        try (Cursor cursor = db.query(sql)) {
            while (cursor.moveToNext()) {
                values.add(cursor.getString(0));
            }
        }
        return values;
    }

    /**
     * Restricting sqlite_master to the four app tables keeps SQLite's and the framework's own
     * tables, such as sqlite_sequence, out of the comparison, and ordering by name fixes the
     * expected list order.
     */
    private static final String TABLES = "SELECT name FROM sqlite_master WHERE type = 'table'"
            + " AND name IN ('widget_search_history', 'sentence', 'sentence_category', 'how_idiom_word') ORDER BY name";

    /**
     * Writes app.db directly with the platform SQLite API and closes it before the app database
     * opens the same path, so the app finds an existing file of the given version and must migrate
     * it.
     */
    private void writeOldFile(int version, String... sql) {
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("app.db"), null);
        for (String statement : sql) {
            old.execSQL(statement);
        }
        // setVersion writes SQLite's user_version, the number the opener compares with 3 to decide
        // whether migrations run.
        old.setVersion(version);
        old.close();
    }

    @Test
    public void opensFreshAtVersion3() {
        SupportSQLiteDatabase db = open();
        assertEquals(3, db.getVersion());
        assertEquals(List.of("how_idiom_word", "sentence", "sentence_category", "widget_search_history"), column(db, TABLES));
    }

    @Test
    public void migratesFromVersion1KeepingTheHistory() {
        // The version-1 file holds only the search history table, its unique text index and one
        // row; after opening, the other three tables must exist and that row must survive.
        writeOldFile(1,
                "CREATE TABLE `widget_search_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `create_time` INTEGER NOT NULL, `text` TEXT NOT NULL)",
                "CREATE UNIQUE INDEX `index_widget_search_history_text` ON `widget_search_history` (`text`)",
                "INSERT INTO widget_search_history (create_time, text) VALUES (1, '周五')");
        SupportSQLiteDatabase db = open();
        assertEquals(3, db.getVersion());
        assertEquals(List.of("how_idiom_word", "sentence", "sentence_category", "widget_search_history"), column(db, TABLES));
        assertEquals(List.of("周五"), column(db, "SELECT text FROM widget_search_history"));
    }

    @Test
    public void migrationToASchemaOtherThanItsOwnIsRefused() {
        // This version-2 sentence table has no category_id column, which the later test inserts
        // into, so opening must fail with a message naming SentenceEntity instead of accepting the
        // table.
        writeOldFile(2,
                "CREATE TABLE `widget_search_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `create_time` INTEGER NOT NULL, `text` TEXT NOT NULL)",
                "CREATE UNIQUE INDEX `index_widget_search_history_text` ON `widget_search_history` (`text`)",
                "CREATE TABLE sentence (id TEXT NOT NULL PRIMARY KEY, content TEXT NOT NULL)",
                "CREATE TABLE sentence_category (id TEXT NOT NULL PRIMARY KEY, title TEXT NOT NULL)");
        IllegalStateException e = assertThrows(IllegalStateException.class, this::open);
        assertEquals(true, e.getMessage().contains("SentenceEntity"));
    }

    /**
     * Times 1, 2 and 3 go to the texts in order; the repeated text replaces its earlier row,
     * leaving two rows, and getAll lists newest first, so the repeated text (time 3) comes before
     * the other (time 2).
     */
    @Test
    public void searchHistoryKeepsOneRowPerTextNewestFirst() {
        long time = 0;
        for (String text : new String[]{"周五", "天气", "周五"}) {
            WidgetSearchHistoryTable history = new WidgetSearchHistoryTable();
            history.text = text;
            history.createTime = ++time;
            AppDatabase.getInstance().widgetSearchHistoryDao().insert(history);
        }
        List<String> texts = new ArrayList<>();
        for (WidgetSearchHistoryTable history : AppDatabase.getInstance().widgetSearchHistoryDao().getAll()) {
            texts.add(history.text);
        }
        assertEquals(List.of("周五", "天气"), texts);
    }

    @Test
    public void sentencesMoveBetweenCategories() {
        // Rows 1 and 2 are in 'old' and row 3 in 'other'; moving 'old' to 'new' must change only
        // the first two, read back as new, new, other.
        SupportSQLiteDatabase db = open();
        db.execSQL("INSERT INTO sentence (id, content, category_id) VALUES ('1', 'a', 'old'), ('2', 'b', 'old'), ('3', 'c', 'other')");
        AppDatabase.getInstance().sentenceDao().updateCategory("new", "old");
        assertEquals(List.of("new", "new", "other"), column(db, "SELECT category_id FROM sentence ORDER BY id"));
    }
}
