/*
 * A suspending no-op that returns Unit.
 */
package belmevia.boardgames.checkers.androidapp.loading

suspend fun emptySuspendLambda() = Unit
