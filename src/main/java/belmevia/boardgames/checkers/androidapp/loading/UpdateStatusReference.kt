/*
 * Exposes the view model's updateStatus as a suspending function value, forwarding the status and
 * action and returning their result.
 */
package belmevia.boardgames.checkers.androidapp.loading

data class UpdateStatusReference(
    private val model: ViewModel
) : suspend (Status, suspend () -> Any?) -> Any? {
    override suspend fun invoke(status: Status, action: suspend () -> Any?): Any? {
        return model.updateStatus(status, action)
    }
}
