/*
 * Runs the widget search screen. onCreate wires the search box, the two word pools, the result
 * list and four LiveData, and every view change goes through the observers registered in
 * observe(). searchWord and showWords therefore only set values. The state is one of STATE_WORDS,
 * STATE_RESULTS or STATE_EMPTY. The history lives in AppDatabase: each non-blank search inserts a
 * row and reloads the whole list into historyWords, and clearing deletes all rows and reloads.
 * Tapping a result starts WidgetDesignActivity for a result, and a RESULT_OK from it is passed on
 * as this screen's own result.
 */
package com.example.raccoon.dialogwidget.app.activity.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.raccoon.dialogwidget.R
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity
import com.example.raccoon.dialogwidget.app.config.WidgetTypeEnumPlus
import com.example.raccoon.dialogwidget.databinding.ActivitySearchBinding
import com.example.raccoon.dialogwidget.databinding.ItemSearchResultBinding
import com.jalnezo.comm.widget.global.base.BaseAppActivity
import com.jalnezo.comm.widget.global.db.AppDatabase
import com.jalnezo.comm.widget.global.db.entities.WidgetSearchHistoryTable
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog
import java.util.UUID

/**
 * Searches the app's widgets by name, description and tags (@WidgetConfig). An empty query shows the
 * word pools (hot tags, search history); a search keeps its word in the history; a found widget opens
 * its design page as a new widget of the user's.
 */
class SearchActivity : BaseAppActivity<ActivitySearchBinding>() {

    companion object {
        /**
         * showState makes exactly one of the word pools, the result list or the empty message
         * visible for these values.
         */
        const val STATE_WORDS = 0
        const val STATE_RESULTS = 1
        const val STATE_EMPTY = 2
        /**
         * The number of tags findHotWords returns. It counts each tag across all widgets and keeps
         * the most frequent, so a tag carried by five widgets comes before one carried by three.
         */
        private const val HOT_WORD_COUNT = 12

        /** Hands an observed value to the screen's handler (the observers SearchWordCallback/-Forwarder). */
        @JvmStatic
        fun observeHints(data: Any?, handler: Function1<Any?, Unit>) {
            // Calls the handler at once with the value; observeState, observeWords and
            // observeResults do exactly the same.
            handler.invoke(data)
        }

        @JvmStatic
        fun observeState(data: Any?, handler: Function1<Any?, Unit>) = observeHints(data, handler)

        @JvmStatic
        fun observeWords(data: Any?, handler: Function1<Any?, Unit>) = observeHints(data, handler)

        @JvmStatic
        fun observeResults(data: Any?, handler: Function1<Any?, Unit>) = observeHints(data, handler)

        /** A hot or history word was tapped: it is searched again. */
        @JvmStatic
        fun onWordSelected(activity: SearchActivity, keyword: String) {
            // searchWord also writes the word into the edit box and into the history.
            activity.searchWord(keyword)
        }

        /** "Cancel" of the clear-history dialog. */
        @JvmStatic
        fun onAlertButtonClick(dialog: CommAlertDialog, view: TextView) {
            // Only closes the dialog; the history is kept.
            dialog.dismiss()
        }

        /** The app's widgets whose name, description or a tag holds the keyword (or whose search id it is). */
        @JvmStatic
        fun searchWidgets(keyword: String): List<WidgetTypeEnumPlus> {
            // Matching uses the trimmed word and ignores case in the name, the description and the
            // tags. searchId must equal the word exactly as decimal text, so " clock " matches a
            // widget named "Clock", and "12" matches searchId 12 while "012" does not. A blank
            // keyword finds nothing.
            val word = keyword.trim()
            if (word.isEmpty()) {
                return emptyList()
            }
            // Results keep the enum's declaration order.
            return WidgetTypeEnumPlus.values().filter { type ->
                val config = type.config
                config.widgetName.contains(word, true) ||
                        config.widgetDescription.contains(word, true) ||
                        config.tags.any { it.contains(word, true) } ||
                        config.searchId.toString() == word
            }
        }

        /** The tags most widgets carry, most first. */
        @JvmStatic
        fun findHotWords(count: Int): List<String> =
            WidgetTypeEnumPlus.values().flatMap { it.config.tags.asList() }
                .groupingBy { it }.eachCount()
                .entries.sortedByDescending { it.value }
                .take(count).map { it.key }
    }

    private val hotWords = MutableLiveData<List<String>>()
    private val state = MutableLiveData<Int>()
    private val historyWords = MutableLiveData<List<String>>()
    private val results = MutableLiveData<List<WidgetTypeEnumPlus>>()
    private val resultAdapter = ResultAdapter()
    /**
     * The last non-blank search word. showState needs it for the empty message, because it
     * receives only the state number.
     */
    private var lastKeyword = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vb.backTv.setOnClickListener { finish() }
        vb.searchTv.setOnClickListener { searchWord(vb.searchEdit.text.toString()) }
        // The keyboard's search action searches and consumes the event (true); any other action is
        // left to the default handling.
        vb.searchEdit.setOnEditorActionListener { view, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchWord(view.text.toString())
                true
            } else {
                false
            }
        }
        vb.searchEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Typing never starts a search by itself. Only emptying the box, or leaving only
            // spaces in it, switches back to the word pools.
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrBlank()) {
                    showWords()
                }
            }
        })
        vb.clearHistoryTv.setOnClickListener { showClearHistoryDialog() }
        vb.hotWordPool.setWordSelectListener(SearchWordCallback(0, this))
        vb.historyWordPool.setWordSelectListener(SearchWordForwarder(0, this))
        vb.resultRecyclerView.layoutManager = LinearLayoutManager(this)
        vb.resultRecyclerView.adapter = resultAdapter
        // LiveData hands the values set below to these observers once the screen is started.
        observe()
        hotWords.value = findHotWords(HOT_WORD_COUNT)
        loadHistory()
        state.value = STATE_WORDS
        vb.searchEdit.requestFocus()
    }

    @Suppress("UNCHECKED_CAST")
    private fun observe() {
        hotWords.observe(this, SearchWordCallback(0, { data: Any? -> vb.hotWordPool.setWords(data as List<String>?) }))
        state.observe(this, SearchWordCallback(1, { data: Any? -> showState(data as Int) }))
        historyWords.observe(this, SearchWordForwarder(0, { data: Any? -> showHistory(data as List<String>) }))
        results.observe(this, SearchWordForwarder(1, { data: Any? -> resultAdapter.submit(data as List<WidgetTypeEnumPlus>) }))
    }

    /** Searches that word (blank: back to the word pools) and keeps it in the history. */
    fun searchWord(keyword: String) {
        // The box is rewritten only when its text differs, so a search typed in the box leaves the
        // cursor alone, while a tapped word is put in with the cursor at its end. setText also
        // runs the TextWatcher, which does nothing for non-blank text.
        if (vb.searchEdit.text.toString() != keyword) {
            vb.searchEdit.setText(keyword)
            vb.searchEdit.setSelection(keyword.length)
        }
        val word = keyword.trim()
        if (word.isEmpty()) {
            showWords()
            return
        }
        // lastKeyword is set before the state changes, so the empty message names this word. The
        // history is written for every non-blank search, even one that finds nothing.
        lastKeyword = word
        saveHistory(word)
        val found = searchWidgets(word)
        results.value = found
        state.value = if (found.isEmpty()) STATE_EMPTY else STATE_RESULTS
    }

    private fun showWords() {
        results.value = emptyList()
        state.value = STATE_WORDS
    }

    private fun showState(state: Int) {
        // Any state other than the three constants hides all three views.
        vb.wordsLayout.visibility = if (state == STATE_WORDS) View.VISIBLE else View.GONE
        vb.resultRecyclerView.visibility = if (state == STATE_RESULTS) View.VISIBLE else View.GONE
        vb.emptyTv.visibility = if (state == STATE_EMPTY) View.VISIBLE else View.GONE
        if (state == STATE_EMPTY) {
            vb.emptyTv.text = getString(R.string.search_empty_result_format, lastKeyword)
        }
    }

    private fun showHistory(words: List<String>) {
        // An empty history hides its whole section.
        vb.historyLayout.visibility = if (words.isEmpty()) View.GONE else View.VISIBLE
        vb.historyWordPool.setWords(words)
    }

    private fun saveHistory(word: String) {
        AppDatabase.getInstance().widgetSearchHistoryDao().insert(WidgetSearchHistoryTable().apply {
            text = word
            createTime = System.currentTimeMillis()
        })
        // Reloaded right after the insert so the history pool shows the new word.
        loadHistory()
    }

    private fun loadHistory() {
        // All stored rows mapped to their text, in the order the DAO returns them.
        historyWords.value = AppDatabase.getInstance().widgetSearchHistoryDao().all.map { it.text }
    }

    private fun showClearHistoryDialog() {
        CommAlertDialog(this, true)
            .setMessage(R.string.search_clear_history_tip)
            .setFirstBtnText(R.string.cancel)
            .setFirstBtnOnClickEvent { dialog, view -> onAlertButtonClick(dialog, view as TextView) }
            .setSecondlyBtnText(R.string.search_clear_history)
            .setSecondlyBtnOnClickEvent { dialog, _ ->
                dialog.dismiss()
                // Deletes every history row, then reloads, which yields an empty list and so hides
                // the history section.
                AppDatabase.getInstance().widgetSearchHistoryDao().deleteAll()
                loadHistory()
            }
            .setCanceledOnTouchOutside(true)
            .show()
    }

    /** A found widget: its design page, as a new widget of the user's. */
    private fun openDesign(type: WidgetTypeEnumPlus) {
        // A new random UUID is made on each tap, so two taps on the same result give two different
        // serial ids.
        val intent = Intent(this, WidgetDesignActivity::class.java)
            .putExtra(WidgetDesignActivity.EXTRA_SERIAL_ID, UUID.randomUUID().toString())
            .putExtra(WidgetDesignActivity.EXTRA_WIDGET_ID, type.config.widgetId)
        startActivityForResult(intent, WidgetDesignActivity.REQUEST_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK from the design page is passed on, with its data; any other result
        // leaves this screen's result unset.
        if (requestCode == WidgetDesignActivity.REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // the caller (the Favorite tab) reloads its widgets
            setResult(Activity.RESULT_OK, data)
        }
    }

    private class ResultHolder(val binding: ItemSearchResultBinding) : RecyclerView.ViewHolder(binding.root)

    private inner class ResultAdapter : RecyclerView.Adapter<ResultHolder>() {
        private val items = ArrayList<WidgetTypeEnumPlus>()

        /**
         * Copies the list into the adapter's own list and rebinds every row.
         */
        fun submit(list: List<WidgetTypeEnumPlus>) {
            items.clear()
            items.addAll(list)
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResultHolder =
            ResultHolder(ItemSearchResultBinding.inflate(layoutInflater, parent, false))

        override fun onBindViewHolder(holder: ResultHolder, position: Int) {
            val type = items[position]
            val config = type.config
            holder.binding.nameTv.text = config.widgetName
            holder.binding.descTv.text = config.widgetDescription
            holder.binding.sizeTv.text =
                getString(R.string.search_result_size_format, config.previewWidth, config.previewHeight)
            // The tags become one line, so ["clock", "cute"] gives "#clock  #cute".
            holder.binding.tagsTv.text = config.tags.joinToString("  ") { "#$it" }
            // Each bind sets a new click listener for the widget now at this position, since
            // holders are reused.
            holder.binding.root.setOnClickListener { openDesign(type) }
        }
    }
}
