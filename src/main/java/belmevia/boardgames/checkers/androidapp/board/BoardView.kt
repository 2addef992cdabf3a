/*
 * Draws an interactive checkers board and turns touches into moves. The geometry maps a square
 * index to a screen column and row. It handles mirrored and rotated boards, and boards that index
 * only the playable half of each row. onDraw paints twelve components in a fixed order, from the
 * squares up to the crowning piece. Game states set the shown grid and start move or set-up
 * animations, and setMoves supplies the legal moves. The touch handler matches drags, taps and
 * double taps against those moves. It passes a chosen move to movesPerformer with a callback that
 * puts the piece back when the move is refused.
 */
package belmevia.boardgames.checkers.androidapp.board

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.graphics.drawable.LevelListDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.annotation.AnimatorRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.res.ResourcesCompat
import app.game.board.Side
import app.game.board.SquareGrid
import app.hilt.preferences.InputMode
import belmevia.boardgames.checkers.androidapp.R
import belmevia.boardgames.checkers.androidapp.playing.IllegalActionError
import belmevia.boardgames.checkers.androidapp.playing.NormalEditModeBoard
import belmevia.boardgames.checkers.androidapp.removeIf
import belmevia.boardgames.checkers.model.Move
import belmevia.boardgames.checkers.model.Piece
import belmevia.boardgames.checkers.model.whites
import evaluation.BoardSetUpAnimating
import evaluation.CountingDownToNewRound
import evaluation.Evaluated
import evaluation.MoveAnimating
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * A square index of the board, -1 when none.
 */
internal typealias Square = Int

/**
 * The checkers board: draws squares, pieces, highlights and numbers through its components and
 * turns touches into moves handed to [movesPerformer].
 *
 * Squares are counted row by row from the top left playable square; on a rotated board the count
 * runs from the bottom right.
 */
class BoardView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    //region Geometry
    var rows = 8
        private set
    var columns = 4
        private set
    var squaresMirrored = false
        private set
    var colorsMirrored = false
        private set

    /**
     * Changing the dimensions changes squaresSize and the measured size, hence the layout request.
     */
    fun setBoardCharacteristics(characteristics: BoardCharacteristics) {
        rows = characteristics.rows
        columns = characteristics.columns
        squaresMirrored = characteristics.squaresMirrored
        colorsMirrored = characteristics.colorsMirrored
        requestLayout()
    }

    /** Columns drawn on screen: every square when rows equal columns, else the playable half. */
    private val displayedColumns: Int
        get() = if (rows == columns) columns else columns * 2

    /**
     * Boards of more than eight rows count as compact, for example a 10-row board.
     */
    val boardCompact: Boolean
        get() = rows > 8

    fun isBoardCompact() = boardCompact

    /**
     * True for large and extra-large screens, since the masked size value is compared by order.
     */
    val screenLarge: Boolean
        get() = (resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >=
                Configuration.SCREENLAYOUT_SIZE_LARGE

    val boardPadding: Float
        get() = boardPaddingOf(this).toFloat()

    fun boardPaddingOf(): Float = boardPadding

    /**
     * The side of one square is the shorter view side less the padding on both edges, divided by
     * the larger of the row count and the displayed column count. For example, a 660 px view with
     * 10 px padding on an 8 by 4 board gives (660 - 20) / 8 = 80 px. Integer division drops any
     * remainder.
     */
    val squaresSize: Int
        get() = (min(width, height) - 2 * boardPaddingOf(this)) / maxOf(rows, displayedColumns)

    fun squaresSize() = squaresSize

    /**
     * Can be a few pixels smaller than the padded area, by the remainder lost in squaresSize; for
     * example, 8 rows of 80 px give 640.
     */
    val playableBoardSize: Int
        get() = squaresSize * maxOf(rows, displayedColumns)

    fun playableBoardSize() = playableBoardSize

    /**
     * Calls [action] with the top left corner, within the playable area, of every playable
     * square in drawing order. [mirrored] starts the top row on its first column.
     */
    fun forEachSquare(mirrored: Boolean, action: (x: Float, y: Float, index: Int) -> Unit) {
        // Only playable squares are indexed: an 8 by 4 board gives indices 0 to 31, and the row is
        // index / columns. Rotation is not applied here; squareRect and squareAt apply it through
        // displayedIndexOf.
        for (index in 0 until rows * columns) {
            action(columnOf(index, mirrored) * squaresSize.toFloat(), index / columns * squaresSize.toFloat(), index)
        }
    }

    private fun columnOf(index: Int, mirrored: Boolean): Int {
        // On a half board the playable squares sit on every other screen column, shifted by one on
        // alternating rows. With mirrored false, index 5 is row 1 and column 1 * 2 + 0 = 2. Index
        // 1 is row 0 and column 1 * 2 + 1 = 3.
        val row = index / columns
        return if (rows == columns) index % columns
        else index % columns * 2 + if (mirrored) row % 2 else (row + 1) % 2
    }

    /**
     * Reversing the index turns the board half way round: on an 8 by 4 board, square 0 shows where
     * square 31 would be. Applied twice it gives back the original index, so it maps in both
     * directions.
     */
    private fun displayedIndexOf(square: Int) = if (boardRotated) rows * columns - square - 1 else square

    /** A new rect, in view coordinates, of the given board square. */
    fun squareRect(square: Int): Rect {
        val index = displayedIndexOf(square)
        val left = boardPaddingOf(this) + columnOf(index, squaresMirrored) * squaresSize
        val top = boardPaddingOf(this) + index / columns * squaresSize
        return Rect(left, top, left + squaresSize, top + squaresSize)
    }

    /** The board square under the given view coordinates, or null off the playable squares. */
    fun squareAt(x: Int, y: Int): Int? {
        // Keeps the floorDiv calls below from dividing by zero before the first layout.
        if (squaresSize <= 0) return null
        // floorDiv rounds toward minus infinity, so a touch in the left or top padding gives -1
        // rather than 0 and is rejected below.
        val column = Math.floorDiv(x - boardPaddingOf(this), squaresSize)
        val row = Math.floorDiv(y - boardPaddingOf(this), squaresSize)
        if (row !in 0 until rows || column !in 0 until displayedColumns) return null
        val index = if (rows == columns) {
            row * columns + column
        } else {
            // A screen column holds a playable square only if it matches the row's parity. With
            // mirrored false, row 0 has offset 1: column 3 gives index (3 - 1) / 2 = 1. Column 2
            // gives null, and so does column 0, since -1 % 2 is also non-zero.
            val offset = if (squaresMirrored) row % 2 else (row + 1) % 2
            if ((column - offset) % 2 != 0) return null
            row * columns + (column - offset) / 2
        }
        // The screen index is turned back into a board square, undoing the rotation.
        return displayedIndexOf(index)
    }

    /**
     * Read from resources once, on first use.
     */
    private val pieceToSquareRatio: Float by lazy {
        ResourcesCompat.getFloat(resources, R.dimen.playing_moving_piece_to_square_ratio)
    }

    /** The bounds of a resting piece in the square whose top left corner is at [x], [y]. */
    fun pieceRectAt(x: Float, y: Float): Rect {
        // For example, an 80 px square with a ratio of 0.75 gives a 60 px piece, inset by (80 -
        // 60) / 2 = 10 px on each side.
        val pieceSize = (squaresSize * pieceToSquareRatio).roundToInt()
        val offset = (squaresSize - pieceSize) / 2
        val left = x.roundToInt() + offset
        val top = y.roundToInt() + offset
        return Rect(left, top, left + pieceSize, top + pieceSize)
    }

    fun rectToPath(rect: Rect) = Path().apply { addRect(RectF(rect), Path.Direction.CW) }
    //endregion

    //region Settings set by the bindings
    var fastAnimations = false
    var moveAnimationDurationInMillis = 300L
    var boardSetUpAnimationDurationInMillis = 300L
    var autoplayOnSourcesDoubleTap = false
    var autoplayOnTargetsDoubleTap = false
    var useRedInsteadOfBlack = false
    var useYellowInsteadOfWhite = false
    var useGreenSquaresInsteadOfBlack = false
    var showBorder = false
    var showGridInsteadOfSquares = false
    var squaresNumberingMode = InputMode.Numeric
    /**
     * Tells whether the user may move pieces of a side; the default refuses every side.
     */
    var playerSideChecker: (Side) -> Boolean = { false }
    /**
     * Receives the chosen move and a callback to run if the move is refused; the default does
     * nothing.
     */
    var movesPerformer: (Move, () -> Unit) -> Unit = { _, _ -> }
    var topSideClaimer: () -> Unit = {}
    var bottomSideClaimer: () -> Unit = {}

    /** Square numbers show in the layout editor only when asked for. */
    var useSquareHighlight = false

    var boardRotated = false
        private set

    fun setBoardRotated(rotated: Boolean) {
        // The components' rotate calls are made only on a real change, so a repeated call leaves
        // them as they are.
        if (rotated == boardRotated) return
        boardRotated = rotated
        // A new grid object, since the static layer skips a board equal to the last one drawn.
        staticPiecesComponent.drawPieces(board.removeIf { false })
        squaresHighlightsComponent.rotate()
        selectedSquareComponent.rotate()
        lockedSquaresComponent.rotate()
        squaresNumbersComponent.rotateIfNeeded()
    }

    fun setShowSquaresNumbers(show: Boolean) {
        if (show) squaresNumbersComponent.show() else squaresNumbersComponent.hide()
    }

    fun setSquaresToHighlight(squares: Set<Int>?) {
        // Null clears the primary highlights by passing an empty set.
        squaresHighlightsComponent.highlightPrimary(squares ?: emptySet())
    }

    internal var feedbackHandler: ((square: Int, reason: IllegalActionError?) -> Unit)? = null
        private set

    fun setFeedbackHandler(handler: (square: Int, reason: IllegalActionError?) -> Unit) {
        feedbackHandler = handler
    }
    //endregion

    //region Pieces
    var board: SquareGrid = if (isInEditMode) NormalEditModeBoard else EmptyBoardGrid(this)
        private set

    /** Legal moves of the position shown; touches are matched against them. */
    private var moves: List<Move> = emptyList()

    fun setMoves(moves: List<Move>) {
        this.moves = moves
    }

    fun setGameState(state: Evaluated?) {
        // A null state leaves the board and the components as they are.
        state ?: return
        // Kept so a plain state redraws the static pieces only when the new grid is not equal to
        // the old one.
        val previousBoard = board
        board = state.evaluation
        // Animating states hand both boards to a component. A countdown to a new round sets up
        // from the previous board to the starting board.
        when (state) {
            is MoveAnimating -> movingPieceComponent.move(state.move as Move, state.previousBoard, state.nextBoard)
            is BoardSetUpAnimating -> setUpBoard(state.previousBoard, state.nextBoard)
            is CountingDownToNewRound -> setUpBoard(state.previousBoard, state.startingBoard)
            else -> if (previousBoard != board) staticPiecesComponent.drawPieces(board)
        }
    }

    /** Pieces kept in place stay drawn while the new ones fade in. */
    private fun setUpBoard(previousBoard: SquareGrid, nextBoard: SquareGrid) {
        // The predicate takes a square index: squares that were empty on the previous board are
        // removed from the grid drawn here.
        staticPiecesComponent.drawPieces(nextBoard.removeIf { previousBoard[it] == null })
        fadingInPiecesComponent.fadeInNewPieces(previousBoard, nextBoard)
    }

    fun playAnimation(animation: BoardAnimation) {
        // A new position voids the user's selection.
        selectedSquare = -1
        selectedSquareComponent.reset()
        dragSourceSquare = -1
        dragTargetSquare = -1
        // Only a full set-up also clears the highlights and locked squares; other animations keep
        // them.
        if (animation == BoardAnimation.BoardSetup) {
            squaresHighlightsComponent.reset()
            lockedSquaresComponent.reset()
        }
    }

    /** Shows the given moves one after another by rippling their source and target squares. */
    fun replay(moves: List<Move>) {
        // Move i ripples its source at i durations and its target half a duration later. With 300
        // ms, the second move ripples at 300 and 450 ms.
        moves.forEachIndexed { i, move ->
            postDelayed(SourceRippleRunnable(this, move), i * moveAnimationDurationInMillis)
            postDelayed(TargetRippleRunnable(this, move), i * moveAnimationDurationInMillis + moveAnimationDurationInMillis / 2)
        }
    }

    /** A new drawable per call, each component sets its own bounds and level. */
    val whitePieceDrawable: Drawable
        get() = if (useYellowInsteadOfWhite) pieceDrawable(R.drawable.board_yellow_man, R.drawable.board_yellow_king)
        else pieceDrawable(R.drawable.board_white_man, R.drawable.board_white_king)

    val darkPieceDrawable: Drawable
        get() = if (useRedInsteadOfBlack) pieceDrawable(R.drawable.board_red_man, R.drawable.board_red_king)
        else pieceDrawable(R.drawable.board_black_man, R.drawable.board_black_king)

    /** Level 0 draws the man, level 1 the king. */
    private fun pieceDrawable(man: Int, king: Int) = LevelListDrawable().apply {
        addLevel(0, 0, AppCompatResources.getDrawable(context, man))
        addLevel(1, 1, AppCompatResources.getDrawable(context, king))
        level = 0
    }

    fun whitePieceDrawableOf() = whitePieceDrawable

    fun darkPieceDrawableOf() = darkPieceDrawable

    internal fun bitmapOf(): Bitmap = StaticPiecesBitmap(this, staticPiecesComponent)()

    /**
     * Inflates [animatorRes] and, on each frame, redraws [piecesDetails] into [bitmap] at the
     * animated scale.
     */
    fun createMoveAnimation(
        @AnimatorRes animatorRes: Int,
        bitmap: Bitmap,
        canvas: Canvas,
        paint: Paint,
        piecesDetails: MutableList<Triple<Piece, Drawable, Rect>>,
        scalingRect: Rect
    ): AnimatorSet {
        // One listener serves every value animator of the set, so all of them redraw the same
        // pieces into the same bitmap.
        val listener = PieceAnimationListener(bitmap, piecesDetails, this, scalingRect, canvas)
        // If the resource's root is a set, the listener goes on its direct value-animator
        // children. Any other root must be a ValueAnimator, otherwise the cast throws, and it is
        // wrapped in a new set.
        return when (val animator = AnimatorInflater.loadAnimator(context, animatorRes)) {
            is AnimatorSet -> animator.also { set ->
                set.childAnimations.filterIsInstance<ValueAnimator>().forEach { it.addUpdateListener(listener) }
            }
            else -> AnimatorSet().also { set ->
                (animator as ValueAnimator).addUpdateListener(listener)
                set.play(animator)
            }
        }
    }
    //endregion

    //region Components
    private val squaresComponent = SquaresComponent(context, this)
    private val internalGridComponent = InternalGridComponent(context, this)
    private val borderComponent = BorderComponent(context, this)
    internal val squaresNumbersComponent = SquaresNumbersComponent(context, this)
    internal val squaresHighlightsComponent = SquaresHighlightsComponent(context, this)
    internal val selectedSquareComponent = SelectedSquareComponent(context, this)
    internal val lockedSquaresComponent = LockedSquaresComponent(context, this)
    /**
     * Replaced on a size change, hence a var with a private setter.
     */
    internal var staticPiecesComponent = StaticPiecesComponent(this)
        private set
    internal val fadingOutPiecesComponent = FadingOutPiecesComponent(this)
    internal val fadingInPiecesComponent = FadingInPiecesComponent(this)
    internal val movingPieceComponent = MovingPieceComponent(this, context)
    internal val pieceCrowningComponent = PieceCrowningComponent(context, this)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The board is square; an unbounded side takes the other one's size.
        val size = min(measuredWidth, measuredHeight).takeIf { it > 0 } ?: maxOf(measuredWidth, measuredHeight)
        setMeasuredDimension(size, size)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Skips drawing until the layout gives squares of at least 1 px.
        if (squaresSize <= 0) return
        // The call order is the layering: squares, grid and border first, then marks on the
        // squares, then resting pieces, then animated pieces on top.
        squaresComponent.draw(canvas)
        internalGridComponent.draw(canvas)
        borderComponent.draw(canvas)
        squaresHighlightsComponent.draw(canvas)
        selectedSquareComponent.draw(canvas)
        squaresNumbersComponent.draw(canvas)
        lockedSquaresComponent.draw(canvas)
        staticPiecesComponent.draw(canvas)
        fadingOutPiecesComponent.draw(canvas)
        fadingInPiecesComponent.draw(canvas)
        movingPieceComponent.draw(canvas)
        pieceCrowningComponent.draw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // In the layout editor the pieces are redrawn on every size change; otherwise the first
        // size, with oldw 0, keeps the existing layer.
        if (isInEditMode) staticPiecesComponent.drawPieces(board)
        // The pieces layer keeps a bitmap of the size it was first drawn at, so a new size needs a new layer.
        else if (oldw > 0) staticPiecesComponent = StaticPiecesComponent(this).also { it.drawPieces(board) }
    }
    //endregion

    //region Touches
    /** The square a piece was picked from, -1 when none. */
    var dragSourceSquare = -1

    /** The square the dragged piece is over, -1 when none. */
    var dragTargetSquare = -1

    private var lastTouchX = 0f
    private var lastTouchY = 0f
    private var downX = 0f
    private var downY = 0f
    /**
     * Set once the finger has moved past the touch slop with a piece picked.
     */
    private var dragging = false
    /**
     * The last tapped square and time, which onSquareTapped uses to detect a double tap.
     */
    private var lastTapSquare = -1
    private var lastTapTime = 0L

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                lastTouchX = event.x
                lastTouchY = event.y
                dragging = false
                // A piece is picked only if it has legal moves and belongs to a side
                // playerSideChecker accepts. Otherwise dragSourceSquare stays -1, and move events
                // are ignored.
                val square = squareAt(event.x.toInt(), event.y.toInt())
                if (square != null && movesFrom(square).isNotEmpty() && board[square]?.side?.let(playerSideChecker) == true) {
                    dragSourceSquare = square
                    movingPieceComponent.pick(square, board)
                }
                // Returning true on down keeps the following move and up events coming to this
                // view.
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                if (dragSourceSquare == -1) return true
                // Movement within the system touch slop of the down point is still a tap. Once
                // past it, the gesture stays a drag.
                val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
                if (!dragging && abs(event.x - downX) < touchSlop && abs(event.y - downY) < touchSlop) return true
                dragging = true
                // The piece moves by the change since the last event, not from the down point. A
                // false result from offsetBy drops the drag and clears both squares.
                val inside = movingPieceComponent.offsetBy((event.x - lastTouchX).roundToInt(), (event.y - lastTouchY).roundToInt())
                lastTouchX = event.x
                lastTouchY = event.y
                if (!inside) {
                    dragSourceSquare = -1
                    dragTargetSquare = -1
                    dragging = false
                } else {
                    // Over the padding or a non-playable square, the target is -1.
                    dragTargetSquare = squareAt(event.x.toInt(), event.y.toInt()) ?: -1
                }
                return true
            }
            MotionEvent.ACTION_UP -> {
                val square = squareAt(event.x.toInt(), event.y.toInt())
                if (dragging) {
                    dragging = false
                    // singleOrNull finds nothing both when no move matches and when several moves
                    // share this source and target; both cases count as no move.
                    val move = moves.singleOrNull { it.sourceSquare == dragSourceSquare && it.targetSquare == square }
                    if (move != null) {
                        perform(move)
                    } else {
                        // Without a matching move, MoveToPotentialTargetSquareAction runs. A drop
                        // on a different playable square also runs IgnoredMoveAction; a drop back
                        // on the source or off the squares does not.
                        MoveToPotentialTargetSquareAction(this)()
                        if (square != null && square != dragSourceSquare) IgnoredMoveAction(this)()
                    }
                } else {
                    // A picked piece that was never dragged is put back, and the touch counts as a
                    // tap on the square under the finger.
                    if (dragSourceSquare != -1) movingPieceComponent.putBack()
                    if (square != null) onSquareTapped(square)
                }
                // Both squares are cleared on every up, whatever the outcome.
                dragSourceSquare = -1
                dragTargetSquare = -1
                return true
            }
            MotionEvent.ACTION_CANCEL -> {
                // A cancelled gesture with a picked piece runs the same action as a drop with no
                // matching move.
                if (dragSourceSquare != -1) MoveToPotentialTargetSquareAction(this)()
                dragging = false
                dragSourceSquare = -1
                dragTargetSquare = -1
                return true
            }
        }
        // Other actions, such as those of extra pointers, go to the default handling.
        return super.onTouchEvent(event)
    }

    /**
     * The square chosen by a tap, -1 when none; a later tap on one of its targets completes the
     * move.
     */
    private var selectedSquare = -1

    private fun movesFrom(square: Int) = moves.filter { it.sourceSquare == square }

    private fun movesTo(square: Int) = moves.filter { it.targetSquare == square }

    private fun onSquareTapped(square: Int) {
        // A second tap on the same square within the system double-tap timeout counts as a double
        // tap. The time is stored even when the tap does something else.
        val doubleTap = square == lastTapSquare &&
                System.currentTimeMillis() - lastTapTime <= ViewConfiguration.getDoubleTapTimeout()
        lastTapSquare = square
        lastTapTime = System.currentTimeMillis()

        val piece = board[square]
        // Tried first, so tapping a target of the selected piece plays the move before the tapped
        // square's own content is considered.
        val targetMove = moves.singleOrNull { it.sourceSquare == selectedSquare && it.targetSquare == square }
        when {
            targetMove != null -> perform(targetMove)
            // A piece of a side the user may not move gives InactiveSide feedback. A piece of the
            // user's side with no legal move gives InactivePiece.
            piece != null && !playerSideChecker(piece.side) -> feedbackHandler?.invoke(square, IllegalActionError.InactiveSide)
            piece != null && movesFrom(square).isEmpty() -> feedbackHandler?.invoke(square, IllegalActionError.InactivePiece)
            // The piece is selected first, so a double tap on it can then autoplay its only move.
            piece != null -> {
                selectedSquare = square
                selectedSquareComponent.select(square)
                if (doubleTap) autoplay(square, movesFrom(square), autoplayOnSourcesDoubleTap,
                    IllegalActionError.AmbiguousSourceSquare, IllegalActionError.AutoplayFeatureDisabledForSourcesSquare)
            }
            // Reached only for an empty square, since every square holding a piece was handled
            // above.
            doubleTap && movesTo(square).isNotEmpty() -> autoplay(square, movesTo(square), autoplayOnTargetsDoubleTap,
                IllegalActionError.AmbiguousTargetSquare, IllegalActionError.AutoplayFeatureDisabledForTargetsSquare)
            else -> feedbackHandler?.invoke(square, null)
        }
    }

    private fun autoplay(square: Int, candidates: List<Move>, enabled: Boolean,
                         ambiguous: IllegalActionError, disabled: IllegalActionError) {
        // A disabled feature gives its feedback even when only one move exists. For example, if
        // three moves reach the square and all capture, nothing happens; if one of them is a plain
        // move, the ambiguity feedback is given.
        when {
            !enabled -> feedbackHandler?.invoke(square, disabled)
            candidates.size == 1 -> perform(candidates.single())
            // The fragment's hint for an ambiguous square shows plain moves only: captures get none
            candidates.none { it.captureSquare == null } -> Unit
            else -> feedbackHandler?.invoke(square, ambiguous)
        }
    }

    private fun perform(move: Move) {
        // The selection is cleared before the move is handed on, so it is gone whether the move is
        // accepted or refused.
        selectedSquare = -1
        selectedSquareComponent.reset()
        movesPerformer(move) {
            // The move was refused: the piece goes back.
            movingPieceComponent.putBack()
            staticPiecesComponent.drawPieces(board.removeIf { false })
        }
    }
    //endregion

    companion object {
        fun whitePieceDrawableOf(view: BoardView) = view.whitePieceDrawable

        fun darkPieceDrawableOf(view: BoardView) = view.darkPieceDrawable

        fun pieceShadowDrawableOf(context: Context) = PieceShadowDrawableProvider(context)()
    }
}

/**
 * Top-level forwarders that give the same results as the member getters.
 */
internal fun whitePieceDrawableOf(view: BoardView) = view.whitePieceDrawable

internal fun darkPieceDrawableOf(view: BoardView) = view.darkPieceDrawable

/**
 * A new BoardPaddingProvider is made on each call; squaresSize, squareRect and squareAt all go
 * through here.
 */
internal fun boardPaddingOf(view: BoardView): Int = BoardPaddingProvider(view.context, view)()

internal fun playableBoardSizeOf(view: BoardView) = view.playableBoardSize

internal fun squaresSizeOf(view: BoardView) = view.squaresSize

/** The bounds of a resting piece in the square whose top left corner is at [left], [top]. */
internal fun pieceRectAt(view: BoardView, left: Int, top: Int) = view.pieceRectAt(left.toFloat(), top.toFloat())

internal fun Rect.toPath(view: BoardView) = view.rectToPath(this)
