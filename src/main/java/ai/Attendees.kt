package ai

import app.game.board.Side

/**
 * List of actors that participated to the game.
 * @param players - Map associating each occupied side to the player sitting on it.
 * @param observers - Actors who are observing the game.
 */
data class Attendees(val players: Map<Side, Actor>, val observers: Set<Actor>)
