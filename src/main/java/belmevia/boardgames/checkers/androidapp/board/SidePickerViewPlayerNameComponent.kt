/*
 * Draws the player name centred across a SidePickerView and fades it in with the view's text
 * animator. setPlayerName hides the text, then after layout it stores the centred x origin and
 * starts the animation. setSide recolours the paint. textXOrigin and textXEnd are read by the
 * avatar and ranking components to place themselves around the name.
 */
package belmevia.boardgames.checkers.androidapp.board

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import app.game.board.Side
import belmevia.boardgames.checkers.androidapp.R
import belmevia.boardgames.checkers.model.darks
import belmevia.boardgames.checkers.model.whites

class SidePickerViewPlayerNameComponent(
    private val view: SidePickerView,
    context: Context
) {
    private var playerName: String? = if(view.isInEditMode) view.playerName else null

    var textXOrigin: Float = 0f
        get() {
            // In edit mode, the origin is recomputed from the view width on each read; otherwise
            // the stored value is used. For example, width 400 and text 100 give 150, and a shift
            // of 20 gives 130.
            val temp = if(view.isInEditMode) view.width.div(2) - (textPaint.measureText(playerName ?: "") / 2) else field
            return temp - (if(view.shiftPlayerInfo) potentialShift else 0f)
        }
    private val potentialShift = context.resources.getDimension(R.dimen.playing_side_picker_player_info_shift)
    private val textYOrigin by lazy { view.textBaselineOffset(textPaint) }

    val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = context.resources.getDimensionPixelSize(R.dimen.playing_side_picker_player_name_size).toFloat()
        color = when {
            view.isInEditMode && view.side == whites -> context.getColor(R.color.playing_white_side_picker_foreground)
            view.isInEditMode && view.side == darks -> context.getColor(R.color.playing_black_side_picker_foreground)
            else -> 0
        }
    }

    private val fadeInAnimator by lazy { view.playerTextFadeIn(textPaint) }
    /**
     * This is the current Float of the animator's first child. Subtracting it from the baseline in
     * draw lifts the text while the fade-in runs.
     */
    private val textYOffset get() = fadeInAnimator.childAnimations[0].run { this as ValueAnimator }.run { animatedValue as Float }

    fun setPlayerName(name: String?) {
        playerName = name
        // With a null name, the text stays invisible and draw skips it, since playerName is null.
        textPaint.alpha = 0
        name?.let {
            view.post {
                textXOrigin = view.width.div(2) - (textPaint.measureText(it) / 2)
                fadeInAnimator.start()
            }
        }
    }

    /**
     * This is the right edge of the drawn name, which the ranking component uses as its start.
     */
    val textXEnd get() = textXOrigin + textPaint.measureText(playerName ?: "")

    fun setSide(side: Side) {
        textPaint.color = view.sideColorFor(side)
        view.post {
            view.invalidate()
        }
    }

    fun draw(canvas: Canvas) {
        playerName?.let { canvas.drawText(it, textXOrigin, textYOrigin-textYOffset, textPaint) }
    }
}
