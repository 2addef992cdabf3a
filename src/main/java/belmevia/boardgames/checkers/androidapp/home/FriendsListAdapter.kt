/*
 * Shows the player's friends in a RecyclerView, one row per Player, with submitted lists diffed by
 * player id. Each bind sets the name and click handler, cancels the holder's previous avatar load
 * and clears its image. It then starts a new load on the given coroutine scope when the player has
 * an icon URI. The holder's Job ties each load to the bind that started it, so a late result is
 * dropped.
 */
package belmevia.boardgames.checkers.androidapp.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.common.images.ImageManager
import com.google.android.gms.games.Player
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import belmevia.boardgames.checkers.androidapp.R
import belmevia.boardgames.checkers.androidapp.databinding.HomeFriendsListEntryBinding
import belmevia.boardgames.checkers.androidapp.loadAvatar

internal class FriendsListAdapter(
        private val imageManager: ImageManager,
        private val onClickListener: (Player) -> Unit,
        private val coroutineScope: CoroutineScope) :
    ListAdapter<Player, FriendsListAdapter.FriendViewHolder>(DiffCallback) {

    companion object {
        object DiffCallback : DiffUtil.ItemCallback<Player>() {
            override fun areItemsTheSame(
                oldItem: Player, newItem: Player): Boolean {
                // Rows are matched by player id only. A renamed friend keeps their row and is only
                // rebound.
                return oldItem.playerId == newItem.playerId
            }

            override fun areContentsTheSame(
                oldItem: Player, newItem: Player): Boolean {
                // Content equality also covers name and avatar, so changes to either rebind the row.
                return oldItem.playerId == newItem.playerId &&
                    oldItem.displayName == newItem.displayName &&
                    oldItem.iconImageUri == newItem.iconImageUri
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FriendViewHolder {
        val binding = HomeFriendsListEntryBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
        return FriendViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FriendViewHolder, position: Int) {
        val item = getItem(position)

        // Every row is clickable, and the listener captures this bind's Player, so a recycled
        // holder reports its current friend.
        holder.binding.rootLayout.setOnClickListener { onClickListener(item) }

        holder.binding.name.text = item.displayName

        // Cancel before clearing so an earlier bind's load cannot set its drawable after the
        // reset.
        holder.avatarJob?.cancel()
        holder.binding.avatar.setImageDrawable(null)
        // Without an icon URI no load starts and the avatar view stays empty.
        holder.avatarJob = item.iconImageUri?.let { iconImageUri ->
            coroutineScope.launch {
                val avatar = imageManager.loadAvatar(
                    holder.itemView.context,
                    iconImageUri,
                    R.dimen.home_friends_list_avatar_content_size)
                // The isActive check skips the drawable when this Job was cancelled during loading
                // by a later bind or by the scope.
                if (isActive) holder.binding.avatar.setImageDrawable(avatar)
            }
        }
    }

    class FriendViewHolder(val binding: HomeFriendsListEntryBinding):
        RecyclerView.ViewHolder(binding.rootLayout) {
        /**
         * Set on every bind, becoming null when no icon URI exists, so it only ever refers to the
         * current row's load.
         */
        var avatarJob: Job? = null
    }
}
