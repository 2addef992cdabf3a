/*
 * Signs in through the player store using the fragment's host activity.
 */
package belmevia.boardgames.checkers.androidapp.home

internal suspend fun OnlineMenuFragment.signInAttempt() {
    playerStore.signIn(requireActivity())
}
