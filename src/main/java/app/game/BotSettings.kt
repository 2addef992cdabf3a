/*
 * Holds a bot's configuration as an immutable value and checks it on construction, so every built
 * instance has a moves request timeout of at most ten whole seconds and a random-move probability
 * from 0 to 100.
 */
package app.game

import ai.Difficulty
import ai.Platform
import app.game.board.Side
import kotlin.time.Duration

data class BotSettings(
    val name: String,
    val skillLevel: Difficulty,
    val forcedSide: Side?,
    val movesRequestTimeout: Duration,
    val probabilityOfRandomMove: Int,
    val sendMessages: Boolean,
    val answerToMessages: Boolean = false,
    val joinAsHuman: Boolean = false,
    val simulateAggressiveHumanBehaviour: Boolean,
    val representingClient: Platform = Platform.Other,
    val representingCountryCode: String? = null,
    val traceMovesSearchAtInfoLevel: Boolean = false,
    val probabilityOfCompliment: Int = 50,
    val probabilityOfTaunt: Int = 30,
) {
    init {
        // Whole seconds are truncated, so 10.9 seconds counts as 10 and passes, while 11 seconds
        // fails `require` with IllegalArgumentException.
        require(movesRequestTimeout.inWholeSeconds in 0..10) { "Moves request timeout must be between 0 and 10 seconds but was $movesRequestTimeout" }
        require(probabilityOfRandomMove in 0..100) { "Probability of random moves should be between 0 and 100 but was $probabilityOfRandomMove" }
    }
}
