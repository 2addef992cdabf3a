/*
 * Supplies the board padding in pixels, using the compact dimension only when the board is compact
 * and the screen is not large.
 */
package belmevia.boardgames.checkers.androidapp.board

import android.content.Context
import kotlin.math.roundToInt
import belmevia.boardgames.checkers.androidapp.R

internal class BoardPaddingProvider(private val context: Context, private val boardView: BoardView) :
    () -> Int {
    override fun invoke() = with(context.resources) {
        if (boardView.boardCompact && !boardView.screenLarge) {
            // Dimensions are floats, so they are rounded to whole pixels.
            getDimension(R.dimen.playing_compact_board_padding).roundToInt()
        } else {
            getDimension(R.dimen.playing_normal_board_padding).roundToInt()
        }
    }
}
