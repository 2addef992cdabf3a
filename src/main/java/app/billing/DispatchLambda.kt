/*
 * Packs several unrelated callbacks into one function object. The integer kind picks a branch, and
 * that branch casts both target and the argument to the types it expects, so a mismatched pair
 * fails with ClassCastException. Branches return Unit when they act only for their side effects,
 * or a Boolean when they answer a question.
 */
package app.billing

import android.graphics.drawable.BitmapDrawable
import androidx.navigation.fragment.findNavController
import app.game.board.Side
import app.hilt.setup.LoadGame
import app.hilt.setup.StandardGameSetup
import boards.AbstractBoard
import belmevia.boardgames.checkers.androidapp.loading.GameContext
import belmevia.boardgames.checkers.androidapp.loading.Request
import belmevia.boardgames.checkers.androidapp.playing.ViewModel
import belmevia.boardgames.checkers.androidapp.preferences.GameTypeFragment
import belmevia.boardgames.checkers.androidapp.setup.StandardGameSetupFragment
import belmevia.boardgames.checkers.androidapp.utils.writeAvatar
import belmevia.boardgames.checkers.model.Move
import belmevia.boardgames.checkers.model.Piece

// Shared single-argument callback; `kind` selects which behaviour applies to `target`.
class DispatchLambda(val target: Any?, val kind: Int) : (Any?) -> Any {
    /**
     * Kinds 0 to 4 have their own branches. Any other value, negatives included, compares the
     * pair's first element with the target string, so kind 9 with target "a" and Pair("a", 1)
     * returns true.
     */
    override fun invoke(p1: Any?): Any = when (kind) {
        0 -> {
            (p1 as BitmapDrawable).bitmap?.let { bitmap ->
                writeAvatar((target as PlayerSignIn).context, bitmap)
            }
            Unit
        }
        1 -> {
            (target as ViewModel).playerDelegate.sides.contains(p1 as Side)
        }
        2 -> {
            // Navigates up only on true. On false the screen stays as it is.
            if (p1 as Boolean) {
                (target as GameTypeFragment).findNavController().navigateUp()
            }
            Unit
        }
        // Kind 3 loads a game whose mode comes from the fragment's arguments and whose type,
        // skill level, waiting option and remote context come from the setup.
        3 -> {
            val setup = p1 as StandardGameSetup
            val fragment = target as StandardGameSetupFragment
            val navController = fragment.findNavController()
            val request = Request(GameContext(fragment.navArgs.gameMode,
                                              setup.gameType,
                                              setup.skillLevel,
                                              waitOpponentIngame = setup.waitOpponentIngame,
                                              remoteContext = setup.remoteContext))
            navController.navigate(LoadGame(request))
            Unit
        }
        4 -> {
            // Takes the move from the first triple in the list and returns true when the piece on
            // its source square is not a king. A move starting on a plain man gives true. An empty
            // list throws IndexOutOfBoundsException, and an empty source square throws at the !!.
            !((target as AbstractBoard)[(((p1 as List<*>)[0] as Triple<*, *, *>).first as Move).sourceSquare]!! as Piece).king
        }
        else -> {
            (p1 as Pair<*, *>).first == target as String
        }
    }
}
