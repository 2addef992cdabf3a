package belmevia.boardgames.checkers.model

import app.game.board.Side

/**
 * Represents a **CheckersGame** board set up by a player.
 *
 * @property piecesPositions types of the pieces placed on the board,
 *                            keyed by square number
 * @property activeSide determines side that will make
 *                      a next move
 */
data class CustomSetUp(
    val piecesPositions : Map<Int, PieceType>,
    val activeSide : Side
)
