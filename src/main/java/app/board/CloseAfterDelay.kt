/*
 * Closes owner's channel after GameConnection.DEFAULT_TIMEOUT has passed since run began.
 */
package app.board

import kotlinx.coroutines.delay

class CloseAfterDelay(private val owner: GameConnection) {
    suspend fun run() {
        delay(GameConnection.DEFAULT_TIMEOUT)
        owner.channel.close()
    }
}
