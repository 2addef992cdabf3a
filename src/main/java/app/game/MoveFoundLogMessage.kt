/*
 * Lazily formats a log line with the found move and elapsed milliseconds.
 */
package app.game

class MoveFoundLogMessage(private val ref: Any?, private val elapsed: Long) : () -> String {
    override operator fun invoke(): String {
        return "Found move $ref in $elapsed ms"
    }
}
