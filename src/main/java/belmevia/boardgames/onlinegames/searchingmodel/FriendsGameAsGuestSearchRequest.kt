/*
 * Serializable request carrying only the guest's id for a search.
 */
package belmevia.boardgames.onlinegames.searchingmodel

import kotlinx.serialization.Serializable

@Serializable
internal data class FriendsGameAsGuestSearchRequest(
    val guestId: String
)
