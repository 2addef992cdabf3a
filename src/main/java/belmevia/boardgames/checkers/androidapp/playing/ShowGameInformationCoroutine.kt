package belmevia.boardgames.checkers.androidapp.playing

import kotlinx.coroutines.delay

/**
 * CoRo: Show game information (after waiting a bit)
 */
internal suspend fun ViewModel.showGameInformation() {
    // Wait a bit before we show the game information view with an animation.
    delay(ViewModel.stateTimeout)
    // Cancelling during the delay leaves this flag unchanged.
    gameInformationAnimated.value = true
}
