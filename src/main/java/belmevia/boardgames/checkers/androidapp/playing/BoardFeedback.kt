/*
 * Board feedback helpers that the playing screen calls on its binding. They replay both side
 * pickers' turn indicators, tint squares in warning, secondary or ternary highlight styles, or
 * show a short snackbar.
 */
package belmevia.boardgames.checkers.androidapp.playing

import com.google.android.material.snackbar.Snackbar
import belmevia.boardgames.checkers.androidapp.R
import belmevia.boardgames.checkers.androidapp.databinding.PlayingBoardMergeBinding

/**
 * Feedback the game screen gives on the board for a rejected action.
 */
internal fun PlayingBoardMergeBinding.activateTurnIndicator() {
    topSidePicker.replayActiveIndicator()
    bottomSidePicker.replayActiveIndicator()
}

/**
 * The single square is wrapped in a one-element set to fit the highlight call.
 */
internal fun PlayingBoardMergeBinding.feedbackInvalidSquare(square: Int) {
    board.squaresHighlightsComponent.highlightWarning(setOf(square))
}

/**
 * With vararg, callers can pass any number of squares. Duplicates collapse in the set, and a call
 * with no squares passes an empty set.
 */
internal fun PlayingBoardMergeBinding.feedbackGoodFromSquare(vararg squares: Int) {
    board.squaresHighlightsComponent.highlightSecondary(squares.toSet())
}

internal fun PlayingBoardMergeBinding.feedbackGoodToSquare(vararg squares: Int) {
    board.squaresHighlightsComponent.highlightTernary(squares.toSet())
}

internal fun PlayingBoardMergeBinding.feedbackAutoplayFeatureNeeded() {
    Snackbar.make(root, R.string.playing_autoplay_feature_disabled, Snackbar.LENGTH_SHORT).show()
}
