/*
 * Turns a tap on the game screen into one action picked by the integer given at construction, so
 * one listener class serves every button. Most actions build an AlertDialog on the fragment's
 * context, apply fullscreen handling when the fragment asks for it, and hand the button taps to
 * other listeners. Back, resign-like and save actions call into the fragment, its view model, its
 * shop and its file launcher instead. The mapping from number to action lives only in the when
 * block, so callers and this block must agree on it.
 */
package belmevia.boardgames.checkers.androidapp.playing

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.google.android.material.snackbar.Snackbar
import java.util.Locale
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toJavaLocalDateTime
import kotlinx.datetime.toLocalDateTime
import belmevia.boardgames.checkers.androidapp.GameMode
import belmevia.boardgames.checkers.androidapp.R
import belmevia.boardgames.checkers.androidapp.databinding.PlayingGameInfoBinding
import belmevia.boardgames.checkers.androidapp.databinding.PlayingStandardMessagesListBinding
import belmevia.boardgames.checkers.androidapp.getName
import belmevia.boardgames.checkers.androidapp.handleFullscreen
import belmevia.boardgames.checkers.model.Variant
import app.billing.ButtonClickListener

/**
 * actionId selects the branch in onClick; values 0 to 8 have their own branches and any other
 * value requests a move.
 */
class PlayingClickListener(val fragment: GameFragment, val actionId: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (actionId) {
            // region On game info
            0 -> {
                val dialogBinding = PlayingGameInfoBinding.inflate(LayoutInflater.from(fragment.context), null, false)
                // firstOrNull leaves the binding's variant null when no Variant has the current
                // game type, so the layout must cope with a null variant.
                dialogBinding.variant = Variant.values().firstOrNull { it.gameType == fragment.gameContext.gameType }

                AlertDialog.Builder(fragment.requireContext()).apply {
                    setTitle(fragment.gameContext.gameType.getName(fragment.requireContext()))
                    setView(dialogBinding.root)
                    setPositiveButton(R.string.common_close, ButtonClickListener(14))
                }.create().apply { if (fragment.fullscreenRequired) handleFullscreen() }.show()
            }
            // endregion

            1 -> fragment.handleBackNavigation()

            // Actions 1, 2 and 6 share this same back-navigation path.
            2 -> fragment.handleBackNavigation()

            // region On undo
            3 -> {
                AlertDialog.Builder(fragment.requireContext()).apply {
                    setTitle(R.string.playing_undo_title)
                    setMessage(R.string.playing_undo_message)
                    setPositiveButton(R.string.playing_undo_dialog_label, RejectionClickListener(fragment, this))
                    setNegativeButton(android.R.string.cancel, ButtonClickListener(13))
                }.create().apply { if (fragment.fullscreenRequired) handleFullscreen() }.also { fragment.dialog = it }.show()
            }
            // endregion

            // region On surrender
            4 -> {
                AlertDialog.Builder(fragment.requireContext()).apply {
                    setTitle(R.string.playing_surrender_title)

                    // In Duel mode the dialog shows only a title, with no warning about quitting
                    // without resume.
                    if (fragment.gameContext.gameMode != GameMode.Duel) setMessage(R.string.playing_quit_active_game_without_resume_message)
                    setPositiveButton(R.string.playing_surrender_dialog_label, GameDialogClickListener(fragment, 3))
                    setNegativeButton(android.R.string.cancel, ButtonClickListener(12))
                }.create().apply { if (fragment.fullscreenRequired) handleFullscreen() }.also { fragment.dialog = it }.show()
            }
            // endregion

            // region On draw
            5 -> {
                AlertDialog.Builder(fragment.requireContext()).apply {
                    setTitle(R.string.playing_draw_title)
                    // The non-null assertion throws if forceableDraws has no value yet; true picks
                    // the force-draw text, false the propose-draw text.
                    setMessage(if (fragment.viewModel.forceableDraws.value!!) R.string.playing_force_draw_message else R.string.playing_propose_draw_message)
                    setPositiveButton(R.string.playing_draw_dialog_label, GameDialogClickListener(fragment, 2))
                    setNegativeButton(android.R.string.cancel, ButtonClickListener(11))
                }.create().apply { if (fragment.fullscreenRequired) handleFullscreen() }.also { fragment.dialog = it }.show()
            }
            // endregion

            6 -> fragment.handleBackNavigation()

            // region On send message
            7 -> {
                val dialogBinding = PlayingStandardMessagesListBinding.inflate(LayoutInflater.from(fragment.context), null, false).apply {
                    root.setHasFixedSize(true)
                    root.addItemDecoration(StandardMessagesListEntriesDividerDecoration(fragment.requireContext()))
                }

                val dialog = AlertDialog.Builder(fragment.requireContext()).apply {
                    setTitle(R.string.playing_message_send_message_title)
                    setView(dialogBinding.root)
                }.create().apply { if (fragment.fullscreenRequired) handleFullscreen() }

                // The adapter is set after create() because CallbackLambda needs the dialog
                // instance itself.
                dialogBinding.root.adapter = StandardMessagesListAdapter(CallbackLambda(dialog, fragment, 0)).also { it.submitList(GameFragment.messages) }
                dialog.show()
            }
            // endregion

            // region On save game
            8 -> {
                // Saving is gated on owning the PGN replays product; without it only the purchase
                // dialog appears.
                if (!fragment.shop.isPgnReplaysOwned()) {
                    fragment.shop.showPurchaseRequiredDialog(fragment.requireContext(), fragment.requireActivity(), fragment.pgnReplaysProductId)
                } else try {
                    val latestGame = fragment.viewModel.replayRecorder.latestGame

                    // With no recorded game the save button is disabled and no file picker is
                    // launched.
                    if (latestGame == null) {
                        fragment.binding.afterGameSummary.saveReplayButton.isEnabled = false
                    } else {

                        val dateTime = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).toJavaLocalDateTime()

                        val preferences = fragment.preferences
                        // The extension comes from shared preferences, falling back to the
                        // resource default; the non-null assertion turns a null result into an
                        // exception caught below.
                        val fileExtension = preferences.sharedPreferences.getString(
                            preferences.context.getString(R.string.preferences_pgn_replays_files_extension_key),
                            preferences.context.resources.getString(R.string.preferences_pgn_replays_files_extension_default_value),
                        )!!

                        // The name is built, lowercased with Locale.ROOT, then stripped of all
                        // whitespace; for black "Red Side", white "Blue", header date D, 9:05 and
                        // extension "pgn" it becomes "redside_vs_blue_d.9.5.pgn", since hour and
                        // minute are not zero-padded.
                        fragment.replayFileLauncher.launch("${latestGame.header.black}_vs_${latestGame.header.white}_${latestGame.header.date}.${dateTime.hour}.${dateTime.minute}.${fileExtension}".lowercase(Locale.ROOT).replace(Regex("\\s+"), ""))
                    }
                } catch (exception: Exception) {
                    // Any exception in the save branch, including from the preference lookup or
                    // the launcher, ends here as a long snackbar.
                    Snackbar.make(fragment.binding.rootLayout, R.string.playing_save_error_message, Snackbar.LENGTH_LONG).show()
                }
            }
            // endregion

            // region on request move
            else -> {
                // Reached for every actionId outside 0 to 8.
                fragment.viewModel.requestMove()
            }
            // endregion
        }
    }
}
