package search

import ai.Difficulty
import app.game.board.Side
import app.game.board.SquareGrid
import belmevia.boardgames.checkers.androidapp.loading.englishDraughtsOpenings
import belmevia.boardgames.checkers.androidapp.loading.internationalCheckersOpenings
import belmevia.boardgames.checkers.model.GameType
import belmevia.boardgames.checkers.model.Move
import belmevia.boardgames.checkers.model.Piece
import belmevia.boardgames.checkers.model.PieceType
import belmevia.boardgames.checkers.model.Specifics
import belmevia.boardgames.checkers.model.Variant
import belmevia.boardgames.core.Node
import belmevia.boardgames.core.NodesCache
import boards.AbstractBoard
import boards.DarksAtTopBoard
import boards.KingsContainingBitsBoard
import boards.KingsFreeBitsBoard
import boards.MenPlayBoard
import boards.MenPlayDarkBoard
import boards.ReversedDarkMenBoard
import boards.ReversedMenBoard
import boards.StandardBoard
import boards.WhitesAtTopBoard
import cache.HeuristicValue
import checkers.eval.MaterialEvaluator
import checkers.setup.CheckersGameInitializer
import checkers.setup.CheckersInitializer18
import checkers.setup.CheckersInitializer19
import checkers.setup.CheckersInitializer20
import checkers.setup.CheckersPiece
import checkers.setup.MoveTable
import checkers.setup.ReversedSetUpInitializer
import checkers.setup.ShortRowsSetUpInitializer
import checkers.setup.TopBottomSetUpInitializer
import checkers.setup.Variant24Initializer
import checkers.setup.Variant25Initializer
import checkers.setup.Variant26Initializer
import checkers.setup2.GameSetup
import errors.SetUpOptions
import mu.KLogger
import mu.KotlinLogging

/**
 * Builds the boards of the diagonal variants from square-to-piece-type maps, and, per game type,
 * the evaluators, node builders and search depths the searches use. An instance is made for one
 * board layout (its id) and builds that layout's boards.
 */
class BoardFactory(val layoutId: Int, val flags: Int) {

    val logger: KLogger = KotlinLogging.logger {}

    /**
     * International board, 5 by 10. A position without kings gets the kings-free board, which turns
     * into a kings-containing one on the first crowning.
     */
    fun fiveByTen(piecesPositions: Map<Int, PieceType>): AbstractBoard =
        KingsContainingBitsBoard(toPieces(piecesPositions)).let {
            if (it.kings == 0L) KingsFreeBitsBoard(it.darkPieces, it.whitePieces) else it
        }

    /** Italian board: mirrored squares, men that cannot capture kings, short kings. */
    fun menPlay(piecesPositions: Map<Int, PieceType>): AbstractBoard = MenPlayBoard(toPieces(piecesPositions))

    /** Darks at the high squares moving down, men capturing backwards, flying kings. */
    fun reversedDarkMen(piecesPositions: Map<Int, PieceType>): AbstractBoard = ReversedDarkMenBoard(toPieces(piecesPositions))

    /** Pool board: darks at the low squares, men capturing backwards, flying kings. */
    fun manSingleJumpBoard(piecesPositions: Map<Int, PieceType>): AbstractBoard = ReversedMenBoard(toPieces(piecesPositions))

    /** Russian board: the reversed dark men layout, crowned men go on capturing as kings. */
    fun kingSingleJumpBoard(piecesPositions: Map<Int, PieceType>): AbstractBoard = ReversedDarkMenBoard(toPieces(piecesPositions))

    /** Spanish board: mirrored squares, men capturing forward only, flying kings. */
    fun maxCaptureBoard(piecesPositions: Map<Int, PieceType>): AbstractBoard = MenPlayDarkBoard(toPieces(piecesPositions))

    companion object {

        /** Thai board: men capturing forward only, kings landing right behind the captured piece. */
        fun createBoard(piecesPositions: Map<Int, PieceType>): AbstractBoard = StandardBoard(toPieces(piecesPositions))

        fun kingsContainingBits(piecesPositions: Map<Int, PieceType>): AbstractBoard =
            KingsContainingBitsBoard(toPieces(piecesPositions))

        fun darksAtTop(piecesPositions: Map<Int, PieceType>): AbstractBoard = DarksAtTopBoard(toPieces(piecesPositions))

        fun whitesAtTop(piecesPositions: Map<Int, PieceType>): AbstractBoard = WhitesAtTopBoard(toPieces(piecesPositions))

        /** One bit per square holding a king; squares must be 0..31. */
        fun kingsBitmask(piecesPositions: Map<Int, CheckersPiece>): Int =
            piecesPositions.entries.fold(0) { mask, (square, piece) -> if (piece.king) mask or (1 shl square) else mask }

        /** One bit per square holding a piece of side; squares must be 0..31. */
        fun sideBitmask(piecesPositions: Map<Int, CheckersPiece>, side: Side): Int =
            piecesPositions.entries.fold(0) { mask, (square, piece) -> if (piece.side == side) mask or (1 shl square) else mask }

        /**
         * Board constructors read only the side and king flag of each piece, so any piece of the
         * right side and rank stands in for the type.
         */
        private fun toPieces(piecesPositions: Map<Int, PieceType>): Map<Int, CheckersPiece> =
            piecesPositions.mapValues { (_, type) ->
                when (type) {
                    PieceType.DarkMan -> MoveTable.darkSingleJumpA
                    PieceType.WhiteMan -> MoveTable.whiteSingleJumpA
                    PieceType.DarkKing -> MoveTable.darkPlainStep
                    PieceType.WhiteKing -> MoveTable.whitePlainStep
                }
            }

        /**
         * Material count: a man is worth 100, a king 300, or 500 where kings fly. In the variants
         * the loser wins, material counts against its owner.
         */
        fun createEquityEvaluator(gameType: GameType): MaterialEvaluator {
            val variant = Variant.values().first { it.gameType == gameType }
            val sign = if (variant.loserWins) -1 else 1
            return MaterialEvaluator(sign * 100, sign * if (variant.kingsFly) 500 else 300)
        }

        fun createMaterialEvaluator(gameType: GameType): MaterialEvaluator = createEquityEvaluator(gameType)

        /**
         * The standard openings of the game type, valued as even for the side to move; the search
         * does not go below them.
         */
        internal fun createSpecialPositionValues(gameType: GameType): Map<Node<*, *, *, *>, HeuristicValue> =
            when (gameType) {
                GameType.InternationalCheckers -> internationalCheckersOpenings
                GameType.EnglishDraughts -> englishDraughtsOpenings
                else -> emptyList()
            }.associateWith { HeuristicValue(it.activeSides.first(), 0, 0) }

        internal fun predefinedNodesValues(gameType: GameType): Map<Node<*, *, *, *>, HeuristicValue> =
            createSpecialPositionValues(gameType)

        /** The game type's initializer, as a builder of nodes from a grid, options and active sides. */
        fun createGameFlowBuilder(
            gameType: GameType,
            nodesCache: NodesCache
        ): (SquareGrid, SetUpOptions?, Set<Side>) -> Node<Piece, SquareGrid, Move, Specifics> = when (gameType) {
            GameType.InternationalCheckers -> TopBottomSetUpInitializer(nodesCache)
            GameType.EnglishDraughts -> CheckersInitializer20(nodesCache)
            GameType.ItalianDama -> ShortRowsSetUpInitializer(nodesCache)
            GameType.PoolCheckers -> Variant24Initializer(nodesCache)
            GameType.SpanishDamas -> Variant26Initializer(nodesCache)
            GameType.RussianShashki -> Variant25Initializer(nodesCache)
            GameType.BrazilianCheckers -> CheckersInitializer19(nodesCache)
            GameType.TurkishDama -> GameSetup(nodesCache)
            GameType.ThaiMakhos -> CheckersGameInitializer(nodesCache)
            GameType.AntiInternationalCheckers -> CheckersInitializer18(nodesCache)
            GameType.Poddavki -> ReversedSetUpInitializer(nodesCache)
        }

        fun createMovesGenerator(
            gameType: GameType,
            nodesCache: NodesCache
        ): (SquareGrid, SetUpOptions?, Set<Side>) -> Node<Piece, SquareGrid, Move, Specifics> =
            createGameFlowBuilder(gameType, nodesCache)

        fun searchDepth(gameType: GameType, difficulty: Difficulty?): Int = search.searchDepth(gameType, difficulty)
    }
}

/**
 * Search depth per game type and difficulty, 1 without a difficulty.
 */
fun searchDepth(gameType: GameType, difficulty: Difficulty?): Int = when (difficulty) {
    Difficulty.Beginner -> 2
    Difficulty.Intermediate -> 4
    Difficulty.Expert -> when (gameType) {
        GameType.EnglishDraughts -> 7
        GameType.TurkishDama, GameType.AntiInternationalCheckers -> 5
        else -> 6
    }
    null -> 1
}
