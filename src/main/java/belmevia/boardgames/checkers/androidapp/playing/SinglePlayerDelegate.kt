package belmevia.boardgames.checkers.androidapp.playing

import android.util.Log
import board.CheckersGameground
import app.game.board.Side
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import belmevia.boardgames.checkers.model.darks
import belmevia.boardgames.checkers.model.whites
import messages.GameRequest
import ai.Actor
import ai.Identification
import ai.Platform
import participation.SkillLevel

private class SinglePlayerDelegate(
    private val game: CheckersGameground,
    name: String,
    ranking: Int,
    skillLevel: SkillLevel,
    playerId: String
) {
    private val playerInfo = CompletableDeferred<Actor>()
    private var side: Side? = null

    init {
        CoroutineScope(Dispatchers.Default).launch {
            Log.i(SinglePlayerDelegate::class.simpleName, "Joining $game as $name")

            // The also block runs before complete, so side is already set when anything awaiting
            // playerInfo resumes.
            playerInfo.complete(game.join(Identification(name, ranking, skillLevel, playerId, Platform.Android, true)).also { actor ->
                // The side this player already occupies, if any.
                game.participationEvents.value.getMessage().players.filterValues {
                    it.id == actor.actorId
                }.keys.singleOrNull()?.let { side = it }

                val players = game.participationEvents.value.getMessage().players
                // This only acts when this player holds no side and exactly one other player is
                // seated.
                if (side == null && players.size == 1) {
                    // Alone at the table: take the side that is still free.
                    CoroutineScope(Dispatchers.Default).launch {
                        // Take the opposite of the single occupied side.
                        sitDown(if (players.keys.first() == whites) darks else whites)
                    }
                }
            })
        }
    }

    suspend fun sitDown(side: Side) {
        // coroutineScope returns only after the launched proposal finishes, about three seconds
        // later.
        coroutineScope {
            launch { proposeNewRound() }
        }
    }

    private suspend inline fun proposeNewRound() {
        delay(arbitraryDelay)
        Log.i(SinglePlayerDelegate::class.simpleName, "Proposing new round")
        // Waits for join to finish before submitting.
        val actor = playerInfo.await()

        game.submit(actor.actorKey, GameRequest.NewRound)
    }

    companion object {
        val arbitraryDelay = 3000.milliseconds
    }
}
