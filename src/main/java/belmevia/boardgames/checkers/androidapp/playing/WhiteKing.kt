/*
 * Shared singleton piece for a white king, used by the edit-mode board.
 */
package belmevia.boardgames.checkers.androidapp.playing

import app.game.board.Side
import belmevia.boardgames.checkers.model.Piece
import belmevia.boardgames.checkers.model.whites

internal object WhiteKing : Piece {
	override val king: Boolean = true
	override val side: Side = whites
}
