package app.board

/**
 * A player's action that could not be carried out: thrown by a game connection once it is closed,
 * or when the remote does not answer in time; refusals of the table extend it.
 */
open class GameException : RuntimeException()
