/*
 * Builds the home tab: a scrolling list of quick entries, newest widgets from the remote config
 * and a fixed set of widget previews, with a logo that opens the purchase screen and a search box
 * that opens search. onInit wires the clicks and sets up the RecyclerView with its adapter, so it
 * must run before any config arrives. onObserve then follows the app-scoped remote config, and
 * each value rebuilds the whole list through getListData. A successful widget-pick result may show
 * an install tip until the user picks "never".
 */
package com.example.raccoon.dialogwidget.app.activity.main.home

import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.example.raccoon.dialogwidget.R
import com.example.raccoon.dialogwidget.app.activity.main.IBackTop
import com.example.raccoon.dialogwidget.app.activity.purchase.PurchaseActivity
import com.example.raccoon.dialogwidget.app.activity.search.SearchActivity
import com.example.raccoon.dialogwidget.app.activity.test.TestActivity
import com.example.raccoon.dialogwidget.app.config.SpanSize
import com.example.raccoon.dialogwidget.app.config.WidgetTypeEnumPlus
import com.example.raccoon.dialogwidget.app.viewmodel.AppViewModel
import com.example.raccoon.dialogwidget.databinding.DialogCommInstallTipBinding
import com.example.raccoon.dialogwidget.databinding.FragmentMainHomeBinding
import com.jalnezo.comm.widget.global.app.bean.NewsEventBean
import com.jalnezo.comm.widget.global.app.bean.RemoteConfig
import com.jalnezo.comm.widget.global.base.BaseAppActivity
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog
import com.xxxlin.core.utils.ToastUtils
import unnamed.BaseBindingFragment
import unnamed.SpHolder
import unnamed.TransitionChecker
import unnamed.VersionChecker

class HomeFragment : BaseBindingFragment<FragmentMainHomeBinding>(), IBackTop {
    companion object {
        /**
         * Arguments start as an empty Bundle, so the fragment reads no values from them.
         */
        fun newInstance(): HomeFragment {
            val args = Bundle()
            val fragment = HomeFragment()
            fragment.setArguments(args)
            return fragment
        }

        private const val TAG = "HomeFragment"

        /**
         * onActivityResult shows the install tip only when this code comes back with RESULT_OK.
         */
        const val PICK_WIDGET_REQUEST_CODE = 3

        /** The remote config changed: the list is built again from it. */
        @JvmStatic
        fun onRemoteConfigChanged(fragment: HomeFragment, remoteConfig: RemoteConfig?) {
            // Forwards to the instance method, which replaces the adapter's whole list with one
            // built from this config.
            fragment.onRemoteConfigChanged(remoteConfig)
        }

        /** "Close" of the install tip dialog. */
        @JvmStatic
        fun onCloseTipClick(dialog: CommAlertDialog, view: TextView) {
            // Only dismisses, leaving the stored flag alone, so the tip can show again after the
            // next pick.
            dialog.dismiss()
        }
    }

    private val newVersionCheck = VersionChecker()
    /**
     * Assigned in onInit, and both config rebuilds and onDestroyView read it, so neither may run
     * before onInit.
     */
    private lateinit var homeFragmentAdapter: HomeFragmentAdapter

    override fun onInit() {
        vb.apply {
            logo.setOnClickListener { view: View -> onLogoClick(view) }
            searchBox.setOnClickListener { view: View -> onSearchBoxClick(view) }
        }

        // The host must be a BaseAppActivity; any other host throws ClassCastException here.
        val activity = activity as BaseAppActivity<*>

        // The adapter gets checkVersion as a callback, so it can start the version check itself.
        homeFragmentAdapter = HomeFragmentAdapter(
            activity,
            activity.uiContext,
            activity.widgetContext,
            this::checkVersion
        )

        vb.recyclerView.apply {
            setUiContext(activity.uiContext)
            layoutManager = homeFragmentAdapter.createLayoutManager()

            // 先移除已有的
            for (i in (itemDecorationCount - 1) downTo 0) {
                removeItemDecorationAt(i)
            }
            addItemDecoration(homeFragmentAdapter.itemDecoration)

            setAdapter(homeFragmentAdapter)
        }
    }

    override fun onObserve() {
        // 监听远程配置
        getApplicationScopeViewModel(AppViewModel::class.java).remoteConfigViewModelData.observe(
            this,
            { data: RemoteConfig? -> onRemoteConfigChanged(data) }
        )


        val activity = (activity as BaseAppActivity<*>)
        // The same padding becomes the logo's start margin and the search box's end margin.
        val padding =
            activity.uiContext.resources.getDimensionPixelOffset(R.dimen.home_fragment_padding)


        (vb.logo.layoutParams as LinearLayout.LayoutParams).apply {
            setMarginStart(padding)
            // Setting the params again makes the view request a layout with the new margin.
            vb.logo.layoutParams = this
        }
        (vb.searchBox.layoutParams as LinearLayout.LayoutParams).apply {
            setMarginEnd(padding)
            vb.searchBox.layoutParams = this
        }
    }

    /**
     * The order is fixed: quick entries first, even when empty; newest widgets; the hot title;
     * three previews; a show-more item. With a null config this gives 6 items: entries, title,
     * three previews and show-more.
     */
    private fun getListData(remoteConfig: RemoteConfig?): List<HomeFragmentAdapter.ItemBean> {
        val result: MutableList<HomeFragmentAdapter.ItemBean> = ArrayList()

        // 顶部快捷入口
        val events: MutableList<NewsEventBean> = ArrayList()
        remoteConfig?.newEvent?.apply {
            events.addAll(this)
        }
        result.add(HomeFragmentAdapter.QuickEntryBean(events))

        // The title and items are added only when the list has entries. Two entries add three
        // items, for 9 in total.
        remoteConfig?.newest2Widget?.apply {
            if (isNotEmpty()) {
                // 最新小组件标题
                result.add(HomeFragmentAdapter.ModuleTitleBean(R.string.home_fragment_module_title_new_widget))
                forEach {
                    result.add(HomeFragmentAdapter.NewWidget2Bean(it))
                }
            }
        }

        // 标题
        result.add(HomeFragmentAdapter.ModuleTitleBean(R.string.home_fragment_module_title_hot_widget))

        // 小组件

        val temp = mutableListOf<HomeFragmentAdapter.WidgetPreviewBean>()

        val _2x2 = SpanSize.D2x2
        val _4x2 = SpanSize.D4x2


        // Each preview pairs a widget type with its span size, which the adapter's layout manager
        // uses for the cell width.
        temp.add(HomeFragmentAdapter.WidgetPreviewBean(WidgetTypeEnumPlus._PictureWidget, _2x2))



        temp.add(HomeFragmentAdapter.WidgetPreviewBean(WidgetTypeEnumPlus._CalendarHolidayWidget, _4x2))





        temp.add(HomeFragmentAdapter.WidgetPreviewBean(WidgetTypeEnumPlus._QuadrantWidget, SpanSize.D6x6))


        result.addAll(temp)


        // 更多提示
        result.add(HomeFragmentAdapter.ShowMoreBean())

        return result
    }

    private fun onRemoteConfigChanged(remoteConfig: RemoteConfig?) {
        val data = getListData(remoteConfig)
        vb.recyclerView.apply {
            // Dropping the attached views, swapping in the same adapter with removal and clearing
            // the recycled pool make every row inflate anew. No holder bound to the old list is
            // reused.
            removeAllViews()
            removeAllViewsInLayout()
            swapAdapter(homeFragmentAdapter, true)
            // 清空回收池中缓存的视图
            recycledViewPool.clear()
        }
        homeFragmentAdapter.updateData(data)
        // Runs after updateData so itemCount already counts the new list.
        homeFragmentAdapter.notifyItemRangeChanged(0, homeFragmentAdapter.itemCount)
    }

    fun checkVersion() {
        // The toast is shown before the check starts, whatever result the check later gives.
        ToastUtils.show(getString(R.string.check_latest_version_ing))
        context.apply {
            newVersionCheck.checkNewVersion(object : VersionChecker.VersionCheckCallback {
                override fun checkNewVersionError(e: Throwable) {
                }

                override fun checkNewVersionResult(newVersion: Boolean, any: Any?) {
                }
            }
            )
        }

    }

    override fun onBackTop() {
        // Lets the host activity scroll this tab back to its first item.
        vb.recyclerView.smoothScrollToPosition(0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == PICK_WIDGET_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            tryShowInstallTipDialog()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the adapter and detaching it keeps the RecyclerView from holding it after the
        // view is gone.
        homeFragmentAdapter.clear()
        vb.recyclerView.adapter = null
    }

    // ##############################################################################################
    // # 处理点击事件
    // ##############################################################################################

    private fun onLogoClick(view: View) {
        val intent = Intent(context, PurchaseActivity::class.java)
        startActivity(intent)
    }

    private fun onTestLongClick(view: View?): Boolean {
        val intent = Intent(activity, TestActivity::class.java)
        startActivity(intent)
        return true
    }

    /**
     * 搜索框点击事件
     * @param view
     */
    private fun onSearchBoxClick(view: View) {
        val intent = Intent(context, SearchActivity::class.java)

        // Without transition support the screen opens plainly. Otherwise the search box and icon
        // are shared by transition name with the views in the started activity that carry the same
        // names.
        if (TransitionChecker.transitionsUnavailable(activity)) {
            startActivity(intent)
        } else {
            val activity = requireActivity()
            val options = ActivityOptions.makeSceneTransitionAnimation(
                activity,
                Pair.create<View, String>(vb.searchBox, "share_search_box"),
                Pair.create<View, String>(vb.searchIcon, "share_search_icon")
            )
            startActivity(intent, options.toBundle())
        }
    }

    private fun tryShowInstallTipDialog() {
        // Defaults to true, so the tip shows until the user chooses "never".
        val showTip = SpHolder.prefs.getBoolean("tip_install_widget", true)
        if (!showTip) {
            return
        }

        val binding = DialogCommInstallTipBinding.inflate(LayoutInflater.from(context))

        val dialog = CommAlertDialog(requireContext(), false)
        dialog.setTitle(R.string.how_install_widget)
            .setContentView(binding.root)
            .setFirstBtnStyle(CommAlertDialog.BtnStyle.SOLID)
            .setFirstBtn(R.string.never_tips) { tipDialog, _ ->
                SpHolder.prefs.putBoolean("tip_install_widget", false)
                // The false flag is written before dismissing, so later picks return at the check
                // above.
                tipDialog.dismiss()
            }
            .setSecondlyBtnStyle(CommAlertDialog.BtnStyle.STROKE)
            .setSecondlyBtn(R.string.close) { tipDialog, _ ->
                tipDialog.dismiss()
            }
        dialog.show()
    }
}
