/*
 * Binding adapters called by generated data-binding code when the named layout attributes change:
 * one puts a winner icon into a TextView's start or end drawable slot, one hands GameSummary
 * entries to the list's adapter, and one starts or stops an animated icon.
 */
package belmevia.boardgames.checkers.androidapp.replays

import android.graphics.drawable.AnimatedVectorDrawable
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.widget.TextViewCompat
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import belmevia.boardgames.checkers.androidapp.R

@BindingAdapter("kb_replays_showWinner", "kb_replays_winnerDrawablePosition")
fun showWinner(view: TextView, winner: Boolean, drawablePosition: Int) {
    // Index 0 is the start slot and index 2 the end slot.
    val compoundDrawablesRelative = TextViewCompat.getCompoundDrawablesRelative(/* textView = */ view)
    when {
        // Not a winner: the current start and end drawables are kept, and top and bottom are
        // cleared.
        !winner -> TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(
            view,
            compoundDrawablesRelative[0],
            null,
            compoundDrawablesRelative[2],
            null
        )
        else -> {
            // A negative position puts the winner icon at the start, a positive one at the end
            val whitePieceImage = when {
                drawablePosition < 0 -> AppCompatResources.getDrawable(view.context, R.drawable.replays_winner)
                else -> compoundDrawablesRelative[0]
            }

            val blackPieceImage = when {
                // Example: position 1 keeps the start drawable and puts the winner icon at the
                // end, while position 0 changes neither slot.
                drawablePosition > 0 -> AppCompatResources.getDrawable(view.context, R.drawable.replays_winner)
                else -> compoundDrawablesRelative[2]
            }
            TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(
                view,
                whitePieceImage,
                null,
                blackPieceImage,
                null
            )
        }
    }
}

@BindingAdapter("kb_replays_gamesSummaries")
fun updateGamesSummaries(view: RecyclerView, entries: List<GameSummary>) {
    // The RecyclerView must already hold a GamesSummariesListAdapter, or this cast throws.
    val adapter = view.adapter as GamesSummariesListAdapter

    adapter.submitList(entries)
}

@BindingAdapter("kb_replays_searchingBestMoves")
fun moveAfterGameSummaryIcon(view: ImageView, searching: Boolean) {
    // Any other kind of drawable gives null, so the flag then has no effect.
    val animation = view.drawable as? AnimatedVectorDrawable
    when (searching) {
        true -> animation?.start()
        else -> animation?.stop()
    }
}
