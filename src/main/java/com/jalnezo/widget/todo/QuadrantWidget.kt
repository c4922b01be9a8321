/*
 * Renders a four-quadrant to-do widget whose main view comes from onUpdateView and whose four list
 * views each get rows from one of four adapters, matched by adapter name in
 * onCreateRemoteViewsFactory. A sort array stored in the widget style maps each screen cell
 * (right-top, left-top, left-bottom, right-bottom) to a quadrant number. Both the cell titles and
 * colours and each adapter's database query read it through getSortIndex, so a cell's header
 * always matches its items. Taps on the add button or a cell open a dialog, and taps on an item
 * toggle its status or open an item dialog, each followed by a widget refresh. onTimeline clears
 * completed items not updated today when auto-delete is on, and onDestroy deletes every item
 * stored under this widget's serial id.
 */
package com.jalnezo.widget.todo

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.format.DateUtils
import android.view.View
import android.widget.RemoteViews
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTextContentFeature
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVListView
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView
import com.jalnezo.comm.widget.sdk.SDKWidget
import com.jalnezo.comm.widget.sdk.activity.SDKFunctionActivity
import com.jalnezo.comm.widget.sdk.utils.CyIntent
import com.jalnezo.widget.todo.databinding.AppwidgetTodoQuadrantBinding
import com.jalnezo.widget.todo.db.WidgetTodoDatabase
import com.jalnezo.widget.todo.feature.QuadrantFeature
import com.yqritc.scalableimageview.ScalableImageView
import com.yqritc.scalableimageview.ScalableType
import java.util.Collections
import unnamed.BackgroundView
import unnamed.DesignBinding
import unnamed.AppContextProvider
import unnamed.RemoteListAdapter
import unnamed.RemoteViewBuilder
import unnamed.SDKWidgetListAdapter
import unnamed.ThemeUtils
import unnamed.TodoDialogFragment
import unnamed.TodoItem
import unnamed.TodoItemDialogFragment
import unnamed.ViewFinder
import unnamed.WidgetConfig
import unnamed.WidgetListFactory
import unnamed.WidgetResources
import unnamed.WidgetStyle

@WidgetConfig(searchId = 1101, widgetId = 101, tags = ["TODO"],
    widgetName = "四象限待办", widgetDescription = "", previewWidth = 4, previewHeight = 4, needWidth = 4, needHeight = 4, needVip = true)
@DesignBinding(value = QuadrantWidgetDesign::class)
class QuadrantWidget(context: Context, widgetSerialId: String) : SDKWidget(context, widgetSerialId) {
    /**
     * Shared row renderer for the four quadrant lists; each anonymous subclass below supplies only
     * onDataSetChanged, so row look and click wiring stay identical across cells.
     */
    abstract inner class MySDKWidgetListAdapter : SDKWidgetListAdapter<TodoItem>() {
        /**
         * Builds the RemoteViews for one to-do row at position pos. Completed items are drawn in a
         * faded theme colour with a checked box and a visible bar; open items get full colour and
         * an empty box.
         */
        override fun assign(res: WidgetResources, pos: Int, entity: TodoItem): RemoteViews {
            val upd = RemoteViewBuilder(res, com.example.raccoon.dialogwidget.R.layout.appwidget_todo_quadrant_item, pos)
            val views = HashMap<Int, Any>()

            val icon = RVImageView(upd, com.example.raccoon.dialogwidget.R.id.todo_item_status_icon)
            // The status icon is registered as an image inside the content layout frame, and the
            // returned frame is the target for the row's content tap handled in onItemClick.
            val contentLayout = ViewFinder.putImageKeyAsFrame(com.example.raccoon.dialogwidget.R.id.todo_item_status_icon, views, icon, upd, com.example.raccoon.dialogwidget.R.id.todo_content_layout)
            views.put(com.example.raccoon.dialogwidget.R.id.todo_content_layout, contentLayout)
            val title = RVTextView(upd, com.example.raccoon.dialogwidget.R.id.todo_item_title)
            views.put(com.example.raccoon.dialogwidget.R.id.todo_item_title, title)
            val delLine = RVTextView(upd, com.example.raccoon.dialogwidget.R.id.del_line_tv)
            views.put(com.example.raccoon.dialogwidget.R.id.del_line_tv, delLine)
            // themeAlphaColor is a faded variant for completed rows; colours with alpha 127 or
            // less are left as they are.
            val themeColor = ThemeUtils.findThemeColor(res)
            var themeAlphaColor = themeColor
            if (Color.alpha(themeColor) > 127) {
                // Keeps the RGB bits and forces alpha to 0x7f (127). For example, 0xFF336699
                // becomes 0x7F336699.
                themeAlphaColor = (0x00ffffff and themeColor) or 0x7f000000
            }
            val myStyle = res.style
            val fontSize = CommFontSizeFeature.getFontSize(myStyle, 14)
            title.setText(entity.title)
            title.setTextSizeDp(fontSize.toFloat())
            // The bar gets the same text and font size as the title so its width follows the
            // title; its background colour is what the user sees.
            delLine.setText(entity.title)
            delLine.setTextSizeDp(fontSize.toFloat())
            // Status 0 is treated as open and any other value as completed, matching the toggle in
            // onItemClick.
            if (entity.status == 0) {
                title.setTextColor(themeColor)
                icon.setColorFilterWidthAlpha(themeColor)
                icon.setImageResource(com.example.raccoon.dialogwidget.R.drawable.appwidget_todo_ic_check_box_outline_blank_black_24dp)
                delLine.setViewGone()
            } else {
                title.setTextColor(themeAlphaColor)
                icon.setColorFilterWidthAlpha(themeAlphaColor)
                icon.setImageResource(com.example.raccoon.dialogwidget.R.drawable.appwidget_todo_ic_check_box_black_24dp)
                delLine.setBackgroundColor(themeAlphaColor)
                delLine.setViewVisible()
            }
            // Both tap targets carry the item id under "id"; onItemClick reads that extra to find
            // the row in the database.
            icon.setOnClickListener(Intent().putExtra("id", entity.id))
            contentLayout.setOnClickListener(Intent().putExtra("id", entity.id))
            return upd
        }

    }

    /**
     * Adapter for the right-top cell (screen position 0); it lists the quadrant stored at
     * sortIndex[0] for this widget's serial id.
     */
    private val factoryRightTop: MySDKWidgetListAdapter = object :MySDKWidgetListAdapter() {

        override fun onDataSetChanged(res: WidgetResources): List<TodoItem> {
            val style = res.style
            val sortIndex = getSortIndex(style)
            // The sort array is re-read from the current style on every refresh, so a changed
            // order takes effect on the next data reload without rebuilding the adapter.
            val list = WidgetTodoDatabase.getInstance().dao().queryByQuadrant(sortIndex[0], widgetSerialId)
            // Orders rows by ascending updatedAt; see onItemClick for why reopened items carry
            // negative timestamps.
            sort(list)
            return list
        }

    }

    /**
     * Adapter for the left-top cell (screen position 1), querying the quadrant at sortIndex[1].
     */
    private val factoryLeftTop = object : MySDKWidgetListAdapter() {
        override fun onDataSetChanged(res: WidgetResources): List<TodoItem> {
            val style = res.style
            val sortIndex = getSortIndex(style)
            val list = WidgetTodoDatabase.getInstance().dao().queryByQuadrant(sortIndex[1], widgetSerialId)
            sort(list)
            return list
        }


    }

    /**
     * Adapter for the left-bottom cell (screen position 2), querying the quadrant at sortIndex[2].
     */
    private val factoryLeftBottom = object : MySDKWidgetListAdapter() {
        override fun onDataSetChanged(res: WidgetResources): List<TodoItem> {
            val style = res.style
            val sortIndex = getSortIndex(style)
            val list = WidgetTodoDatabase.getInstance().dao().queryByQuadrant(sortIndex[2], widgetSerialId)
            sort(list)
            return list
        }


    }

    /**
     * Adapter for the right-bottom cell (screen position 3), querying the quadrant at
     * sortIndex[3].
     */
    private val factoryRightBottom = object : MySDKWidgetListAdapter() {
        override fun onDataSetChanged(res: WidgetResources): List<TodoItem> {
            val style = res.style
            val sortIndex = getSortIndex(style)
            val list = WidgetTodoDatabase.getInstance().dao().queryByQuadrant(sortIndex[3], widgetSerialId)
            sort(list)
            return list
        }
    }

    /**
     * Dispatches taps wired in onUpdateView. The add button opens the to-do dialog with no
     * quadrant extra. Each cell opens it with "quadrant" set to that cell's fixed position 0–3.
     * Any other view id, including parent_layout, does nothing here.
     */
    override fun onClick(context: Context, intent: CyIntent, viewId: Int) {
        if(viewId == com.example.raccoon.dialogwidget.R.id.todo_add) {
            SDKFunctionActivity.launchDialogFragment(context, intent, TodoDialogFragment::class.java)
        } else if(viewId == com.example.raccoon.dialogwidget.R.id.wrap_right_top) {
            intent.putExtra("quadrant", 0)
            SDKFunctionActivity.launchDialogFragment(context, intent, TodoDialogFragment::class.java)
        } else if(viewId == com.example.raccoon.dialogwidget.R.id.wrap_left_top) {
            intent.putExtra("quadrant", 1)
            SDKFunctionActivity.launchDialogFragment(context, intent, TodoDialogFragment::class.java)
        } else if(viewId == com.example.raccoon.dialogwidget.R.id.wrap_left_bottom) {
            intent.putExtra("quadrant", 2)
            SDKFunctionActivity.launchDialogFragment(context, intent, TodoDialogFragment::class.java)
        } else if(viewId == com.example.raccoon.dialogwidget.R.id.wrap_right_bottom) {
            intent.putExtra("quadrant", 3)
            SDKFunctionActivity.launchDialogFragment(context, intent, TodoDialogFragment::class.java)
        }
    }

    /**
     * Maps the names passed to setListAdapter in onUpdateView to adapters. Any unmatched name,
     * including null, falls through to the right-bottom adapter.
     */
    override fun onCreateRemoteViewsFactory(adapterName: String?): WidgetListFactory? {
        return when(adapterName) {
            "right_top"->factoryRightTop
            "left_top"->factoryLeftTop
            "left_bottom"->factoryLeftBottom
            else->factoryRightBottom
        }
    }

    /**
     * Builds the in-app design preview by binding the inflated layout and attaching one
     * RemoteListAdapter per cell over the same four adapters, each given a limit of 5.
     */
    override fun onDesignPreviewView(res: WidgetResources): View {
        val view = super.onDesignPreviewView(res)
        val design = AppwidgetTodoQuadrantBinding.bind(view)
        val rightTop = RemoteListAdapter(res, factoryRightTop)
        rightTop.setLimit(5)
        design.rightTopList.adapter = rightTop
        val leftTop = RemoteListAdapter(res, factoryLeftTop)
        leftTop.setLimit(5)
        design.leftTopList.adapter = leftTop
        val leftBottom = RemoteListAdapter(res, factoryLeftBottom)
        leftBottom.setLimit(5)
        design.leftBottomList.adapter = leftBottom
        val rightBottom = RemoteListAdapter(res, factoryRightBottom)
        rightBottom.setLimit(5)
        design.rightBottomList.adapter = rightBottom
        return view
    }

    /**
     * Runs after the base teardown and removes every to-do row stored under this widget's serial
     * id, so items do not outlive the widget instance.
     */
    override fun onDestroy() {
        super.onDestroy()
        WidgetTodoDatabase.getInstance().dao().deleteBySerial(widgetSerialId)
    }

    /**
     * Login and logout events force a redraw, since what the widget shows may depend on the
     * account state.
     */
    override fun onEvent(action: String, bundle: Bundle) {
        super.onEvent(action, bundle)
        if(action == "ACTION_LOGIN" || action == "ACTION_LOGOUT") {
            notifyWidget()
        }
    }

    /**
     * Handles taps inside list rows. The status icon toggles the item between open (0) and
     * completed (1); the content area opens the item dialog with the same intent, which still
     * carries "id".
     */
    override fun onItemClick(context: Context, intent: CyIntent, listViewId: Int, viewId: Int, pos: Int) {
        if(viewId == com.example.raccoon.dialogwidget.R.id.todo_item_status_icon) {
            val item = WidgetTodoDatabase.getInstance().dao().findById(intent.getStringExtra("id"))
            if(item != null) {
                if(item.status == 0) {
                    // Completing an item stamps updatedAt with the current time. That positive
                    // value is what onTimeline checks with DateUtils.isToday.
                    item.status = 1
                    item.updatedAt = System.currentTimeMillis()
                    WidgetTodoDatabase.getInstance().dao().update(item)
                } else {
                    item.status = 0
                    // Reopening stores the negated time, so it sorts before every completed item.
                    // A more recent reopen is more negative and comes first: reopened at t=2000
                    // gives -2000, which sorts ahead of -1000 (reopened at t=1000) and 900
                    // (completed at t=900).
                    item.updatedAt = -System.currentTimeMillis()
                    WidgetTodoDatabase.getInstance().dao().update(item)
                }
            }
            // The refresh runs even when no item matched the id, so the lists are reloaded either
            // way.
            notifyWidget()
        } else if(viewId == com.example.raccoon.dialogwidget.R.id.todo_content_layout) {
            SDKFunctionActivity.launchDialogFragment(context, intent, TodoItemDialogFragment::class.java)
        }
    }

    /**
     * Picker preview: a static image chosen by dark or light mode, centre-cropped to fill the
     * view.
     */
    override fun onItemPreviewView(res: WidgetResources): View {
        val view = ScalableImageView(res.context)
        view.setImageResource(if(res.isDark) com.example.raccoon.dialogwidget.R.drawable.appwidget_todo_img_quadrantwidget_960x960_1747878775219_preview else com.example.raccoon.dialogwidget.R.drawable.appwidget_todo_img_quadrantwidget_960x960_1747878734103_preview)
        view.setScalableType(ScalableType.CENTER_CROP)
        return view
    }

    /**
     * Periodic clean-up hook. With the auto-delete style value at 0 (also the default when unset)
     * it returns false and touches nothing. Otherwise it deletes the qualifying completed items,
     * refreshes and returns true.
     */
    override fun onTimeline(res: WidgetResources): Boolean {
        val style = res.style
        val autoDelete = style.get(0, Int::class.java, QuadrantFeature.KEY_AUTO_DELETE)
        if(autoDelete == 0) {
            return false
        }
        // 清除前一天的已完成项
        val list = WidgetTodoDatabase.getInstance().dao().listBySerial(widgetSerialId)
        for(i in list) {
            if(i.status != 0) {
                // Only completed rows are checked; their updatedAt was set to a positive timestamp
                // when completed, and a row goes once that falls on a day other than the current
                // local day.
                if(!DateUtils.isToday(i.updatedAt)) {
                    WidgetTodoDatabase.getInstance().dao().delete(i)
                }
            }
        }
        notifyWidget()
        return true
    }

    /**
     * Builds the main widget view: background, header with title and add button, and four cells
     * each with a title, list and empty label. It then wires list adapters and click targets.
     */
    override fun onUpdateView(res: WidgetResources): RemoteViews {
        val themeColor = ThemeUtils.findThemeColor(res)
        // Caps the theme colour's alpha at 0x99 (153) for the empty-cell labels; for example,
        // 0xFF112233 becomes 0x99112233. The literal 0x99000000 exceeds Int range, so Kotlin types
        // it as Long and toInt() yields the matching negative Int.
        val themeAlphaColor = if(Color.alpha(themeColor) > 153) (0x00ffffff and themeColor) or 0x99000000.toInt() else themeColor
        val rightTopTitle: String
        val leftTopTitle: String
        val leftBottomTitle: String
        val rightBottomTitle: String
        val myStyle = res.style
        // Header text comes from the style, falling back to the given default string.
        val title = CommTextContentFeature.text(myStyle, "四象限")
        val isSquare = CommSquareFeature.isSquare(myStyle, false)
        val gravity = CommAndroidSquareGravityFeature.readGravity(myStyle)
        val sortIndex = getSortIndex(myStyle)
        rightTopTitle = QuadrantFeature.rightTopTitle(myStyle)
        leftTopTitle = QuadrantFeature.leftTopTitle(myStyle)
        leftBottomTitle = QuadrantFeature.leftBottomTitle(myStyle)
        rightBottomTitle = QuadrantFeature.rightBottomTitle(myStyle)
        // titleArr is indexed by quadrant number, and sortIndex picks which entry each cell shows.
        // With sort [2,0,1,3], the right-top cell shows the left-bottom title and colour, and
        // factoryRightTop queries quadrant 2.
        val titleArr = arrayOf(rightTopTitle, leftTopTitle, leftBottomTitle, rightBottomTitle)
        val upd = RemoteViewBuilder(res, com.example.raccoon.dialogwidget.R.layout.appwidget_todo_quadrant)
        // Collects every view wrapper by its id; the same map is handed to the ViewFinder helpers
        // together with the image wrappers.
        val views = HashMap<Int, Any>()
        val parentLayout = RVRelativeLayout(upd, com.example.raccoon.dialogwidget.R.id.parent_layout)
        views.put(com.example.raccoon.dialogwidget.R.id.parent_layout, parentLayout)
        val viewLayout = RVRelativeLayout(upd, com.example.raccoon.dialogwidget.R.id.wgt_view_layout)
        views.put(com.example.raccoon.dialogwidget.R.id.wgt_view_layout, viewLayout)
        val shape = RVImageView(upd, com.example.raccoon.dialogwidget.R.id.shape)
        val bgLayout = ViewFinder.putImageKeyAsFrame(com.example.raccoon.dialogwidget.R.id.shape, views, shape, upd, com.example.raccoon.dialogwidget.R.id.bg_layout)
        views.put(com.example.raccoon.dialogwidget.R.id.bg_layout, bgLayout)
        views.put(com.example.raccoon.dialogwidget.R.id.action_layout, RVRelativeLayout(upd, com.example.raccoon.dialogwidget.R.id.action_layout))
        val todoImg = RVImageView(upd, com.example.raccoon.dialogwidget.R.id.todo_img)
        val todoAdd = ViewFinder.putImageKeyAsImage(com.example.raccoon.dialogwidget.R.id.todo_img, views, todoImg, upd, com.example.raccoon.dialogwidget.R.id.todo_add)
        views.put(com.example.raccoon.dialogwidget.R.id.todo_add, todoAdd)
        val todoTitle = RVTextView(upd, com.example.raccoon.dialogwidget.R.id.todo_title)
        views.put(com.example.raccoon.dialogwidget.R.id.todo_title, todoTitle)
        views.put(com.example.raccoon.dialogwidget.R.id.action_divider, RVTextView(upd, com.example.raccoon.dialogwidget.R.id.action_divider))
        views.put(com.example.raccoon.dialogwidget.R.id.divider_hor, RVTextView(upd, com.example.raccoon.dialogwidget.R.id.divider_hor))
        views.put(com.example.raccoon.dialogwidget.R.id.divider_ver, RVTextView(upd, com.example.raccoon.dialogwidget.R.id.divider_ver))
        val wrapRightTop = RVRelativeLayout(upd, com.example.raccoon.dialogwidget.R.id.wrap_right_top)
        views.put(com.example.raccoon.dialogwidget.R.id.wrap_right_top, wrapRightTop)
        val rightTopTitleView = RVTextView(upd, com.example.raccoon.dialogwidget.R.id.right_top_title)
        views.put(com.example.raccoon.dialogwidget.R.id.right_top_title, rightTopTitleView)
        val rightTopEmpty = RVTextView(upd, com.example.raccoon.dialogwidget.R.id.empty_tv_right_top)
        views.put(com.example.raccoon.dialogwidget.R.id.empty_tv_right_top, rightTopEmpty)
        val rightTopList = RVListView(upd, com.example.raccoon.dialogwidget.R.id.right_top_list)
        views.put(com.example.raccoon.dialogwidget.R.id.right_top_list, rightTopList)
        val wrapLeftTop = RVRelativeLayout(upd, com.example.raccoon.dialogwidget.R.id.wrap_left_top)
        views.put(com.example.raccoon.dialogwidget.R.id.wrap_left_top, wrapLeftTop)
        val leftTopTitleView = RVTextView(upd, com.example.raccoon.dialogwidget.R.id.left_top_title)
        views.put(com.example.raccoon.dialogwidget.R.id.left_top_title, leftTopTitleView)
        val leftTopEmpty = RVTextView(upd, com.example.raccoon.dialogwidget.R.id.empty_tv_left_top)
        views.put(com.example.raccoon.dialogwidget.R.id.empty_tv_left_top, leftTopEmpty)
        val leftTopList = RVListView(upd, com.example.raccoon.dialogwidget.R.id.left_top_list)
        views.put(com.example.raccoon.dialogwidget.R.id.left_top_list, leftTopList)
        val wrapLeftBottom = RVRelativeLayout(upd, com.example.raccoon.dialogwidget.R.id.wrap_left_bottom)
        views.put(com.example.raccoon.dialogwidget.R.id.wrap_left_bottom, wrapLeftBottom)
        val leftBottomTitleView = RVTextView(upd, com.example.raccoon.dialogwidget.R.id.left_bottom_title)
        views.put(com.example.raccoon.dialogwidget.R.id.left_bottom_title, leftBottomTitleView)
        val leftBottomEmpty = RVTextView(upd, com.example.raccoon.dialogwidget.R.id.empty_tv_left_bottom)
        views.put(com.example.raccoon.dialogwidget.R.id.empty_tv_left_bottom, leftBottomEmpty)
        val leftBottomList = RVListView(upd, com.example.raccoon.dialogwidget.R.id.left_bottom_list)
        views.put(com.example.raccoon.dialogwidget.R.id.left_bottom_list, leftBottomList)
        val wrapRightBottom = RVRelativeLayout(upd, com.example.raccoon.dialogwidget.R.id.wrap_right_bottom)
        views.put(com.example.raccoon.dialogwidget.R.id.wrap_right_bottom, wrapRightBottom)
        val rightBottomTitleView = RVTextView(upd, com.example.raccoon.dialogwidget.R.id.right_bottom_title)
        views.put(com.example.raccoon.dialogwidget.R.id.right_bottom_title, rightBottomTitleView)
        val rightBottomEmpty = RVTextView(upd, com.example.raccoon.dialogwidget.R.id.empty_tv_right_bottom)
        views.put(com.example.raccoon.dialogwidget.R.id.empty_tv_right_bottom, rightBottomEmpty)
        val rightBottomList = RVListView(upd, com.example.raccoon.dialogwidget.R.id.right_bottom_list)
        views.put(com.example.raccoon.dialogwidget.R.id.right_bottom_list, rightBottomList)
        views.put(com.example.raccoon.dialogwidget.R.id.wgt_top_layout, RVFrameLayout(upd, com.example.raccoon.dialogwidget.R.id.wgt_top_layout))
        // A fresh background view is built on each update, and the frame is cleared first so it
        // holds only this one child.
        run {
            val bgUpd = BackgroundView(res, false, true)
            bgUpd.background.setBackground(res, isSquare)
            bgLayout.removeAllViews()
            bgLayout.addView(bgUpd)
        }
        // The shape overlay is shown only in square mode, the same flag passed to setBackground
        // above.
        shape.setVisibility(if(isSquare) View.VISIBLE else View.GONE)
        viewLayout.setGravity(gravity)
        todoTitle.setTextColor(themeColor)
        todoTitle.setText(title)
        todoImg.setColorFilterWidthAlpha(themeColor)
        todoAdd.setColorFilterWidthAlpha(themeColor)
        rightTopEmpty.setTextColor(themeAlphaColor)
        leftTopEmpty.setTextColor(themeAlphaColor)
        leftBottomEmpty.setTextColor(themeAlphaColor)
        rightBottomEmpty.setTextColor(themeAlphaColor)
        // Each cell's title and colour use the quadrant at that cell's position in sortIndex, the
        // same index its adapter queries. getColor expects values 0–3.
        rightTopTitleView.setText(titleArr[sortIndex[0]])
        leftTopTitleView.setText(titleArr[sortIndex[1]])
        leftBottomTitleView.setText(titleArr[sortIndex[2]])
        rightBottomTitleView.setText(titleArr[sortIndex[3]])
        rightTopTitleView.setTextColor(getColor(sortIndex[0]))
        leftTopTitleView.setTextColor(getColor(sortIndex[1]))
        leftBottomTitleView.setTextColor(getColor(sortIndex[2]))
        rightBottomTitleView.setTextColor(getColor(sortIndex[3]))

        // For each list: reset the scroll to the top, show the cell's empty label when there are
        // no rows, bind the adapter name resolved by onCreateRemoteViewsFactory, then request a
        // data reload so onDataSetChanged runs again.
        rightTopList.setScrollPosition(0)
        rightTopList.setEmptyView(rightTopEmpty)
        rightTopList.setListAdapter("right_top")
        rightTopList.notifyDataSetChanged()
        leftTopList.setScrollPosition(0)
        leftTopList.setEmptyView(leftTopEmpty)
        leftTopList.setListAdapter("left_top")
        leftTopList.notifyDataSetChanged()
        leftBottomList.setScrollPosition(0)
        leftBottomList.setEmptyView(leftBottomEmpty)
        leftBottomList.setListAdapter("left_bottom")
        leftBottomList.notifyDataSetChanged()
        rightBottomList.setScrollPosition(0)
        rightBottomList.setEmptyView(rightBottomEmpty)
        rightBottomList.setListAdapter("right_bottom")
        rightBottomList.notifyDataSetChanged()
        // Empty intents make these views clickable; taps come back to onClick with the view id,
        // and only the add button and the four cells have branches there.
        parentLayout.setOnClickListener(Intent())
        todoAdd.setOnClickListener(Intent())
        wrapRightTop.setOnClickListener(Intent())
        wrapLeftTop.setOnClickListener(Intent())
        wrapLeftBottom.setOnClickListener(Intent())
        wrapRightBottom.setOnClickListener(Intent())
        return upd
    }

    companion object {
        @JvmStatic
        fun getColor(pos: Int): Int {
            val ids = intArrayOf(
                com.example.raccoon.dialogwidget.R.color.appwidget_todo_quadrant_color1, com.example.raccoon.dialogwidget.R.color.appwidget_todo_quadrant_color2, com.example.raccoon.dialogwidget.R.color.appwidget_todo_quadrant_color3,
                com.example.raccoon.dialogwidget.R.color.appwidget_todo_quadrant_color4
            )
            return AppContextProvider.getContext().getColor(ids[pos])
        }

        @JvmStatic
        fun getSortIndex(style: WidgetStyle): IntArray {
            var sort = style.get(null, IntArray::class.java, QuadrantFeature.KEY_SORT)
            if(sort == null || sort.size != 4) {
                sort = IntArray(4)
                for(i in 0..3) {
                    sort[i] = i
                }
            }
            return sort
        }
        @JvmStatic
        fun sort(data: List<TodoItem>) {
            Collections.sort(data) { o1, o2 -> o1.updatedAt.compareTo(o2.updatedAt) }
        }
    }
}
