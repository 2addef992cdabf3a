/*
 * Parcelable RemoteContext that carries the organizer and guest ids.
 */
package belmevia.boardgames.checkers.androidapp

import kotlinx.parcelize.Parcelize

@Parcelize
data class CreateFriendsGameContext(
    val organizerId: String,
    val guestId: String): RemoteContext()
