package belmevia.boardgames.checkers.androidapp.playing

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt
import belmevia.boardgames.checkers.androidapp.R

/**
 * Draws dividers between the entries of a grid of standard messages.
 */
class StandardMessagesListEntriesDividerDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val divider: Drawable?
    private val dividerWidth: Float

    /**
     * divider stays null when the theme defines no listDivider.
     */
    init {
        val attributes: IntArray = intArrayOf(android.R.attr.listDivider)
        val array: TypedArray = context.obtainStyledAttributes(attributes)
        divider = array.getDrawable(0)
        // A TypedArray has to be recycled once it has been read.
        array.recycle()
        dividerWidth = context.resources.getDimension(R.dimen.playing_messages_list_separator_size)
    }

    override fun onDraw(
        c: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val layoutManager: RecyclerView.LayoutManager = parent.layoutManager ?: return

        // This cast throws ClassCastException unless the layout manager is a GridLayoutManager.
        val gridLayoutManager: GridLayoutManager = layoutManager as GridLayoutManager
        val lineSeparatorCount: Int = gridLayoutManager.spanCount
        // The row count is rounded up to the next whole number, e.g. 8 children over 3 spans gives
        // 2.67, so 3 rows.
        val rowCount: Int = (parent.childCount + lineSeparatorCount - 1) / lineSeparatorCount

        for (index in 0 until parent.childCount) {
            val child: View = parent.getChildAt(index)
            // Column and row are 1-based, e.g. index 4 with 3 spans gives column 2, row 2.
            val column: Int = index % lineSeparatorCount + 1
            val row: Int = index / lineSeparatorCount + 1

            //Add horizontal divider to the bottom of the entry, if the entry is not in the last row.
            if (row < rowCount) {
                // Each divider is drawn inside the child's edge, dividerWidth pixels thick.
                divider!!.setBounds(child.left, (child.bottom - dividerWidth).roundToInt(), child.right, child.bottom)
                divider.draw(c)
            }
            //Add vertical divider to the right of the entry, if the entry is not in the last column.
            if (column < lineSeparatorCount) {
                divider!!.setBounds((child.right - dividerWidth).roundToInt(), child.top, child.right, child.bottom)
                divider.draw(c)
            }
        }
    }
}
