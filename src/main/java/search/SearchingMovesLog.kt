/*
 * Function object that returns a log line for a move search at a given depth; mode 0 says
 * "Searching" and any other mode says "Finding".
 */
package search

import app.game.board.Side

class SearchingMovesLog(private val side: Side, private val depth: Int, private val mode: Int) : () -> String {
    override fun invoke(): String {
        return if (mode == 0) "Searching best moves for “$side” at depth $depth"
        else "Finding best moves for “$side” at depth $depth"
    }
}
