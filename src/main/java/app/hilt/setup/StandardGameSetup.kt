package app.hilt.setup

import ai.Difficulty

import belmevia.boardgames.checkers.androidapp.RemoteContext
import belmevia.boardgames.checkers.model.GameType

/**
 * The data class used to encapsulate the user selections related to a standard game.
 *
 * @property gameType the chosen [GameType].
 * @property skillLevel the chosen [Difficulty].
 * @property waitOpponentIngame whether the opponent is waited for in game.
 * @property remoteContext the [RemoteContext] of the game, or null.
 */
data class StandardGameSetup(
        val gameType: GameType,
        val skillLevel: Difficulty,
        val waitOpponentIngame: Boolean,
        val remoteContext: RemoteContext?)
