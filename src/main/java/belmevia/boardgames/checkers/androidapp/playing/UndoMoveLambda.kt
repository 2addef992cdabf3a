package belmevia.boardgames.checkers.androidapp.playing

import androidx.lifecycle.viewModelScope
import app.board.GameException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Undoes the last move; [onRejected] is run when the undo is refused. */
fun undoMoveLambda(model: ViewModel, onRejected: () -> Unit): suspend CoroutineScope.() -> Unit = {
    try {
        // A false result means the undo was refused. onRejected then runs in a separate coroutine
        // on viewModelScope, not inline here.
        if (!model.playerDelegate.undo()) {
            model.viewModelScope.launch { onRejected() }
        }
    } catch (exception: GameException) {
        // A failed undo is ignored.
    }
}
