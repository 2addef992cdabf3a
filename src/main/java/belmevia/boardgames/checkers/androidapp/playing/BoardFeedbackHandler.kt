/*
 * Callback that receives an error when an illegal board action is attempted.
 */
package belmevia.boardgames.checkers.androidapp.playing

interface BoardFeedbackHandler {

    fun onIllegalActionAttempted(error: IllegalActionError)
}
