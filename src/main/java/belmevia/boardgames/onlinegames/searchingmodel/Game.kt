/*
 * Serializable game record with its hosting host and port; a game is non-private unless stated.
 */
package belmevia.boardgames.onlinegames.searchingmodel

import kotlinx.serialization.Serializable

@Serializable
data class Game(val id: String, val hostingHost:String, val hostingPort:Int, val private: Boolean = false)
