package rules

import app.game.board.Side

/**
 * Thrown when an actor tries to sit down on a side another actor already occupies.
 */
class SideOccupiedException(side: Side) : RuntimeException()
