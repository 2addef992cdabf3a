package belmevia.boardgames.checkers.androidapp.playing

import androidx.fragment.app.FragmentActivity
import belmevia.boardgames.checkers.androidapp.GameMode
import belmevia.boardgames.checkers.androidapp.R

@Suppress("RedundantSuspendModifier")
suspend fun GameFragment.showGameEndEvent(
    activity: FragmentActivity,
    roundOutcome: RoundEndOutcome
) {
    // Counts one event per game end; the id depends on the mode, and for computer duels also on
    // the outcome and skill level.
    events.incrementEvent(
        activity, when (gameConfig().gameMode) {
            // Technical duels use a single id whatever the outcome.
            GameMode.TechnicalDuel -> R.string.technical_duel_game_end_id
            GameMode.ComputerDuel -> when (roundOutcome) {
                RoundEndOutcome.Winner -> when (gameConfig().skillLevel) {
                    SkillLevel.Beginner -> R.string.technical_beginner_game_win_event_id
                    SkillLevel.Intermediate -> R.string.technical_intermediate_game_win_event_id
                    SkillLevel.Expert -> R.string.technical_expert_game_win_event_id
                }
                RoundEndOutcome.Loser -> when (gameConfig().skillLevel) {
                    SkillLevel.Beginner -> R.string.technical_beginner_game_loss_event_id
                    SkillLevel.Intermediate -> R.string.technical_intermediate_game_loss_event_id
                    SkillLevel.Expert -> R.string.technical_expert_game_loss_event_id
                }
                RoundEndOutcome.Draw -> when (gameConfig().skillLevel) {
                    SkillLevel.Beginner -> R.string.technical_beginner_game_draw_event_id
                    SkillLevel.Intermediate -> R.string.technical_intermediate_game_draw_event_id
                    SkillLevel.Expert -> R.string.technical_expert_game_draw_event_id
                }
            }
            // Online games are split only by whether they are private, not by outcome.
            GameMode.OnlineDuel -> if (gameConfig().`private`) {
                R.string.technical_private_online_game_end_event_id
            } else {
                R.string.technical_public_online_game_end_id
            }
        }
    )
}
