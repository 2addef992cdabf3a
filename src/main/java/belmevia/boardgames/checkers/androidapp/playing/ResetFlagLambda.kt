package belmevia.boardgames.checkers.androidapp.playing

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/** Runs the background work on the view model's dispatcher, then clears the in-progress flag. */
fun resetFlagLambda(model: ViewModel): suspend CoroutineScope.() -> Unit = {
    withContext(model.backgroundDispatcher, backgroundWorkLambda(model))
    model.workInProgress.value = false
}
