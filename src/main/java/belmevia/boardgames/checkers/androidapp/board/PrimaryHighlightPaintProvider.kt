/*
 * Each call builds a new Paint with the primary square-highlight colour from resources and leaves
 * its other settings at their defaults.
 */
package belmevia.boardgames.checkers.androidapp.board

import android.content.Context
import android.graphics.Paint

import belmevia.boardgames.checkers.androidapp.R

internal class PrimaryHighlightPaintProvider(
    private val context: Context
) : () -> Paint {

    override fun invoke() =
        Paint().apply {
            color = context.getColor(R.color.board_squares_primary_highlight)
        }
}
