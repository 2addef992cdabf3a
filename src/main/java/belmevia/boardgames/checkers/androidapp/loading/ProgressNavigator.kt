/*
 * Holds two callbacks for ProgressFragment. One moves on once loading reports true, choosing the
 * game or replay screen from the kind of context in the loading request. The other cancels loading
 * when the back press callback fires.
 */
package belmevia.boardgames.checkers.androidapp.loading

import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import belmevia.boardgames.checkers.androidapp.GameMode

internal class ProgressNavigator(private val fragment: ProgressFragment) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        if (it) {
            val context = fragment.args.loadingRequest.context
            if (context is GameContext) {
                // Only remote games vibrate before navigating to the game screen.
                if (context.gameMode == GameMode.Remote) {
                    fragment.vibrator.vibrateIfNeeded(fragment.requireActivity(), false, true)
                }
                fragment.findNavController().navigate(StartGameDirections(fragment.args.loadingRequest))
            } else if (context is PgnReplayContext) {
                fragment.findNavController().navigate(StartReplayDirections(fragment.args.loadingRequest))
            }
        }
    }
}

internal class BackPressHandler(private val fragment: ProgressFragment) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        fragment.tryCancelLoading()
    }
}
