/*
 * Turns a list of ItemBeans into the Home tab's rows on a SPAN_COUNT-column grid whose span
 * lookup, from createLayoutManager, reads this adapter's items: quick entries, titles and the
 * show-more line fill the row, previews take their SpanSize width and newest widgets the width of
 * SpanSize.D3x2. Binding the quick-entry row starts a ValueAnimator for the VIP entry and keeps it
 * in animators. clear cancels the animators and sets released, and animateHome then stops any
 * animator that is still delivering frames; updateData resets released. Widget taps start a new
 * widget's design page through DiscoverFragment, and show-more selects a tab of MainActivity.
 */
package com.example.raccoon.dialogwidget.app.activity.main.home

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.raccoon.dialogwidget.R
import com.example.raccoon.dialogwidget.app.activity.main.MainActivity
import com.example.raccoon.dialogwidget.app.activity.main.discover.DiscoverAdapter
import com.example.raccoon.dialogwidget.app.activity.main.discover.DiscoverFragment
import com.example.raccoon.dialogwidget.app.activity.purchase.PurchaseActivity
import com.example.raccoon.dialogwidget.app.config.SpanSize
import com.example.raccoon.dialogwidget.app.config.WidgetTypeEnumPlus
import com.example.raccoon.dialogwidget.databinding.FragmentMainHomeItemWidgetPreivew2Binding
import com.example.raccoon.dialogwidget.databinding.FragmentMainHomeItemWidgetPreivewBinding
import com.example.raccoon.dialogwidget.databinding.ItemHomeModuleTitleBinding
import com.example.raccoon.dialogwidget.databinding.ItemHomeQuickEntryBinding
import com.example.raccoon.dialogwidget.databinding.ItemHomeQuickEntryCellBinding
import com.jalnezo.comm.widget.global.app.bean.NewsEventBean
import com.jalnezo.comm.widget.sdk.SDKWidget
import unnamed.BindingHolder
import unnamed.DiscoverItem
import unnamed.HomeAnimatorUpdateListener
import unnamed.UrlOpener
import unnamed.WidgetConfig

/**
 * The list of the Home tab on a 6-column grid: quick entries (VIP, check update, guide, then the news and
 * events of the remote config), section titles, the newest widgets (two a row), the hot widgets, each
 * previewed by the widget itself in the grid cell of its [SpanSize], and a line leading to Discover.
 * A tap on a widget opens its design page for a new widget of that kind.
 */
class HomeFragmentAdapter(
    private val activity: Activity,
    private val uiContext: Context,
    private val widgetContext: Context,
    private val checkVersion: () -> Unit
) : RecyclerView.Adapter<HomeFragmentAdapter.VH>() {

    companion object {
        /**
         * Column count of the grid; cellSize divides the list's inner width by it.
         */
        const val SPAN_COUNT = 6
        private const val TYPE_QUICK_ENTRY = 0
        private const val TYPE_MODULE_TITLE = 1
        private const val TYPE_NEW_WIDGET = 2
        private const val TYPE_WIDGET_PREVIEW = 3
        private const val TYPE_SHOW_MORE = 4
        private const val GUIDE_URL = "https://docs.widget.example/docs/guides/hand_add_widget.html"

        /**
         * One frame of the VIP entry's moving gradient: each of the four colours slides towards the next
         * one as the animation goes on. The animation stops once the adapter is cleared.
         */
        @JvmStatic
        fun animateHome(
            adapter: HomeFragmentAdapter, color1: Int, color2: Int, color3: Int, color4: Int,
            view: View, animator: ValueAnimator
        ) {
            // A frame can still arrive after clear, and cancelling here stops that animator.
            if (adapter.released) {
                animator.cancel()
                return
            }
            // The animator runs from 0 to 1 and back, so each colour moves towards its neighbour
            // and returns.
            val fraction = animator.animatedValue as Float
            val colors = intArrayOf(color1, color2, color3, color4)
            val evaluator = ArgbEvaluator()
            // Colour i blends towards colour i+1, and the last one wraps round to the first; at
            // fraction 0.5, for example, the first stop lies halfway between color1 and color2 and
            // the fourth halfway between color4 and color1.
            val frame = IntArray(colors.size) { i ->
                evaluator.evaluate(fraction, colors[i], colors[(i + 1) % colors.size]) as Int
            }
            // the entry's own copy of its rounded background (the drawable state is shared by the entries)
            val background = view.background?.mutate() as? GradientDrawable ?: GradientDrawable().also {
                // When the view has no GradientDrawable a new one is made and set, with 12 dp
                // corners; at density 3 that is a 36 px radius.
                it.cornerRadius = 12 * view.resources.displayMetrics.density
                view.background = it
            }
            background.orientation = GradientDrawable.Orientation.TL_BR
            background.setColors(frame)
        }
    }

    abstract class ItemBean

    /** The quick entries, followed by the news and events of the remote config. */
    class QuickEntryBean(val events: List<NewsEventBean>) : ItemBean()

    class ModuleTitleBean(@StringRes val titleRes: Int) : ItemBean()

    /**
     * A widget of the remote config's newest widgets, named by its widget id (a number, a numeric text, a
     * class or constant name, or a bean with a widgetId).
     */
    class NewWidget2Bean(val widget: Any?) : ItemBean() {
        /** The widget class, or null when this version of the app does not have it. */
        val widgetClass: Class<out SDKWidget>? = resolve(widget)

        private companion object {
            // Ids are resolved in this order: a number directly, an enum entry by its class, a
            // text first as a trimmed integer and otherwise by enum name or by the simple name of
            // the widget class, and any other object through a getWidgetId method or else a
            // widgetId field. Anything that cannot be resolved gives null, and that includes a
            // reflection failure or a non-numeric id.
            fun resolve(widget: Any?): Class<out SDKWidget>? = when (widget) {
                null -> null
                is Number -> WidgetTypeEnumPlus.getWidgetClass(widget.toInt())
                is WidgetTypeEnumPlus -> widget.widgetClass
                is String -> widget.trim().toIntOrNull()?.let { WidgetTypeEnumPlus.getWidgetClass(it) }
                    ?: WidgetTypeEnumPlus.values().firstOrNull {
                        it.name == widget || it.widgetClass.simpleName == widget
                    }?.widgetClass
                else -> {
                    val id = runCatching { widget.javaClass.getMethod("getWidgetId").invoke(widget) }.getOrNull()
                        ?: runCatching { widget.javaClass.getField("widgetId").get(widget) }.getOrNull()
                    (id as? Number)?.let { WidgetTypeEnumPlus.getWidgetClass(it.toInt()) }
                }
            }
        }
    }

    class WidgetPreviewBean(val type: WidgetTypeEnumPlus, val spanSize: SpanSize) : ItemBean()

    class ShowMoreBean : ItemBean()

    class VH(val binding: BindingHolder) : RecyclerView.ViewHolder(binding.root)

    private val items = mutableListOf<ItemBean>()
    /**
     * Animators started when the quick-entry row is bound, kept so clear can cancel them.
     */
    private val animators = mutableListOf<ValueAnimator>()
    /**
     * Set by clear and read by animateHome; updateData sets it back so a refilled list animates
     * again.
     */
    private var released = false
    /**
     * Kept for cellSize and cleared on detach.
     */
    private var recyclerView: RecyclerView? = null

    /** Space above the list and below its last line. */
    val itemDecoration: RecyclerView.ItemDecoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)
            // A view with no adapter position, or with one past the current items, gets no offset
            // rather than an index error.
            if (position == RecyclerView.NO_POSITION || position >= items.size) {
                return
            }
            val density = parent.resources.displayMetrics.density
            when (items[position]) {
                is QuickEntryBean -> outRect.top = (4 * density).toInt()
                is ShowMoreBean -> outRect.bottom = (24 * density).toInt()
            }
        }
    }

    fun createLayoutManager(): GridLayoutManager {
        return GridLayoutManager(uiContext, SPAN_COUNT).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Previews take their own SpanSize width and newest widgets that of
                    // SpanSize.D3x2; everything else, an out-of-range position included, takes the
                    // full SPAN_COUNT.
                    return when (val item = items.getOrNull(position)) {
                        is WidgetPreviewBean -> item.spanSize.w
                        is NewWidget2Bean -> SpanSize.D3x2.w
                        else -> SPAN_COUNT
                    }
                }
            }
        }
    }

    fun updateData(data: List<ItemBean>) {
        // released was set by clear, and resetting it lets animateHome run frames again for the
        // new quick-entry row.
        released = false
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    /** Stops the animations and lets the list go (the view is destroyed). */
    fun clear() {
        // released stays true until the next updateData, so an animator missed here still cancels
        // itself on its next frame.
        released = true
        animators.forEach { it.cancel() }
        animators.clear()
        items.clear()
        notifyDataSetChanged()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is QuickEntryBean -> TYPE_QUICK_ENTRY
            is ModuleTitleBean -> TYPE_MODULE_TITLE
            is NewWidget2Bean -> TYPE_NEW_WIDGET
            is WidgetPreviewBean -> TYPE_WIDGET_PREVIEW
            else -> TYPE_SHOW_MORE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val inflater = LayoutInflater.from(uiContext)
        // Module titles and the show-more line share the title layout, which the else branch
        // supplies.
        val binding: BindingHolder = when (viewType) {
            TYPE_QUICK_ENTRY -> ItemHomeQuickEntryBinding.inflate(inflater, parent, false)
            TYPE_NEW_WIDGET -> FragmentMainHomeItemWidgetPreivew2Binding.inflate(inflater, parent, false)
            TYPE_WIDGET_PREVIEW -> FragmentMainHomeItemWidgetPreivewBinding.inflate(inflater, parent, false)
            else -> ItemHomeModuleTitleBinding.inflate(inflater, parent, false)
        }
        return VH(binding)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        when (val item = items[position]) {
            is QuickEntryBean -> bindQuickEntry(holder.binding as ItemHomeQuickEntryBinding, item)
            is ModuleTitleBean -> (holder.binding as ItemHomeModuleTitleBinding).apply {
                titleTv.setText(item.titleRes)
                root.setOnClickListener(null)
            }
            is NewWidget2Bean -> bindNewWidget(holder.binding as FragmentMainHomeItemWidgetPreivew2Binding, item)
            is WidgetPreviewBean -> {
                val binding = holder.binding as FragmentMainHomeItemWidgetPreivewBinding
                // The preview is drawn through the Discover tab's bindPreview, with a DiscoverItem
                // built from the enum entry's widget class and the bean's size.
                val discoverItem = DiscoverItem(item.type.widgetClass, item.spanSize)
                DiscoverAdapter.bindPreview(binding, discoverItem, cellSize(), widgetContext)
                binding.clickLayout.setOnClickListener { openDesign(discoverItem.widgetClass) }
            }
            is ShowMoreBean -> (holder.binding as ItemHomeModuleTitleBinding).apply {
                titleTv.setText(R.string.home_show_more)
                // This acts only when the host is a MainActivity; otherwise the tap does nothing.
                root.setOnClickListener { (activity as? MainActivity)?.selectTab(1) }
            }
        }
    }

    /** The width of one of the grid's 6 columns. */
    private fun cellSize(): Int {
        val list = recyclerView
        // Before the first layout the width is 0, so the screen width is used instead; for
        // example, a 1080 px screen gives 180 px per column.
        val width = if (list != null && list.width > 0) {
            list.width - list.paddingLeft - list.paddingRight
        } else {
            uiContext.resources.displayMetrics.widthPixels
        }
        return width / SPAN_COUNT
    }

    private fun openDesign(widgetClass: Class<*>) {
        DiscoverFragment.startNewWidget(activity, widgetClass, HomeFragment.PICK_WIDGET_REQUEST_CODE)
    }

    private fun bindQuickEntry(binding: ItemHomeQuickEntryBinding, item: QuickEntryBean) {
        val container = binding.entryContainer
        // The row is rebuilt from scratch on every bind, because recycled holders reuse the
        // container.
        container.removeAllViews()
        val inflater = LayoutInflater.from(uiContext)

        // The three fixed entries come first in this order, then one entry per event.
        val vip = addEntry(inflater, container, R.drawable.ic_quick_entry_vip, uiContext.getString(R.string.home_entry_vip)) {
            activity.startActivity(Intent(activity, PurchaseActivity::class.java))
        }
        startVipAnimation(vip)
        addEntry(inflater, container, R.drawable.ic_quick_entry_update, uiContext.getString(R.string.home_entry_check_update)) {
            checkVersion()
        }
        addEntry(inflater, container, R.drawable.ic_quick_entry_guide, uiContext.getString(R.string.home_entry_guide)) {
            UrlOpener.open(activity, GUIDE_URL, null)
        }
        for (event in item.events) {
            // Events without a title are skipped; an event with a blank or null url is still shown
            // but does nothing when tapped.
            val title: String = event.title ?: continue
            val url: String? = event.url
            addEntry(inflater, container, R.drawable.ic_quick_entry_event, title) {
                if (!url.isNullOrBlank()) {
                    UrlOpener.open(activity, url, null)
                }
            }
        }
    }

    private fun addEntry(
        inflater: LayoutInflater, container: ViewGroup, icon: Int, title: String, onClick: () -> Unit
    ): View {
        // Attaching to the parent adds each cell to the container in call order, and the cell's
        // root is returned.
        val cell = ItemHomeQuickEntryCellBinding.inflate(inflater, container, true)
        cell.iconImg.setImageResource(icon)
        cell.titleTv.text = title
        cell.root.setOnClickListener { onClick() }
        return cell.root
    }

    private fun startVipAnimation(view: View) {
        // Finished animators are dropped first so that rebinding the row does not grow the list
        // without end; running ones stay for clear to cancel.
        animators.removeAll { !it.isRunning }
        val animator = ValueAnimator.ofFloat(0f, 1f)
        // 2400 ms per pass; with 3 repeats in REVERSE mode there are 4 passes (up, down, up,
        // down), ending at fraction 0 after 9.6 s.
        animator.duration = 2400
        // a few passes, not forever: the entry settles on its last colours
        animator.repeatCount = 3
        animator.repeatMode = ValueAnimator.REVERSE
        animator.addUpdateListener(HomeAnimatorUpdateListener(this, view))
        animators.add(animator)
        animator.start()
    }

    private fun bindNewWidget(binding: FragmentMainHomeItemWidgetPreivew2Binding, item: NewWidget2Bean) {
        val widgetClass = item.widgetClass
        val cell = cellSize()
        val padding = binding.root.paddingTop + binding.root.paddingBottom
        binding.widgetWrapWrap.layoutParams = binding.widgetWrapWrap.layoutParams.apply {
            // Newest widgets are sized as SpanSize.D3x2: its rows times one column's width, less
            // the card's vertical padding.
            height = cell * SpanSize.D3x2.h - padding
        }
        binding.newMark.visibility = View.VISIBLE
        if (widgetClass == null) {
            // a widget of a newer version of the app
            binding.widgetViewer.visibility = View.GONE
            binding.widgetImg.visibility = View.VISIBLE
            binding.miniSdkUnsupport.visibility = View.VISIBLE
            binding.shape.visibility = View.GONE
            // The raw id is shown as the name, and a null id shows nothing.
            binding.widgetName.text = item.widget?.toString() ?: ""
            binding.clickLayout.setOnClickListener { checkVersion() }
            return
        }
        // The WidgetConfig annotation on the class supplies the name and whether VIP is needed.
        val config = widgetClass.getAnnotation(WidgetConfig::class.java)
        binding.widgetViewer.visibility = View.VISIBLE
        binding.widgetImg.visibility = View.GONE
        binding.miniSdkUnsupport.visibility = View.GONE
        binding.shape.visibility = if (config.needVip) View.VISIBLE else View.GONE
        binding.widgetName.text = config.widgetName
        binding.widgetViewer.showWidget(DiscoverItem(widgetClass, SpanSize.D3x2), widgetContext)
        binding.clickLayout.setOnClickListener { openDesign(widgetClass) }
    }
}
