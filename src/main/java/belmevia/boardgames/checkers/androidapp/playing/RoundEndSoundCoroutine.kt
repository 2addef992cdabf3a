/*
 * Picks the after-game summary track that matches how the round ended and hands it to the
 * fragment's sounds player, with false as the second argument. A null outcome plays nothing.
 */
package belmevia.boardgames.checkers.androidapp.playing

import belmevia.boardgames.checkers.androidapp.R

suspend fun playRoundEndSound(
    outcome: RoundEndOutcome?,
    fragment: GameFragment
) {
    // A null outcome reaches the empty else branch.
    when (outcome) {
        RoundEndOutcome.Victory ->
            fragment.soundsPlayer.playMusicIfNeeded(R.raw.playing_after_game_summary_victory, false)
        RoundEndOutcome.Defeat ->
            fragment.soundsPlayer.playMusicIfNeeded(R.raw.playing_after_game_summary_defeat, false)
        RoundEndOutcome.Neutral ->
            fragment.soundsPlayer.playMusicIfNeeded(R.raw.playing_after_game_summary_neutral, false)
        else -> {}
    }
}
