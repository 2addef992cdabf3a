/*
 * Parcelable loading context naming a replay file by URI, its text charset, and which entry to
 * open, the first by default.
 */
package belmevia.boardgames.checkers.androidapp.loading

import android.annotation.SuppressLint
import android.net.Uri
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class PgnReplayContext(
    val charset: String,
    val entryUri: Uri,
    val entryIndex: Int = 0,
    val free: Boolean = false
) : Context()
