/*
 * The Discover tab builds its list from DiscoverItem.all(), grouped by WidgetGroupEnum, and
 * loadData rebuilds the list whenever showGroup changes filter. A tap, or the create button of the
 * long-press sheet, opens WidgetDesignActivity with a fresh random serial id and the widget's
 * type. The companion's @JvmStatic functions take the fragment, sheet, popup or dialog as a
 * parameter instead of using an instance. The adapter is created in onInit, and it must exist
 * before loadData, showGroup or onBackTop run.
 */
package com.example.raccoon.dialogwidget.app.activity.main.discover

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.example.raccoon.dialogwidget.R
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity
import com.example.raccoon.dialogwidget.app.activity.main.IBackTop
import com.example.raccoon.dialogwidget.app.config.WidgetGroupEnum
import com.example.raccoon.dialogwidget.databinding.DialogDiscoverWidgetSheetBinding
import com.example.raccoon.dialogwidget.databinding.FragmentMainDiscoverBinding
import com.example.raccoon.dialogwidget.databinding.PopupDiscoverFilterBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jalnezo.comm.widget.global.base.BaseAppActivity
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog
import java.util.UUID
import unnamed.BaseBindingFragment
import unnamed.DiscoverItem
import unnamed.SaveQuestionClickListener
import unnamed.UiCallbackRouter
import unnamed.ViewClickHandler
import unnamed.ViewClickListener
import unnamed.WidgetConfig

/**
 * The Discover tab: every widget of the app by [WidgetGroupEnum] group (a group shows its first
 * `discoverSize` widgets, "more" or the group filter shows all of them). A tap opens the design page for a
 * new widget of that kind; a long press tells what the widget is.
 */
class DiscoverFragment : BaseBindingFragment<FragmentMainDiscoverBinding>(), IBackTop {

    companion object {
        private const val TAG = "DiscoverFragment"

        /** Widgets a group shows when its discoverSize is -1. */
        private const val DEFAULT_GROUP_SIZE = 4

        /**
         * Opens the design page for a new widget of that class (a new serial id); the activity gets the
         * result (saved → "_type" = "add_to_fav").
         */
        @JvmStatic
        fun startNewWidget(activity: Activity, widgetClass: Class<*>, requestCode: Int) {
            // A class without @WidgetConfig starts nothing. The random UUID matches no favourite,
            // so the design page takes the type from EXTRA_WIDGET_ID and treats the widget as new.
            val config = widgetClass.getAnnotation(WidgetConfig::class.java) ?: return
            val intent = Intent(activity, WidgetDesignActivity::class.java)
                .putExtra(WidgetDesignActivity.EXTRA_SERIAL_ID, UUID.randomUUID().toString())
                .putExtra(WidgetDesignActivity.EXTRA_WIDGET_ID, config.widgetId)
            activity.startActivityForResult(intent, requestCode)
        }

        /** A button of the widget sheet: close, or make the widget. */
        @JvmStatic
        fun onSheetViewClick(sheet: BottomSheetDialog, view: View) {
            // Both buttons close the sheet; only create_btn goes on, using the widget class that
            // showWidgetSheet stored in its tag.
            sheet.dismiss()
            if (view.id == R.id.create_btn) {
                val widgetClass = view.tag as? Class<*> ?: return
                // Without an owner activity there is nothing to start the activity for a result
                // from, so the click ends here.
                val activity = sheet.ownerActivity ?: return
                startNewWidget(activity, widgetClass, WidgetDesignActivity.REQUEST_CODE)
            }
        }

        /** "More" of a group: the list shows that group only. */
        @JvmStatic
        fun onViewClick(fragment: DiscoverFragment, view: View) {
            // Only a WidgetGroupEnum tag selects a group; a view with any other tag is ignored.
            val group = view.tag as? WidgetGroupEnum ?: return
            fragment.showGroup(group)
        }

        /** The filter button: the group list. */
        @JvmStatic
        fun handleClick(fragment: DiscoverFragment, view: View) {
            fragment.showFilterPopup(view)
        }

        @JvmStatic
        fun onAlertButtonClick(dialog: CommAlertDialog, view: TextView) {
            dialog.dismiss()
        }

        /** A line of the group list: that group, or all of them. */
        @JvmStatic
        fun updateFilter(popup: PopupWindow, fragment: DiscoverFragment, title: String) {
            popup.dismiss()
            // The title is matched against the group titles. The "all" line matches none of them,
            // so firstOrNull gives null and the filter is cleared.
            fragment.showGroup(WidgetGroupEnum.getAllEnum().firstOrNull { it.title == title })
        }
    }

    /**
     * Assigned in onInit; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: DiscoverAdapter

    /** The group shown alone, or null for all groups. */
    var filter: WidgetGroupEnum? = null
        private set

    override fun onInit() {
        val activity = activity as BaseAppActivity<*>
        adapter = DiscoverAdapter(activity.uiContext, activity.widgetContext, object : DiscoverAdapter.Listener {
            override val moreClickListener: View.OnClickListener = ViewClickListener(3, this@DiscoverFragment)

            override fun onWidgetClick(item: DiscoverItem) {
                startNewWidget(requireActivity(), item.widgetClass, WidgetDesignActivity.REQUEST_CODE)
            }

            override fun onWidgetLongClick(item: DiscoverItem) {
                showWidgetSheet(item)
            }
        })
        vb.recyclerView.layoutManager = adapter.createLayoutManager()
        vb.recyclerView.adapter = adapter
        vb.filterTv.setOnClickListener(ViewClickHandler(2, this))
        vb.helpImg.setOnClickListener { showHelp() }
    }

    override fun onObserve() {
        loadData()
    }

    /**
     * The list is reset to its top because the new content can be shorter than the old scroll
     * position.
     */
    fun showGroup(group: WidgetGroupEnum?) {
        filter = group
        loadData()
        vb.recyclerView.scrollToPosition(0)
    }

    /** The groups of WidgetGroupEnum, in its order, that have widgets, with their widgets. */
    private fun groupedItems(): List<Pair<WidgetGroupEnum, List<DiscoverItem>>> {
        // groupBy keeps the order of all() inside each group. Groups follow the enum's order, and
        // a group with no widgets is dropped by mapNotNull.
        val byGroup = DiscoverItem.all().groupBy { it.group }
        return WidgetGroupEnum.getAllEnum().mapNotNull { group ->
            byGroup[group]?.let { group to it }
        }
    }

    private fun loadData() {
        val data = mutableListOf<DiscoverAdapter.ItemBean>()
        for ((group, widgets) in groupedItems()) {
            val current = filter
            if (current != null && current != group) {
                continue
            }
            // With a filter, every widget of the group is shown and the "more" flag is false.
            // Without one, a group with discoverSize 6 and 9 widgets shows 6 and flags more (9 >
            // 6). A discoverSize of 0 or less falls back to 4.
            val limit = when {
                current != null -> widgets.size
                group.discoverSize > 0 -> group.discoverSize
                else -> DEFAULT_GROUP_SIZE
            }
            data.add(DiscoverAdapter.GroupTitleBean(group, widgets.size, widgets.size > limit))
            widgets.take(limit).forEach { data.add(DiscoverAdapter.WidgetBean(it)) }
        }
        // The filter button shows the chosen group's title, or the "all" text when no filter is
        // set.
        vb.filterTv.text = filter?.title ?: getString(R.string.discover_filter_all)
        adapter.updateData(data)
    }

    fun showFilterPopup(anchor: View) {
        val binding = PopupDiscoverFilterBinding.inflate(layoutInflater)
        val popup = PopupWindow(binding.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        // The first line is "all", followed by only those groups that have widgets, so the popup
        // never offers an empty group.
        val titles = mutableListOf(getString(R.string.discover_filter_all))
        groupedItems().forEach { titles.add(it.first.title) }
        val density = resources.displayMetrics.density
        for (title in titles) {
            val line = TextView(requireContext())
            line.text = title
            line.textSize = 15f
            // The current choice is drawn in blue: the filter's title, or the "all" line when
            // filter is null. Every other line uses the dark text colour.
            line.setTextColor(if (title == (filter?.title ?: titles[0])) 0xFF3D7BFF.toInt() else 0xDE000000.toInt())
            // Padding is given in dp and converted with the screen density, e.g. 16dp is 48px at
            // density 3.
            line.setPadding((16 * density).toInt(), (10 * density).toInt(), (16 * density).toInt(), (10 * density).toInt())
            line.setOnClickListener { SaveQuestionClickListener(-1, popup, this).onSelected(title) }
            binding.groupListLayout.addView(line, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        popup.showAsDropDown(anchor)
    }

    private fun showWidgetSheet(item: DiscoverItem) {
        val config = item.config
        val sheet = BottomSheetDialog(requireActivity())
        val binding = DialogDiscoverWidgetSheetBinding.inflate(layoutInflater)
        binding.nameTv.text = config.widgetName
        val size = getString(R.string.discover_widget_size_format, config.previewWidth, config.previewHeight)
        // VIP widgets get a VIP note after the size text, joined by a middle dot.
        binding.sizeTv.text = if (config.needVip) size + " · " + getString(R.string.discover_widget_vip) else size
        binding.descTv.text = config.widgetDescription
        // An empty description or an empty tag list hides its text view instead of leaving a blank
        // line.
        binding.descTv.visibility = if (config.widgetDescription.isEmpty()) View.GONE else View.VISIBLE
        binding.tagsTv.text = config.tags.joinToString("  ") { "#$it" }
        binding.tagsTv.visibility = if (config.tags.isEmpty()) View.GONE else View.VISIBLE
        // onSheetViewClick reads this tag back to know which widget to create.
        binding.createBtn.tag = item.widgetClass
        binding.createBtn.setOnClickListener(ViewClickListener(2, sheet))
        binding.closeBtn.setOnClickListener(ViewClickListener(2, sheet))
        sheet.setContentView(binding.root)
        sheet.show()
    }

    private fun showHelp() {
        CommAlertDialog(requireContext(), true)
            .setTitle(R.string.how_install_widget)
            .setMessage(R.string.discover_help_msg)
            .setFirstBtn(R.string.close, UiCallbackRouter(1))
            .show()
    }

    /**
     * Scrolls smoothly to the top when the tab is selected again.
     */
    override fun onBackTop() {
        vb.recyclerView.smoothScrollToPosition(0)
    }
}
