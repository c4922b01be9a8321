/*
 * Shows the Discover tab as a flat list of ItemBeans on a GridLayoutManager of SPAN_COUNT columns:
 * group titles fill a whole row and widget beans take the width their DiscoverItem reports. The
 * list must use createLayoutManager, because its span lookup reads this adapter's items.
 * updateData replaces the whole list and redraws it, and clicks go back through Listener. The
 * attached RecyclerView is kept so a preview's height can follow the list's inner width;
 * bindPreview is also used by the Home tab's adapter.
 */
package com.example.raccoon.dialogwidget.app.activity.main.discover

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.raccoon.dialogwidget.R
import com.example.raccoon.dialogwidget.app.config.WidgetGroupEnum
import com.example.raccoon.dialogwidget.databinding.FragmentMainHomeItemWidgetPreivewBinding
import com.example.raccoon.dialogwidget.databinding.ItemDiscoverGroupTitleBinding
import unnamed.BindingHolder
import unnamed.DiscoverItem

/**
 * The list of the Discover tab on a 6-column grid: per group its title line, then its widgets, each
 * previewed by the widget itself in the grid cell of its SpanSize.
 */
class DiscoverAdapter(
    private val uiContext: Context,
    private val widgetContext: Context,
    private val listener: Listener
) : RecyclerView.Adapter<DiscoverAdapter.VH>() {

    interface Listener {
        /** "More" of a group: show all of its widgets. */
        val moreClickListener: View.OnClickListener

        fun onWidgetClick(item: DiscoverItem)

        fun onWidgetLongClick(item: DiscoverItem)
    }

    companion object {
        /**
         * Columns of the grid: a full-width row takes all of them, and cellSize divides the width
         * by this number.
         */
        const val SPAN_COUNT = 6
        private const val TYPE_GROUP_TITLE = 0
        private const val TYPE_WIDGET = 1

        /** Shows a widget's preview card: name, VIP badge, and the widget drawn in its grid cell. */
        @JvmStatic
        fun bindPreview(
            binding: FragmentMainHomeItemWidgetPreivewBinding, item: DiscoverItem, cellSize: Int,
            widgetContext: Context
        ) {
            val config = item.config
            binding.widgetName.text = config.widgetName
            binding.shape.visibility = if (config.needVip) View.VISIBLE else View.GONE
            // Holders are recycled, so the new and unsupported marks are reset on every bind.
            binding.newMark.visibility = View.GONE
            binding.miniSdkUnsupport.visibility = View.GONE
            // The card's height is the widget's rows times one column's width, less the card
            // root's vertical padding; for example, a 180 px cell, a widget 2 rows high and 16 px
            // of padding give 344 px.
            val padding = binding.root.paddingTop + binding.root.paddingBottom
            binding.widgetWrapWrap.layoutParams = binding.widgetWrapWrap.layoutParams.apply {
                height = cellSize * item.spanSize.h - padding
            }
            binding.widgetViewer.showWidget(item, widgetContext)
        }
    }

    abstract class ItemBean

    /** A group's title line; [total] widgets, of which not all are shown when [more]. */
    class GroupTitleBean(val group: WidgetGroupEnum, val total: Int, val more: Boolean) : ItemBean()

    class WidgetBean(val item: DiscoverItem) : ItemBean()

    class VH(val binding: BindingHolder) : RecyclerView.ViewHolder(binding.root)

    private val items = mutableListOf<ItemBean>()
    private var recyclerView: RecyclerView? = null

    fun createLayoutManager(): GridLayoutManager {
        return GridLayoutManager(uiContext, SPAN_COUNT).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // An out-of-range position gives null and so a full row, with no index error.
                    val item = items.getOrNull(position)
                    return if (item is WidgetBean) item.item.getDiscoverSpanSize() else SPAN_COUNT
                }
            }
        }
    }

    fun updateData(data: List<ItemBean>) {
        items.clear()
        items.addAll(data)
        // The whole list is redrawn, with no diff.
        notifyDataSetChanged()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Kept for cellSize, and cleared on detach so the adapter holds no detached view.
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        return if (items[position] is GroupTitleBean) TYPE_GROUP_TITLE else TYPE_WIDGET
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val inflater = LayoutInflater.from(uiContext)
        return if (viewType == TYPE_GROUP_TITLE) {
            VH(ItemDiscoverGroupTitleBinding.inflate(inflater, parent, false))
        } else {
            VH(FragmentMainHomeItemWidgetPreivewBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        when (val item = items[position]) {
            is GroupTitleBean -> (holder.binding as ItemDiscoverGroupTitleBinding).apply {
                titleTv.text = item.group.title
                countTv.text = uiContext.getString(R.string.discover_group_count_format, item.total)
                moreTv.visibility = if (item.more) View.VISIBLE else View.GONE
                // The group is carried on the view's tag, so the one shared moreClickListener can
                // tell which group's More was tapped.
                moreTv.tag = item.group
                moreTv.setOnClickListener(listener.moreClickListener)
            }
            is WidgetBean -> {
                val binding = holder.binding as FragmentMainHomeItemWidgetPreivewBinding
                bindPreview(binding, item.item, cellSize(), widgetContext)
                binding.clickLayout.setOnClickListener { listener.onWidgetClick(item.item) }
                binding.clickLayout.setOnLongClickListener {
                    listener.onWidgetLongClick(item.item)
                    // Returning true consumes the long tap, so no click follows it.
                    true
                }
            }
        }
    }

    /** The width of one of the grid's 6 columns. */
    private fun cellSize(): Int {
        val list = recyclerView
        // Before the first layout the list width is 0, so the screen width is used instead; for
        // example, a 1080 px screen with no padding gives 180 px cells.
        val width = if (list != null && list.width > 0) {
            list.width - list.paddingLeft - list.paddingRight
        } else {
            uiContext.resources.displayMetrics.widthPixels
        }
        return width / SPAN_COUNT
    }
}
