package belmevia.boardgames.checkers.androidapp.board

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Bitmap.Config.ARGB_8888
import android.graphics.Canvas
import android.graphics.Color.TRANSPARENT
import android.graphics.Rect
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.res.ResourcesCompat
import belmevia.boardgames.checkers.androidapp.R
import belmevia.boardgames.checkers.androidapp.scale

/** Draws locked squares as bitmap and animates the fading in of new locks. */
class LockedSquaresComponent(context: Context, private val view: BoardView) {

    /**
     * Read once on first use; the locks are drawn at this fraction of a square's size.
     */
    private val locksToSquaresRatio: Float by lazy {
        context
            .resources
            .let { ResourcesCompat.getFloat(it, R.dimen.playing_locked_symbol_to_square_ratio) }
    }
    internal val drawable: Drawable by lazy {
        AppCompatResources.getDrawable(context, R.drawable.board_locked_square)!!
    }

    /** Locked squares that ought to be drawn as is. */
    internal val staticLocksBounds: MutableList<Rect> = mutableListOf()

    /** Locked squares that are fading in before becoming static. */
    internal val fadingInLocksBounds: MutableList<Rect> = mutableListOf()

    /** Current locked squares. */
    private var squares: Set<Int>? = null

    /** A mutable [Rect] used to scale the fading-in locks. */
    internal val scalingRect = Rect()

    /** A board-sized bitmap of static locks. */
    private val staticBitmap: Bitmap by lazy {
        // Sized to the playable board on first use, so the view must be measured before the first
        // lock is drawn.
        Bitmap.createBitmap(
            view.playableBoardSize(),
            view.playableBoardSize(),
            ARGB_8888,
            true
        )
    }
    internal val staticCanvas by lazy { Canvas(staticBitmap) }

    /** A board-sized bitmap drawn for the animation of fading-in locks. */
    internal val fadingInBitmap by lazy {
        Bitmap.createBitmap(
            view.playableBoardSize(),
            view.playableBoardSize(),
            ARGB_8888,
            true
        )
    }
    internal val fadingInCanvas by lazy { Canvas(fadingInBitmap) }

    private val animator: ValueAnimator by lazy(FadingInAnimatorFactory(context, this, view))

    /**
     * Static locks are drawn first and fading-in locks on top, but only while the animation runs.
     */
    fun draw(canvas: Canvas) {
        // no need to do something if there is nothing to draw
        if (squares == null) return

        canvas.drawBitmap(staticBitmap, 0f, 0f, null)

        if (animator.isRunning) {
            canvas.drawBitmap(fadingInBitmap, 0f, 0f, null)
        }
    }

    /**
     * Splits the new set against the previous one before it is replaced: with {1, 2} locked,
     * locking {2, 3} fades in only 3 and redraws 2 as static.
     */
    fun lock(squares: Set<Int>) {
        val newSquares = squares
            .filterNot {
                this@LockedSquaresComponent.squares?.contains(it) == true
            }
        val squaresToSkip = squares
            .filter { this.squares?.contains(it) == true }

        this.squares = squares

        // Bounds are cleared at once, but the lists are refilled only in the posted onLock, after
        // the view's pending work.
        fadingInLocksBounds.clear()
        staticLocksBounds.clear()
        view.post { onLock(newSquares, squaresToSkip, view) }
    }

    fun reset() {
        squares = null
        view.post { onReset(view) }
    }

    /**
     * Every square is already locked, so all of them are redrawn as static at their current
     * positions without fading in again.
     */
    fun rotate() {
        squares
            ?.let { lock(it) }
    }

    companion object {

        /**
         * The animator is cancelled before the fading-in bounds are added for this lock.
         */
        private fun LockedSquaresComponent.onLock(newSquares: List<Int>, existingSquares: List<Int>, highlighter: BoardView) {
            // A fade-in animation still running from a previous lock is cancelled.
            animator.cancel()
            fadingInLocksBounds.clear()
            staticLocksBounds.clear()

            val newSquaresBounds = newSquares
                .map { highlighter.squareRect(it).apply { scale(locksToSquaresRatio) } }

            fadingInLocksBounds
                .addAll(newSquaresBounds)

            val existingSquaresBounds = existingSquares
                .map { highlighter.squareRect(it).apply { scale(locksToSquaresRatio) } }

            staticLocksBounds
                .addAll(existingSquaresBounds)

            // The bitmaps are cleared before the animation starts.
            fadingInBitmap.eraseColor(TRANSPARENT)
            // The static bitmap is rebuilt from staticLocksBounds only, so locks left over from
            // the previous set are wiped.
            staticBitmap.eraseColor(TRANSPARENT)

            animator.start()

            for (bounds in staticLocksBounds) {
                drawable.bounds = bounds
                drawable.draw(staticCanvas)
            }

            highlighter.invalidate()
        }

        /**
         * Stops any fade-in and clears both bitmaps; draw() skips everything once squares is null.
         */
        private fun LockedSquaresComponent.onReset(highlighter: BoardView) {
            animator.cancel()

            fadingInBitmap.eraseColor(TRANSPARENT)
            staticBitmap.eraseColor(TRANSPARENT)

            highlighter.invalidate()
        }
    }
}
