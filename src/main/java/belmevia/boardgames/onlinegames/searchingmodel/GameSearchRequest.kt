/*
 * Carries one serializable search query, with defaults for skill level and in-game waiting, and
 * rejects a bad gameType.
 */
package belmevia.boardgames.onlinegames.searchingmodel

import kotlinx.serialization.Serializable
import ai.Difficulty

@Serializable
data class GameSearchRequest(
    val gameType: String,
    val ranking: Int,
    val skillLevel: Difficulty = Difficulty.Intermediate,
    val canWaitIngame: Boolean = false,
) {
    init {
        // require throws IllegalArgumentException, so both construction and deserialization fail
        // when gameType doesn't match gameTypeRegex.
        require(gameType.matches(gameTypeRegex)) {
            "Game type should be one or two digits (e.g 20) but was $gameType"
        }
    }
}
