package app.game

import app.game.board.SquareGrid
import errors.SetUpOptions
import evaluation.NextMoveExpected
import kotlinx.coroutines.launch
import messages.ChatPhrase
import kotlin.jvm.internal.Ref
import belmevia.boardgames.movessuggestion.WeightedMove

/**
 * Compares the new suggestion's weight with the previous one, may send a message about it,
 * then stores the suggestion and plays it if a move is expected.
 */
suspend fun receiveSuggestion(
    delegate: GameSession,
    suggestionRef: Ref.ObjectRef<WeightedMove<*>?>,
    grid: SquareGrid,
    options: SetUpOptions?
) {
    val settings = delegate.settings
    // The else branch runs only when both the stored level and the new weight exist and the weight
    // fell below the level.
    if (delegate.suggestionLevel == null || suggestionRef.element == null || delegate.suggestionLevel!! <= suggestionRef.element!!.weight) {
        if (delegate.suggestionLevel != null && suggestionRef.element != null && delegate.suggestionLevel!! < suggestionRef.element!!.weight && delegate.moveDeciderReady) {
            // The roll covers 1..100 inclusive, so a probability of 0 never fires.
            if (settings.sendMessages && (1..100).random() <= settings.probabilityOfTaunt) {
                delegate.coroutineScope.launch {
                    delegate.game.send(delegate.player.actorKey, ChatPhrase.Careful)
                    // This clears inside the launched block, so further rises send no taunt while
                    // it stays false.
                    delegate.moveDeciderReady = false
                }
            }
        }
    } else {
        if (delegate.decisionsEnabled && settings.sendMessages && (1..100).random() <= settings.probabilityOfCompliment) {
            delegate.coroutineScope.launch { NiceMoveSendAction(delegate)() }
        }
    }
    // A null suggestion clears the level, so the next comparison skips the else branch.
    delegate.suggestionLevel = suggestionRef.element?.weight
    delegate.lastSuggestion = Triple(grid, options, suggestionRef.element)
    // Daca astepta sugestie acum suntem ready
    if (delegate.state is NextMoveExpected) {
        delegate.playSuggestedMove()
    }
}
