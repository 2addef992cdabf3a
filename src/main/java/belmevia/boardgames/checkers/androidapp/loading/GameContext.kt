/*
 * Parcelable settings for starting a game: mode, rule type and AI difficulty. Resume defaults to
 * off, while private and waitOpponentIngame default to on, and there is no RemoteContext unless
 * one is given; private needs backticks because it is a Kotlin keyword.
 */
package belmevia.boardgames.checkers.androidapp.loading

import android.annotation.SuppressLint
import kotlinx.parcelize.Parcelize
import belmevia.boardgames.checkers.androidapp.GameMode
import belmevia.boardgames.checkers.androidapp.RemoteContext
import belmevia.boardgames.checkers.model.GameType
import ai.Difficulty

@SuppressLint("ParcelCreator")
@Parcelize
data class GameContext(
    val gameMode: GameMode,
    val gameType: GameType,
    val skillLevel: Difficulty,

    val resume: Boolean = false,

    val `private`: Boolean = true,
    val waitOpponentIngame: Boolean = true,
    val remoteContext: RemoteContext? = null
) : Context()
