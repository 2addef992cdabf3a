/*
 * Builds the fade-out animation through the board view, passing the fading-out component's bitmap,
 * canvas, paint, piece list and scaling rect so both share that drawing state.
 */
package belmevia.boardgames.checkers.androidapp.board

import android.animation.AnimatorSet
import belmevia.boardgames.checkers.androidapp.R

internal class FadingOutAnimatorProvider(
    private val boardView: BoardView, private val fadingOut: FadingOutPiecesComponent
) : () -> AnimatorSet {
    override fun invoke() = with(fadingOut) {
        boardView.createMoveAnimation(
            R.animator.playing_pieces_fade_out, bitmap, canvas, paint,
            piecesDetails, scalingRect
        )
    }
}
