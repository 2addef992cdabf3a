/*
 * Animates pieces fading off the board: either one captured piece, or every piece that differs
 * between two board states. Both entry points clear piecesDetails at once. On the view's message
 * queue they then cancel the running animation, record each fading piece with its drawable and
 * rectangle, redraw the static pieces without those pieces, and start the animator. The animator
 * is built by FadingOutAnimatorProvider, which receives this component. draw copies the shared
 * bitmap onto the board canvas only while that animator runs.
 */
package belmevia.boardgames.checkers.androidapp.board

import android.animation.AnimatorSet
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import app.game.board.SquareGrid
import belmevia.boardgames.checkers.androidapp.removeIf
import belmevia.boardgames.checkers.model.Piece
import belmevia.boardgames.checkers.model.whites

class FadingOutPiecesComponent(private val view: BoardView) {

    fun draw(canvas: Canvas) {
        // Nothing is drawn before the animator first starts, or after it ends or is cancelled.
        if (animator.isRunning.not()) return

        // The bitmap is placed at the board padding, so its coordinates are relative to the
        // playable area.
        canvas.drawBitmap(bitmap, boardPaddingOf(view).toFloat(), boardPaddingOf(view).toFloat(), paint)
    }

    fun fadeOutCapturedPiece(captureSquare: Int, board: SquareGrid) {
        // The list is emptied immediately, while the posted block refills it later on the UI
        // thread.
        piecesDetails.clear()

        view.post {
            animator.cancel()

            // This grid has the same dimensions as board, but captureSquare reads as empty. The
            // static layer therefore leaves that square blank while this overlay fades the piece.
            val boardWithoutCapturedPiece = object : SquareGrid {
                override val height: Int = board.height
                override val width: Int = board.width
                override val size: Int
                    get() = height * width

                override fun get(square: Int): Piece? = if (square == captureSquare) null else board[square] as Piece?
            }

            val piece = board[captureSquare]
            val drawable = if (piece?.side == whites) whitePieceDrawable else darkPieceDrawable

            val squareRect = view.squareRect(captureSquare)
            // squareRect is in view coordinates; shifting it by the padding makes it match the
            // overlay bitmap, which draw places at the padding.
            squareRect.offset(-boardPaddingOf(view), -boardPaddingOf(view))
            // captureSquare must hold a piece, because the non-null cast throws when
            // board[captureSquare] is null.
            piecesDetails += Triple(board[captureSquare] as Piece, drawable, view.pieceRectAt(squareRect.left.toFloat(), squareRect.top.toFloat()))

            view.staticPiecesComponent.drawPieces(boardWithoutCapturedPiece)

            animator.start()
        }
    }

    fun fadeOutMissingPieces(previousBoard: SquareGrid, nextBoard: SquareGrid) {
        piecesDetails.clear()

        view.post {
            animator.cancel()

            // The static layer keeps only the pieces that stay the same in nextBoard.
            val boardWithoutDynamicPieces = previousBoard.removeIf { shouldFade(previousBoard, nextBoard, it) }

            view.forEachSquare(view.squaresMirrored)
            { x: Float, y: Float, square: Int ->
                // Drawn squares are mirrored when the board is rotated
                val pieceSquare = if (view.boardRotated) view.board.size - square - 1 else square

                if (shouldFade(previousBoard, nextBoard, pieceSquare)) {
                    val piece = previousBoard[pieceSquare]
                    val drawable = if (piece?.side == whites) whitePieceDrawable else darkPieceDrawable

                    // shouldFade has already checked that this square is occupied, so the cast
                    // holds.
                    piecesDetails += Triple(previousBoard[pieceSquare] as Piece, drawable, view.pieceRectAt(x, y))
                }
            }

            view.staticPiecesComponent.drawPieces(boardWithoutDynamicPieces)

            animator.start()
        }
    }

    /**
     * True when a square held a piece that is gone, or that is replaced by an unequal piece, in
     * nextBoard. An empty previous square never fades.
     */
    private fun shouldFade(previousBoard: SquareGrid,
                           nextBoard: SquareGrid,
                           square: Int) = previousBoard[square] != null && (nextBoard[square] == null || nextBoard[square] != previousBoard[square])

    /**
     * Each entry pairs a fading piece with its drawable and target rectangle. These fields are
     * internal so that other classes in the module, such as the providers given this component,
     * can reach them.
     */
    internal val piecesDetails: MutableList<Triple<Piece, Drawable, Rect>> = mutableListOf()
    internal val paint = Paint()
    internal val scalingRect = Rect()

    private val whitePieceDrawable: Drawable by lazy { whitePieceDrawableOf(view) }
    private val darkPieceDrawable: Drawable by lazy { darkPieceDrawableOf(view) }

    /**
     * Created on first use by FadingOutBitmapProvider; the canvas below draws into this same
     * bitmap.
     */
    internal val bitmap: Bitmap by lazy(FadingOutBitmapProvider(view))
    internal val canvas: Canvas by lazy { Canvas(bitmap) }

    /**
     * Built on first access, which may be the first draw call rather than the first fade.
     */
    private val animator: AnimatorSet by lazy(FadingOutAnimatorProvider(view, this))
}
