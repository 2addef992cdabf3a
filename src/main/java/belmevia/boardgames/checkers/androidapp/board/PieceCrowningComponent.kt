/*
 * Plays a two-phase crown animation over one square. crown() records the square at once, then on
 * the view's message queue sizes and tints both drawables, redraws the static pieces and starts
 * the fade-in. When the fade-in ends, its callback swaps the phase flags and starts the fade-out.
 * When the fade-out ends, the square is cleared again. draw() paints the drawable of whichever
 * phase flag is set, and reset() returns everything to idle.
 */
package belmevia.boardgames.checkers.androidapp.board

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Animatable2
import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.Drawable

import androidx.appcompat.content.res.AppCompatResources

import app.game.board.SquareGrid

import belmevia.boardgames.checkers.androidapp.R
import belmevia.boardgames.checkers.model.Piece
import belmevia.boardgames.checkers.model.whites

class PieceCrowningComponent(context: Context, private val view: BoardView) {

    private val fadingInCrownDrawable =
        AppCompatResources.getDrawable(context, R.drawable.playing_fading_in_crown_animation)
                as AnimatedVectorDrawable

    private val fadingOutCrownDrawable =
        AppCompatResources.getDrawable(context, R.drawable.playing_fading_out_crown_animation)
                as AnimatedVectorDrawable

    private var crowningFadingInPhase = false
    private var crowningFadingOutPhase = false

    /**
     * -1 means no square is crowning, and isSquareCrowning matches no real square while it holds.
     */
    private var crowningSquare: Square = -1

    private val whiteFadingCrownColor = context.getColor(R.color.board_white_fading_crown)
    private val darkFadingCrownColor = context.getColor(R.color.board_dark_fading_crown)

    init {
        // The callbacks chain the phases, so only one flag is true at a time and draw paints at
        // most one drawable.
        fadingInCrownDrawable.registerAnimationCallback(object : Animatable2.AnimationCallback() {
            override fun onAnimationEnd(drawable: Drawable?) {
                crowningFadingInPhase = false
                crowningFadingOutPhase = true

                fadingOutCrownDrawable.start()
                view.invalidate()
            }
        })

        fadingOutCrownDrawable.registerAnimationCallback(object : Animatable2.AnimationCallback() {
            override fun onAnimationEnd(drawable: Drawable?) {
                crowningSquare = -1
                crowningFadingOutPhase = false

                view.invalidate()
            }
        })
    }

    fun crown(square: Square, board: SquareGrid) {
        crowningSquare = square

        // The square must hold a piece, because the !! throws on an empty square.
        val side = board[square]!!.side

        // crowningSquare is already set before this deferred block runs, so isSquareCrowning
        // answers true before any crown is drawn.
        view.post {
            val pieceSquareRect = view.squareRect(square)

            crowningFadingInPhase = true

            listOf(fadingInCrownDrawable, fadingOutCrownDrawable).forEach {
                it.bounds = pieceRectAt(view, pieceSquareRect.left, pieceSquareRect.top)
                // The crown gets the opposite colour: a white piece gets the dark crown, and any
                // other side gets the white one.
                it.setTint(if (side == whites) darkFadingCrownColor else whiteFadingCrownColor)
            }

            view.staticPiecesComponent.drawPieces(board)

            fadingInCrownDrawable.start()
        }
    }

    fun draw(canvas: Canvas) {
        if (crowningFadingInPhase) {
            fadingInCrownDrawable.draw(canvas)
        }

        if (crowningFadingOutPhase) {
            fadingOutCrownDrawable.draw(canvas)
        }
    }

    fun isSquareCrowning(square: Square): Boolean {
        return crowningSquare == square
    }

    /**
     * Resetting both drawables means the next crown() starts the fade-in from its first frame.
     */
    fun reset() {
        crowningSquare = -1

        crowningFadingInPhase = false
        crowningFadingOutPhase = false

        fadingInCrownDrawable.reset()
        fadingOutCrownDrawable.reset()

        view.invalidate()
    }
}
