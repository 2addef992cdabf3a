/*
 * Routes one untyped argument to a typed handler chosen by kind, so one class can serve as the
 * callback for many game events. The Any? invoke at the bottom does the dispatch: kind picks both
 * the cast and the overload, and inside the Int and Boolean overloads kind picks the branch again.
 * Handlers read and write shared state on the fragment, such as its view model live values,
 * dialog, resume file and newPositionJob. Work that may block runs in fresh IO scopes that are not
 * cancelled with the fragment, while sounds, music and move feedback run in the fragment's
 * lifecycleScope.
 */
package belmevia.boardgames.checkers.androidapp.playing

import android.util.Log
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.gms.games.PlayGames
import com.google.android.material.snackbar.Snackbar
import app.billing.AchievementTracker
import app.billing.ButtonClickListener
import app.lobby.Position
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import belmevia.boardgames.checkers.androidapp.GameMode
import belmevia.boardgames.checkers.androidapp.R
import belmevia.boardgames.checkers.androidapp.handleFullscreen
import belmevia.boardgames.checkers.androidapp.board.BoardAnimation
import belmevia.boardgames.checkers.androidapp.loading.GameContext
import belmevia.boardgames.checkers.androidapp.loading.Request

class GameFragmentCallback(private val fragment: GameFragment, private val kind: Int) : Function1<Any?, Unit> {
    operator fun invoke(argument: Int?) {
        when (kind) {
            6 -> {
                // Kind 6 needs an argument of 3 or more for the hat trick achievement, so 2 does
                // nothing and 3 unlocks it. A null argument throws here.
                if (argument!! >= 3) {
                    val achievements = fragment.achievements
                    val activity = fragment.requireActivity()
                    val achievementId = fragment.requireContext().getString(
                        R.string.technical_hat_trick_achievement_id
                    )
                    // The achievement is unlocked directly only when its id is in neither of the
                    // tracker's check maps.
                    if (!achievements.singleAchievementChecks.containsKey(achievementId) &&
                        !achievements.variantAchievementChecks.containsKey(achievementId)
                    ) {
                        val achievementsClient = PlayGames.getAchievementsClient(activity)
                        Log.d(
                            AchievementTracker::class.simpleName,
                            "Unlocking $achievementId"
                        )
                        // An exception from unlock is logged and swallowed.
                        try {
                            achievementsClient.unlock(achievementId)
                        } catch (exception: java.lang.Exception) {
                            Log.e(
                                AchievementTracker::class.simpleName,
                                "Could not unlock achievement"
                            )
                        }
                    }
                }
            }
            7 -> {
                // Kind 7 updates the ranking only in remote games with a non-null value, in an IO
                // scope that is not cancelled with the fragment.
                if (fragment.gameContext.gameMode == GameMode.Remote && argument != null) {
                    CoroutineScope(Dispatchers.IO).launch {
                        fragment.rankingUpdater(argument)
                    }
                }
            }
            else -> argument?.let { messageResourceId ->
                Snackbar.make(fragment.binding.rootLayout, messageResourceId, Snackbar.LENGTH_LONG)
                    .show()
                // Once the message is shown, both live values are cleared so the consumed event is
                // not handled again.
                fragment.viewModel.movesLive.value = null
                fragment.viewModel.notificationLive.value = null
            }
        }
    }

    operator fun invoke(argument: StandardMessageNotification?) {
        argument?.let { messageEvent ->
            val message = fragment
                .requireContext()
                .getString(
                    R.string.playing_message_notification,
                    messageEvent.sender,
                    fragment.requireContext().getString(messageEvent.messageResource)
                )
            Snackbar.make(fragment.binding.rootLayout, message, Snackbar.LENGTH_LONG).show()
            fragment.viewModel.movesLive.value = null
            fragment.viewModel.notificationLive.value = null
        }
    }

    operator fun invoke(argument: RoundEndOutcome?) {
        // The activity is taken on the calling thread before the launch, so the IO coroutine never
        // calls requireActivity itself.
        val activity = fragment.requireActivity()
        CoroutineScope(Dispatchers.IO).launch {
            // The outcome must be non-null, or this coroutine throws.
            fragment.showGameEndEvent(activity, argument!!)
        }
        // Any dialog still open, such as an earlier advertising dialog, is closed.
        fragment.dialog?.dismiss()

        // Local games drop their resume file at round end. Remote games delete it through kind 4
        // instead.
        if (fragment.gameContext.gameMode != GameMode.Remote) {
            val gameSuccessfullyDeleted = fragment.resumeFile.delete()
            if (!gameSuccessfullyDeleted) {
                Log.w(GameFragment::class.simpleName, "Could not delete game resume file")
            }
        }

        // Only a won AI game, with the advanced AI not yet bought, can lead to the offer.
        if (argument == RoundEndOutcome.Victory && fragment.gameContext.gameMode == GameMode.Ai && !fragment.shop.isAdvancedAiOwned()) {
            val suggestedPreferenceName = "suggested-${fragment.advancedAiProductId.value}"
            val suggestedBefore = fragment.shop.prefs.getBoolean(suggestedPreferenceName, false)
            // The offer is shown only if it was not suggested before, and then with a 30 percent
            // chance: random picks from 1 to 100, and only 1 through 30 pass.
            if (!suggestedBefore && (1..100).random() <= 30) {
                val advertisingDialogBuilder = AlertDialog.Builder(fragment.requireContext())
                advertisingDialogBuilder.setTitle(R.string.announcements_title)
                advertisingDialogBuilder.setMessage(R.string.announcements_advanced_ai_message)
                advertisingDialogBuilder.setPositiveButton(
                    R.string.common_yes,
                    GameDialogClickListener(fragment, 1)
                )
                advertisingDialogBuilder.setNegativeButton(
                    R.string.common_no,
                    ButtonClickListener(10)
                )
                val advertisingDialog = advertisingDialogBuilder.create()
                if (fragment.fullscreenRequired) {
                    advertisingDialog.handleFullscreen()
                }
                // Kept so a later round end can dismiss it through dialog.
                fragment.dialog = advertisingDialog
                advertisingDialog.show()
            }
        }

        // With cloud sync on, AI games run the saved-games job after each round end.
        if (fragment.preferences.isCloudSyncGames && fragment.gameContext.gameMode == GameMode.Ai) {
            CoroutineScope(Dispatchers.IO).launch {
                fragment.loadSavedGamesJob()
            }
        }

        // The round end sound is tied to the fragment's lifecycle, unlike the IO jobs above and
        // below.
        fragment.lifecycleScope.launch {
            playRoundEndSound(argument, fragment)
        }

        CoroutineScope(Dispatchers.IO).launch {
            runAchievementsSync(fragment, activity)
        }
    }

    operator fun invoke(argument: Boolean?) {
        when (kind) {
            2 -> {
                // Kind 2 reconnects, when true and not already waiting for an opponent, as a
                // remote game of the same type and skill level. Both values must be non-null.
                if (argument!! && !fragment.viewModel.waitingForOpponent.value!!) {
                    val request = Request(
                        GameContext(
                            GameMode.Remote,
                            fragment.gameContext.gameType,
                            fragment.gameContext.skillLevel,
                            true
                        )
                    )
                    fragment.findNavController()
                        .navigate(ReconnectAction(request))
                }
            }
            3 -> {
                // Kind 3 offers a forced draw through the snackbar action, then clears
                // summaryLive.
                if (argument == true) {
                    Snackbar
                        .make(
                            fragment.binding.rootLayout,
                            R.string.playing_forceable_draw_allowed_message,
                            Snackbar.LENGTH_LONG
                        )
                        .setAction(
                            R.string.playing_draw_dialog_label,
                            PlayingClickListener(fragment, 9)
                        )
                        .show()
                    fragment.viewModel.summaryLive.value = null
                }
            }
            4 -> {
                // Kind 4 deletes the resume file when the value is true in a remote game. A failed
                // delete is only logged.
                if (argument!! && fragment.gameContext.gameMode == GameMode.Remote) {
                    val gameSuccessfullyDeleted = fragment.resumeFile.delete()
                    if (!gameSuccessfullyDeleted) {
                        Log.w(
                            GameFragment::class.simpleName,
                            "Could not delete game resume file"
                        )
                    }
                }
            }
            else -> {
                // Kind 9, and any other kind that reaches here, starts the music when true. A null
                // value throws.
                if (argument!!) {
                    fragment.lifecycleScope.launch {
                        fragment.playingMusicStarter()
                    }
                }
            }
        }
    }

    operator fun invoke(argument: BoardAnimation?) {
        argument?.let { animation ->
            fragment.lifecycleScope.launch {
                moveFeedback(animation, fragment)
            }
            // The feedback runs later in the lifecycle scope, while the live value is cleared at
            // once.
            fragment.viewModel.boardAnimationLive.value = null
        }
    }

    operator fun invoke(argument: List<Position>?) {
        // Cancel the resume file write started for the previous position.
        fragment.newPositionJob?.cancel("New position available")

        // An empty list still cancels the old write but starts no new one. A null list throws.
        if (argument!!.isNotEmpty()) {
            fragment.newPositionJob =
                CoroutineScope(Dispatchers.IO).launch {
                    ResumeFileSaver(fragment, argument)()
                }
        }
    }

    operator fun invoke() {
        fragment.handleBackNavigation()
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(argument: Any?): Unit = when (kind) {
        // Kind 0 ignores the argument. Kinds 2, 3, 4 and 9 take a Boolean, while 6, 7 and any kind
        // above 10 take an Int. A value of the wrong type throws ClassCastException, but the List
        // cast checks only that the value is a List.
        0 -> invoke()
        1 -> invoke(argument as BoardAnimation?)
        2 -> invoke(argument as Boolean?)
        3 -> invoke(argument as Boolean?)
        4 -> invoke(argument as Boolean?)
        5 -> invoke(argument as List<Position>?)
        6 -> invoke(argument as Int?)
        7 -> invoke(argument as Int?)
        8 -> invoke(argument as RoundEndOutcome?)
        9 -> invoke(argument as Boolean?)
        10 -> invoke(argument as StandardMessageNotification?)
        else -> invoke(argument as Int?)
    }
}
