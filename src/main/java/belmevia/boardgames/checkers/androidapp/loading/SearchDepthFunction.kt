/*
 * Maps a game type and an optional difficulty to a search depth. Variant 0 uses the library
 * searchDepth function; any other variant uses the fixed table below.
 */
package belmevia.boardgames.checkers.androidapp.loading

import ai.Difficulty
import app.game.board.SquareGrid
import belmevia.boardgames.checkers.model.GameType
import search.searchDepth

data class SearchDepthFunction(
    private val variant: Int,
    private val gameType: GameType
) : (SquareGrid, Difficulty?) -> Int {

    override fun invoke(
        squareGrid: SquareGrid,
        difficulty: Difficulty?
    ): Int = if (variant == 0) {
        // The game type and difficulty are passed unchanged, so results follow the library's rules
        // rather than the table.
        searchDepth(gameType, difficulty)
    } else {
        // Depth per game type and difficulty; without a difficulty the depth is 1
        when (gameType) {
            // Beginner and Intermediate give 2 and 4 for every game type, so only Expert differs.
            // English draughts gets the deepest Expert search, at 7.
            GameType.EnglishDraughts -> {
                when (difficulty) {
                    Difficulty.Beginner -> 2
                    Difficulty.Intermediate -> 4
                    Difficulty.Expert -> 7
                    else -> 1
                }
            }
            // These two types share an Expert depth of 5.
            GameType.TurkishDama, GameType.AntiInternationalCheckers -> {
                when (difficulty) {
                    Difficulty.Beginner -> 2
                    Difficulty.Intermediate -> 4
                    Difficulty.Expert -> 5
                    else -> 1
                }
            }
            else -> {
                // Every other game type gets 6 at Expert.
                when (difficulty) {
                    Difficulty.Beginner -> 2
                    Difficulty.Intermediate -> 4
                    Difficulty.Expert -> 6
                    else -> 1
                }
            }
        }
    }
}
