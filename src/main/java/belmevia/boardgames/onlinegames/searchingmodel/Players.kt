/*
 * Wraps one serializable player count; count accepts any Int, including zero or negative.
 */
package belmevia.boardgames.onlinegames.searchingmodel

import kotlinx.serialization.Serializable

@Serializable
data class Players(val count: Int)
