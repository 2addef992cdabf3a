/*
 * Exposes a fragment's launchFriendsGame as a plain (GameType, FriendsGame) function object,
 * usable wherever that function type is expected.
 */
package belmevia.boardgames.checkers.androidapp.home

import belmevia.boardgames.checkers.model.GameType
import belmevia.boardgames.onlinegames.searchingmodel.FriendsGame

internal class JoinFriendsGameReference(
    private val fragment: OnlineMenuFragment
) : (GameType, FriendsGame) -> Unit {
    override operator fun invoke(gameType: GameType, friendsGame: FriendsGame) =
        fragment.launchFriendsGame(gameType, friendsGame)
}
