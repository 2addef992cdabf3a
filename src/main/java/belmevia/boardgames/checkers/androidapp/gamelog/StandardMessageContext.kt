/*
 * Describes one game log entry by the actor's name, an optional avatar and a message string
 * resource.
 */
package belmevia.boardgames.checkers.androidapp.gamelog

import android.graphics.drawable.Drawable
import androidx.annotation.StringRes

internal data class StandardMessageContext(
    val actorName: String,
    val avatar: Drawable? = null,
    @get:StringRes val messageResource: Int,
) : EntryContext()
