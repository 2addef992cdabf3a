/*
 * Serializable request with an optional game type, validated on construction.
 */
package belmevia.boardgames.onlinegames.searchingmodel

import kotlinx.serialization.Serializable

@Serializable
data class PlayersCountRequest(val gameType: String?) {
    init {
        // Null skips the check; a value not matching gameTypeRegex makes require throw
        // IllegalArgumentException.
        gameType?.let {
            require(gameTypeRegex.matches(it)) { "Game type should be one or two digits (e.g 20) but was $it" }
        }
    }
}
