package belmevia.boardgames.checkers.androidapp.playing

import androidx.annotation.StringRes
import messages.ChatPhrase

/**
 * Data model for a message from a list of pre-defined chat messages.
 */
data class StandardMessage(
    //An identifier for the actual content of the chat message.
    @StringRes val messageResource: Int,
    //The type the chat message itself represents.
    val type: ChatPhrase,
)
