/*
 * Suspends until the player store's pending sign-in completes, then returns its player.
 */
package belmevia.boardgames.checkers.androidapp.home

import com.google.android.gms.games.Player

internal suspend fun OnlineMenuFragment.awaitSignInDeferred(): Player? {
    return playerStore.signInDeferred.await()
}
