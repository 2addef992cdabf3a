package belmevia.boardgames.checkers.model

import errors.SetUpOptions

/**
 * A set of options related with **CheckersGame** arrangement.
 *
 * @property forcedPieceSquare specifies square at which the forced
 *                             piece is located.
 *
 * @property capturedPiecesSquares specifies squares at which
 *                                 captured pieces were standing
 *
 */
data class Specifics(
    val forcedPieceSquare : Int,
    val capturedPiecesSquares : Set<Int>
) : SetUpOptions
