/*
 * Awaits sign-in, then shows friends; a null player throws NullPointerException.
 */
package belmevia.boardgames.checkers.androidapp.home

internal suspend fun OnlineMenuFragment.loadFriendsList() {
    val player = playerStore.signInDeferred.await()
    showFriendsList(player!!)
}
