/*
 * Draws a rounded rectangular outline around the playing area, colored green or dark to match the
 * view's square style, but only when the border or grid setting is on. The width, paint and path
 * are built lazily on the first draw and then cached. Later changes to padding, view size or color
 * settings are therefore not picked up.
 */
package belmevia.boardgames.checkers.androidapp.board

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import kotlin.math.roundToInt
import belmevia.boardgames.checkers.androidapp.R

class BorderComponent(private val context: Context, private val boardView: BoardView) {
    /**
     * Stroke thickness in whole pixels. It sets both the paint width and the half-width offsets
     * used in the path.
     */
    private val borderWidth by lazy {
        context.resources.getDimension(R.dimen.playing_board_border_width).roundToInt()
    }

    private val paint by lazy {
        Paint().apply {
            color = if (boardView.useGreenSquaresInsteadOfBlack) {
                context.getColor(R.color.board_green_square)
            } else {
                context.getColor(R.color.board_dark_square)
            }
            strokeWidth = borderWidth.toFloat()
            style = Paint.Style.STROKE
        }
    }

    /**
     * Each straight edge sits half a border width outside the padded area, so the stroke's inner
     * side meets the padding and never covers squares. For example, with padding 20 and width 4,
     * the top edge lies at y 18 and the stroke spans y 16 to 20.
     */
    private val path by lazy {
        Path().apply {
            val padding = boardView.boardPadding
            val halfBorderWidth = borderWidth.toFloat() / 2
            // Horizontal positions use the view width and vertical positions its height, so a view
            // that is not square gets a matching rectangle.
            val boardSize = boardView.width.toFloat()
            val boardHeight = boardView.height.toFloat()

            moveTo(padding + halfBorderWidth, padding - halfBorderWidth)

            lineTo(boardSize - padding - halfBorderWidth, padding - halfBorderWidth)

            // Quadratic curves join the end of one edge to the start of the next, rounding each of
            // the four corners.
            quadTo(
                boardSize - padding + halfBorderWidth,
                padding,
                boardSize - padding + halfBorderWidth,
                padding + halfBorderWidth
            )

            lineTo(
                boardSize - padding + halfBorderWidth,
                boardHeight - padding - halfBorderWidth
            )

            quadTo(
                boardSize - padding,
                boardHeight - padding + halfBorderWidth,
                boardSize - padding - halfBorderWidth,
                boardHeight - padding + halfBorderWidth
            )

            lineTo(
                padding + halfBorderWidth,
                boardHeight - padding + halfBorderWidth
            )

            quadTo(
                padding - halfBorderWidth,
                boardHeight - padding + halfBorderWidth,
                padding - halfBorderWidth,
                boardHeight - padding - halfBorderWidth
            )

            lineTo(padding - halfBorderWidth, padding + halfBorderWidth)

            quadTo(
                padding - halfBorderWidth,
                padding - halfBorderWidth,
                padding + halfBorderWidth,
                padding - halfBorderWidth
            )
        }
    }

    fun draw(canvas: Canvas) {
        // Either setting is enough, so grid mode shows the outline even when the border setting is
        // off.
        if (boardView.showBorder || boardView.showGridInsteadOfSquares) {
            canvas.drawPath(path, paint)
        }
    }
}
