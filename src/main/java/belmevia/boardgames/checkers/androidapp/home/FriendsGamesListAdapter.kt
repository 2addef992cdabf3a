/*
 * Shows friends' games in a RecyclerView, each item pairing a FriendsGame with the Player shown
 * for it. ListAdapter diffs each submitted list through DiffCallback, matching rows by game id.
 * onBindViewHolder first clears the recycled row, then fills it only when the game's type matches
 * a GameType. Avatars load in coroutines on the given scope, and each holder keeps its load's Job
 * so that a rebind cancels a stale load before it can paint over the new row. Clicking a filled
 * row hands its pair to onClickListener.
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
import belmevia.boardgames.checkers.androidapp.databinding.HomeFriendsGamesListEntryBinding
import belmevia.boardgames.checkers.androidapp.getName
import belmevia.boardgames.checkers.androidapp.loadAvatar
import belmevia.boardgames.checkers.model.GameType
import belmevia.boardgames.onlinegames.searchingmodel.FriendsGame

internal class FriendsGamesListAdapter(
        private val imageManager: ImageManager,
        private val onClickListener: (Pair<FriendsGame, Player>) -> Unit,
        private val coroutineScope: CoroutineScope) :
    ListAdapter<Pair<FriendsGame, Player>, FriendsGamesListAdapter.FriendsGameViewHolder>(DiffCallback) {

    companion object {
        object DiffCallback : DiffUtil.ItemCallback<Pair<FriendsGame, Player>>() {
            override fun areItemsTheSame(
                oldItem: Pair<FriendsGame, Player>,
                newItem: Pair<FriendsGame, Player>): Boolean {
                // Identity is the game id alone, so a row whose player changes counts as the same
                // item and is then compared by areContentsTheSame.
                return oldItem.first.id == newItem.first.id
            }

            override fun areContentsTheSame(
                oldItem: Pair<FriendsGame, Player>,
                newItem: Pair<FriendsGame, Player>): Boolean {
                // Content equality also covers the organizer's name and avatar, so changes to either
                // rebind the row.
                return oldItem.first.id == newItem.first.id &&
                    oldItem.second.displayName == newItem.second.displayName &&
                    oldItem.second.iconImageUri == newItem.second.iconImageUri
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FriendsGameViewHolder {
        val binding = HomeFriendsGamesListEntryBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
        return FriendsGameViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FriendsGameViewHolder, position: Int) {
        val item = getItem(position)

        // A type matching no GameType leaves the row blank: its texts, avatar and click listener
        // are cleared.
        val gameType = GameType.values().find { it.type == item.first.type }

        // The reset comes first because holders are recycled. Without the cancel, an earlier row's
        // avatar load could finish later and show the wrong image. Without the clearing, an
        // unmatched type would keep the old row's texts and click.
        holder.avatarJob?.cancel()
        holder.binding.rootLayout.setOnClickListener(null)
        holder.binding.playerName.text = ""
        holder.binding.gameTypeName.text = ""
        holder.binding.avatar.setImageDrawable(null)

        gameType?.let {
            holder.binding.rootLayout.setOnClickListener { onClickListener(item) }
            holder.binding.playerName.text = item.second.displayName
            // The game type's display name is shown lowercased, using the row's own context to
            // resolve it.
            holder.binding.gameTypeName.text =
                gameType.getName(holder.itemView.context).lowercase()

            // Without an icon URI no load starts and the avatar view stays empty.
            item.second.iconImageUri?.let { iconImageUri ->
                holder.avatarJob = coroutineScope.launch {
                    val avatar = imageManager.loadAvatar(
                        holder.itemView.context,
                        iconImageUri,
                        R.dimen.home_friends_list_avatar_content_size)
                    // isActive is checked after the load returns. This lets a Job cancelled by a
                    // rebind or by the scope skip painting a holder that now shows another row.
                    if (isActive) holder.binding.avatar.setImageDrawable(avatar)
                }
            }
        }
    }

    class FriendsGameViewHolder(val binding: HomeFriendsGamesListEntryBinding):
        RecyclerView.ViewHolder(binding.rootLayout) {
        /**
         * Job of the avatar load last started for this holder. It stays the earlier, already
         * cancelled Job when a bind starts no load.
         */
        var avatarJob: Job? = null
    }
}
