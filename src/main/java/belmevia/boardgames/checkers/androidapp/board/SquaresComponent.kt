/*
 * Renders the dark or green squares once into a bitmap of playableBoardSize pixels square. Each
 * draw then copies that bitmap onto the canvas, offset by boardPadding on both axes. Nothing is
 * drawn while the view shows the grid instead of squares.
 */
package belmevia.boardgames.checkers.androidapp.board

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint

import belmevia.boardgames.checkers.androidapp.R

class SquaresComponent(context: Context, private val view: BoardView) {

    /**
     * Lazy, so the colour choice is read from the view on first use and later changes to it are
     * not picked up.
     */
    private val paint: Paint by lazy {
        Paint().apply {
            color = context.getColor(
                if (view.useGreenSquaresInsteadOfBlack) {
                    R.color.board_green_square
                } else {
                    R.color.board_dark_square
                }
            )
        }
    }

    /**
     * Built on the first draw with the view's sizes at that moment; it is never rebuilt if those
     * sizes later change.
     */
    private val bitmap: Bitmap by lazy {
        val bitmap = Bitmap.createBitmap(
            view.playableBoardSize, view.playableBoardSize,
            Bitmap.Config.ARGB_8888, true
        )

        val canvas = Canvas(bitmap)
        view.forEachSquare(view.colorsMirrored) { x, y, _ ->
            canvas.drawRect(x, y, x + view.squaresSize, y + view.squaresSize, paint)
        }
        bitmap
    }

    fun draw(canvas: Canvas) {
        if (view.showGridInsteadOfSquares) return

        canvas.drawBitmap(bitmap, view.boardPadding, view.boardPadding, null)
    }
}
