/*
 * Builds an I/O error message, where behavior 0 means handling incoming requests and any other
 * value means sending an action.
 */
package app.board

import java.io.IOException

class IoErrorMessageLambda(private val e: IOException, private val behavior: Int) : () -> String {
    override fun invoke(): String {
        val reason = e.message ?: "No specific reason"
        return when (behavior) {
            0 -> "I/O error occurred while handling incoming requests: $reason"
            else -> "I/O error occurred while sending action: $reason"
        }
    }
}
