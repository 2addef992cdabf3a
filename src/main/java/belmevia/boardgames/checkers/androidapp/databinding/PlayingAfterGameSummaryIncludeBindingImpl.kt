/*
 * Binds the after-game summary layout to a playing ViewModel, turning its LiveData values into
 * confetti and star animations, button slides, ranking fades, title text and button enablement.
 * Each of ten observed LiveData slots has a change handler that only sets one dirty bit.
 * setViewModel and invalidateAll set the two high bits, and the rebind they request later runs
 * executeBindings. executeBindings snapshots and clears the bits under the object lock, re-reads
 * and re-registers only the LiveData whose masks match, then pushes the values into the views.
 * Clicks on the replay and stand-up buttons come back through _internalCallbackOnClick with source
 * ids 1 and 2.
 */
package belmevia.boardgames.checkers.androidapp.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.Nullable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import belmevia.boardgames.checkers.androidapp.R
import belmevia.boardgames.checkers.androidapp.generated.callback.OnClickListener
import belmevia.boardgames.checkers.androidapp.playing.RoundEndOutcome
import belmevia.boardgames.checkers.androidapp.playing.ViewModel
import belmevia.boardgames.checkers.androidapp.playing.throwCelebrationConfettiToLeft
import belmevia.boardgames.checkers.androidapp.playing.throwCelebrationConfettiToRight
import belmevia.boardgames.checkers.androidapp.playing.blinkCelebrationStar
import belmevia.boardgames.checkers.androidapp.playing.fadeInRanking
import belmevia.boardgames.checkers.androidapp.playing.replayCoroutine
import belmevia.boardgames.checkers.androidapp.playing.fadeInRankingVariation
import belmevia.boardgames.checkers.androidapp.playing.setAfterGameTitleStyle
import belmevia.boardgames.checkers.androidapp.playing.animateAfterGameSummaryTitle
import belmevia.boardgames.checkers.androidapp.setVerticalBias
import belmevia.boardgames.checkers.androidapp.slideFromRightToLeft
import belmevia.boardgames.checkers.androidapp.slideFromLeftToRight
import belmevia.boardgames.checkers.androidapp.aftergamesummary.moveAfterGameSummaryIcon
import belmevia.boardgames.checkers.androidapp.aftergamesummary.fadeInAfterGameSummaryBackground

/**
 * Implements OnClickListener.Listener so both button listeners created in the constructor call
 * back into _internalCallbackOnClick on this binding.
 */
open class PlayingAfterGameSummaryIncludeBindingImpl : PlayingAfterGameSummaryIncludeBinding, OnClickListener.Listener {

    /**
     * mCallback11 is created with source id 2 and goes on the stand-up button; mCallback10 uses id
     * 1 and goes on the replay button.
     */
    @Nullable
    private val mCallback11: View.OnClickListener?
    @Nullable
    private val mCallback10: View.OnClickListener?

    private var mDirtyFlags = -1L

    /**
     * mapBindings fills a 30-entry array from the view tree, and the three guidelines are located
     * through sViewsWithIds at indices 27 to 29.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 30, sIncludes, sViewsWithIds)
    )

    /**
     * The 10 passed to super is the number of LiveData slots this binding observes (0 to 9). The
     * casts fix which array index backs each view property, so they must agree with sViewsWithIds.
     */
    private constructor(bindingComponent: DataBindingComponent?, view: View, bindings: Array<Any?>) : super(
        bindingComponent,
        view,
        10,
        bindings[8] as ImageView,
        bindings[17] as ImageView,
        bindings[18] as ImageView,
        bindings[19] as ImageView,
        bindings[9] as ImageView,
        bindings[10] as ImageView,
        bindings[11] as ImageView,
        bindings[12] as ImageView,
        bindings[13] as ImageView,
        bindings[14] as ImageView,
        bindings[15] as ImageView,
        bindings[16] as ImageView,
        bindings[2] as ImageView,
        bindings[3] as ImageView,
        bindings[4] as ImageView,
        bindings[5] as ImageView,
        bindings[6] as ImageView,
        bindings[7] as ImageView,
        bindings[29] as Guideline,
        bindings[27] as Guideline,
        bindings[26] as Button,
        bindings[21] as TextView,
        bindings[20] as TextView,
        bindings[23] as Button,
        bindings[1] as ImageView,
        bindings[22] as TextView,
        bindings[28] as Guideline,
        bindings[0] as ConstraintLayout,
        bindings[24] as Button,
        bindings[25] as Button
    ) {

        // Clears the tag on each of the 27 views at indices 0 to 26 once they have been found; the
        // guidelines are not touched.
        this.confetti1.setTag(null)
        this.confetti10.setTag(null)
        this.confetti11.setTag(null)
        this.confetti12.setTag(null)
        this.confetti2.setTag(null)
        this.confetti3.setTag(null)
        this.confetti4.setTag(null)
        this.confetti5.setTag(null)
        this.confetti6.setTag(null)
        this.confetti7.setTag(null)
        this.confetti8.setTag(null)
        this.confetti9.setTag(null)
        this.confettiStar1.setTag(null)
        this.confettiStar2.setTag(null)
        this.confettiStar3.setTag(null)
        this.confettiStar4.setTag(null)
        this.confettiStar5.setTag(null)
        this.confettiStar6.setTag(null)
        this.quitButton.setTag(null)
        this.ranking.setTag(null)
        this.rankingVariation.setTag(null)
        this.replayButton.setTag(null)
        this.resultIcon.setTag(null)
        this.resultText.setTag(null)
        this.rootLayout.setTag(null)
        this.saveReplayButton.setTag(null)
        this.standUpButton.setTag(null)
        setRootTag(view)

        // Both listeners must exist before the rebind requested by invalidateAll attaches them to
        // the buttons.
        this.mCallback11 = OnClickListener(this, 2)
        this.mCallback10 = OnClickListener(this, 1)
        invalidateAll()
    }

    /**
     * Replaces the flags with 2048 instead of ORing it in. Every mask in executeBindings includes
     * 2048, so the next pass recomputes every view. The click listeners are attached only on
     * passes that carry this bit.
     */
    override fun invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2048
        }
        this.requestRebind()
    }

    /**
     * Stays true while any bit is set, that is, until executeBindings has taken and cleared the
     * flags.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return this.mDirtyFlags != 0L
        }
    }

    /**
     * Only variable id 14, the view model, is accepted, and a null value is passed on as a null
     * view model. Any other id returns false so the caller knows it was not handled.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (14 != variableId) {
            return false
        }

        setViewModel(variable as ViewModel?)
        return  true
    }

    /**
     * Bit 1024 is in the masks for slots 0 to 8, so the next pass re-reads and re-registers them
     * against the new view model. Slot 9 follows only when not busy. The listeners are not
     * attached again, because 2048 is not set.
     */
    override fun setViewModel(viewModel: ViewModel?) {
        this.mViewModel = viewModel

        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 1024
        }

        this.notifyPropertyChanged(14)
        super.requestRebind()
    }

    /**
     * localFieldId is the slot number passed to updateLiveDataRegistration in executeBindings. A
     * handler's name need not match the property registered in its slot; for example, slot 5 holds
     * waitingForOpponent.
     */
    override fun onFieldChange(localFieldId: Int, viewModel: Any, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelRoundEndOutcome(viewModel as LiveData<RoundEndOutcome>, fieldId)
            1 -> return onChangeViewModelAfterGameCelebrationRelevant(viewModel as LiveData<Boolean>, fieldId)
            2 -> return onChangeViewModelAfterGameSummaryVisible(viewModel as MutableLiveData<Boolean>, fieldId)
            3 -> return onChangeViewModelReplaySaving(viewModel as MutableLiveData<Boolean>, fieldId)
            4 -> return onChangeViewModelAfterRoundPlayerRanking(viewModel as MutableLiveData<Int>, fieldId)
            5 -> return onChangeViewModelGameEnded(viewModel as MutableLiveData<Boolean>, fieldId)
            6 -> return onChangeViewModelAfterRoundPlayerRankingVariation(viewModel as MutableLiveData<Int>, fieldId)
            7 -> return onChangeViewModelAfterGameSummaryTitleTextResource(viewModel as LiveData<Int>, fieldId)
            8 -> return onChangeViewModelKicked(viewModel as MutableLiveData<Boolean>, fieldId)
            9 -> return onChangeViewModelReplaySaved(viewModel as MutableLiveData<Boolean>, fieldId)
            else -> return false
        }
    }

    /**
     * Every handler follows one pattern. Only field id 0 ORs in that slot's bit (here 1 for slot
     * 0) and returns true to ask for a rebind. Any other id returns false and changes nothing.
     */
    private fun onChangeViewModelRoundEndOutcome(roundEndOutcome: LiveData<RoundEndOutcome>, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 1
            }
            return true
        }
        return false
    }

    /**
     * Slot 1 holds messagesLive, and its bit 2 drives the confetti and star block.
     */
    private fun onChangeViewModelAfterGameCelebrationRelevant(afterGameCelebrationRelevant: LiveData<Boolean>, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 2
            }
            return true
        }
        return false
    }

    /**
     * Slot 7 holds defeatSummaryLive, and its bit 128 refreshes the title text.
     */
    private fun onChangeViewModelAfterGameSummaryTitleTextResource(afterGameSummaryTitleTextResource: LiveData<Int>, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 128
            }
            return true
        }
        return false
    }

    /**
     * Slot 2 holds defeatLive, and its bit 4 re-runs the slide, move and fade calls.
     */
    private fun onChangeViewModelAfterGameSummaryVisible(afterGameSummaryVisible: MutableLiveData<Boolean>, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 4
            }
            return true
        }
        return false
    }

    /**
     * Slot 4 holds resultLive, and its bit 16 feeds fadeInRanking.
     */
    private fun onChangeViewModelAfterRoundPlayerRanking(afterRoundPlayerRanking: MutableLiveData<Int>, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 16
            }
            return true
        }
        return false
    }

    /**
     * Slot 6 holds drawOffersLive, and its bit 64 feeds fadeInRankingVariation.
     */
    private fun onChangeViewModelAfterRoundPlayerRankingVariation(afterRoundPlayerRankingVariation: MutableLiveData<Int>, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 64
            }
            return true
        }
        return false
    }

    /**
     * Slot 5 holds waitingForOpponent. Its bit 32 recomputes the quit-button bias and the
     * visibility of the replay and stand-up buttons.
     */
    private fun onChangeViewModelGameEnded(gameEnded: MutableLiveData<Boolean>, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 32
            }
            return true
        }
        return false
    }

    /**
     * Slot 8 holds interactive, and its bit 256 toggles whether the replay and stand-up buttons
     * are enabled.
     */
    private fun onChangeViewModelKicked(kicked: MutableLiveData<Boolean>, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 256
            }
            return true
        }
        return false
    }

    /**
     * Slot 9 holds interactionFlag. Its bit 512 lies inside mask 0xe08, so it re-runs the busy
     * block and the save-replay enablement.
     */
    private fun onChangeViewModelReplaySaved(replaySaved: MutableLiveData<Boolean>, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 512
            }
            return true
        }
        return false
    }

    /**
     * Slot 3 holds busyFlag. Its bit 8 re-decides whether interactionFlag is read and whether
     * save-replay is enabled.
     */
    private fun onChangeViewModelReplaySaving(replaySaving: MutableLiveData<Boolean>, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags = this.mDirtyFlags or 8
            }
            return true
        }
        return false
    }

    /**
     * Takes the flags and clears them in one locked step, so a LiveData change that arrives
     * mid-pass sets a fresh bit for the next pass instead of being lost.
     */
    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }

        // With a null view model every slot is registered with null. Values read through safeUnbox
        // then become false, and the title falls back to the ongoing-game string.
        val viewModel = this.mViewModel
        var viewModelRoundEndOutcome: LiveData<RoundEndOutcome>? = null
        var viewModelDuelMode = false
        var viewModelWaitingForOpponent: LiveData<Boolean>? = null
        var viewModelWaitingForOpponentValue = false
        var viewModelNotWaitingForOpponent = false
        var viewModelQuitButtonVerticalBias = 0.0f
        var viewModelReplayButtonVisibility = 0
        var viewModelMessages: LiveData<Boolean?>? = null
        var viewModelMessagesValue = false
        var viewModelDefeat: MutableLiveData<Boolean>? = null
        var viewModelDefeatValue = false
        var viewModelBusyFlag: MutableLiveData<Boolean>? = null
        var viewModelNotBusy = false
        var viewModelAfterRoundPlayerRanking: MutableLiveData<Int?>? = null
        var viewModelAfterRoundPlayerRankingValue: Int? = null
        var viewModelAfterRoundPlayerRankingVariation: MutableLiveData<Int?>? = null
        var viewModelAfterRoundPlayerRankingVariationValue: Int? = null
        var viewModelAfterGameSummaryTitleTextResource: LiveData<Int>? = null
        var viewModelAfterGameSummaryTitleTextResourceValue: Int? = null
        var viewModelAfterGameSummaryTitleTextResourceValue1 = false
        var viewModelInteractive: MutableLiveData<Boolean>? = null
        var viewModelInteractiveValue = false
        var viewModelInteractionFlag: MutableLiveData<Boolean>? = null
        var viewModelInteractionFlagValue = false

        // 0xfff covers all twelve bits from 1 to 2048. Each inner mask is one slot bit plus 1024
        // and 2048; for example, 0xc01 = 2048 + 1024 + 1.
        if (dirtyFlags and 0x00000fffL != 0L) {
            if (dirtyFlags and 0x00000c01L != 0L) {
                if (viewModel != null) {
                    viewModelRoundEndOutcome = viewModel.victoryLive
                }
                // Points slot 0's observation at the current LiveData, or at null when no view
                // model is bound, on every pass that reaches this block.
                updateLiveDataRegistration(0, viewModelRoundEndOutcome)
            }
            if (dirtyFlags and 0x00000c20L != 0L) {
                if (viewModel != null) {
                    viewModelDuelMode = viewModel.duelMode
                    viewModelWaitingForOpponent = viewModel.waitingForOpponent
                }
                updateLiveDataRegistration(5, viewModelWaitingForOpponent)
                // From here the local holds the negation: it is true when the view model is null
                // or not in duel mode.
                viewModelDuelMode = !(viewModelDuelMode)
                if (dirtyFlags and 0x00000c20L != 0L) {
                    dirtyFlags = if (viewModelDuelMode) dirtyFlags or 0x00080000 else dirtyFlags or 0x00040000
                }
                viewModelWaitingForOpponentValue = ViewDataBinding.safeUnbox(viewModelWaitingForOpponent?.value)
                if (dirtyFlags and 0x00000c20L != 0L) {
                    dirtyFlags = if (viewModelWaitingForOpponentValue) dirtyFlags or 0x00002000 else dirtyFlags or 0x00001000
                }
                // When waiting is false, the bias becomes 1.0 and the replay button is VISIBLE.
                // When waiting is true, the bias stays 0.0 and the replay button is GONE.
                if (!viewModelWaitingForOpponentValue) {
                    viewModelQuitButtonVerticalBias = 1.0f
                }
                viewModelNotWaitingForOpponent = !(viewModelWaitingForOpponentValue)
                if (dirtyFlags and 0x00000c20L != 0L) {
                    dirtyFlags = if (viewModelNotWaitingForOpponent) dirtyFlags or 0x00800000 else dirtyFlags or 0x00400000
                }
                viewModelReplayButtonVisibility = if (viewModelNotWaitingForOpponent) View.VISIBLE else View.GONE
            }
            if (dirtyFlags and 0x00000c02L != 0L) {
                if (viewModel != null) {
                    viewModelMessages = viewModel.messagesLive
                }
                updateLiveDataRegistration(1, viewModelMessages)
                viewModelMessagesValue = ViewDataBinding.safeUnbox(viewModelMessages?.value)
            }
            if (dirtyFlags and 0x00000c04L != 0L) {
                if (viewModel != null) {
                    viewModelDefeat = viewModel.defeatLive
                }
                updateLiveDataRegistration(2, viewModelDefeat)
                viewModelDefeatValue = ViewDataBinding.safeUnbox(viewModelDefeat?.value)
            }
            if (dirtyFlags and 0x00000e08L != 0L) {
                if (viewModel != null) {
                    viewModelBusyFlag = viewModel.busyFlag
                }
                updateLiveDataRegistration(3, viewModelBusyFlag)
                // safeUnbox turns a null busy value into false, so a missing value counts as not
                // busy.
                viewModelNotBusy = !(ViewDataBinding.safeUnbox(viewModelBusyFlag?.value))
                if (dirtyFlags and 0x00000e08L != 0L) {
                    // Bit 0x8000 records "not busy" and gates the interactionFlag read further
                    // down.
                    dirtyFlags = if (viewModelNotBusy) dirtyFlags or 0x00008000 else dirtyFlags or 0x00004000
                }
            }
            if (dirtyFlags and 0x00000c10L != 0L) {
                if (viewModel != null) {
                    viewModelAfterRoundPlayerRanking = viewModel.resultLive
                }
                updateLiveDataRegistration(4, viewModelAfterRoundPlayerRanking)
                // The ranking stays nullable and goes to fadeInRanking as it is, without unboxing.
                viewModelAfterRoundPlayerRankingValue = viewModelAfterRoundPlayerRanking?.value
            }
            if (dirtyFlags and 0x00000c40L != 0L) {
                if (viewModel != null) {
                    viewModelAfterRoundPlayerRankingVariation = viewModel.drawOffersLive
                }
                updateLiveDataRegistration(6, viewModelAfterRoundPlayerRankingVariation)
                viewModelAfterRoundPlayerRankingVariationValue =
                    viewModelAfterRoundPlayerRankingVariation?.value
            }
            if (dirtyFlags and 0x00000c80L != 0L) {
                if (viewModel != null) {
                    viewModelAfterGameSummaryTitleTextResource =
                        viewModel.defeatSummaryLive
                }
                updateLiveDataRegistration(7, viewModelAfterGameSummaryTitleTextResource)
                viewModelAfterGameSummaryTitleTextResourceValue = viewModelAfterGameSummaryTitleTextResource?.value
                // A null title resource is recorded here and replaced by the ongoing-game string
                // below.
                viewModelAfterGameSummaryTitleTextResourceValue1 = viewModelAfterGameSummaryTitleTextResourceValue == null
                if (dirtyFlags and 0x00000c80L != 0L) {
                    dirtyFlags =
                        if (viewModelAfterGameSummaryTitleTextResourceValue1) dirtyFlags or 0x00020000 else dirtyFlags or 0x00010000
                }
            }
            if (dirtyFlags and 0x00000d00L != 0L) {
                if (viewModel != null) {
                    viewModelInteractive = viewModel.interactive
                }
                updateLiveDataRegistration(8, viewModelInteractive)
                // Inverted: the local is true when interactive is false or null, and that value
                // enables the replay and stand-up buttons.
                viewModelInteractiveValue = !(ViewDataBinding.safeUnbox(viewModelInteractive?.value))
            }
        }
        // batch finished

        val viewModelAfterGameSummaryTitleTextResourceValue1JavaLangObjectNull = if (dirtyFlags and 0x00000c80L != 0L) {
            // A null defeatSummaryLive gives R.string.playing_after_game_summary_ongoing, and a
            // resource id gives that id. The !! runs only in the non-null branch. The 0 is never
            // applied, because setText below uses the same mask.
            if (viewModelAfterGameSummaryTitleTextResourceValue1) R.string.playing_after_game_summary_ongoing else viewModelAfterGameSummaryTitleTextResourceValue!!
        } else {
            0
        }
        val viewModelDuelModeJavaLangObjectNull = if (dirtyFlags and 0x00000c20L != 0L) {
            // Stand-up is shown only when the negated duel flag and not-waiting are both true. For
            // example, duelMode false and waiting false gives VISIBLE, while duelMode true gives
            // GONE.
            if (viewModelDuelMode) viewModelNotWaitingForOpponent else false
        } else {
            false
        }
        if (dirtyFlags and 0x00000c20L != 0L) {
            dirtyFlags = if (viewModelDuelModeJavaLangObjectNull) dirtyFlags or 0x00200000 else dirtyFlags or 0x00100000
        }
        val viewModelDuelModeViewModelWaitingForOpponentValueJavaLangObjectNull = if (dirtyFlags and 0x00000c20L != 0L) {
            if (viewModelDuelModeJavaLangObjectNull) View.VISIBLE else View.GONE
        } else {
            0
        }
        // The replay-saved state is only observed while no replay is being saved
        if (dirtyFlags and 0x00008000L != 0L) {
            if (viewModel != null) {
                viewModelInteractionFlag = viewModel.interactionFlag
            }
            // Slot 9 is registered only on passes where 0x8000 was set above, so while busy it
            // keeps whatever registration it already had.
            updateLiveDataRegistration(9, viewModelInteractionFlag)
            viewModelInteractionFlagValue = !(ViewDataBinding.safeUnbox(viewModelInteractionFlag?.value))
        }
        val viewModelBusyFlagJavaLangObjectNull = if (dirtyFlags and 0x00000e08L != 0L) {
            // Save-replay is enabled only when the view model is not busy and interactionFlag is
            // false or null. When busy, interactionFlag is not read and the result is false.
            if (viewModelNotBusy) viewModelInteractionFlagValue else false
        } else {
            false
        }
        if (dirtyFlags and 0x00000c02L != 0L) {
            // The twelve confetti views are split between left and right throws, and the six stars
            // blink. All are driven by the same messagesLive value.
            throwCelebrationConfettiToLeft(this.confetti1, viewModelMessagesValue)
            throwCelebrationConfettiToRight(this.confetti10, viewModelMessagesValue)
            throwCelebrationConfettiToLeft(this.confetti11, viewModelMessagesValue)
            throwCelebrationConfettiToRight(this.confetti12, viewModelMessagesValue)
            throwCelebrationConfettiToRight(this.confetti2, viewModelMessagesValue)
            throwCelebrationConfettiToLeft(this.confetti3, viewModelMessagesValue)
            throwCelebrationConfettiToRight(this.confetti4, viewModelMessagesValue)
            throwCelebrationConfettiToLeft(this.confetti5, viewModelMessagesValue)
            throwCelebrationConfettiToRight(this.confetti6, viewModelMessagesValue)
            throwCelebrationConfettiToRight(this.confetti7, viewModelMessagesValue)
            throwCelebrationConfettiToLeft(this.confetti8, viewModelMessagesValue)
            throwCelebrationConfettiToLeft(this.confetti9, viewModelMessagesValue)
            blinkCelebrationStar(this.confettiStar1, viewModelMessagesValue)
            blinkCelebrationStar(this.confettiStar2, viewModelMessagesValue)
            blinkCelebrationStar(this.confettiStar3, viewModelMessagesValue)
            blinkCelebrationStar(this.confettiStar4, viewModelMessagesValue)
            blinkCelebrationStar(this.confettiStar5, viewModelMessagesValue)
            blinkCelebrationStar(this.confettiStar6, viewModelMessagesValue)
        }
        if (dirtyFlags and 0x00000c20L != 0L) {
            // Bias, replay visibility and stand-up visibility all derive from waitingForOpponent
            // and duel mode, so they share mask 0xc20.
            setVerticalBias(this.quitButton, viewModelQuitButtonVerticalBias)
            this.replayButton.visibility = viewModelReplayButtonVisibility
            this.standUpButton.visibility = viewModelDuelModeViewModelWaitingForOpponentValueJavaLangObjectNull
        }
        if (dirtyFlags and 0x00000c04L != 0L) {
            // All seven calls are keyed on defeatLive. The last argument to the slide calls rises
            // through 0, 700, 1100 and 1500 across the quit, replay, save-replay and stand-up
            // buttons.
            slideFromRightToLeft(this.quitButton, viewModelDefeatValue, 0L)
            slideFromLeftToRight(this.replayButton, viewModelDefeatValue, 700L)
            moveAfterGameSummaryIcon(this.resultIcon, viewModelDefeatValue)
            animateAfterGameSummaryTitle(this.resultText, viewModelDefeatValue)
            fadeInAfterGameSummaryBackground(this.rootLayout, viewModelDefeatValue)
            slideFromLeftToRight(this.saveReplayButton, viewModelDefeatValue, 1100L)
            slideFromLeftToRight(this.standUpButton, viewModelDefeatValue, 1500L)
        }
        if (dirtyFlags and 0x00000c10L != 0L) {
            fadeInRanking(this.ranking, viewModelAfterRoundPlayerRankingValue)
        }
        if (dirtyFlags and 0x00000c40L != 0L) {
            fadeInRankingVariation(this.rankingVariation, viewModelAfterRoundPlayerRankingVariationValue)
        }
        // Bit 0x800 comes only from invalidateAll, so swapping the view model does not re-attach
        // the listeners.
        if (dirtyFlags and 0x00000800L != 0L) {
            this.replayButton.setOnClickListener(this.mCallback10)
            this.standUpButton.setOnClickListener(this.mCallback11)
        }
        if (dirtyFlags and 0x00000d00L != 0L) {
            this.replayButton.isEnabled = viewModelInteractiveValue
            this.standUpButton.isEnabled = viewModelInteractiveValue
        }
        if (dirtyFlags and 0x00000c01L != 0L) {
            // Passes victoryLive's current value directly, possibly null, without unboxing.
            setAfterGameTitleStyle(this.resultText, viewModelRoundEndOutcome?.value)
        }
        if (dirtyFlags and 0x00000c80L != 0L) {
            this.resultText.setText(viewModelAfterGameSummaryTitleTextResourceValue1JavaLangObjectNull)
        }
        if (dirtyFlags and 0x00000e08L != 0L) {
            this.saveReplayButton.isEnabled = viewModelBusyFlagJavaLangObjectNull
        }
    }

    /**
     * Dispatches on the source id given to each OnClickListener: 2 is the stand-up button and 1 is
     * the replay button. Both do nothing when no view model is bound.
     */
    final override fun _internalCallbackOnClick(sourceId: Int, callbackArg0: View?) {
        when(sourceId) {
            2 -> {
                val gameViewModel = this.mViewModel
                if (gameViewModel != null) {
                    gameViewModel.requestRestart()
                }
            }
            1 -> {
                val gameViewModel = this.mViewModel
                if (gameViewModel != null) {
                    // A replay starts only when interactive is not true; null counts as not
                    // interactive, matching the enablement rule in executeBindings.
                    if (gameViewModel.interactive.value != true) {
                        // viewModelScope ties the coroutine to the view model, so it is cancelled
                        // when the view model is cleared.
                        gameViewModel.viewModelScope.launch {
                            // Hides the summary before the replay in the same coroutine, so the
                            // next round starts from reset LiveData.
                            gameViewModel.defeatLive.value = false
                            replayCoroutine(gameViewModel)
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * There are no included layouts, so mapBindings gets nothing from sIncludes.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        /**
         * Views found by id are stored at these indices, which must match the casts in the private
         * constructor.
         */
        private val sViewsWithIds = SparseIntArray().apply {
            put(R.id.left_guideline, 27)
            put(R.id.right_guideline, 28)
            put(R.id.horizontal_guideline, 29)
        }
    }
}
