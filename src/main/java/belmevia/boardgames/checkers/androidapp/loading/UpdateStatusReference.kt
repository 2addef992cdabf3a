package belmevia.boardgames.checkers.androidapp.loading

data class UpdateStatusReference(
    private val model: ViewModel
) : suspend (Status, (Status) -> Unit) -> Unit {
    /**
     * Forwards the status and its callback to the view model unchanged.
     */
    override suspend fun invoke(status: Status, action: (Status) -> Unit) {
        model.updateStatus(status, action)
    }
}
