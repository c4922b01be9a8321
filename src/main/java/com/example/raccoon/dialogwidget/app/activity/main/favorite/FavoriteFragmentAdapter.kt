/*
 * Adapts the caller's own mutable items list: WidgetViewBeans become live widget cards and any
 * other bean becomes the add-more item. Taps, long taps and the install button pass the card's
 * WidgetData to the constructor's callbacks, and onBindItem runs last on each widget card so the
 * caller can adjust the holder. The adapter never changes the list itself, so the caller must
 * notify it after an edit.
 */
package com.example.raccoon.dialogwidget.app.activity.main.favorite

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.raccoon.dialogwidget.R
import com.example.raccoon.dialogwidget.databinding.ItemFavoriteWidgetLayoutBinding
import com.jalnezo.comm.widget.sdk.WidgetData

/**
 * The Favorite tab's list: the user's widgets drawn live (tap: open, long tap: actions, install button),
 * then an "add more" item.
 */
class FavoriteFragmentAdapter(
    private val context: Context,
    private val items: MutableList<ItemBean>,
    private val onBindItem: (Any?, VH) -> Unit,
    private val onWidgetClick: (WidgetData) -> Unit,
    private val onWidgetAction: (WidgetData) -> Unit,
    private val onWidgetInstall: (WidgetData) -> Unit,
    private val onAddMore: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TYPE_WIDGET = 0
        private const val TYPE_ADD_MORE = 1

        /** Click on the "add more" item. */
        @JvmStatic
        fun handleClick(adapter: FavoriteFragmentAdapter, view: View) {
            adapter.onAddMore()
        }
    }

    open class ItemBean

    class WidgetViewBean(val widgetData: WidgetData) : ItemBean()

    class AddMoreBean : ItemBean()

    class VH(val binding: ItemFavoriteWidgetLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    class AddMoreVH(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemCount(): Int = items.size

    /**
     * Any bean that is not a WidgetViewBean, whether an AddMoreBean or not, is shown as the
     * add-more item.
     */
    override fun getItemViewType(position: Int): Int =
        if (items[position] is WidgetViewBean) TYPE_WIDGET else TYPE_ADD_MORE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        if (viewType == TYPE_WIDGET) {
            return VH(ItemFavoriteWidgetLayoutBinding.inflate(inflater, parent, false))
        }
        val view = inflater.inflate(R.layout.item_favorite_add_more, parent, false)
        // The click listener is set once, at creation, because the add-more item has no data to
        // bind.
        view.setOnClickListener { handleClick(this, it) }
        return AddMoreVH(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // Add-more holders need no binding, so they stop here.
        if (holder !is VH || item !is WidgetViewBean) {
            return
        }
        val widgetData = item.widgetData
        holder.binding.widgetName.text = widgetData.info.name
        holder.binding.widgetViewer.setWidgetData(widgetData)
        holder.binding.clickLayout.setOnClickListener { onWidgetClick(widgetData) }
        holder.binding.clickLayout.setOnLongClickListener {
            onWidgetAction(widgetData)
            true
        }
        holder.binding.installTv.setOnClickListener { onWidgetInstall(widgetData) }
        // This runs after the adapter's own listeners, so the caller's changes to the holder take
        // effect over them.
        onBindItem(item, holder)
    }
}
