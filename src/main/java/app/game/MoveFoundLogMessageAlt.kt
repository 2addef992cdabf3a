/*
 * Produces the same found-move log line, built only when invoked.
 */
package app.game

class MoveFoundLogMessageAlt(private val ref: Any?, private val elapsed: Long) : () -> String {
    override operator fun invoke(): String {
        return "Found move $ref in $elapsed ms"
    }
}
