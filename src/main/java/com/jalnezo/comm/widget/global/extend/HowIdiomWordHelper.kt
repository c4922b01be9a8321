/*
 * Static helpers over the idiom word DAO of AppDatabase list, count, search and toggle the show
 * flag of idiom entries, each fetching the database instance and running one DAO query. The show
 * flag uses 0 for visible and 1 for hidden, as showAllWords and hideAllWords write it. init
 * compares the row count with a fixed expected count and, on mismatch, loads entries from a
 * protobuf asset, passing every field except the word through RaccoonComm.aesEncrypt.
 */
package com.jalnezo.comm.widget.global.extend

import android.util.Log
import com.jalnezo.comm.widget.global.db.AppDatabase
import com.jalnezo.jni.RaccoonComm
import com.jalnezo.proto.PbData

import unnamed.AppContextProvider
import unnamed.AppLog
import unnamed.IdiomWordEntity

class HowIdiomWordHelper {
    companion object {
        // 成语词典字典
        val allVisibleWords: MutableList<IdiomWordEntity>
            get() = AppDatabase.getInstance().idiomWordDao().findAllVisible()

        /**
         * Every read of these properties runs a fresh query and nothing is cached, so reading one
         * in a loop queries the database each time.
         */
        val totalCount: Int
            get() = AppDatabase.getInstance().idiomWordDao().countAll()

        val visibleCount: Int
            get() = AppDatabase.getInstance().idiomWordDao().countVisible()

        // filterType：0 仅可见，1 仅隐藏，其他为全部
        fun getWordsByFilter(filterType: Int): MutableList<IdiomWordEntity> {
            return when (filterType) {
                0 -> allVisibleWords
                // Hidden rows are filtered in memory from the full list instead of by a dedicated
                // query, so every row is loaded first.
                1 -> allWords.filter { it.isShow == 1 }.toMutableList()
                else -> allWords
            }
        }

        val randomWord: IdiomWordEntity?
            get() = AppDatabase.getInstance().idiomWordDao().findRandom()

        val allWords: MutableList<IdiomWordEntity>
            get() = AppDatabase.getInstance().idiomWordDao().findAll()


        fun findByWord(word: String): IdiomWordEntity? {
            return AppDatabase.getInstance().idiomWordDao().findByWord(word)
        }

        fun searchWords(keyword: String): MutableList<IdiomWordEntity> {
            // Wrapping in % on both sides is the SQL LIKE form for a substring match; for keyword
            // "一" the pattern is "%一%".
            val searchKeyword = "%${keyword}%"
            return AppDatabase.getInstance().idiomWordDao().searchVisible(searchKeyword)
        }

        fun searchWordsByFilter(keyword: String, filterType: Int): MutableList<IdiomWordEntity> {
            val searchKeyword = "%${keyword}%"
            return when (filterType) {
                0 -> AppDatabase.getInstance().idiomWordDao().searchVisible(searchKeyword)
                1 -> AppDatabase.getInstance().idiomWordDao().searchHide(searchKeyword)
                else -> AppDatabase.getInstance().idiomWordDao().search(searchKeyword)
            }
        }

        // 增加单词显示次数
        fun incrementWordShowCount(word: String) {
            AppDatabase.getInstance().idiomWordDao().incrementShowCount(word)
        }

        // 隐藏/显示所有单词
        fun hideAllWords() {
            AppDatabase.getInstance().idiomWordDao().updateAllShow(1)
        }

        fun showAllWords() {
            AppDatabase.getInstance().idiomWordDao().updateAllShow(0)
        }

        // 更新单词显示状态
        fun updateWordShowStatus(word: String, isShow: Int) {
            AppDatabase.getInstance().idiomWordDao().updateShowStatus(isShow, word)
        }

        /**
         * Serves as the expected number of rows, not a schema version: init reloads whenever
         * countAll differs from it.
         */
        private const val SENTENCE_VERSION = 45

        fun init() {
            val totalCount = AppDatabase.getInstance().idiomWordDao().countAll()
            // An empty table (count 0 on first run) or a partial load such as 44 rows both trigger
            // a reload from the asset.
            if (totalCount != SENTENCE_VERSION) {
                AppLog.log(Log.DEBUG, "HowIdiomWordHelper", "update word db data, total:$totalCount")
                initDB()
            }
        }

        fun initDB() {
            val dataPb = AppContextProvider.get().assets.open("pb_iw_data").use { PbData.IdiomWordCollection.parseFrom(it) }
            val wordEntities = mutableListOf<IdiomWordEntity>()
            dataPb.wordsList.forEach {
                val wordEntity = IdiomWordEntity()
                wordEntity.word = it.word
                // The word stays plain text, which lets findByWord, incrementWordShowCount and
                // updateWordShowStatus match it with the caller's string, while the other seven
                // fields are stored as RaccoonComm.aesEncrypt output.
                wordEntity.example = RaccoonComm.aesEncrypt(it.example, null)
                wordEntity.pinyin = RaccoonComm.aesEncrypt(it.pinyin, null)
                wordEntity.explanation = RaccoonComm.aesEncrypt(it.explanation, null)
                wordEntity.derivation = RaccoonComm.aesEncrypt(it.derivation, null)
                wordEntity.opposite = RaccoonComm.aesEncrypt(it.opposite, null)
                wordEntity.similar = RaccoonComm.aesEncrypt(it.similar, null)
                wordEntity.wordsex = RaccoonComm.aesEncrypt(it.wordsex, null)
                wordEntities.add(wordEntity)
            }
            AppDatabase.getInstance().idiomWordDao().insertAll(wordEntities)
        }
    }
}
