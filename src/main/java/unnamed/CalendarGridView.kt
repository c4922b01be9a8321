package unnamed

import android.widget.RemoteViews
import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.app.bean.CalendarItem

/**
 * A month calendar as RemoteViews: [rows] rows of [columns] cells, each made by [cell] from its index and
 * item (an empty cell where it gives null).
 */
open class CalendarGridView(
    res: WidgetResources,
    private val cell: (Int, CalendarItem?) -> RemoteViews?,
    private val columns: Int,
    private val rows: Int
) : WidgetContext(res, R.layout.appwidget_interesting_calendar_grid) {

    fun setItems(items: List<CalendarItem?>) {
        removeAllViews(R.id.calendar_grid)
        for (row in 0 until rows) {
            val rowViews = WidgetContext(res, R.layout.appwidget_interesting_calendar_row)
            for (column in 0 until columns) {
                val index = row * columns + column
                val view = cell(index, items.getOrNull(index))
                    ?: WidgetContext(res, R.layout.appwidget_interesting_calendar_empty_cell)
                rowViews.addView(R.id.calendar_row, view)
            }
            addView(R.id.calendar_grid, rowViews)
        }
    }
}

/** The same grid, whose cells may be made from the item alone; [bind] = [setItems]. */
class CalendarGrid : CalendarGridView {
    constructor(res: WidgetResources, cell: (CalendarItem?) -> RemoteViews?, columns: Int, rows: Int) :
        super(res, { _, item -> cell(item) }, columns, rows)

    constructor(res: WidgetResources, cell: (Int, CalendarItem?) -> RemoteViews?, columns: Int, rows: Int) :
        super(res, cell, columns, rows)

    fun bind(items: List<CalendarItem?>) = setItems(items)
}
