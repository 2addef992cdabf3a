/*
 * Reports an ignored move for the view's drag source square to the view's feedback handler, if one
 * is set.
 */
package belmevia.boardgames.checkers.androidapp.board

import belmevia.boardgames.checkers.androidapp.playing.IllegalActionError

internal class IgnoredMoveAction(private val view: BoardView): () -> Unit {

    override fun invoke() {
        view.feedbackHandler?.invoke(view.dragSourceSquare, IllegalActionError.IgnoredMove)
    }
}
