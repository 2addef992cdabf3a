/*
 * RecyclerView list adapter for the replay summaries: each row inflates its own data binding,
 * receives its GameSummary, and routes its show-result and watch buttons to the two handler
 * lambdas given at construction. Updates go through submitList, which diffs the new list against
 * the old one with DiffCallback so that only changed rows are rebound. The watch handler always
 * gets false as its third argument.
 */
package belmevia.boardgames.checkers.androidapp.replays

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import belmevia.boardgames.checkers.androidapp.databinding.ReplaysSummaryGameSummaryIncludeBinding

class GamesSummariesListAdapter(
    private val watchRequestHandler: (Uri, Int, Boolean) -> Unit,
    private val showResultHandler: (Uri, Int) -> Unit
) : ListAdapter<GameSummary, GamesSummariesListAdapter.GameSummaryViewHolder>(DiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameSummaryViewHolder {
        val bindingObject = ReplaysSummaryGameSummaryIncludeBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return GameSummaryViewHolder(bindingObject)
    }

    override fun onBindViewHolder(holder: GameSummaryViewHolder, position: Int) {
        val gameSummary = getItem(position)
        // Listeners are set again on each bind because a recycled holder must call back with the
        // summary it now shows, not an earlier one.
        holder.binding.gameSummary = gameSummary

        holder.binding.showResultButton.setOnClickListener {
            showResultHandler(gameSummary.uri, gameSummary.index)
        }
        holder.binding.watchButton.setOnClickListener {
            watchRequestHandler(gameSummary.uri, gameSummary.index, false)
        }
    }

    class GameSummaryViewHolder(val binding: ReplaysSummaryGameSummaryIncludeBinding) : RecyclerView.ViewHolder(binding.rootLayout) {}

    companion object {
        /** The show-result button's handler, as GamesSummariesClickListener calls it. */
        @JvmStatic
        fun onShowResultClick(adapter: GamesSummariesListAdapter, summary: GameSummary, view: View) =
            adapter.showResultHandler(summary.uri, summary.index)

        /** The watch button's handler, as GamesSummariesClickListener calls it. */
        @JvmStatic
        fun onWatchClick(adapter: GamesSummariesListAdapter, summary: GameSummary, view: View) =
            adapter.watchRequestHandler(summary.uri, summary.index, false)

        object DiffCallback : DiffUtil.ItemCallback<GameSummary>() {
            // A row's identity is its Uri plus its index, so several games from one Uri stay
            // distinct rows.
            override fun areItemsTheSame(oldItem: GameSummary, newItem: GameSummary): Boolean {
                return oldItem.uri == newItem.uri &&
                        oldItem.index == newItem.index
            }

            override fun areContentsTheSame(oldItem: GameSummary, newItem: GameSummary): Boolean {
                // Only these three fields decide a redraw, so a change in, say, endDate alone
                // leaves the row as it was.
                return oldItem.game == newItem.game &&
                        oldItem.gameType == newItem.gameType &&
                        oldItem.resultShown == newItem.resultShown
            }
        }
    }
}
