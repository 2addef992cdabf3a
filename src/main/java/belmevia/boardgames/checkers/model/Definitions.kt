package belmevia.boardgames.checkers.model

import app.game.board.Side

/**
 * Definition of **Whites** side. ♔
 */
val whites = Side("Whites")

/**
 * Definition of **Darks** side. ♚
 */
val darks = Side("Darks")
