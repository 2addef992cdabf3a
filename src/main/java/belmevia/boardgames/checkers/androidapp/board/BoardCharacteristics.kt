/*
 * Value holder for mirroring flags for colors and squares, plus grid dimensions.
 */
package belmevia.boardgames.checkers.androidapp.board

data class BoardCharacteristics(
    val colorsMirrored: Boolean,
    val squaresMirrored: Boolean,
    val rows: Int,
    val columns: Int
)
