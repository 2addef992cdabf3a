/*
 * A two-argument function object whose behaviour is chosen by kind: kind 0 plays a move for the
 * captured view model, and any other kind rebuilds an actor with its ranking shifted by the
 * captured map entry's value. For a move, play runs in viewModelScope on the view model's
 * dispatcher. A false result runs the error callback on the main thread, game errors are dropped,
 * and other exceptions are reported on IO before the notifier runs on Main.
 */
package belmevia.boardgames.checkers.androidapp.playing

import androidx.lifecycle.viewModelScope
import app.game.board.Side
import belmevia.boardgames.checkers.model.Move
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.board.GameException
import ai.Actor

@Suppress("LambdaLast")
class MoveHandlerLambda(private val captured: Any?, private val kind: Int) :
    Function2<Any?, Any?, Any?> {
    /**
     * Every kind other than 0 falls into the actor branch.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
            val move = p1 as Move
            val errorHandler = p2 as () -> Unit
            val viewModel = captured as ViewModel
            viewModel.viewModelScope.launch {
                withContext(viewModel.dispatcher) {
                    try {
                        val result = viewModel.playerDelegate.play(move)
                        // False means the move was refused; the callback runs in a separately
                        // launched coroutine that switches to Main.
                        if (!result) {
                            viewModel.viewModelScope.launch {
                                withContext(Dispatchers.Main) {
                                    errorHandler()
                                }
                            }
                        }
                    } catch (err: GameException) {
                        // Game errors are ignored.
                    } catch (error: Exception) {
                        // Unexpected failures are reported with the move and the game state, then
                        // the move error is shown and the callback runs on the main thread.
                        withContext(Dispatchers.IO) {
                            viewModel.moveErrorReporter(move)
                        }
                        withContext(Dispatchers.Main) {
                            viewModel.moveErrorNotifier(errorHandler)
                        }
                    }
                }
            }
            // Returns as soon as the coroutine is launched; the move itself completes
            // asynchronously.
            Unit
        }
        else -> {
            // These casts only check the argument types; p1 is not used afterwards.
            p1 as Side; p2 as Actor?
            val e = captured as Map.Entry<Actor, Int?>
            // A null actor yields null instead of an adjusted copy.
            if (p2 == null) {
                null
            } else {
                // Copies every field except ranking, which gains the entry's value: ranking 1200
                // with value 15 gives 1215. A null value throws.
                Actor(
                    id = p2.id,
                    name = p2.name,
                    disambiguationIndex = p2.disambiguationIndex,
                    ranking = p2.ranking + e.value!!,
                    skillLevel = p2.skillLevel,
                    platformId = p2.platformId,
                    client = p2.client,
                    human = p2.human,
                    countryCode = p2.countryCode
                )
            }
        }
    }
}
