package belmevia.boardgames.checkers.androidapp.playing

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import belmevia.boardgames.checkers.androidapp.databinding.PlayingStandardMessagesListEntryBinding

/**
 * A [ListAdapter] for displaying the list of standard messages in a [RecyclerView].
 */
class StandardMessagesListAdapter(
    //A [onClickHandler] to be executed when a entry was clicked.
    private val onClickListener: (StandardMessage) -> Unit,
) : ListAdapter<StandardMessage, StandardMessagesListAdapter.StandardMessageViewHolder>(
    //Use a [DiffUtil.ItemCallback] for caluclating any diff between two different standard messages to efficiently update any data.
    DiffCallback
) {

    /**
     * Outlines how a [StandardMessage] should be bound to a [RecyclerView.ViewHolder].
     * Sets the onClickHandler and the displayed message text.
     */
    override fun onBindViewHolder(holder: StandardMessageViewHolder, position: Int) {
        // getItem reads the currently submitted list, so the click handler captures the item bound
        // to this position.
        val standardMessage = getItem(position)

        // The listener is set again on every bind because recycled holders would otherwise keep a
        // previous item's handler.
        holder.binding.rootLayout.setOnClickListener { onClickListener(standardMessage) }

        holder.binding.root.setText(standardMessage.messageResource)
    }

    /**
     * Inflates a [StandardMessage] layout resource.
     * Uses viewbinding for accessing the views.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): StandardMessageViewHolder =
        PlayingStandardMessagesListEntryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ).let { binding ->
            StandardMessageViewHolder(binding)
        }

    /**
     * A [RecyclerView.ViewHolder] for a [StandardMessage]. Based on [PlayingStandardMessagesListEntryBinding].
     */
    class StandardMessageViewHolder(
        val binding: PlayingStandardMessagesListEntryBinding
    ) : RecyclerView.ViewHolder(binding.rootLayout)

    companion object {

        /**
         * Defines whether two [StandardMessage]s are the same and whether the content of both are the same.
         */
        object DiffCallback : DiffUtil.ItemCallback<StandardMessage>() {

            /**
             * StandardMessage has no separate id, so identity is full data-class equality of
             * resource and type.
             */
            override fun areItemsTheSame(
                oldItem: StandardMessage,
                newItem: StandardMessage
            ): Boolean = oldItem == newItem

            /**
             * This matches areItemsTheSame, so any items judged the same also count as unchanged.
             */
            override fun areContentsTheSame(
                oldItem: StandardMessage,
                newItem: StandardMessage
            ): Boolean = oldItem == newItem
        }
    }
}
