/*
 * Draws the player's ranking in bold just right of the player name and fades it in with the view's
 * text animator. The number is zero-padded to four digits, so 42 shows as "0042". Its x position
 * is the name's textXEnd plus a margin, read at every draw, so it moves with the name.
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

class SidePickerViewPlayerRankingComponent(
    private val view: SidePickerView,
    context: Context
) {
    /**
     * Only edit mode seeds the text from the view's ranking; otherwise nothing shows until
     * setRanking is called.
     */
    private var ranking: String? = if(view.isInEditMode) view.ranking?.toString()?.let { it.padStart(4, '0') } else null

    val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = context.resources.getDimensionPixelSize(R.dimen.playing_side_picker_player_name_size).toFloat()
        typeface = view.resources.getFont(R.font.lato_bold)
        color = when {
            view.isInEditMode && view.side == whites -> context.getColor(R.color.playing_white_side_picker_foreground)
            view.isInEditMode && view.side == darks -> context.getColor(R.color.playing_black_side_picker_foreground)
            else -> 0
        }
    }

    private val fadeInAnimator by lazy { view.playerTextFadeIn(textPaint) }
    private val textYOffset get() = fadeInAnimator.childAnimations[0].run { this as ValueAnimator }.run { animatedValue as Float }
    /**
     * For example, a name ending at 250 with a margin of 8 starts the ranking at 258.
     */
    val textXOrigin: Float get() = (view.playerNameText.textXEnd + marginStart)
    private val textYOrigin by lazy { view.textBaselineOffset(textPaint) }
    private val marginStart = context.resources.getDimension(R.dimen.playing_side_picker_player_ranking_offset)

    fun setRanking(value: Int?) {
        // padStart only adds zeros, so values longer than four digits are kept whole.
        ranking = value?.toString()?.let { it.padStart(4, '0') }
        textPaint.alpha = 0
        // A null value clears the text and starts no animation.
        value?.let { view.post {
            fadeInAnimator.start()
        } }
    }

    fun setSide(side: Side) {
        textPaint.color = view.sideColorFor(side)
        view.post {
            view.invalidate()
        }
    }

    fun draw(canvas: Canvas) {
        // Lifting the baseline by the animated offset matches the name's motion during the
        // fade-in.
        ranking?.let { canvas.drawText(it, textXOrigin, textYOrigin-textYOffset, textPaint) }
    }
}
