/*
 * Waits for deferred to complete, then, holding owner's mutex, rewinds the write buffer and clears
 * sendBufferInUse only if it was set.
 */
package app.board

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.sync.withLock

class BufferResetJob(private val deferred: Deferred<*>, private val owner: GameConnection) {
    suspend fun run() {
        deferred.await()

        owner.mutex.withLock {
            if (owner.sendBufferInUse) {
                owner.writeBuffer.rewind()
                owner.sendBufferInUse = false
            }
        }
    }
}
