package belmevia.boardgames.checkers.androidapp.playing

import kotlinx.coroutines.CoroutineScope

/** Stands the player up on the view model's dispatcher, then clears the related flags. */
fun resetFlagLambda(model: ViewModel): suspend CoroutineScope.() -> Unit = {
    model.resetLoadingStateCoroutine()
}
