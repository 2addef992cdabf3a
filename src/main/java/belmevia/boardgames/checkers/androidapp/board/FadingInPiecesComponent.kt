/*
 * Fades in pieces that newly appear on the board. fadeInNewPieces collects each new piece with its
 * drawable and rectangle into a shared list. It then, on the view's thread, cancels any running
 * animation and starts one built by the board view from that list, the offscreen bitmap, canvas,
 * paint and rect. draw copies the bitmap onto the board at the padding offset. When the animation
 * ends, the static pieces are redrawn and the bitmap is cleared shortly after.
 */
package belmevia.boardgames.checkers.androidapp.board

import android.animation.Animator
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import app.game.board.SquareGrid
import belmevia.boardgames.checkers.androidapp.R
import belmevia.boardgames.checkers.model.Piece
import belmevia.boardgames.checkers.model.whites

class FadingInPiecesComponent(private val boardView: BoardView) {
    private val whitePieceDrawable by lazy { boardView.whitePieceDrawable }
    private val darkPieceDrawable by lazy { boardView.darkPieceDrawable }
    /**
     * One entry per appearing piece: the piece, the drawable to paint it with and its target
     * rectangle. The list is refilled on every call.
     */
    private val piecesDetails = ArrayList<Triple<Piece, Drawable, Rect>>()
    private val paint = Paint()
    private val scalingRect = Rect()
    /**
     * Covers only the playable area, which is why draw offsets it by the padding.
     */
    private val bitmap: Bitmap by lazy {
        Bitmap.createBitmap(
            boardView.playableBoardSize, boardView.playableBoardSize,
            Bitmap.Config.ARGB_8888, true
        )
    }
    private val canvas: Canvas by lazy { Canvas(bitmap) }
    private val animator by lazy {
        boardView.createMoveAnimation(
            R.animator.playing_pieces_fade_in, bitmap, canvas, paint, piecesDetails, scalingRect
        ).apply {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    // Static pieces are redrawn first, so the new pieces are already drawn there
                    // before the faded-in copies are erased.
                    boardView.staticPiecesComponent.drawPieces(boardView.board)
                    //Clear the faded-in pieces shortly after the static pieces are redrawn
                    boardView.postDelayed({ bitmap.eraseColor(Color.TRANSPARENT) }, 100)
                }

                override fun onAnimationRepeat(animation: Animator) = Unit

                override fun onAnimationCancel(animation: Animator) = Unit

                override fun onAnimationStart(animation: Animator) = Unit
            })
        }
    }

    fun draw(canvas: Canvas) {
        canvas.drawBitmap(
            bitmap,
            boardView.boardPadding, boardView.boardPadding,
            paint
        )
    }

    fun fadeInNewPieces(previousBoard: SquareGrid, nextBoard: SquareGrid) {
        // Cleared right away, but refilled only inside the posted block.
        piecesDetails.clear()
        boardView.post {
            //If previous animation is not yet complete, cancel it
            animator.cancel()
            boardView.forEachSquare(boardView.squaresMirrored) { x, y, index ->
                //If this piece existed in the last square grid, then no need to animate.
                val boardSquareIndex = if (!boardView.boardRotated) index else boardView.board.size - index - 1
                // Only squares that were empty before and are occupied now get animated; pieces
                // that stay put do not.
                if (previousBoard[boardSquareIndex] == null &&
                    null != nextBoard[boardSquareIndex]) {
                    piecesDetails.add(
                        Triple(
                            nextBoard[boardSquareIndex] as Piece,
                            if (nextBoard[boardSquareIndex]?.side == whites) {
                                whitePieceDrawable
                            } else {
                                darkPieceDrawable
                            },
                            boardView.pieceRectAt(x, y)
                        )
                    )
                }
            }
            animator.start()
        }
    }
}
