/*
 * Reads the moves-cancellation duration from integer resources on each call, choosing the fast
 * variant while the view's fastAnimations flag is set, and widens it to Long.
 */
package belmevia.boardgames.checkers.androidapp.board

import android.content.Context
import belmevia.boardgames.checkers.androidapp.R

internal class MovesCancellationDurationProvider(
    private val context: Context,
    private val view: BoardView
) : () -> Long {

    override fun invoke() = context
        .resources
        .getInteger(
            if (view.fastAnimations)
                R.integer.playing_fast_moves_cancellation_duration
            else
                R.integer.playing_moves_cancellation_duration
        )
        .toLong()
}
