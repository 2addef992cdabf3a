/*
 * Keeps one MediatorLiveData in step with a source: each emitted value reaches invoke, where the
 * integer mode chooses the computation and whether the bottom or top side is read. Results come
 * from view model state such as sides, players, rankings and the durations in sidePlayers.
 */
package belmevia.boardgames.checkers.androidapp.playing

import androidx.lifecycle.MediatorLiveData
import app.game.board.Side

/**
 * Updates [liveData] from a source value; [mode] selects what is computed and
 * whether the bottom or the top side is used.
 */
class LiveDataUpdater(
    private val liveData: MediatorLiveData<*>, private val viewModel: ViewModel,
    private val mode: Int
) :
    (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Modes: 0 active flag, 1 round outcome, 2 and 8 bottom and top score, 3 and 9 bottom and
        // top duration, 4 and 10 duration of the emitted side, 5 to 7 bottom sit-down, anything
        // else top sit-down; a value of the wrong type throws at its cast.
        when (mode) {
            0 -> with(liveData as MediatorLiveData<Boolean?>) { update(value as Boolean) }
            1 -> with(liveData as MediatorLiveData<Boolean?>) { update(value as RoundEndOutcome) }
            2 -> with(liveData as MediatorLiveData<Int?>) { update(value as Map<Side, Int>) }
            3, 9 -> with(liveData as MediatorLiveData<Long?>) { sideDurationUpdate() }
            4, 10 -> with(liveData as MediatorLiveData<Long?>) { update(value as Side) }
            5, 11 -> with(liveData as MediatorLiveData<Boolean?>) { sitDownUpdate() }
            6, 12 -> with(liveData as MediatorLiveData<Boolean?>) { sitDownUpdate() }
            8 -> with(liveData as MediatorLiveData<Int?>) { update(value as Map<Side, Int>) }
            else -> with(liveData as MediatorLiveData<Boolean?>) { sitDownUpdate() }
        }
    }

    private fun MediatorLiveData<Boolean?>.sitDownUpdate() {
        value =
            when (mode) {
                5, 6, 7 -> viewModel.canSitDown(viewModel.bottomSide.value)
                else -> viewModel.canSitDown(viewModel.topSide.value)
            }
    }

    private fun MediatorLiveData<Int?>.update(scores: Map<Side, Int>) {
        val activePlayer = if (mode == 2) viewModel.bottomPlayer.value else viewModel.topPlayer.value

        value =
            when (activePlayer) {
                // No player yields null; otherwise ranking plus the side's score, so ranking 1200
                // with score 30 gives 1230, and a side absent from scores adds 0.
                null -> null
                else ->
                    activePlayer.ranking + (scores[
                        if (mode == 2)
                            viewModel.bottomSide.value!!
                        else
                            viewModel.topSide.value!!
                    ] ?: 0)
            }
    }

    private fun MediatorLiveData<Long?>.update(side: Side) {
        value = viewModel.sidePlayers[side]?.inWholeMilliseconds
    }

    private fun MediatorLiveData<Long?>.sideDurationUpdate() {
        val side =
            when (mode) {
                // Only mode 3 reads the bottom side; an unset side throws at !!.
                3 -> viewModel.bottomSide.value!!
                else -> viewModel.topSide.value!!
            }

        value = viewModel.sidePlayers[side]?.inWholeMilliseconds
    }

    private fun MediatorLiveData<Boolean?>.update(gameActive: Boolean) {
        // True only while active and either victory was reached or playerDelegate holds exactly
        // two sides.
        value =
            gameActive
                    && (viewModel.victoryLive.value == RoundEndOutcome.Victory
                    || viewModel.playerDelegate.sides.size == 2)
    }

    private fun MediatorLiveData<Boolean?>.update(roundOutcome: RoundEndOutcome) {
        value =
            viewModel.defeatLive.value == true
                    && (roundOutcome == RoundEndOutcome.Victory
                    || viewModel.playerDelegate.sides.size == 2)
    }
}
