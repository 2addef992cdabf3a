/*
 * Serializable listing of one hosted game; `private` becomes false when the input omits it.
 */
package belmevia.boardgames.onlinegames.searchingmodel

import kotlinx.serialization.Serializable

@Serializable
data class AvailableGame(
    val id : String,
    val gameType : String,
    val hostingHost : String,
    val hostingPort : Int,
    val `private` : Boolean = false
)
