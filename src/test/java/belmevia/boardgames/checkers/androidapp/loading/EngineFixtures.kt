package belmevia.boardgames.checkers.androidapp.loading

import app.game.board.SquareGrid
import belmevia.boardgames.checkers.model.CustomSetUp
import belmevia.boardgames.checkers.model.GameType
import belmevia.boardgames.checkers.model.Move
import belmevia.boardgames.checkers.model.Piece
import belmevia.boardgames.checkers.model.PieceType
import belmevia.boardgames.checkers.model.Specifics
import belmevia.boardgames.checkers.model.Variant
import belmevia.boardgames.checkers.model.darks
import belmevia.boardgames.core.Node
import belmevia.boardgames.core.NoopNodesCache
import app.game.board.Side

/** The initializer the app picks for a game type. */
fun initializer(type: GameType) = GameLoader.createInitializer(type, NoopNodesCache)

/** A position of a game type built from a custom set-up, square to piece, as the app builds one. */
@Suppress("UNCHECKED_CAST")
fun position(type: GameType, toMove: Side, vararg pieces: Pair<Int, PieceType>) =
    (initializer(type) as (CustomSetUp) -> Node<Piece, SquareGrid, Move, Specifics>)(CustomSetUp(pieces.toMap(), toMove))

fun variantOf(type: GameType) = Variant.values().single { it.gameType == type }

/** The pieces on a board, square to piece type. */
fun piecesOf(board: SquareGrid): Map<Int, PieceType> = (0 until board.size).mapNotNull { square ->
    (board[square] as Piece?)?.let { square to pieceType(it) }
}.toMap()

private fun pieceType(piece: Piece) = when {
    piece.side == darks -> if (piece.king) PieceType.DarkKing else PieceType.DarkMan
    else -> if (piece.king) PieceType.WhiteKing else PieceType.WhiteMan
}
