/*
 * Sends a chat phrase through the player delegate on the view model's dispatcher. A GameException
 * from the send is caught and does not reach the caller.
 */
package belmevia.boardgames.checkers.androidapp.playing

import app.board.GameException
import kotlinx.coroutines.withContext
import messages.ChatPhrase

class SendOnDispatcherLambda(private val viewModel: ViewModel, private val action: ChatPhrase) {
    suspend operator fun invoke() {
        withContext(viewModel.dispatcher) {
            try {
                viewModel.playerDelegate.send(action)
            } catch (e: GameException) {
                // ignored
            }
        }
    }
}
