package belmevia.boardgames.checkers.androidapp.playing

import ai.Actor
import kotlinx.coroutines.sync.withLock

internal class AvatarLoader(
    private val viewModel: ViewModel, private val players: List<Actor>
) {
    suspend operator fun invoke() {
        viewModel.stateMutex.withLock {
            // Under stateMutex, players already in pendingKeys are skipped, so concurrent loaders
            // request each avatar only once.
            val pendingPlayers = players.filter { !viewModel.pendingKeys.contains(it) }
            val avatars =
                pendingPlayers.associateWithTo(LinkedHashMap()) { playerId ->
                    viewModel.avatarsProvider.getAvatar(
                        playerId, viewModel.gameMode, viewModel.aiAvailable
                    )
                }
            viewModel.pendingKeys.addAll(avatars.keys)
            // Map plus keeps earlier avatars and leaves out actors without one; a repeated key would take the newly loaded value.
            viewModel.actorsAvatars.value = viewModel.actorsAvatars.value!! + avatars.mapNotNull { (actor, avatar) -> avatar?.let { actor to it } }
        }
    }
}
