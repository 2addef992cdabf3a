/*
 * Keeps four independent sets of highlighted squares and animates each set into view. A small
 * circle at each square's center grows by 1.2x on every animator update and is clipped to the
 * square. When the animation ends, the circle is replaced by the full square outline. draw paints
 * the four path lists in a fixed order and then the ripple, so later layers cover earlier ones.
 * The remembered square sets let rotate replay every highlight and rebuild its paths from the
 * board's current square geometry.
 */
package belmevia.boardgames.checkers.androidapp.board

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.animation.AnimatorInflater
import androidx.core.animation.doOnEnd
import belmevia.boardgames.checkers.androidapp.R

/**
 * The component is responsible for drawing the highlighted squares.
 *
 * There are 4 highlights - primary, secondary, ternary and warning.
 * Each of them can be highlighted (set) separately, each highlight may consist of many squares.
 */
internal class SquaresHighlightsComponent(context: Context,
                                          private val boardView: BoardView) {

    /**
     * Holds the last set passed to each highlight call, or null after reset; rotate replays only
     * the non-null ones.
     */
    private var primaryHighlightsSquares: Set<Int>? = null
    private var secondaryHighlightsSquares: Set<Int>? = null
    private var ternaryHighlightsSquares: Set<Int>? = null
    private var warningHighlightsSquares: Set<Int>? = null

    /**
     * These are the paths actually drawn: growing circles while animating, then the square
     * outlines after the end listener runs.
     */
    private val primaryHighlightsPaths = ArrayList<Path>()
    private val secondaryHighlightsPaths = ArrayList<Path>()
    private val ternaryHighlightsPaths = ArrayList<Path>()
    private val warningHighlightsPaths = ArrayList<Path>()
    /**
     * Drawn with primaryPaint only while it is non-empty; the ripple animator's end listener
     * resets it.
     */
    internal val ripplePath = Path()

    private val primaryPaint: Paint by lazy {
        Paint().also {
            it.color = context.getColor(R.color.board_squares_primary_highlight)
        }
    }

    private val secondaryPaint: Paint by lazy {
        Paint().also {
            it.color = context.getColor(R.color.board_squares_secondary_highlight)
        }
    }

    private val ternaryPaint: Paint by lazy {
        Paint().also {
            it.color = context.getColor(R.color.board_squares_ternary_highlight)
        }
    }

    private val warningPaint: Paint by lazy {
        Paint().also {
            it.color = context.getColor(R.color.common_warning)
        }
    }

    /**
     * The animated value is never read; the animator only times the update callbacks that grow
     * ripplePath.
     */
    private val rippleAnimator: ValueAnimator by lazy {
        ValueAnimator.ofFloat(1F, 1.2F).also {ripple ->
            ripple.duration = context.resources.getInteger(R.integer.play_square_ripple_animation_duration).toLong()

            ripple.doOnEnd {
                ripplePath.reset()
                boardView.invalidate()
            }
        }
    }

    /**
     * Each highlight kind has its own animator, so the kinds start and cancel independently.
     */
    private val primaryHighlightAnimator: ValueAnimator by lazy {
        AnimatorInflater.loadAnimator(context, R.animator.playing_squares_ripple) as ValueAnimator
    }

    private val secondaryHighlightAnimator: ValueAnimator by lazy {
        AnimatorInflater.loadAnimator(context, R.animator.playing_squares_ripple) as ValueAnimator
    }

    private val ternaryHighlightAnimator: ValueAnimator by lazy {
        AnimatorInflater.loadAnimator(context, R.animator.playing_squares_ripple) as ValueAnimator
    }

    private val warningHighlightAnimator: ValueAnimator by lazy {
        AnimatorInflater.loadAnimator(context, R.animator.playing_squares_ripple) as ValueAnimator
    }

    private companion object {
        /**
         * Adds a circle with a fixed radius of 10 to the path without resetting it first, so
         * callers must start from an empty path.
         */
        fun initializeRipplePath(centerX: Int, centerY: Int, path: Path) {
            path.addCircle(centerX.toFloat(), centerY.toFloat(), 10F,
                Path.Direction.CW)
        }

        /**
         * Scales in place around the center, then intersects with the square outline. Because the
         * path is mutated on every call, growth compounds: radius 10 becomes 12, then 14.4, and so
         * on until the square clips it.
         */
        fun Path.scale(scaleMatrix: Matrix,
                       centerX: Float,
                       centerY: Float,
                       squareBoundsPath: Path) {
            scaleMatrix.setScale(1.2F, 1.2F, centerX, centerY)

            transform(scaleMatrix)
            this.op(squareBoundsPath, Path.Op.INTERSECT)
        }

        fun ValueAnimator.highlight(paths: MutableList<Path>,
                                    boardView: BoardView,
                                    squares: Set<Int>) {

            // Cancelling a running animation also fires its end listener, which refills paths with
            // the old outlines; the clear must therefore come after the cancel.
            cancel()
            paths.clear()

            // An empty set leaves the list empty, which removes that highlight from the board.
            if (squares.isEmpty()) {
                return
            }

            // Built by mapping the same set as newPaths, so index i in every list refers to the
            // same square.
            val squaresBounds = squares.map { square ->
                boardView.squareRect(square)
            }

            val squaresBoundsPaths = squaresBounds.map { rect ->
                boardView.rectToPath(rect)
            }

            // One matrix per square is reused on every update instead of being allocated per
            // frame.
            val scaleMatrices = squares.map {
                Matrix()
            }

            val newPaths = squares.map { square ->
                val path = Path()
                val rect = boardView.squareRect(square)
                initializeRipplePath(rect.centerX(), rect.centerY(), path)
                path
            }

            paths.addAll(newPaths)

            // Drops the listeners from the previous call, which captured that call's bounds lists.
            removeAllUpdateListeners()
            addUpdateListener {
                paths.forEachIndexed { index, path ->
                    val squareBounds = squaresBounds[index]
                    val centerX = squareBounds.exactCenterX()
                    val centerY = squareBounds.exactCenterY()

                    path.scale(scaleMatrices[index],
                        centerX,
                        centerY,
                        squaresBoundsPaths[index])
                }

                boardView.invalidate()
            }

            // Also removes the previous call's end listener, so only this call's outlines are
            // restored.
            removeAllListeners()
            // This runs on normal end and on cancel; the outlines stay drawn until the next call
            // or reset.
            doOnEnd {
                paths.clear()
                paths.addAll(squaresBoundsPaths)
                boardView.invalidate()
            }

            start()
        }
    }

    /**
     * Later lists are drawn over earlier ones where squares overlap, so warning covers the other
     * three kinds.
     */
    fun draw(canvas: Canvas) {
        primaryHighlightsPaths.forEach { path ->
            canvas.drawPath(path, primaryPaint)
        }

        secondaryHighlightsPaths.forEach { path ->
            canvas.drawPath(path, secondaryPaint)
        }

        ternaryHighlightsPaths.forEach { path ->
            canvas.drawPath(path, ternaryPaint)
        }

        warningHighlightsPaths.forEach { path ->
            canvas.drawPath(path, warningPaint)
        }

        // The ripple reuses the primary colour and is drawn last, on top of every highlight.
        if (!ripplePath.isEmpty) {
            canvas.drawPath(ripplePath, primaryPaint)
        }
    }

    /**
     * Records the set so that rotate can rebuild this highlight later.
     */
    fun highlightPrimary(squares: Set<Int>) {
        primaryHighlightsSquares = squares
        primaryHighlightAnimator.highlight(
            primaryHighlightsPaths,
            boardView, squares)
    }

    fun highlightSecondary(squares: Set<Int>) {
        secondaryHighlightsSquares = squares
        secondaryHighlightAnimator.highlight(
            secondaryHighlightsPaths,
            boardView, squares)
    }

    fun highlightTernary(squares: Set<Int>) {
        ternaryHighlightsSquares = squares
        ternaryHighlightAnimator.highlight(
            ternaryHighlightsPaths,
            boardView, squares)
    }

    fun highlightWarning(squares: Set<Int>) {
        warningHighlightsSquares = squares
        warningHighlightAnimator.highlight(
            warningHighlightsPaths,
            boardView, squares)
    }

    /**
     * Cancelling fires each running animator's end listener, which refills its list with square
     * outlines; the posted block then empties all four lists and redraws.
     */
    fun reset() {
        primaryHighlightsSquares = null
        secondaryHighlightsSquares = null
        ternaryHighlightsSquares = null
        warningHighlightsSquares = null

        primaryHighlightAnimator.cancel()
        secondaryHighlightAnimator.cancel()
        ternaryHighlightAnimator.cancel()
        warningHighlightAnimator.cancel()

        boardView.post {
            primaryHighlightsPaths.clear()
            secondaryHighlightsPaths.clear()
            ternaryHighlightsPaths.clear()
            warningHighlightsPaths.clear()

            boardView.invalidate()
        }
    }

    /**
     * The circle grows from the given point, which need not be the square's center, and is clipped
     * to the square's bounds.
     */
    fun ripple(centerX: Int,
               centerY: Int,
               square: Int) {

        // If a ripple is running, cancelling it fires the end listener, which resets ripplePath so
        // the new circle starts from an empty path.
        rippleAnimator.cancel()

        val matrix = Matrix()
        val squareBounds = boardView.rectToPath(
            boardView.squareRect(square))

        // Without the reset above, a second circle would be added to the existing path.
        initializeRipplePath(centerX, centerY, ripplePath)

        rippleAnimator.removeAllUpdateListeners()
        // Only the latest ripple's listener stays attached, so one ripple animates at a time.
        rippleAnimator.addUpdateListener {
            ripplePath.scale(
                matrix,
                centerX.toFloat(),
                centerY.toFloat(),
                squareBounds
            )

            boardView.invalidate()
        }

        rippleAnimator.start()
    }

    /**
     * Replays each stored set so that the paths are recomputed from boardView.squareRect; a set
     * that was reset to null is skipped.
     */
    fun rotate() {
        primaryHighlightsSquares?.also {
            highlightPrimary(it)
        }

        secondaryHighlightsSquares?.also {
            highlightSecondary(it)
        }

        ternaryHighlightsSquares?.also {
            highlightTernary(it)
        }

        warningHighlightsSquares?.also {
            highlightWarning(it)
        }
    }
}
