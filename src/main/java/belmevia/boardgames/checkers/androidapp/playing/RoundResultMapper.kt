/*
 * Maps a finished round to either a RoundEndOutcome or a summary string resource id, chosen by a
 * fixed discriminator, reading the player's sides and colour options from the view model on each
 * call.
 */
package belmevia.boardgames.checkers.androidapp.playing

import androidx.arch.core.util.Function
import evaluation.RoundEnded
import belmevia.boardgames.checkers.androidapp.R
import belmevia.boardgames.checkers.model.darks
import belmevia.boardgames.checkers.model.whites

/**
 * A generic purpose mapper to map a [RoundEnded] state into different output values.
 */
class RoundResultMapper(
    val viewModel: ViewModel,
    val discriminator: Int,
) : Function<RoundEnded, Any> {

    override fun apply(input: RoundEnded): Any {
        // toggle implementation based on received discriminator value
        return if (discriminator == RETURN_ROUND_OUTCOME) {
            val winningSides = input.winningSides
            if (winningSides.isEmpty()) RoundEndOutcome.Neutral
            else if (viewModel.playerDelegate.sides != winningSides && viewModel.playerDelegate.sides.size != 2) RoundEndOutcome.Defeat
            else RoundEndOutcome.Victory
        } else {
            val winningSides = input.winningSides
            val playerSides = viewModel.playerDelegate.sides
            when {
                winningSides.isEmpty() -> R.string.playing_after_game_summary_draw
                // Unless the player holds exactly one side, the winning colour is announced;
                // whites is tested before darks.
                winningSides.contains(whites) && !viewModel.useYellowInsteadOfWhite && playerSides.size != 1 -> R.string.playing_after_game_summary_whites_victory
                winningSides.contains(whites) && viewModel.useYellowInsteadOfWhite && playerSides.size != 1 -> R.string.playing_after_game_summary_yellows_victory
                winningSides.contains(darks) && viewModel.useRedInsteadOfBlack && playerSides.size != 1 -> R.string.playing_after_game_summary_reds_victory
                winningSides.contains(darks) && playerSides.size != 1 -> R.string.playing_after_game_summary_blacks_victory
                // Reached when the player holds exactly one side, or when the winners include
                // neither whites nor darks.
                playerSides == winningSides -> R.string.playing_after_game_summary_victory
                else -> R.string.playing_after_game_summary_defeat
            }
        }
    }

    companion object {

        // Maps to a [RoundEndOutcome]; any other value maps to a summary string resource.
        const val RETURN_ROUND_OUTCOME = 0
    }
}
