package belmevia.boardgames.onlinegames.searchingmodel

import kotlinx.serialization.Serializable

/**
 * Represents the available games: for any game type, a code representing its type is associated to the amount of
 * available games.
 */
@Serializable
data class AvailableGames(val countsByGameType: Map<String, Int>)
