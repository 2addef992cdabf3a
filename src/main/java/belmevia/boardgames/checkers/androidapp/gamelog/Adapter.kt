/*
 * Shows game log entries in a RecyclerView: ListAdapter diffs each submitted list of Entry items
 * with DiffCallback, onCreateViewHolder inflates a GameLogEntryBinding per row, and
 * onBindViewHolder hands the row's binding and entry to updateGameLogEntry.
 */
package belmevia.boardgames.checkers.androidapp.gamelog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import belmevia.boardgames.checkers.androidapp.databinding.GameLogEntryBinding

class Adapter : ListAdapter<Entry, Adapter.GameLogViewHolder>(DiffCallback) {

    companion object {
        /**
         * Both checks use equality, so an entry whose fields change counts as a removal plus an
         * insertion rather than an in-place update.
         */
        object DiffCallback : DiffUtil.ItemCallback<Entry>() {
            override fun areItemsTheSame(oldItem: Entry, newItem: Entry): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: Entry, newItem: Entry): Boolean {
                return oldItem == newItem
            }
        }
    }

    class GameLogViewHolder(
        val binding: GameLogEntryBinding
    ) : RecyclerView.ViewHolder(binding.rootLayout)

    override fun onBindViewHolder(holder: GameLogViewHolder, position: Int) {
        val binding = holder.binding
        val data = getItem(position)
        updateGameLogEntry(binding, data)
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameLogViewHolder {
        val binding = GameLogEntryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return GameLogViewHolder(binding)
    }
}
