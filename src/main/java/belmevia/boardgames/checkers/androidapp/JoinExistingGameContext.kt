/*
 * Parcelable remote context carrying a game id and the server host and port.
 */
package belmevia.boardgames.checkers.androidapp

import kotlinx.parcelize.Parcelize

@Parcelize
data class JoinExistingGameContext(
    val gameId: String,
    val gameServerHost: String,
    val gameServerPort: Int,
) : RemoteContext()
