/*
 * Runs a plain function synchronously from a suspend context.
 */
package belmevia.boardgames.checkers.androidapp.playing

suspend fun suspendRunnable(function: () -> Unit) {
	function()
}
