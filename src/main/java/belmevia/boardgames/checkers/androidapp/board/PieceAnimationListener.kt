/*
 * Redraws a group of pieces into a shared offscreen bitmap on each animation frame, then has the
 * board view repaint. Each triple pairs a model piece, its drawable and its full-size rect, and
 * every rect is scaled by the animator's current Float value. The one scalingRect is reused for
 * every piece.
 */
package belmevia.boardgames.checkers.androidapp.board

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.LevelListDrawable
import belmevia.boardgames.checkers.androidapp.scale
import belmevia.boardgames.checkers.model.Piece
import kotlin.Triple

class PieceAnimationListener(
        private val bitmap: Bitmap,
        private val piecesDetails: List<Triple<Piece, Drawable, Rect>>,
        private val boardView: BoardView,
        private val scalingRect: Rect,
        private val canvas: Canvas
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The bitmap is cleared first because each frame repaints every piece from scratch;
        // otherwise pixels from earlier, differently scaled frames would remain.
        bitmap.eraseColor(Color.TRANSPARENT)
        val currentScale = animation.animatedValue as Float
        piecesDetails.forEach {
            scalingRect.set(it.third)
            scalingRect.scale(currentScale)
            (it.second as? LevelListDrawable)?.apply { level = if (it.first.king) 1 else 0 }
            it.second.bounds = scalingRect
            it.second.draw(canvas)
        }
        boardView.invalidate()
    }
}
