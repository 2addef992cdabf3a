package belmevia.boardgames.checkers.androidapp.playing

import belmevia.boardgames.checkers.androidapp.CreateFriendsGameContext
import belmevia.boardgames.checkers.androidapp.JoinExistingGameContext

/**
 * Stores the new ranking in the profile; friends games are flagged separately.
 */
suspend inline fun GameFragment.rankingUpdater(ranking: Int) {
    profile.setRanking(
        gameContext.gameType,
        gameContext.remoteContext.let {
            // True only for creating or joining a friends game; other contexts, including null,
            // give false.
            it is CreateFriendsGameContext
                    || it is JoinExistingGameContext
        },
        ranking
    )
}
