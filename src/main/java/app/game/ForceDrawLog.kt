/*
 * Builds, only when invoked, a log line reporting the received forceable draw flag.
 */
package app.game

class ForceDrawLog(private val forceDraw: Boolean) : () -> String {
    override fun invoke() = "Received forceable draw flag “$forceDraw”"
}
