/*
 * Serializable organizer-and-guest game request whose gameType is checked when the object is
 * constructed.
 */
package belmevia.boardgames.onlinegames.searchingmodel

import kotlinx.serialization.Serializable

@Serializable
data class FriendsGameCreationRequest (val gameType:String, val organizerId:String, val guestId: String) {
    init {
        // A mismatch throws, so no instance can hold a gameType that fails gameTypeRegex.
        if(!gameType.matches(gameTypeRegex)){
            throw IllegalArgumentException("Game type should be one or two digits (e.g 20) but was $gameType")
        }
    }
}
