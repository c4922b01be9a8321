/*
 * Shows the idiom words from HowIdiomWordHelper as a list that can be paged, searched and
 * filtered, and lets the user toggle a word or show or hide all words at once. onInit sets up the
 * toolbar, builds the RecyclerView and its scroll listener, then loads page zero. Later pages come
 * through loadMoreData, which slices the list on an IO thread and passes the result to
 * onDataLoaded on the main thread. The paging fields (currentPage, isLoading, hasMoreData),
 * searchKeyword and filterType are shared state: refreshData and refreshDataWithFilter reset them
 * before loading page zero again. Every background job is added to compositeDisposable, and
 * onDestroyView disposes it.
 */
package com.jalnezo.widget.interesting.fragment

import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog
import com.jalnezo.comm.widget.global.extend.HowIdiomWordHelper
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.jni.RaccoonComm
import com.jalnezo.widget.interesting.databinding.AppwidgetInterestingFragmentHotWordManageBinding
import com.xxxlin.core.utils.ToastUtils
import java.util.concurrent.Callable
import unnamed.BaseVbFragment
import unnamed.IdiomWordEntity
import unnamed.StatusBarUtils
import unnamed.VipInfoProvider
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

class HotWordManageFragment : BaseVbFragment<AppwidgetInterestingFragmentHotWordManageBinding>(),
    Toolbar.OnMenuItemClickListener, HotWordManageAdapter.OnItemClickListener {
    companion object {
        /**
         * Number of words per page; it sets the slice bounds in loadMoreData and the short-page
         * test in onDataLoaded.
         */
        private const val PAGE_SIZE = 20

        /** The search dialog's cancel button. */
        @JvmStatic
        fun dismissSearchDialog(dialog: CommAlertDialog, view: TextView) = dialog.dismiss()

        /** The hide-all dialog's cancel button. */
        @JvmStatic
        fun dismissHideAllDialog(dialog: CommAlertDialog, view: TextView) = dialog.dismiss()

        /** The show-all dialog's confirm button. */
        @JvmStatic
        fun onShowAllConfirmed(fragment: HotWordManageFragment, dialog: CommAlertDialog, view: TextView) {
            // The words are shown before the dialog is dismissed; showAllWords only starts a
            // background job, so the dialog closes without waiting for it.
            fragment.showAllWords()
            dialog.dismiss()
        }

        /** The toolbar's back button. */
        @JvmStatic
        fun finishActivityOnClick(fragment: HotWordManageFragment, view: View) {
            fragment.activity?.finishAndRemoveTask()
        }
    }

    /**
     * Created in initViews, so initViews must run before loadMoreData or the bulk actions can add
     * work to it.
     */
    private lateinit var compositeDisposable: CompositeDisposable
    private lateinit var adapter: HotWordManageAdapter

    private var currentPage = 0
    private var isLoading = false
    /**
     * Holds only the latest page subscription, so a refresh can cancel that page without touching
     * the bulk show or hide jobs in the same composite.
     */
    private var pageLoad: Disposable? = null
    /**
     * Set to false once a page comes back empty or shorter than PAGE_SIZE, which stops the scroll
     * listener from asking for more until a refresh sets it back to true.
     */
    private var hasMoreData = true

    // 添加单词总数变量
    private var wordTotalCount = 0
    
    // 添加搜索的变量
    private var searchKeyword = ""

    /**
     * Value -1 shows every word, 0 shows only words with status 0, and 1 shows only words with
     * status 1. The same values are used as popup item ids and are passed straight to
     * HowIdiomWordHelper.
     */
    private var filterType = -1

    override fun onInit() {
        activity?.let {
            StatusBarUtils.setStatusBarMode(it, true)
        }
        // The listener is set before the menu is inflated; the menu items then reach
        // onMenuItemClick.
        vb.toolbar.setOnMenuItemClickListener(this)
        vb.toolbar.inflateMenu(R.menu.menu_hot_word)
        vb.toolbar.setNavigationOnClickListener {
            activity?.finishAndRemoveTask()
        }

        initViews()
        initData()
        refreshFilterText()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels any page load or bulk job still running, so its callback cannot touch the
        // binding after the view is gone.
        compositeDisposable.dispose()
    }

    private fun initViews() {
        // 初始化 RxJava 组件和 Adapter
        compositeDisposable = CompositeDisposable()
        // The fragment registers itself for item clicks and status toggles, so the adapter's
        // callbacks arrive in onEntryDetail and onStatusChanged.
        adapter = HotWordManageAdapter()

        adapter.setOnItemStatusChangeListener(this@HotWordManageFragment)

        val layoutManager = LinearLayoutManager(context)
        vb.recyclerView.layoutManager = layoutManager
        vb.recyclerView.adapter = adapter

        // 添加滚动监听器
        vb.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                if (!isLoading && hasMoreData) {
                    // Loading starts when the visible rows reach within five of the end. For
                    // example, 6 visible children with the first at position 12 gives 18, and 18 ≥
                    // 20 − 5, so with 20 items loaded the next page is requested.
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                    layoutManager?.let {
                        val visibleItemCount = it.childCount
                        val totalItemCount = it.itemCount
                        val pastVisibleItems = it.findFirstVisibleItemPosition()

                        // 当滚动到距离底部5个item时开始加载
                        if ((visibleItemCount + pastVisibleItems) >= totalItemCount - 5) {
                            loadMoreData()
                        }
                    }
                }
            }
        })
    }

    /**
     * HowIdiomWordHelper.init runs before totalCount is read. The count is read only here, so the
     * header text keeps that number after later reloads or bulk changes.
     */
    private fun initData() {
        // 初始化单例管理类
        HowIdiomWordHelper.init()
        // 获取单词总数
        wordTotalCount = HowIdiomWordHelper.totalCount

        // 加载数据
        loadMoreData()
    }

    private fun loadMoreData() {
        // Keeps two scroll events from starting two loads of the same page; isLoading is cleared
        // in onDataLoaded, in onDataLoadError, or by a refresh.
        if (isLoading || !hasMoreData) return
        isLoading = true

        // The callable reads searchKeyword, filterType and currentPage when it runs, fetches the
        // whole filtered or searched list, and then cuts out one page.
        val dataObservable = Observable.fromCallable(Callable {
            val allWords = when {
                searchKeyword.isEmpty() -> {
                    HowIdiomWordHelper.getWordsByFilter(filterType)
                }
                else -> {
                    HowIdiomWordHelper.searchWordsByFilter(searchKeyword, filterType)
                }
            }

            // Example: with page 2 and 45 matching words, startIndex is 40 and endIndex is min(60,
            // 45) = 45, so 5 words come back.
            val startIndex = currentPage * PAGE_SIZE
            val endIndex = minOf(startIndex + PAGE_SIZE, allWords.size)

            // A start at or past the end gives an empty page, which onDataLoaded reads as the end
            // of the data.
            if (startIndex >= allWords.size) {
                ArrayList<IdiomWordEntity>()
            } else {
                allWords.subList(startIndex, endIndex)
            }
        })

        // 在 IO 线程加载，在主线程回调
        compositeDisposable.add(dataObservable.subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()
        ).subscribe({ newData ->
            onDataLoaded(newData)
        }, { throwable ->
            onDataLoadError(throwable)
        }).also { pageLoad = it })
    }

    /**
     * Page zero replaces the adapter's list and later pages are appended. currentPage advances
     * only when a page actually had items.
     */
    private fun onDataLoaded(newData: List<IdiomWordEntity>) {
        isLoading = false
        if (newData.isEmpty()) {
            hasMoreData = false
            // An empty result shows the empty view only on the first page; an empty later page
            // leaves the rows already loaded in place.
            if (currentPage == 0) {
                // 处理空列表情况
                updateEmptyViewVisibility(true)
            }
        } else {
            updateEmptyViewVisibility(false)
            if (currentPage == 0) {
                // 第一次加载，直接提交列表
                adapter.submitList(newData)
            } else {
                // 后续加载，添加到现有列表
                adapter.addItems(newData)
            }
            currentPage++

            // 如果返回的数据少于一页，说明没有更多数据了
            if (newData.size < PAGE_SIZE) {
                // Example: a 5-item page after two full pages ends the paging, so scrolling no
                // longer triggers loads.
                hasMoreData = false
            }
        }
    }

    /**
     * On failure currentPage and hasMoreData stay as they are, so the next scroll near the bottom
     * tries the same page again.
     */
    private fun onDataLoadError(throwable: Throwable) {
        isLoading = false
        if (currentPage == 0) {
            // 首次加载失败，显示空状态
            updateEmptyViewVisibility(true)
        }
        throwable.printStackTrace()
    }

    /**
     * 更新空状态布局的显示/隐藏
     */
    private fun updateEmptyViewVisibility(showEmptyView: Boolean) {
        if (showEmptyView) {
            vb.emptyView.visibility = View.VISIBLE
            vb.recyclerView.visibility = View.GONE
        } else {
            vb.emptyView.visibility = View.GONE
            vb.recyclerView.visibility = View.VISIBLE
        }
    }


    /**
     * Used for a new search or a full reload. It keeps filterType and replaces the keyword; an
     * empty keyword makes loadMoreData list words without a search.
     */
    private fun refreshData(searchKeyword: String) {
        this.searchKeyword = searchKeyword
        pageLoad?.dispose() // a page still loading belongs to the former list
        currentPage = 0
        hasMoreData = true
        // Cancelling the page means its callback never clears isLoading, so it is cleared here or
        // the new loadMoreData would return at once.
        isLoading = false
        // The list is emptied right away, before page zero arrives, so rows from the old query are
        // not shown alongside the new ones.
        adapter.submitList(ArrayList())
        updateEmptyViewVisibility(false)
        loadMoreData()
    }

    private fun refreshFilterText() {
        val title = when (filterType) {
            0 -> "仅显示「显示词汇」"
            1 -> "仅显示「隐藏词汇」"
            else -> "显示全部词汇"
        }
        // Combines the total read in initData with the label for the current filterType.
        vb.detailInfoTv.text = "共收录${wordTotalCount}个词汇 | $title"
    }

    /**
     * Same reset as refreshData, except searchKeyword is kept, so a filter change or bulk action
     * keeps any active search.
     */
    private fun refreshDataWithFilter() {
        pageLoad?.dispose() // a page still loading belongs to the former list
        currentPage = 0
        hasMoreData = true
        isLoading = false
        adapter.submitList(ArrayList())
        updateEmptyViewVisibility(false)
        loadMoreData()
    }

    /**
     * Opens HotWordDetailFragment with the fragment's widget ids and the chosen word put under the
     * "word" extra.
     */
    override fun onEntryDetail(word: String) {
        CyIntent().run {
            from = "ui"
            systemWidgetId = this@HotWordManageFragment.systemWidgetId
            widgetSerialId = this@HotWordManageFragment.widgetSerialId
            // 成语
            putExtra("word", word)
            SDKFunctionActivity.launchFragment(requireContext(), this, HotWordDetailFragment::class.java)
        }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (item.itemId == R.id.search_btn) {
            showSearchDialog()
            return true
        }

        if (item.itemId == R.id.reload_btn) {
            reloadAllData()
            return true
        }

        if (item.itemId == R.id.filter_btn) {
            // The popup is anchored to the more_btn view. If that view is not found, no popup
            // appears, but the click is still reported as handled.
            vb.toolbar.findViewById<View>(R.id.more_btn)?.let {
                showFilterPopupMenu(it)
            }
            return true
        }

        if (item.itemId == R.id.all_show_btn) {
            // For non-VIP users the bulk items return false and no dialog is shown.
            if (!RaccoonComm.validVip(VipInfoProvider.current(context))) {
                return false
            }
            showAllWordsConfirmDialog()
            return true
        }
        if (item.itemId == R.id.all_hide_btn) {
            if (!RaccoonComm.validVip(VipInfoProvider.current(context))) {
                return false
            }
            hideAllWordsConfirmDialog()
            return true
        }
        return false
    }

    /**
     * Clears both the filter and the search, updates the header, and loads page zero again.
     */
    private fun reloadAllData() {
        filterType = -1
        refreshFilterText()
        refreshData("")
    }

    /**
     * Writes the new status to HowIdiomWordHelper first and then updates the adapter. Non-VIP
     * users return before anything is written.
     */
    override fun onStatusChanged(word: String, newStatus: Int) {
        // 检查是否为VIP用户，非vip不允许操作
        if (!RaccoonComm.validVip(VipInfoProvider.current(context))) {
            return
        }
        // 显示小组件中移除该词汇
        if (newStatus == 1) {
            ToastUtils.show("小组件不再显示「${word}」该词汇")
        }
        HowIdiomWordHelper.updateWordShowStatus(word, newStatus)
        // A word that no longer matches the active filter is removed from the list; otherwise only
        // its status is redrawn.
        when (filterType) {
            -1 -> {
                adapter.updateItemStatus(word, newStatus)
            }
            // Filter 0 lists status-0 words, so a switch to 1 removes the row.
            0 -> {
                if (newStatus == 1) {
                    adapter.removeItem(word)
                } else {
                    adapter.updateItemStatus(word, newStatus)
                }
            }
            // Filter 1 lists status-1 words, so a switch to 0 removes the row.
            1 -> {
                if (newStatus == 0) {
                    adapter.removeItem(word)
                } else {
                    adapter.updateItemStatus(word, newStatus)
                }
            }
        }
    }

    private fun showFilterPopupMenu(view: View) {
        val popupMenu = PopupMenu(context, view)

        // 添加菜单项
        popupMenu.menu.add(0, -1, 0, "显示全部词汇")
        // Item ids match filterType values, so findItem(filterType) finds the current choice and a
        // click's itemId can be stored directly.
        popupMenu.menu.add(0, 0, 1, "仅显示「显示词汇」")
        popupMenu.menu.add(0, 1, 2, "仅显示「隐藏词汇」")
        // 标记当前筛选项
        popupMenu.menu.findItem(filterType)?.isChecked = true
        // 设置菜单项点击事件
        popupMenu.setOnMenuItemClickListener { item ->
            val selectType = item.itemId
            // Choosing the filter that is already active does nothing, so the list is not
            // reloaded.
            if (selectType != filterType) {
                filterType = selectType
                refreshFilterText()
                refreshDataWithFilter()
            }
            true
        }
        popupMenu.show()
    }

    private fun showSearchDialog() {
        CommAlertDialog(requireContext(), true)
            .setTitle("搜索成语")
            .showEditText(true)
            .setEditTextHint("输入成语或拼音")
            .setFirstBtnStyle(CommAlertDialog.BtnStyle.STROKE)
            .setFirstBtn(R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .setSecondlyBtnStyle(CommAlertDialog.BtnStyle.SOLID)
            .setSecondlyBtn(R.string.done) { dialog, _ ->
                val keyword = dialog.getEditText().text.toString().trim { it <= ' ' }
                // The keyword was trimmed of spaces and control characters; a blank entry
                // therefore clears the search and lists every word under the current filter.
                refreshData(keyword)
                dialog.dismiss()
            }
            .show()
    }

    /**
     * 显示确认对话框
     */
    private fun showAllWordsConfirmDialog() {
        CommAlertDialog(requireContext(), true)
            .setTitle("显示所有词汇")
            .setMessage("确定要显示所有被隐藏的词汇吗？")
            .setFirstBtnStyle(CommAlertDialog.BtnStyle.STROKE)
            .setFirstBtn(R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .setSecondlyBtnStyle(CommAlertDialog.BtnStyle.SOLID)
            .setSecondlyBtn(R.string.ok) { dialog, _ ->
                showAllWords()
                dialog.dismiss()
            }
            .show()
    }

    private fun showAllWords() {
        // The bulk update runs on an IO thread. On success the current filter and search are
        // reloaded, because rows already loaded may now hold stale statuses.
        val observable = Observable.fromCallable(Callable { HowIdiomWordHelper.showAllWords() })

        compositeDisposable.add(observable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Reloading from page zero also drops rows that no longer match a status
                    // filter.
                    refreshDataWithFilter()
                    ToastUtils.show("已显示所有词汇")
                },
                { it.printStackTrace() }
            ))
    }


    /**
     * 显示确认对话框
     */
    private fun hideAllWordsConfirmDialog() {
        CommAlertDialog(requireContext(), true)
            .setTitle("隐藏所有词汇")
            .setMessage("确定要隐藏所有词汇吗？小组件将不再显示任何成语。")
            .setFirstBtnStyle(CommAlertDialog.BtnStyle.STROKE)
            .setFirstBtn(R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .setSecondlyBtnStyle(CommAlertDialog.BtnStyle.SOLID)
            .setSecondlyBtn(R.string.ok) { dialog, _ ->
                hideAllWords()
                dialog.dismiss()
            }
            .show()
    }

    private fun hideAllWords() {
        // Same flow as showAllWords. An error is only printed, so the list is not refreshed and no
        // toast is shown.
        val observable = Observable.fromCallable(Callable { HowIdiomWordHelper.hideAllWords() })

        compositeDisposable.add(observable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // With filter 0 active, the reload after hiding everything comes back empty,
                    // so the empty view is shown.
                    refreshDataWithFilter()
                    ToastUtils.show("已隐藏所有词汇")
                },
                { it.printStackTrace() }
            ))
    }
}
