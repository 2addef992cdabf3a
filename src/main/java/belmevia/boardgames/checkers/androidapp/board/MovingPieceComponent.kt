/*
 * Draws and animates the one piece held off the board, with its shadow, while the static pieces
 * are drawn without it. pick lifts the piece from a square and redraws the other pieces; offsetBy
 * drags it, and putBack animates it back to the square remembered by pick. move lifts the piece if
 * none is held, animates it to the target and fades out captured or missing pieces. When the move
 * animation ends, the piece is dropped into the static pieces or crowned. movingPieceDrawable is
 * the shared state: null means no piece is held, and then draw, moveTo and offsetTo do nothing.
 */
package belmevia.boardgames.checkers.androidapp.board

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.LevelListDrawable
import androidx.core.content.res.ResourcesCompat
import app.game.board.SquareGrid
import belmevia.boardgames.checkers.androidapp.R
import belmevia.boardgames.checkers.androidapp.removeIf
import belmevia.boardgames.checkers.model.Move
import belmevia.boardgames.checkers.model.Piece
import belmevia.boardgames.checkers.model.whites
import kotlin.math.roundToInt

class MovingPieceComponent(
    private val view: BoardView,
    private val context: Context,
) {

    private val whitePieceDrawable: Drawable by lazy { BoardView.whitePieceDrawableOf(view) }
    private val darkPieceDrawable: Drawable by lazy { BoardView.darkPieceDrawableOf(view) }
    private val pieceShadowDrawable: Drawable by lazy { BoardView.pieceShadowDrawableOf(context) }

    /**
     * Set by pick and read by putBack; stays -1 until the first pick.
     */
    private var sourceSquare = -1

    private val movesCancellationAnimationDuration: Long by lazy {
        view.context.resources.getInteger(
            R.integer.playing_move_cancellation_animation_duration_in_millis
        ).toLong()
    }
    /**
     * Piece side is the square side times a resource ratio, e.g. a 100 px square and ratio 0.8
     * give 80 px.
     */
    internal val piecesSize: Float by lazy {
        val squaresSize = view.squaresSize()
        squaresSize * ResourcesCompat.getFloat(
            context.resources,
            R.dimen.playing_moving_piece_to_square_ratio
        )
    }
    /**
     * Centers the piece in its square: with the example above, (100 - 80) / 2 = 10 px on each
     * side.
     */
    private val piecesOffset: Int by lazy {
        ((view.squaresSize() - piecesSize) / 2)
            .roundToInt()
    }
    private val shadowSize: Float by lazy {
        val pieceSize = piecesSize
        pieceSize * ResourcesCompat.getFloat(context.resources, R.dimen.playing_piece_shadow_to_static_piece_ratio)
    }
    /**
     * The negative half of the extra size centers a larger shadow on the piece, and the xy offset
     * then shifts it. For example, an 80 px piece and a 90 px shadow give -5, and a 4 px offset
     * makes it -1.
     */
    private val shadowOffset: Int by lazy {
        val offset = -((shadowSize - piecesSize) / 2)
        (offset + context.resources.getDimension(R.dimen.playing_piece_shadow_xy_offset))
            .roundToInt()
    }

    /**
     * The animators start with no values; moveTo sets them. Each one moves one axis and keeps the
     * other axis from the current bounds.
     */
    private val piecesMoveXAnimator = ValueAnimator.ofInt().also {
        it.addUpdateListener(::onPiecesMoveXUpdate)
    }
    private val piecesMoveYAnimator = ValueAnimator.ofInt().also {
        it.addUpdateListener(::onPiecesMoveYUpdate)
    }
    private val piecesMoveAnimator = AnimatorSet().also { set ->
        set.play(piecesMoveXAnimator).with(piecesMoveYAnimator)
        set.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                // The piece is dropped on the square under its center, so the view's squareAt must
                // find a square there.
                movingPieceDrawable?.also { drawable ->
                    val centerX = drawable.bounds.centerX()
                    val centerY = drawable.bounds.centerY()
                    val targetSquare = view.squareAt(centerX, centerY)!!
                    val endPiece = view.board[targetSquare] as Piece?
                    // A piece that is now a king but still drawn as a man gets crowned
                    val isCrowning = endPiece?.king == true
                            && (drawable as LevelListDrawable).level == 0
                    if (isCrowning) {
                        view.pieceCrowningComponent.crown(targetSquare, view.board)
                    } else {
                        view.staticPiecesComponent.drawPieces(view.board)
                    }
                    // Once this is null, draw stops painting the piece and the static or crowning
                    // drawing shows it instead.
                    movingPieceDrawable = null
                }
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}

        })
    }

    var movingPieceDrawable: Drawable? = null

    /**
     * Places the piece centered in its square, picks the drawable by side and positions the
     * shadow. All of these bounds are computed from the square's rectangle.
     */
    private fun lift(square: Int, board: SquareGrid) {
        val piece = board[square] as Piece
        val squareBounds = view.squareRect(square)
        var left = squareBounds.left + piecesOffset
        var top = squareBounds.top + piecesOffset
        var shadowLeft = left + shadowOffset
        var shadowTop = top + shadowOffset
        movingPieceDrawable = when (piece.side) {
            whites -> whitePieceDrawable
            else -> darkPieceDrawable
        }
            .also {
                it.bounds = Rect(
                    left,
                    top,
                    left + piecesSize.roundToInt(),
                    top + piecesSize.roundToInt()
                )
            }
            .also {
                if (it is LevelListDrawable) {
                    it.level = if (piece.king) 1 else 0
                }
            }
        pieceShadowDrawable.also {
            it.bounds = Rect(
                shadowLeft,
                shadowTop,
                shadowLeft + shadowSize.roundToInt(),
                shadowTop + shadowSize.roundToInt()
            )
        }
        // If this square has a crowning running, the crowning component is reset before the piece
        // is held.
        if (view.pieceCrowningComponent.isSquareCrowning(square)) {
            view.pieceCrowningComponent.reset()
        }
    }

    /**
     * Without a held piece there is nothing to animate, so the call is ignored.
     */
    private fun moveTo(square: Int, animationDuration: Long) {
        if (movingPieceDrawable == null) {
            return
        }
        val targetBounds = view.squareRect(square)
        // Start values are read from the current bounds, so a new move continues from wherever the
        // piece is now. Cancelling a running move ends it, which drops the piece: it is held again.
        val heldPiece = movingPieceDrawable
        // Cancelling calls onAnimationEnd, which drops the piece and sets the field to null, so
        // the piece is restored afterwards.
        piecesMoveAnimator.cancel()
        movingPieceDrawable = heldPiece
        piecesMoveAnimator.duration = animationDuration
        piecesMoveXAnimator.setIntValues(
            movingPieceDrawable!!.bounds.left,
            targetBounds.left + piecesOffset
        )
        piecesMoveYAnimator.setIntValues(
            movingPieceDrawable!!.bounds.top,
            targetBounds.top + piecesOffset
        )
        piecesMoveAnimator.start()
    }

    /**
     * Moving the Rect returned by bounds does not pass the change on to child drawables. For that
     * reason, the current level child and the first two layers of a LayerDrawable are moved by
     * hand as well.
     */
    private fun offsetTo(x: Int, y: Int) {
        if (movingPieceDrawable?.bounds == null) {
            return
        }
        movingPieceDrawable!!.bounds.offsetTo(x, y)
        val movingPieceLevelDrawable =
            if (movingPieceDrawable is LevelListDrawable) movingPieceDrawable as LevelListDrawable else null
        if (movingPieceLevelDrawable?.current != null) {
            movingPieceLevelDrawable.current.also {
                it.bounds.offsetTo(x, y)
                val layerDrawable = if (it is LayerDrawable) it else null
                if (layerDrawable != null) {
                    layerDrawable.getDrawable(0).bounds.offsetTo(x, y)
                    layerDrawable.getDrawable(1).bounds.offsetTo(x, y)
                }
            }
        }
        // The shadow keeps its fixed offset from the piece's top-left corner.
        pieceShadowDrawable
            .also {
                it.setBounds(
                    x + shadowOffset,
                    y + shadowOffset,
                    x + shadowOffset + shadowSize.roundToInt(),
                    y + shadowOffset + shadowSize.roundToInt()
                )
            }
        view.invalidate()
    }

    private fun onPiecesMoveXUpdate(animator: ValueAnimator) {
        val x = animator.animatedValue as Int
        // If no piece is held, the top falls back to 0, but offsetTo then returns at once.
        offsetTo(x, movingPieceDrawable?.bounds?.top ?: 0)
    }

    private fun onPiecesMoveYUpdate(animator: ValueAnimator) {
        val y = animator.animatedValue as Int
        offsetTo(movingPieceDrawable?.bounds?.left ?: 0, y)
    }

    /**
     * The lifted square is removed before the static pieces are redrawn, so the piece is not drawn
     * twice.
     */
    private fun pickAndRedraw(square: Int, board: SquareGrid, view: BoardView) {
        lift(square, board)
        view.staticPiecesComponent.drawPieces(board.removeIf { currentSquare ->
            if (currentSquare == square) {
                return@removeIf true
            } else {
                return@removeIf false
            }
        })
        view.invalidate()
    }

    fun draw(canvas: Canvas) {
        movingPieceDrawable ?: return
        // The shadow is drawn first so that it lies under the piece.
        pieceShadowDrawable.draw(canvas)
        movingPieceDrawable!!.draw(canvas)
    }

    fun move(move: Move, previousBoard: SquareGrid, nextBoard: SquareGrid) {
        // Posted so that the work runs on the view's thread after any pending pick or reset.
        view.post {
            val previousDuration = view.moveAnimationDurationInMillis
            // Both ends of the move are left out so that, during the animation, the static layer
            // does not show the piece at its source or its target.
            val unmovedBoard = previousBoard.removeIf { square -> square == move.targetSquare || square == move.sourceSquare }
            val initialMoveDelay = 100
            val moveDuration: Long
            // With no piece held, the piece is lifted here and the ripple starts after 100 ms; for
            // example, a 400 ms duration leaves 300 ms for the slide. A piece that is already held
            // gives up 250 ms when the duration exceeds 250, e.g. 400 leaves 150, and otherwise
            // gives up 80, e.g. 200 leaves 120.
            if (movingPieceDrawable == null) {
                moveDuration = previousDuration - initialMoveDelay
                lift(move.sourceSquare, previousBoard)
                view.postDelayed(SourceRippleRunnable(view, move), initialMoveDelay.toLong())
            } else {
                val captureDelay = if (previousDuration > 250) 250 else 80
                moveDuration = previousDuration - captureDelay
            }
            val captureSquare = move.captureSquare
            if (captureSquare != null) {
                view.fadingOutPiecesComponent.fadeOutCapturedPiece(captureSquare, unmovedBoard)
            } else if (move.shortcut) {
                // The lifted piece leaves its source square; every other piece that is gone or
                // changed on the next board fades out.
                view.fadingOutPiecesComponent.fadeOutMissingPieces(unmovedBoard.removeIf { square -> square == move.sourceSquare }, nextBoard)
            } else {
                view.staticPiecesComponent.drawPieces(unmovedBoard)
            }
            moveTo(move.targetSquare, moveDuration)
            // The target ripple waits a fixed 400 ms, however long the slide takes.
            view.postDelayed(TargetRippleRunnable(view, move), 400L)
        }
    }

    /** Returns false and sends the piece back when it leaves the view. */
    fun offsetBy(x: Int, y: Int): Boolean {
        // Returns false when no piece is held.
        if (movingPieceDrawable?.bounds == null) {
            return false
        }
        offsetTo(movingPieceDrawable!!.bounds.left + x, movingPieceDrawable!!.bounds.top + y)
        // Every edge must stay inside the view: with a width of 800, a right edge at 805 sends the
        // piece back.
        val isInsideView = (movingPieceDrawable!!.bounds.top >= 0
                && movingPieceDrawable!!.bounds.left >= 0
                && movingPieceDrawable!!.bounds.right <= view.width
                && movingPieceDrawable!!.bounds.bottom <= view.height)
        if (!isInsideView) {
            putBack()
        }
        return isInsideView
    }

    fun pick(square: Int, board: SquareGrid) {
        // The source is stored at once so that putBack works before the posted lift has run.
        sourceSquare = square
        view.post { pickAndRedraw(square, board, view) }
    }

    fun putBack() {
        // The slide ends through the animation's end listener, which drops the piece on the source
        // square.
        moveTo(sourceSquare, movesCancellationAnimationDuration)
    }

    fun reset() {
        view.post {
            // Cancelling first lets the end listener drop any piece that is moving; the field is
            // then cleared.
            piecesMoveAnimator.cancel()
            movingPieceDrawable = null
            view.invalidate()
        }
    }
}
