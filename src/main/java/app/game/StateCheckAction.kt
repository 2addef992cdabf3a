/*
 * Plays the suggested move only when the session state expects the next move.
 */
package app.game

import evaluation.NextMoveExpected

class StateCheckAction(private val delegate: GameSession) {
    suspend operator fun invoke() {
        if (delegate.state is NextMoveExpected) delegate.playSuggestedMove()
    }
}
