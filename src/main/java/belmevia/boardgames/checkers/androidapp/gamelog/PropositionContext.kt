/*
 * Data for a proposition entry: player name and an optional avatar.
 */
package belmevia.boardgames.checkers.androidapp.gamelog

import android.graphics.drawable.Drawable

data class PropositionContext(
    val playerName: String,
    val avatar: Drawable? = null,
) : EntryContext()
