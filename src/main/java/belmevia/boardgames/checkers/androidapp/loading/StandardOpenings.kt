/*
 * Predefined opening positions, built as game nodes from explicit square-to-piece maps. Each
 * position is a CustomSetUp, whose map is joined from ranges and lists with Map plus (a later key
 * would replace an earlier one, though no keys overlap here), and it also names the side to move.
 * International positions go through TopBottomSetUpInitializer and English ones through
 * CheckersInitializer20. The out projections let one list hold the nodes those initializers
 * return.
 */
package belmevia.boardgames.checkers.androidapp.loading

import app.game.board.SquareGrid
import belmevia.boardgames.checkers.model.CustomSetUp
import belmevia.boardgames.checkers.model.Move
import belmevia.boardgames.checkers.model.Piece
import belmevia.boardgames.checkers.model.PieceType
import belmevia.boardgames.checkers.model.Specifics
import belmevia.boardgames.checkers.model.darks
import belmevia.boardgames.checkers.model.whites
import belmevia.boardgames.core.Node
import checkers.setup.CheckersInitializer20
import checkers.setup.TopBottomSetUpInitializer

/**
 * Two positions with 20 men per side on squares 0..49. First: darks hold 0..19, and whites hold
 * 32..49 plus 30 and 27, so 31 is empty, and darks move. Second: darks hold 0..17 plus 19 and 22,
 * so 18 is empty, whites keep the same squares, and whites move.
 */
val internationalCheckersOpenings : List<Node<out Piece, out SquareGrid, Move, Specifics>> =
    listOf(
        TopBottomSetUpInitializer().createNode(
            CustomSetUp(
                piecesPositions = (0..19).associateWith { PieceType.DarkMan } +
                        (32..49).associateWith { PieceType.WhiteMan } +
                        listOf(30, 27).associateWith { PieceType.WhiteMan },
                activeSide = darks
            )
        ),
        TopBottomSetUpInitializer().createNode(
            CustomSetUp(
                piecesPositions = (0..17).associateWith { PieceType.DarkMan } +
                        listOf(19, 22).associateWith { PieceType.DarkMan } +
                        (32..49).associateWith { PieceType.WhiteMan } +
                        listOf(30, 27).associateWith { PieceType.WhiteMan },
                activeSide = whites
            )
        ),
    )
/**
 * Two positions with 12 men per side on squares 0..31. First: darks hold 0..9 plus 11 and 14, so
 * 10 is empty, whites hold 20..31, and whites move. Second: darks are unchanged, whites hold
 * 22..31 plus 16 and 20, so 21 is empty, and darks move.
 */
val englishDraughtsOpenings : List<Node<out Piece, out SquareGrid, Move, Specifics>> =
    listOf(
        CheckersInitializer20().createNode(
            CustomSetUp(
                piecesPositions = (0..9).associateWith { PieceType.DarkMan } +
                        listOf(11, 14).associateWith { PieceType.DarkMan } +
                        (20..31).associateWith { PieceType.WhiteMan },
                activeSide = whites)
        ),
        CheckersInitializer20().createNode(
            CustomSetUp(
                piecesPositions = (0..9).associateWith { PieceType.DarkMan } +
                        listOf(11, 14).associateWith { PieceType.DarkMan } +
                        (22..31).associateWith { PieceType.WhiteMan } +
                        listOf(16, 20).associateWith { PieceType.WhiteMan },
                activeSide = darks)
        ),
    )
