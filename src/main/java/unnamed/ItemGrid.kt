package unnamed

import android.widget.RemoteViews
import com.example.raccoon.dialogwidget.R

/**
 * A grid of RemoteViews: [rows] rows of [columns] equal cells, each made by [cell] from its index and item
 * (left empty where it gives null).
 */
open class ItemGrid(
    res: WidgetResources,
    private val cell: (Int, String) -> RemoteViews?,
    private val columns: Int,
    private val rows: Int
) : WidgetContext(res, R.layout.appwidget_comm_item_grid) {

    fun setItems(items: List<String>) {
        // Clears the old rows first so repeated calls do not stack them.
        removeAllViews(R.id.item_grid)
        for (row in 0 until rows) {
            val rowViews = WidgetContext(res, R.layout.appwidget_comm_item_grid_row)
            for (column in 0 until columns) {
                // Cells are filled row by row: with 3 columns, row 1 column 2 is index 5.
                val index = row * columns + column
                val cellViews = WidgetContext(res, R.layout.appwidget_comm_item_grid_cell)
                // Past the list end the cell is left empty; items beyond rows × columns are not
                // shown.
                val item = items.getOrNull(index)
                if (item != null) {
                    cell(index, item)?.let { cellViews.addView(R.id.item_grid_cell, it) }
                }
                // An empty cell is still added so the columns stay aligned.
                rowViews.addView(R.id.item_grid_row, cellViews)
            }
            addView(R.id.item_grid, rowViews)
        }
    }
}
