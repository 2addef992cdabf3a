package app.lobby

/**
 * Post-round handler that ignores the round data and does nothing.
 */
suspend fun noopRoundHandler(data: PostRoundHandlingData) {}
