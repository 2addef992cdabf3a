/*
 * Serializable record of one game: its id, type, organizer and hosting host and port.
 */
package belmevia.boardgames.onlinegames.searchingmodel

import kotlinx.serialization.Serializable

@Serializable
data class FriendsGame(
    val id: String,
    val type: String,
    val organizerId: String,
    val hostingHost: String,
    val hostingPort: Int
)
