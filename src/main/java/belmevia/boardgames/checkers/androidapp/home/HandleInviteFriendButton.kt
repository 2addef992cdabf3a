package belmevia.boardgames.checkers.androidapp.home

import kotlinx.coroutines.withTimeoutOrNull
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal suspend fun OnlineMenuFragment.handleInviteFriendButton() {
    // Ask for login if no signed-in player is available within a second
    val player = withTimeoutOrNull(1.toDuration(DurationUnit.SECONDS)) { playerStore.signInDeferred.await() }
    // A null player here means either the one-second wait ran out or the deferred completed with
    // no player. In both cases the user is asked to log in.
    if (player == null) {
        showLoginConfirmation()
    } else {
        showFriendsList(player)
    }
}
