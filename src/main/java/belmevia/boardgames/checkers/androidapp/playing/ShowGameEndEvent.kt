/*
 * Picks a string resource id describing how the game ended and passes it, with the activity, to
 * events.incrementEvent. Duel and remote modes ignore the outcome. Remote mode splits only on
 * whether the game is private. AI games choose among nine ids, one for each pairing of outcome and
 * skill level.
 */
package belmevia.boardgames.checkers.androidapp.playing

import ai.Difficulty
import androidx.fragment.app.FragmentActivity
import belmevia.boardgames.checkers.androidapp.GameMode
import belmevia.boardgames.checkers.androidapp.R

@Suppress("RedundantSuspendModifier")
suspend fun GameFragment.showGameEndEvent(
    activity: FragmentActivity,
    roundOutcome: RoundEndOutcome
) {
    // Counts one event per game end; the id depends on the mode, and for AI games also on
    // the outcome and skill level.
    events.incrementEvent(
        activity, when (gameContext.gameMode) {
            // Duels use a single id whatever the outcome.
            GameMode.Duel -> R.string.technical_duel_game_end_id
            // These whens are expressions over enums, so adding an outcome or difficulty will not
            // compile until a branch is added here.
            GameMode.Ai -> when (roundOutcome) {
                // For example, a victory at Intermediate produces
                // technical_intermediate_game_win_event_id.
                RoundEndOutcome.Victory -> when (gameContext.skillLevel) {
                    Difficulty.Beginner -> R.string.technical_beginner_game_win_event_id
                    Difficulty.Intermediate -> R.string.technical_intermediate_game_win_event_id
                    Difficulty.Expert -> R.string.technical_expert_game_win_event_id
                }
                RoundEndOutcome.Defeat -> when (gameContext.skillLevel) {
                    Difficulty.Beginner -> R.string.technical_beginner_game_loss_event_id
                    Difficulty.Intermediate -> R.string.technical_intermediate_game_loss_event_id
                    Difficulty.Expert -> R.string.technical_expert_game_loss_event_id
                }
                // A neutral outcome is counted with the draw ids.
                RoundEndOutcome.Neutral -> when (gameContext.skillLevel) {
                    Difficulty.Beginner -> R.string.technical_beginner_game_draw_event_id
                    Difficulty.Intermediate -> R.string.technical_intermediate_game_draw_event_id
                    Difficulty.Expert -> R.string.technical_expert_game_draw_event_id
                }
            }
            // The property name needs backticks because private is a Kotlin modifier keyword.
            GameMode.Remote -> if (gameContext.`private`) {
                R.string.technical_private_online_game_end_event_id
            } else {
                R.string.technical_public_online_game_end_id
            }
        }
    )
}
