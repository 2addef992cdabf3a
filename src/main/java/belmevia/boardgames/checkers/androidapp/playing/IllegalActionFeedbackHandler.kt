/*
 * Turns each illegal board action reported through BoardFeedbackHandler into a short snackbar on
 * the fragment's root layout. The side, piece and move errors also vibrate. The two
 * autoplay-disabled errors are stored in the view model's pendingEvents, so their message shows
 * only while that error is not yet in the collection.
 */
package belmevia.boardgames.checkers.androidapp.playing

import com.google.android.material.snackbar.Snackbar
import belmevia.boardgames.checkers.androidapp.R

class IllegalActionFeedbackHandler(val gameFragment: GameFragment) : BoardFeedbackHandler {
    override fun onIllegalActionAttempted(error: IllegalActionError) {
        when (error) {
            IllegalActionError.InactiveSide -> {
                // Every branch anchors its snackbar to binding.rootLayout, so the fragment's
                // binding must be available whenever an error is reported.
                Snackbar.make(gameFragment.binding.rootLayout, R.string.playing_inactive_side, Snackbar.LENGTH_SHORT).show()
                gameFragment.vibrator.vibrateIfNeeded(gameFragment.requireActivity(), false)
            }
            IllegalActionError.InactivePiece -> {
                Snackbar.make(gameFragment.binding.rootLayout, R.string.playing_piece_cannot_move, Snackbar.LENGTH_SHORT).show()
                gameFragment.vibrator.vibrateIfNeeded(gameFragment.requireActivity(), false)
            }
            IllegalActionError.IgnoredMove -> {
                Snackbar.make(gameFragment.binding.rootLayout, R.string.playing_move_error, Snackbar.LENGTH_SHORT).show()
                gameFragment.vibrator.vibrateIfNeeded(gameFragment.requireActivity(), true)
            }
            // Ambiguity errors show a snackbar only, with no vibration.
            IllegalActionError.AmbiguousSourceSquare -> {
                Snackbar.make(gameFragment.binding.rootLayout, R.string.playing_autoplay_source_ambiguous, Snackbar.LENGTH_SHORT).show()
            }
            IllegalActionError.AmbiguousTargetSquare -> {
                Snackbar.make(gameFragment.binding.rootLayout, R.string.playing_autoplay_target_ambiguous, Snackbar.LENGTH_SHORT).show()
            }
            IllegalActionError.AutoplayFeatureDisabledForSourcesSquare,
            IllegalActionError.AutoplayFeatureDisabledForTargetsSquare -> {
                val model = gameFragment.viewModel
                // Tell about the disabled feature only once per error
                if (!model.pendingEvents.contains(error)) {
                    Snackbar.make(gameFragment.binding.rootLayout, R.string.playing_autoplay_feature_disabled, Snackbar.LENGTH_SHORT).show()
                    // Adding the error here is what blocks later snackbars for it. Each of the two
                    // errors is tracked on its own, so each can show once, and nothing in this
                    // handler removes them.
                    model.pendingEvents.add(error)
                }
            }
        }
    }
}
