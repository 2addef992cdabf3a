package belmevia.boardgames.checkers.model

import app.game.board.Side

/**
 * Definition of **Whites** side. ♔
 */
val Whites = Side("Whites")

/**
 * Definition of **Darks** side. ♚
 */
val Darks = Side("Darks")
