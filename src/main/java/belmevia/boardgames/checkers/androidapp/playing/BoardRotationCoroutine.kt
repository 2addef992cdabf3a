package belmevia.boardgames.checkers.androidapp.playing

import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

/**
 * CoRo: After one second, toggle the board rotation unless the local side already matches
 * the side that [pointOfView] asks for
 */
internal suspend fun ViewModel.boardRotation() {
    delay(1.seconds)
    // Without a local side, the rotation is left unchanged.
    getLocalSide() ?: return
    // Point of view 2 keeps the local side at the top; 3 and the automatic one (1) keep it at the bottom
    if (pointOfView != 2 && getLocalSide() == bottomSide.value) return
    if (pointOfView == 2 && getLocalSide() == topSide.value) return
    // Throws if boardRotated holds null.
    boardRotated.value = !boardRotated.value!!
}
