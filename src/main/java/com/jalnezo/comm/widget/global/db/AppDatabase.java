/*
 * Holds one process-wide Room database kept in the file app.db and hands out its four DAOs.
 * getInstance builds it lazily from the application context on first use. buildDatabase can also
 * be called directly, and it replaces any earlier instance. A version-1 file is upgraded by
 * running both migrations below in sequence to reach version 3.
 */
package com.jalnezo.comm.widget.global.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import unnamed.AppContextProvider;
import unnamed.IdiomWordDao;
import unnamed.SentenceCategoryDao;
import unnamed.SentenceDao;
import unnamed.WidgetSearchHistoryDao;

public abstract class AppDatabase extends RoomDatabase {

    /**
     * Shared singleton. It stays null until buildDatabase runs, and each later buildDatabase call
     * overwrites it.
     */
    public static AppDatabase instance;

    /**
     * Synchronized, so concurrent first calls through this method build the database only once.
     */
    public static synchronized AppDatabase getInstance() {
        if (AppDatabase.instance == null) {
            buildDatabase(AppContextProvider.getContext());
        }
        return AppDatabase.instance;
    }

    /**
     * Room receives the application context rather than the caller's context. build() returns the
     * AppDatabase_Impl subclass, hence the cast.
     */
    public static void buildDatabase(Context context) {
        RoomDatabase.Builder databaseBuilder = Room
                .databaseBuilder(
                        context.getApplicationContext(),
                        AppDatabase.class,
                        "app.db"
                );
        databaseBuilder.allowMainThreadQueries();
        // When no registered migration path covers the stored version, Room drops and recreates
        // every table instead of failing, and their rows are lost.
        databaseBuilder.fallbackToDestructiveMigration();
        databaseBuilder.addMigrations(MIGRATION_1_2, MIGRATION_2_3);
        AppDatabase.instance = (AppDatabase) databaseBuilder.build();
    }

    public abstract WidgetSearchHistoryDao widgetSearchHistoryDao();

    public abstract SentenceDao sentenceDao();

    public abstract SentenceCategoryDao sentenceCategoryDao();

    public abstract IdiomWordDao idiomWordDao();

    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // The column types, NOT NULL flags and defaults here must match those expected in
            // onValidateSchema, or opening fails after the upgrade.
            database.execSQL("create table if not exists sentence(id text not null primary key, create_time integer not null default 0, update_time integer not null default 0, content text not null, author text, category_id text, list_sort integer not null default 0, 'check' integer not null default 0);");
            database.execSQL("create unique index if not exists index_sentence_id on sentence(id);");
            database.execSQL("create table if not exists sentence_category(id text not null primary key, create_time integer not null default 0, update_time integer not null default 0, title text not null);");
            database.execSQL("create unique index if not exists index_sentence_category_id on sentence_category(id);");
        }
    };

    public static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Adds only the idiom table and its two indexes. is_show defaults to 1, matching the
            // validated default.
            database.execSQL("create table if not exists how_idiom_word(word text not null primary key, pinyin text not null, derivation text, example text, explanation text not null, similar text, opposite text, wordsex text not null, show_num integer not null default 0, is_show integer not null default 1);");
            database.execSQL("create unique index if not exists index_how_idiom_word_word on how_idiom_word(word);");
            database.execSQL("create index if not exists index_how_idiom_word_is_show on how_idiom_word(is_show);");
        }
    };

}
