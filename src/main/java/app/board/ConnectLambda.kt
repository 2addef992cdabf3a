package app.board

/**
 * Runs owner.receiveLoop in the calling coroutine, suspending until that loop returns.
 */
class ConnectLambda(private val owner: GameConnection) {
    suspend fun run() {
        owner.receiveLoop()
    }
}
