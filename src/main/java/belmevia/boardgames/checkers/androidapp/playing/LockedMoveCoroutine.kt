package belmevia.boardgames.checkers.androidapp.playing

import belmevia.boardgames.checkers.model.Move
import app.board.GameException
import evaluation.Evaluated
import evaluation.NextMoveExpected
import kotlinx.coroutines.sync.withLock

class LockedMoveCoroutine(private val model: ViewModel, private val target: Evaluated) {
    suspend fun execute() =
        model.stateMutex.withLock {
            // Only move while the current state is still the one this move was scheduled for.
            if (target == model.currentState) {
                try {
                    // Plays the first allowed move that is not a shortcut. Throws
                    // NoSuchElementException if every move is a shortcut, and the cast fails
                    // unless target is NextMoveExpected.
                    model.playerDelegate.play((target as NextMoveExpected).allowedMoves.first { !it.shortcut } as Move)
                } catch (exception: GameException) {
                    // A rejected move is ignored.
                }
            }
        }
}
