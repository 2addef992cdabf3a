package app.board

/**
 * Thrown by a game connection once it is closed, or when the remote does not answer in time.
 */
class GameException : RuntimeException()
