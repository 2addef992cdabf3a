package ai

import app.game.board.Side

/**
 * List of actors that participated to the game.
 * @param players - Map associating each player in the game to its side.
 * @param observers - Actors who are observing the game.
 */
data class Attendees(val players: Map<String, Side>, val observers: Set<String>)
