/*
 * Data-binding adapter that turns a round outcome into the summary label's text and text style.
 */
package belmevia.boardgames.checkers.androidapp.profile

import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.databinding.BindingAdapter
import belmevia.boardgames.checkers.androidapp.R
import belmevia.boardgames.checkers.androidapp.playing.RoundEndOutcome

/**
 * Custom binding adapters for profile.
 */

@BindingAdapter("kb_profile_gameSummaryOutcome")
fun setGameSummaryOutcomeStyle(view: TextView, roundEndOutcome: RoundEndOutcome?) {
    // When there is no outcome, the view keeps its current text and style.
    if (roundEndOutcome == null) {
        return
    }
    // Only Victory and Defeat have their own text and style. Any other outcome uses the draw text
    // and the plain style, so a new outcome shows as a draw unless both when blocks are extended.
    val msgResource = when(roundEndOutcome) {
        RoundEndOutcome.Victory -> R.string.playing_after_game_summary_victory
        RoundEndOutcome.Defeat -> R.string.playing_after_game_summary_defeat
        else -> R.string.playing_after_game_summary_draw
    }
    view.setText(msgResource)
    val styleResource = when (roundEndOutcome) {
        RoundEndOutcome.Victory -> R.style.ProfileGameSummaryPositiveOutcome
        RoundEndOutcome.Defeat -> R.style.ProfileGameSummaryNegativeOutcome
        else -> R.style.ProfileGameSummaryOutcome
    }
    TextViewCompat.setTextAppearance(view, styleResource)
}
