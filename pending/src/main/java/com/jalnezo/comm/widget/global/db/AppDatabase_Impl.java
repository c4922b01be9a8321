package com.jalnezo.comm.widget.global.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.DatabaseMigration;
import unnamed.DbUtils;
import unnamed.FrameworkSqlOpenHelper;
import unnamed.IdiomWordDao;
import unnamed.IdiomWordDaoImpl;
import unnamed.MigrationSpec;
import unnamed.SentenceCategoryDao;
import unnamed.SentenceCategoryDaoImpl;
import unnamed.SentenceDao;
import unnamed.SentenceDaoImpl;
import unnamed.SqlDatabase;
import unnamed.SqlOpenHelper;
import unnamed.SqlOpenHelperFactory;
import unnamed.TableSchema;
import unnamed.WidgetSearchHistoryDao;
import unnamed.WidgetSearchHistoryDaoImpl;

public final class AppDatabase_Impl extends AppDatabase {
    public volatile WidgetSearchHistoryDaoImpl widgetSearchHistoryDao;

    public volatile IdiomWordDaoImpl idiomWordDao;

    public volatile SentenceCategoryDaoImpl sentenceCategoryDao;

    public volatile SentenceDaoImpl sentenceDao;

    @Override
    public SqlOpenHelper Ͷ(DatabaseConfiguration configuration) {
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
            @Override
            public void Ͱ(SqlDatabase database) {
                database.execSql("CREATE TABLE IF NOT EXISTS `widget_search_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `create_time` INTEGER NOT NULL, `text` TEXT NOT NULL)");
                database.execSql("CREATE UNIQUE INDEX IF NOT EXISTS `index_widget_search_history_text` ON `widget_search_history` (`text`)");
                database.execSql("CREATE TABLE IF NOT EXISTS `sentence` (`id` TEXT NOT NULL, `create_time` INTEGER NOT NULL DEFAULT 0, `update_time` INTEGER NOT NULL DEFAULT 0, `content` TEXT NOT NULL, `author` TEXT, `category_id` TEXT, `list_sort` INTEGER NOT NULL DEFAULT 0, `check` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
                database.execSql("CREATE UNIQUE INDEX IF NOT EXISTS `index_sentence_id` ON `sentence` (`id`)");
                database.execSql("CREATE TABLE IF NOT EXISTS `sentence_category` (`id` TEXT NOT NULL, `create_time` INTEGER NOT NULL DEFAULT 0, `update_time` INTEGER NOT NULL DEFAULT 0, `title` TEXT NOT NULL, PRIMARY KEY(`id`))");
                database.execSql("CREATE UNIQUE INDEX IF NOT EXISTS `index_sentence_category_id` ON `sentence_category` (`id`)");
                database.execSql("CREATE TABLE IF NOT EXISTS `how_idiom_word` (`word` TEXT NOT NULL, `pinyin` TEXT NOT NULL, `derivation` TEXT, `example` TEXT, `explanation` TEXT NOT NULL, `similar` TEXT, `opposite` TEXT, `wordsex` TEXT NOT NULL, `show_num` INTEGER NOT NULL DEFAULT 0, `is_show` INTEGER NOT NULL DEFAULT 1, PRIMARY KEY(`word`))");
                database.execSql("CREATE UNIQUE INDEX IF NOT EXISTS `index_how_idiom_word_word` ON `how_idiom_word` (`word`)");
                database.execSql("CREATE INDEX IF NOT EXISTS `index_how_idiom_word_is_show` ON `how_idiom_word` (`is_show`)");
                database.execSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                database.execSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '05c18f28cb6321e25b715e9d366fdbc3')");
            }

            @Override
            public void ͱ(SqlDatabase database) {
                database.execSql("DROP TABLE IF EXISTS `widget_search_history`");
                database.execSql("DROP TABLE IF EXISTS `sentence`");
                database.execSql("DROP TABLE IF EXISTS `sentence_category`");
                database.execSql("DROP TABLE IF EXISTS `how_idiom_word`");
                final List<? extends RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.ͷ;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        // only null-checks each registered callback
                        _callback.getClass();
                    }
                }
            }

            @Override
            public void Ͳ() {
                final List<? extends RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.ͷ;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.getClass();
                    }
                }
            }

            @Override
            public void ͳ(SqlDatabase database) {
                AppDatabase_Impl.this.Ͱ = database;
                AppDatabase_Impl.this.ϣ(database);
                final List<? extends RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.ͷ;
                if (_callbacks != null) {
                    for (RoomDatabase.Callback _callback : _callbacks) {
                        _callback.getClass();
                    }
                }
            }

            @Override
            public void Ͷ() {
            }

            @Override
            public void ͷ(SqlDatabase database) {
                DbUtils.beforeMigration(database);
            }

            @Override
            public RoomOpenHelper.ValidationResult Ϳ(SqlDatabase database) {
                final HashMap<String, TableSchema.Column> _columnsWidgetSearchHistory = new HashMap<String, TableSchema.Column>(3);
                _columnsWidgetSearchHistory.put("id", new TableSchema.Column("id", 1, 1, "INTEGER", true, null));
                _columnsWidgetSearchHistory.put("create_time", new TableSchema.Column("create_time", 0, 1, "INTEGER", true, null));
                _columnsWidgetSearchHistory.put("text", new TableSchema.Column("text", 0, 1, "TEXT", true, null));
                final HashSet _foreignKeysWidgetSearchHistory = new HashSet(0);
                final HashSet<TableSchema.Index> _indicesWidgetSearchHistory = new HashSet<TableSchema.Index>(1);
                _indicesWidgetSearchHistory.add(new TableSchema.Index("index_widget_search_history_text", true, Arrays.asList("text"), Arrays.asList("ASC")));
                final TableSchema _infoWidgetSearchHistory = new TableSchema("widget_search_history", _columnsWidgetSearchHistory, _foreignKeysWidgetSearchHistory, _indicesWidgetSearchHistory);
                final TableSchema _existingWidgetSearchHistory = TableSchema.read(database, "widget_search_history");
                if (!_infoWidgetSearchHistory.equals(_existingWidgetSearchHistory)) {
                    return new RoomOpenHelper.ValidationResult(false, "widget_search_history(com.jalnezo.comm.widget.global.db.entities.WidgetSearchHistoryTable).\n"
                            + " Expected:\n" + _infoWidgetSearchHistory + "\n"
                            + " Found:\n" + _existingWidgetSearchHistory);
                }
                final HashMap<String, TableSchema.Column> _columnsSentence = new HashMap<String, TableSchema.Column>(8);
                _columnsSentence.put("id", new TableSchema.Column("id", 1, 1, "TEXT", true, null));
                _columnsSentence.put("create_time", new TableSchema.Column("create_time", 0, 1, "INTEGER", true, "0"));
                _columnsSentence.put("update_time", new TableSchema.Column("update_time", 0, 1, "INTEGER", true, "0"));
                _columnsSentence.put("content", new TableSchema.Column("content", 0, 1, "TEXT", true, null));
                _columnsSentence.put("author", new TableSchema.Column("author", 0, 1, "TEXT", false, null));
                _columnsSentence.put("category_id", new TableSchema.Column("category_id", 0, 1, "TEXT", false, null));
                _columnsSentence.put("list_sort", new TableSchema.Column("list_sort", 0, 1, "INTEGER", true, "0"));
                _columnsSentence.put("check", new TableSchema.Column("check", 0, 1, "INTEGER", true, "0"));
                final HashSet _foreignKeysSentence = new HashSet(0);
                final HashSet<TableSchema.Index> _indicesSentence = new HashSet<TableSchema.Index>(1);
                _indicesSentence.add(new TableSchema.Index("index_sentence_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
                final TableSchema _infoSentence = new TableSchema("sentence", _columnsSentence, _foreignKeysSentence, _indicesSentence);
                final TableSchema _existingSentence = TableSchema.read(database, "sentence");
                if (!_infoSentence.equals(_existingSentence)) {
                    return new RoomOpenHelper.ValidationResult(false, "sentence(com.jalnezo.comm.widget.global.db.entities.SentenceEntity).\n"
                            + " Expected:\n" + _infoSentence + "\n"
                            + " Found:\n" + _existingSentence);
                }
                final HashMap<String, TableSchema.Column> _columnsSentenceCategory = new HashMap<String, TableSchema.Column>(4);
                _columnsSentenceCategory.put("id", new TableSchema.Column("id", 1, 1, "TEXT", true, null));
                _columnsSentenceCategory.put("create_time", new TableSchema.Column("create_time", 0, 1, "INTEGER", true, "0"));
                _columnsSentenceCategory.put("update_time", new TableSchema.Column("update_time", 0, 1, "INTEGER", true, "0"));
                _columnsSentenceCategory.put("title", new TableSchema.Column("title", 0, 1, "TEXT", true, null));
                final HashSet _foreignKeysSentenceCategory = new HashSet(0);
                final HashSet<TableSchema.Index> _indicesSentenceCategory = new HashSet<TableSchema.Index>(1);
                _indicesSentenceCategory.add(new TableSchema.Index("index_sentence_category_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
                final TableSchema _infoSentenceCategory = new TableSchema("sentence_category", _columnsSentenceCategory, _foreignKeysSentenceCategory, _indicesSentenceCategory);
                final TableSchema _existingSentenceCategory = TableSchema.read(database, "sentence_category");
                if (!_infoSentenceCategory.equals(_existingSentenceCategory)) {
                    return new RoomOpenHelper.ValidationResult(false, "sentence_category(com.jalnezo.comm.widget.global.db.entities.SentenceCategoryEntity).\n"
                            + " Expected:\n" + _infoSentenceCategory + "\n"
                            + " Found:\n" + _existingSentenceCategory);
                }
                final HashMap<String, TableSchema.Column> _columnsHowIdiomWord = new HashMap<String, TableSchema.Column>(10);
                _columnsHowIdiomWord.put("word", new TableSchema.Column("word", 1, 1, "TEXT", true, null));
                _columnsHowIdiomWord.put("pinyin", new TableSchema.Column("pinyin", 0, 1, "TEXT", true, null));
                _columnsHowIdiomWord.put("derivation", new TableSchema.Column("derivation", 0, 1, "TEXT", false, null));
                _columnsHowIdiomWord.put("example", new TableSchema.Column("example", 0, 1, "TEXT", false, null));
                _columnsHowIdiomWord.put("explanation", new TableSchema.Column("explanation", 0, 1, "TEXT", true, null));
                _columnsHowIdiomWord.put("similar", new TableSchema.Column("similar", 0, 1, "TEXT", false, null));
                _columnsHowIdiomWord.put("opposite", new TableSchema.Column("opposite", 0, 1, "TEXT", false, null));
                _columnsHowIdiomWord.put("wordsex", new TableSchema.Column("wordsex", 0, 1, "TEXT", true, null));
                _columnsHowIdiomWord.put("show_num", new TableSchema.Column("show_num", 0, 1, "INTEGER", true, "0"));
                _columnsHowIdiomWord.put("is_show", new TableSchema.Column("is_show", 0, 1, "INTEGER", true, "1"));
                final HashSet _foreignKeysHowIdiomWord = new HashSet(0);
                final HashSet<TableSchema.Index> _indicesHowIdiomWord = new HashSet<TableSchema.Index>(2);
                _indicesHowIdiomWord.add(new TableSchema.Index("index_how_idiom_word_word", true, Arrays.asList("word"), Arrays.asList("ASC")));
                _indicesHowIdiomWord.add(new TableSchema.Index("index_how_idiom_word_is_show", false, Arrays.asList("is_show"), Arrays.asList("ASC")));
                final TableSchema _infoHowIdiomWord = new TableSchema("how_idiom_word", _columnsHowIdiomWord, _foreignKeysHowIdiomWord, _indicesHowIdiomWord);
                final TableSchema _existingHowIdiomWord = TableSchema.read(database, "how_idiom_word");
                if (!_infoHowIdiomWord.equals(_existingHowIdiomWord)) {
                    return new RoomOpenHelper.ValidationResult(false, "how_idiom_word(com.jalnezo.comm.widget.global.db.entities.HowIdiomWordEntity).\n"
                            + " Expected:\n" + _infoHowIdiomWord + "\n"
                            + " Found:\n" + _existingHowIdiomWord);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "05c18f28cb6321e25b715e9d366fdbc3", "697211230a704f4aa2cedf892794c378");
        final Context _context = configuration.ͱ;
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // fails fast when the configured factory is missing or of another kind
        ((SqlOpenHelperFactory) configuration.Ͱ).getClass();
        final SqlOpenHelper _helper = new FrameworkSqlOpenHelper(_context, configuration.Ͳ, _openCallback, false);
        return _helper;
    }

    @Override
    public List<DatabaseMigration> ͷ() {
        return Arrays.asList();
    }

    @Override
    public InvalidationTracker ͳ() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "widget_search_history","sentence","sentence_category","how_idiom_word");
    }

    @Override
    public Set<Class<? extends MigrationSpec>> Ϳ() {
        return new HashSet<Class<? extends MigrationSpec>>();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> Ϗ() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(WidgetSearchHistoryDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(IdiomWordDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(SentenceCategoryDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(SentenceDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    @Override
    public SentenceDao sentenceDao() {
        if (sentenceDao != null) {
            return sentenceDao;
        }
        else {
            synchronized(this) {
                if(sentenceDao == null) {
                    sentenceDao = new SentenceDaoImpl(this);
                }
                return sentenceDao;
            }
        }
    }

    @Override
    public SentenceCategoryDao sentenceCategoryDao() {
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
