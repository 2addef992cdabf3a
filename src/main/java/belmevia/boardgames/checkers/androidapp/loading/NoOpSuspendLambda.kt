/*
 * A suspendable callable that does nothing, for places that need an initializer step but have no
 * work for it.
 */
package belmevia.boardgames.checkers.androidapp.loading

class NoOpSuspendLambda {
    suspend operator fun invoke() {}
}
