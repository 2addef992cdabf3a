package belmevia.boardgames.checkers.androidapp.playing

import androidx.annotation.StringRes

/**
 * Data model describing a standard message notification.
 */
data class StandardMessageNotification(
    val sender: String,
    @StringRes val messageResource: Int,
)
