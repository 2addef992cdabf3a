/*
 * Data for a move entry: player name, optional avatar and move text.
 */
package belmevia.boardgames.checkers.androidapp.gamelog

import android.graphics.drawable.Drawable

data class MoveContext(
    val playerName: String,
    val avatar: Drawable? = null,
    val moveRepresentation: String
) : EntryContext()
