/*
 * Concrete AppDatabase that defines the version-3 schema of four tables and the Room hooks that
 * create, drop, validate and clear it. createOpenHelper wraps a RoomOpenHelper delegate in a
 * SQLite open helper. When the file opens, Room creates the tables on a fresh database, or on an
 * older one runs the migrations or a destructive drop-and-recreate, and then checks each table
 * against the expected layout. The invalidation tracker watches the same four tables, so observers
 * hear about writes to them. Each DAO getter builds its implementation on first call and returns
 * that same object afterwards, using double-checked locking on the volatile fields.
 */
package com.jalnezo.comm.widget.global.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.IdiomWordDao;
import unnamed.IdiomWordDaoImpl;
import unnamed.SentenceCategoryDao;
import unnamed.SentenceCategoryDaoImpl;
import unnamed.SentenceDao;
import unnamed.SentenceDaoImpl;
import unnamed.WidgetSearchHistoryDao;
import unnamed.WidgetSearchHistoryDaoImpl;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Cached DAO objects, null until their getter first runs. They are volatile so a thread
     * reading outside the lock sees a fully built object.
     */
    public volatile WidgetSearchHistoryDaoImpl widgetSearchHistoryDao;

    public volatile IdiomWordDaoImpl idiomWordDao;

    public volatile SentenceCategoryDaoImpl sentenceCategoryDao;

    public volatile SentenceDaoImpl sentenceDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate's version 3 is the schema version. When the stored version is lower, Room
        // applies the migrations registered in AppDatabase, or failing that, the destructive
        // fallback.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
            @Override
            public void createAllTables(SupportSQLiteDatabase database) {
                // Runs only for a new database file or right after dropAllTables. IF NOT EXISTS
                // keeps a repeat run from failing on tables already present.
                database.execSQL("CREATE TABLE IF NOT EXISTS `widget_search_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `create_time` INTEGER NOT NULL, `text` TEXT NOT NULL)");
                // Unique index on text, so a second history row with the same text violates the
                // constraint.
                database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_widget_search_history_text` ON `widget_search_history` (`text`)");
                database.execSQL("CREATE TABLE IF NOT EXISTS `sentence` (`id` TEXT NOT NULL, `create_time` INTEGER NOT NULL DEFAULT 0, `update_time` INTEGER NOT NULL DEFAULT 0, `content` TEXT NOT NULL, `author` TEXT, `category_id` TEXT, `list_sort` INTEGER NOT NULL DEFAULT 0, `check` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
                database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_sentence_id` ON `sentence` (`id`)");
                database.execSQL("CREATE TABLE IF NOT EXISTS `sentence_category` (`id` TEXT NOT NULL, `create_time` INTEGER NOT NULL DEFAULT 0, `update_time` INTEGER NOT NULL DEFAULT 0, `title` TEXT NOT NULL, PRIMARY KEY(`id`))");
                database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_sentence_category_id` ON `sentence_category` (`id`)");
                database.execSQL("CREATE TABLE IF NOT EXISTS `how_idiom_word` (`word` TEXT NOT NULL, `pinyin` TEXT NOT NULL, `derivation` TEXT, `example` TEXT, `explanation` TEXT NOT NULL, `similar` TEXT, `opposite` TEXT, `wordsex` TEXT NOT NULL, `show_num` INTEGER NOT NULL DEFAULT 0, `is_show` INTEGER NOT NULL DEFAULT 1, PRIMARY KEY(`word`))");
                database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_how_idiom_word_word` ON `how_idiom_word` (`word`)");
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_how_idiom_word_is_show` ON `how_idiom_word` (`is_show`)");
                // The identity hash stored here is compared, on later opens, with the hashes
                // passed to RoomOpenHelper along with the delegate. A mismatch makes opening fail,
                // so the stored hash and the passed hashes must change together with the schema.
                database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '05c18f28cb6321e25b715e9d366fdbc3')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase database) {
                // Drops the four tables during a destructive migration. room_master_table is kept,
                // and createAllTables then rewrites its row by INSERT OR REPLACE.
                database.execSQL("DROP TABLE IF EXISTS `widget_search_history`");
                database.execSQL("DROP TABLE IF EXISTS `sentence`");
                database.execSQL("DROP TABLE IF EXISTS `sentence_category`");
                database.execSQL("DROP TABLE IF EXISTS `how_idiom_word`");
                // Callbacks hear about the destructive migration only after all four drops have
                // run.
                final List<? extends RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onDestructiveMigration(database);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase database) {
                // Runs after createAllTables on a new file only, so callbacks see the full schema
                // with empty tables.
                final List<? extends RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onCreate(database);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase database) {
                // The database must be stored and the invalidation tracker initialised before user
                // callbacks run, so that a query made inside a callback's onOpen finds both ready.
                AppDatabase_Impl.this.mDatabase = database;
                AppDatabase_Impl.this.internalInitInvalidationTracker(database);
                final List<? extends RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.onOpen(database);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase database) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase database) {
                // Removes Room's FTS sync triggers before any migration SQL runs against the
                // tables.
                DBUtil.dropFtsSyncTriggers(database);
            }

            // Compares each table with its expected layout in declaration order and returns at the
            // first mismatch. The failure names the table and entity class and gives the expected
            // and found descriptions. The result is valid only when all four tables match.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase database) {
                // Neither migration in AppDatabase creates widget_search_history. A database
                // upgraded from version 1 therefore passes this check only if that table already
                // exists with these three columns and its unique text index.
                final HashMap<String, TableInfo.Column> _columnsWidgetSearchHistory = new HashMap<String, TableInfo.Column>(3);
                // Column arguments are name, type affinity, NOT NULL flag, primary-key position,
                // default value and origin. The position is 1 for the single key column and 0
                // otherwise. Here id is a NOT NULL INTEGER key with no default.
                _columnsWidgetSearchHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWidgetSearchHistory.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWidgetSearchHistory.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet _foreignKeysWidgetSearchHistory = new HashSet(0);
                final HashSet<TableInfo.Index> _indicesWidgetSearchHistory = new HashSet<TableInfo.Index>(1);
                _indicesWidgetSearchHistory.add(new TableInfo.Index("index_widget_search_history_text", true, Arrays.asList("text"), Arrays.asList("ASC")));
                final TableInfo _infoWidgetSearchHistory = new TableInfo("widget_search_history", _columnsWidgetSearchHistory, _foreignKeysWidgetSearchHistory, _indicesWidgetSearchHistory);
                // TableInfo.read takes the actual columns, foreign keys and indexes from the open
                // database. A missing table reads back with no columns and so fails the
                // comparison.
                final TableInfo _existingWidgetSearchHistory = TableInfo.read(database, "widget_search_history");
                if (!_infoWidgetSearchHistory.equals(_existingWidgetSearchHistory)) {
                    return new RoomOpenHelper.ValidationResult(false, "widget_search_history(com.jalnezo.comm.widget.global.db.entities.WidgetSearchHistoryTable).\n"
                            + " Expected:\n" + _infoWidgetSearchHistory + "\n"
                            + " Found:\n" + _existingWidgetSearchHistory);
                }
                final HashMap<String, TableInfo.Column> _columnsSentence = new HashMap<String, TableInfo.Column>(8);
                _columnsSentence.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                // The expected default "0" must equal the DEFAULT declared in both createAllTables
                // and MIGRATION_1_2. A table created without that default would fail this check.
                _columnsSentence.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
                _columnsSentence.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
                _columnsSentence.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSentence.put("author", new TableInfo.Column("author", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSentence.put("category_id", new TableInfo.Column("category_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSentence.put("list_sort", new TableInfo.Column("list_sort", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
                // check is an SQL keyword, so the create statements quote it. The name compared
                // here is the bare column name.
                _columnsSentence.put("check", new TableInfo.Column("check", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
                final HashSet _foreignKeysSentence = new HashSet(0);
                final HashSet<TableInfo.Index> _indicesSentence = new HashSet<TableInfo.Index>(1);
                _indicesSentence.add(new TableInfo.Index("index_sentence_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
                final TableInfo _infoSentence = new TableInfo("sentence", _columnsSentence, _foreignKeysSentence, _indicesSentence);
                final TableInfo _existingSentence = TableInfo.read(database, "sentence");
                if (!_infoSentence.equals(_existingSentence)) {
                    return new RoomOpenHelper.ValidationResult(false, "sentence(com.jalnezo.comm.widget.global.db.entities.SentenceEntity).\n"
                            + " Expected:\n" + _infoSentence + "\n"
                            + " Found:\n" + _existingSentence);
                }
                final HashMap<String, TableInfo.Column> _columnsSentenceCategory = new HashMap<String, TableInfo.Column>(4);
                _columnsSentenceCategory.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSentenceCategory.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
                _columnsSentenceCategory.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
                _columnsSentenceCategory.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet _foreignKeysSentenceCategory = new HashSet(0);
                final HashSet<TableInfo.Index> _indicesSentenceCategory = new HashSet<TableInfo.Index>(1);
                _indicesSentenceCategory.add(new TableInfo.Index("index_sentence_category_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
                final TableInfo _infoSentenceCategory = new TableInfo("sentence_category", _columnsSentenceCategory, _foreignKeysSentenceCategory, _indicesSentenceCategory);
                final TableInfo _existingSentenceCategory = TableInfo.read(database, "sentence_category");
                if (!_infoSentenceCategory.equals(_existingSentenceCategory)) {
                    return new RoomOpenHelper.ValidationResult(false, "sentence_category(com.jalnezo.comm.widget.global.db.entities.SentenceCategoryEntity).\n"
                            + " Expected:\n" + _infoSentenceCategory + "\n"
                            + " Found:\n" + _existingSentenceCategory);
                }
                final HashMap<String, TableInfo.Column> _columnsHowIdiomWord = new HashMap<String, TableInfo.Column>(10);
                _columnsHowIdiomWord.put("word", new TableInfo.Column("word", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHowIdiomWord.put("pinyin", new TableInfo.Column("pinyin", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHowIdiomWord.put("derivation", new TableInfo.Column("derivation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHowIdiomWord.put("example", new TableInfo.Column("example", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHowIdiomWord.put("explanation", new TableInfo.Column("explanation", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHowIdiomWord.put("similar", new TableInfo.Column("similar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHowIdiomWord.put("opposite", new TableInfo.Column("opposite", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHowIdiomWord.put("wordsex", new TableInfo.Column("wordsex", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHowIdiomWord.put("show_num", new TableInfo.Column("show_num", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
                // is_show is the only column in the schema whose expected default is 1 rather than
                // 0.
                _columnsHowIdiomWord.put("is_show", new TableInfo.Column("is_show", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
                final HashSet _foreignKeysHowIdiomWord = new HashSet(0);
                final HashSet<TableInfo.Index> _indicesHowIdiomWord = new HashSet<TableInfo.Index>(2);
                _indicesHowIdiomWord.add(new TableInfo.Index("index_how_idiom_word_word", true, Arrays.asList("word"), Arrays.asList("ASC")));
                // This second index is not unique, so many idiom rows may share one is_show value.
                _indicesHowIdiomWord.add(new TableInfo.Index("index_how_idiom_word_is_show", false, Arrays.asList("is_show"), Arrays.asList("ASC")));
                final TableInfo _infoHowIdiomWord = new TableInfo("how_idiom_word", _columnsHowIdiomWord, _foreignKeysHowIdiomWord, _indicesHowIdiomWord);
                final TableInfo _existingHowIdiomWord = TableInfo.read(database, "how_idiom_word");
                if (!_infoHowIdiomWord.equals(_existingHowIdiomWord)) {
                    return new RoomOpenHelper.ValidationResult(false, "how_idiom_word(com.jalnezo.comm.widget.global.db.entities.HowIdiomWordEntity).\n"
                            + " Expected:\n" + _infoHowIdiomWord + "\n"
                            + " Found:\n" + _existingHowIdiomWord);
                }
                // Reached only when all four tables matched. A false result from any branch above
                // makes Room refuse to open the database.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "05c18f28cb6321e25b715e9d366fdbc3", "697211230a704f4aa2cedf892794c378");
        final Context _context = configuration.context;
        // Fails before any helper exists when the configuration lacks a context.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The helper is built with the configured file name and the callback above. The database
        // itself opens later, when a readable or writable database is first requested, and the
        // delegate hooks run at that point.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(_context)
                .name(configuration.name).callback(_openCallback).build());
        return _helper;
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No automatic migrations exist, so upgrades depend solely on the manual ones registered
        // in AppDatabase.
        return Arrays.asList();
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because the schema has no FTS shadow tables and no views. The names
        // passed after them are the tables whose writes notify observers.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "widget_search_history","sentence","sentence_category","how_idiom_word");
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // Empty set, so no AutoMigrationSpec instances must be supplied when building.
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Each DAO maps to an empty list, so Room requires no type converter instance for any of
        // them.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(WidgetSearchHistoryDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(IdiomWordDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(SentenceCategoryDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(SentenceDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    @Override
    public void clearAllTables() {
        // The main-thread check is skipped when main-thread queries are allowed, and AppDatabase's
        // builder allows them.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All four DELETEs run in one transaction, so a failure part-way leaves every table as
            // it was.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `widget_search_history`");
            _db.execSQL("DELETE FROM `sentence`");
            _db.execSQL("DELETE FROM `sentence_category`");
            _db.execSQL("DELETE FROM `how_idiom_word`");
            super.setTransactionSuccessful();
        } finally {
            // Runs even when a DELETE threw, so the transaction is always closed.
            super.endTransaction();
            // A full checkpoint copies write-ahead-log pages into the main file before VACUUM
            // rebuilds it. The cursor is closed at once because only the side effect matters.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction. When the caller still holds an outer one,
            // the rows are deleted but the file is not compacted.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public SentenceDao sentenceDao() {
        // Fast path without locking once the DAO exists.
        if (sentenceDao != null) {
            return sentenceDao;
        }
        else {
            synchronized(this) {
                // Checked again under the lock, since another thread may have created the DAO
                // between the first check and entering the block.
                if(sentenceDao == null) {
                    sentenceDao = new SentenceDaoImpl(this);
                }
                return sentenceDao;
            }
        }
    }

    @Override
    public SentenceCategoryDao sentenceCategoryDao() {
        // Same double-checked creation as sentenceDao, giving one SentenceCategoryDaoImpl per
        // database object.
        if (sentenceCategoryDao != null) {
            return sentenceCategoryDao;
        }
        else {
            synchronized(this) {
                if(sentenceCategoryDao == null) {
                    sentenceCategoryDao = new SentenceCategoryDaoImpl(this);
                }
                return sentenceCategoryDao;
            }
        }
    }

    @Override
    public IdiomWordDao idiomWordDao() {
        // Same double-checked creation as sentenceDao, giving one IdiomWordDaoImpl per database
        // object.
        if (idiomWordDao != null) {
            return idiomWordDao;
        }
        else {
            synchronized(this) {
                if(idiomWordDao == null) {
                    idiomWordDao = new IdiomWordDaoImpl(this);
                }
                return idiomWordDao;
            }
        }
    }

    @Override
    public WidgetSearchHistoryDao widgetSearchHistoryDao() {
        // Same double-checked creation as sentenceDao, giving one WidgetSearchHistoryDaoImpl per
        // database object.
        if (widgetSearchHistoryDao != null) {
            return widgetSearchHistoryDao;
        }
        else {
            synchronized(this) {
                if(widgetSearchHistoryDao == null) {
                    widgetSearchHistoryDao = new WidgetSearchHistoryDaoImpl(this);
                }
                return widgetSearchHistoryDao;
            }
        }
    }
}
