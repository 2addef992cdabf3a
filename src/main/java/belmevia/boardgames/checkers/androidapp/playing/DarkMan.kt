/*
 * Singleton Piece for an uncrowned dark piece: king is false and side is darks.
 */
package belmevia.boardgames.checkers.androidapp.playing

import app.game.board.Side
import belmevia.boardgames.checkers.model.Piece
import belmevia.boardgames.checkers.model.darks

internal object DarkMan : Piece {

    override val king = false
    override val side: Side = darks
}
