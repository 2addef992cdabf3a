/*
 * Entry context naming the acting player, with an optional avatar that defaults to null.
 */
package belmevia.boardgames.checkers.androidapp.gamelog

import android.graphics.drawable.Drawable

data class ActorContext(
    val playerName: String,
    val avatar: Drawable? = null
) : EntryContext()
