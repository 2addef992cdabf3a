/*
 * Keeps an in-memory set of joined friends' games, shared as a singleton, so callers can check
 * before joining again.
 */
package belmevia.boardgames.checkers.androidapp.home

import javax.inject.Inject
import javax.inject.Singleton

import belmevia.boardgames.onlinegames.searchingmodel.FriendsGame

@Singleton
class RecentlyJoinedFriendsGames @Inject constructor() {
    private val games: MutableSet<FriendsGame> = mutableSetOf()

    fun alreadyJoined(friendsGame: FriendsGame): Boolean = games.contains(friendsGame)

    /**
     * Returns false if an equal game was already recorded.
     */
    fun markAsJoined(friendsGame: FriendsGame) = games.add(friendsGame)
}
