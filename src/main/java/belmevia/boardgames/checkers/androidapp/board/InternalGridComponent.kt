/*
 * Draws the board's inner grid lines when the view shows a grid in place of filled squares. The
 * lines are rendered once into a bitmap the size of the playable board, using a stroke paint in
 * the green or dark square color. draw then copies that bitmap to the canvas at the board padding.
 */
package belmevia.boardgames.checkers.androidapp.board

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import belmevia.boardgames.checkers.androidapp.R
import kotlin.math.roundToInt

class InternalGridComponent(context: Context, private val view: BoardView) {

    fun draw(canvas: Canvas) {
        if (view.showGridInsteadOfSquares.not()) return

        canvas.drawBitmap(bitmap, boardPaddingOf(view).toFloat(), boardPaddingOf(view).toFloat(), null)
    }

    /**
     * The color is read on first use and kept, so later changes to the green-squares setting don't
     * reach this paint.
     */
    private val paint: Paint by lazy {
        Paint()
            .apply {
                color = context.run {
                    if (view.useGreenSquaresInsteadOfBlack)
                        getColor(R.color.board_green_square)
                    else
                        getColor(R.color.board_dark_square)
                }

                strokeWidth = borderWidth.toFloat()
                style = Paint.Style.STROKE
            }
    }

    private val borderWidth: Int by lazy {
        context.resources.getDimension(R.dimen.playing_board_border_width).roundToInt()
    }

    /**
     * Built on first draw and reused afterwards; rows, columns and square size are read only at
     * that time.
     */
    private val bitmap: Bitmap by lazy {
        val bitmap = Bitmap.createBitmap(
                playableBoardSizeOf(view),
                playableBoardSizeOf(view),
                Bitmap.Config.ARGB_8888,
                true
        )

        val canvas = Canvas(bitmap)

        // The loop runs from 1 up to, but not including, rows, so only interior lines are drawn.
        // With 8 rows this gives 7 lines, at 1 to 7 square sizes.
        for (i in 1 until view.rows) {
            canvas.drawLine(
                    0f,
                    i * squaresSizeOf(view).toFloat(),
                    playableBoardSizeOf(view).toFloat() - 0,
                    i * squaresSizeOf(view).toFloat(),
                    paint
            )
        }

        for (i in 1 until view.columns) {
            canvas.drawLine(
                    i * squaresSizeOf(view).toFloat(),
                    0f,
                    i * squaresSizeOf(view).toFloat(),
                    playableBoardSizeOf(view).toFloat() - 0,
                    paint
            )
        }

        bitmap
    }
}
