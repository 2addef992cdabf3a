package belmevia.boardgames.checkers.androidapp.board

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.LevelListDrawable
import android.util.Log
import app.game.board.SquareGrid
import belmevia.boardgames.checkers.model.Piece
import belmevia.boardgames.checkers.model.whites

/**
 * Handles the drawing of the whites and dark pieces on the checker board.
 */
internal class StaticPiecesComponent(private val boardView: BoardView) {

    /* Piece */
    private val whitePieceDrawable: Drawable by lazy {
        boardView.whitePieceDrawableOf()
    }

    private val darkPieceDrawable: Drawable by lazy {
        boardView.darkPieceDrawableOf()
    }

    /* Drawing buffers */
    private val bitmap: Bitmap by lazy {
        boardView.bitmapOf()
    }

    private val canvas: Canvas by lazy {
        Canvas(bitmap)
    }

    /**
     * The board last cached locally in [bitmap].
     */
    private var lastDrawnBoard: SquareGrid? = null

    /**
     * Draw the pieces on given [board] both on local [bitmap] (buffering) and then to [canvas].
     */
    internal fun drawPieces(board: SquareGrid) {
        // Skips the redraw when the board equals the last one passed. lastDrawnBoard is set before
        // the posted draw runs, so a repeated call while that draw is still pending is also
        // dropped.
        if (board == lastDrawnBoard) {
            Log.w(BoardView::class.simpleName, "Same board already drawn, noop")
            return
        }

        lastDrawnBoard = board

        boardView.post {
            drawPiecesAndInvalidate(board, boardView)
        }
    }

    //region Piece drawal

    /**
     * Draw the whites and dark pieces into the offscreen [bitmap] through the given [canvas].
     *
     * @see [bitmap]
     */
    internal fun drawPieces(board: SquareGrid, bitmap: Bitmap, canvas: Canvas) {
        // Clears the previous frame so moved or captured pieces do not remain in the buffer.
        bitmap.eraseColor(Color.TRANSPARENT)

        boardView.forEachSquare(boardView.squaresMirrored) { x, y, i ->
            val boardIndex = if (boardView.boardRotated) board.size - i - 1 else i
            val boardPiece = board[boardIndex] as Piece?
            boardPiece
                ?.apply {
                    val drawable = if (side == whites) whitePieceDrawable else darkPieceDrawable

                    (drawable as? LevelListDrawable)?.level = if (king) 1 else 0

                    /* Setup offset and size of piece. */
                    drawable.bounds = boardView.pieceRectAt(x, y)

                    /* Draw piece drawable. */
                    drawable.draw(canvas)
                }
        }
    }

    /**
     * Draw the piece into offscreen bitmap, then request canvas to buffer the offscreen
     * bitmap and invoke draw operation using [BoardView.invalidate] function.
     *
     * @see [bitmap]
     */
    private fun drawPiecesAndInvalidate(board: SquareGrid, view: BoardView) {
        // Draw piece off screen.
        drawPieces(board, bitmap, canvas)
        // Request to draw board next refresh.
        view.invalidate()
    }
    //endregion

    fun draw(canvas: Canvas) {
        // The same padding is used as both the x and the y offset.
        canvas.drawBitmap(bitmap, boardView.boardPaddingOf(), boardView.boardPaddingOf(), null)
    }
}
