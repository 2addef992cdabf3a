package belmevia.boardgames.checkers.androidapp.playing

/**
 * Publishes on the view model whether draws can be forced.
 */
class ForceableDrawsHandler(
    val receiver: ViewModel,
) {

    suspend operator fun invoke(value: Boolean) {
        // Publishes on every call, even when the value has not changed.
        receiver.forceableDraws.value = value
        // A forceable draw is also offered once in a snackbar.
        receiver.summaryLive.value = value
    }
}
