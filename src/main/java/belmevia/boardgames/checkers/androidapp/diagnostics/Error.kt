/*
 * Holds one error record: its type, game type, context and an optional action.
 */
package belmevia.boardgames.checkers.androidapp.diagnostics

import belmevia.boardgames.checkers.model.GameType

data class Error(
    val type: String,
    val gameType: GameType,
    val context: String,
    val action: String?
)
