/*
 * Draws a border frame around one selected square. select() stores the square and builds a path:
 * the square grown by borderWidth on all sides, minus the square itself. draw() fills that frame
 * with the border colour. rotate() rebuilds the path for the stored square from the view's current
 * rect.
 */
package belmevia.boardgames.checkers.androidapp.board

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Path.Direction.CW
import android.graphics.Path.Op.DIFFERENCE

import belmevia.boardgames.checkers.androidapp.R

class SelectedSquareComponent(context: Context, private val view: BoardView) {

    private val paint = Paint()
    private val path = Path()

    private var square: Square? = null

    /**
     * Lazy, so the compact-or-normal choice is fixed when the width is first read, during the
     * first select().
     */
    private val borderWidth: Float by lazy {
        val resId = if (view.isBoardCompact()) {
            R.dimen.playing_compact_board_selected_squares_border_width
        } else {
            R.dimen.playing_normal_board_selected_squares_border_width
        }
        context.resources.getDimension(resId)
    }

    init {
        paint.color = context.getColor(R.color.board_selected_squares_border)
    }

    fun select(square: Square) {
        this.square = square

        val squareRect = view.squareRect(square)
        val squarePath = squareRect.toPath(view)

        path.reset()
        path.addRect(
            squareRect.left - borderWidth,
            squareRect.top - borderWidth,
            squareRect.right + borderWidth,
            squareRect.bottom + borderWidth,
            CW
        )
        // For example, a square from 0 to 100 with a border of 4 gives an outer rect from -4 to
        // 104, and subtracting the square leaves a 4-pixel frame.
        path.op(squarePath, DIFFERENCE)

        view.post { view.invalidate() }
    }

    fun rotate() {
        square?.let { select(it) }
    }

    fun draw(canvas: Canvas) {
        // A stored -1 is treated like no selection and draws nothing.
        if (square != null && square != -1) {
            canvas.drawPath(path, paint)
        }
    }

    fun reset() {
        square = null
        view.post { view.invalidate() }
    }
}
