/*
 * Helper functions for the checkers screens. They map board squares to piece types, turn a node's
 * move tree into shortcut capture moves, and convert propositions and game types to and from
 * numbers. They also write move notation, scroll the game pickers and draw a round game icon on a
 * button. In buildCaptureMap, collectCaptureSequences walks each child recursively, and the kept
 * sequences become synthetic shortcut moves keyed to the node reached at the end. The scroll
 * helpers keep a first-call flag in the view's tag, so other code writing that tag changes which
 * argument gets posted.
 */
@file:JvmName("BoardHelpers")

package belmevia.boardgames.checkers.androidapp.loading

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.widget.Button
import android.widget.HorizontalScrollView
import android.widget.ScrollView
import androidx.core.graphics.drawable.toBitmap
import app.game.board.Square
import app.game.board.SquareGrid
import boards.AbstractBoard
import com.google.android.material.button.MaterialButton
import messages.GameRequest as Proposition
import belmevia.boardgames.checkers.androidapp.R
import belmevia.boardgames.checkers.androidapp.circleCrop
import belmevia.boardgames.checkers.androidapp.getDrawable
import belmevia.boardgames.checkers.model.GameType
import belmevia.boardgames.checkers.model.Move
import belmevia.boardgames.checkers.model.Piece
import belmevia.boardgames.checkers.model.PieceType
import belmevia.boardgames.checkers.model.Specifics
import belmevia.boardgames.checkers.model.darks
import belmevia.boardgames.checkers.model.whites
import belmevia.boardgames.core.Node
import checkers.moves.Piece2
import checkers.setup.CheckersPiece
import app.hilt.setup.HorizontalScrollTask
import app.hilt.setup.VerticalScrollTask

/**
 * Returns null for any square that is not a Piece, and for a Piece whose side is neither darks nor
 * whites; men are tested first, so a king falls through to the last two branches.
 */
internal fun toPieceType(piece: Square): PieceType? {
    return (piece as? Piece)?.run {
        when {
            !this.king && this.side == darks -> PieceType.DarkMan
            !this.king && this.side == whites -> PieceType.WhiteMan
            this.side == darks -> PieceType.DarkKing
            this.side == whites -> PieceType.WhiteKing
            else -> null
        }
    }
}

/**
 * Depth-first expansion of a move sequence: while the node reached by the last step is active for
 * the root node's first active side, the sequence itself and every extension through that node's
 * children are returned. So every prefix is kept, e.g. A, then A,B, then A,B,C. When the reached
 * node is not active, only the given sequence comes back. enteringSequence must not be empty, as
 * last() throws on an empty list.
 */
internal fun collectCaptureSequences(
    enteringSequence: List<Pair<Move, Node<Piece, SquareGrid, Move, Specifics>>>,
    node: Node<Piece, SquareGrid, Move, Specifics>
): List<List<Pair<Move, Node<Piece, SquareGrid, Move, Specifics>>>> {
    val currentTo = enteringSequence.last()

    if (!currentTo.second.isActive(node.activeSides.first())) {
        return listOf(enteringSequence)
    }

    val result = mutableListOf<List<Pair<Move, Node<Piece, SquareGrid, Move, Specifics>>>>()
    result.add(enteringSequence)

    for (nextMove in currentTo.second.children) {
        // A fresh copy per child keeps sibling branches from sharing one list.
        val updated = enteringSequence.toMutableList()
        updated.add(nextMove.toPair())
        result.addAll(collectCaptureSequences(updated, node))
    }

    return result
}

/**
 * Same recursion and result shape as collectCaptureSequences; of the code shown, only
 * buildChainCaptureMap calls it.
 */
internal fun collectCaptureChains(
    enteringSequence: List<Pair<Move, Node<Piece, SquareGrid, Move, Specifics>>>,
    node: Node<Piece, SquareGrid, Move, Specifics>
): List<List<Pair<Move, Node<Piece, SquareGrid, Move, Specifics>>>> {
    val currentTo = enteringSequence.last()

    if (!currentTo.second.isActive(node.activeSides.first())) {
        return listOf(enteringSequence)
    }

    val result = mutableListOf<List<Pair<Move, Node<Piece, SquareGrid, Move, Specifics>>>>()
    result.add(enteringSequence)

    for (nextMove in currentTo.second.children) {
        val updated = enteringSequence.toMutableList()
        updated.add(nextMove.toPair())
        result.addAll(collectCaptureChains(updated, node))
    }

    return result
}

/**
 * Maps a node's capture options to one shortcut Move per sequence, from the first source square to
 * the last target square with shortcut = true, pointing at the node reached after the last step.
 * Only sequences of two or more steps are kept. A sequence is dropped, together with its rivals,
 * when another sequence with the same start and end captures a different list of squares. If two
 * kept sequences give equal keys, associate keeps the later one.
 */
internal fun buildCaptureMap(
    node: Node<Piece, SquareGrid, Move, Specifics>
): Map<Move, Node<Piece, SquareGrid, Move, Specifics>> {
    // True when no child move has a capture square, and the result is then empty.
    val areThereAnyCaptures = node.children.map { it.key }.none { it.captureSquare != null }

    if (areThereAnyCaptures) {
        return emptyMap()
    }

    val captures = mutableListOf<List<Pair<Move, Node<Piece, SquareGrid, Move, Specifics>>>>()

    for (entry in node.children) {
        captures.addAll(collectCaptureSequences(listOf(entry.toPair()), node))
    }

    val toRemove = mutableListOf<List<Pair<Move, Node<Piece, SquareGrid, Move, Specifics>>>>()
    val uniqueCaptures = mutableListOf<List<Pair<Move, Node<Piece, SquareGrid, Move, Specifics>>>>()

    for (current in captures) {
        // A single step needs no shortcut, so only multi-step sequences are considered.
        if (current.size < 2) {
            continue
        }
        // Skip paths already marked for removal
        if (toRemove.contains(current)) {
            continue
        }

        val path = mutableListOf<List<Pair<Move, Node<Piece, SquareGrid, Move, Specifics>>>>()

        //Check other paths which start and end at the same point
        for (pair in captures) {
            // Equality is structural, so a duplicate of current is skipped here along with current
            // itself.
            if (current == pair) {
                continue
            }

            // Check if the start and end squares are the same
            if (current.first().first.sourceSquare == pair.first().first.sourceSquare &&
                current.last().first.targetSquare == pair.last().first.targetSquare
            ) {
                path.add(pair)
            }
        }

        val captureSquares = current.map { it.first.captureSquare }


        var hasDifferentCapture = false

        if (path.isNotEmpty()) {
            for (pair in path) {
                val pathCaptureSquares = pair.map { it.first.captureSquare }
                if (pathCaptureSquares != captureSquares) {
                    hasDifferentCapture = true
                    break
                }
            }
        }

        // Example: 12 to 21 to 30 capturing 16 then 25, and 12 to 19 to 30 capturing 15 then 24,
        // share their ends but differ in captures. Both are removed, and no 12 to 30 shortcut is
        // offered for them.
        if (hasDifferentCapture) {
            toRemove.add(current)
            toRemove.addAll(path)
        } else {
            uniqueCaptures.add(current)
        }
    }

    // Example: steps 5 to 14 and 14 to 23 become Move(5, 23, shortcut = true), mapped to the node
    // after the second step.
    return uniqueCaptures.associate { path ->
        val startMove = path.first()
        val endMove = path.last()
        val substitute = Move(startMove.first.sourceSquare, endMove.first.targetSquare, shortcut = true) to endMove.second
        substitute
    }
}

/**
 * Runs the same filtering and keying as buildCaptureMap, but gathers its sequences with
 * collectCaptureChains.
 */
internal fun buildChainCaptureMap(
    node: Node<Piece, SquareGrid, Move, Specifics>
): Map<Move, Node<Piece, SquareGrid, Move, Specifics>> {
    val areThereAnyCaptures = node.children.map { it.key }.none { it.captureSquare != null }

    if (areThereAnyCaptures) {
        return emptyMap()
    }

    val captures = mutableListOf<List<Pair<Move, Node<Piece, SquareGrid, Move, Specifics>>>>()

    for (entry in node.children) {
        captures.addAll(collectCaptureChains(listOf(entry.toPair()), node))
    }

    val toRemove = mutableListOf<List<Pair<Move, Node<Piece, SquareGrid, Move, Specifics>>>>()
    val uniqueCaptures = mutableListOf<List<Pair<Move, Node<Piece, SquareGrid, Move, Specifics>>>>()

    for (current in captures) {
        if (current.size < 2) {
            continue
        }
        // Skip paths already marked for removal
        if (toRemove.contains(current)) {
            continue
        }

        val path = mutableListOf<List<Pair<Move, Node<Piece, SquareGrid, Move, Specifics>>>>()

        //Check other paths which start and end at the same point
        for (pair in captures) {
            if (current == pair) {
                continue
            }

            // Check if the start and end squares are the same
            if (current.first().first.sourceSquare == pair.first().first.sourceSquare &&
                current.last().first.targetSquare == pair.last().first.targetSquare
            ) {
                path.add(pair)
            }
        }

        val captureSquares = current.map { it.first.captureSquare }


        var hasDifferentCapture = false

        if (path.isNotEmpty()) {
            for (pair in path) {
                val pathCaptureSquares = pair.map { it.first.captureSquare }
                if (pathCaptureSquares != captureSquares) {
                    hasDifferentCapture = true
                    break
                }
            }
        }

        if (hasDifferentCapture) {
            toRemove.add(current)
            toRemove.addAll(path)
        } else {
            uniqueCaptures.add(current)
        }
    }

    return uniqueCaptures.associate { path ->
        val startMove = path.first()
        val endMove = path.last()
        val substitute = Move(startMove.first.sourceSquare, endMove.first.targetSquare, shortcut = true) to endMove.second
        substitute
    }
}

internal fun queryCollection(
    piece: CheckersPiece,
    board: AbstractBoard,
    occupied: Long,
    square: Int
): Collection<Move> {
    // The unchecked cast throws ClassCastException for any CheckersPiece that is not a Piece2; the
    // trailing null is passed on to generateCaptures as is.
    return (piece as Piece2).generateCaptures(board, occupied, square, null)
}

/**
 * Builds a square-to-piece map, e.g. 0..11 and 20..31 give 24 entries. If the ranges overlap,
 * toMap keeps the later white entry for each shared square.
 */
internal fun createInitialPosition(
    darkMenPositions: IntRange,
    whiteMenPositions: IntRange
): Map<Int, PieceType> {
    val darkMen = darkMenPositions.map { it to PieceType.DarkMan }
    val whiteMen = whiteMenPositions.map { it to PieceType.WhiteMan }
    return (darkMen + whiteMen).toMap()
}

/**
 * Codes 1 to 5 mirror Proposition.toInt, so the two round-trip; any other number throws
 * IllegalArgumentException.
 */
internal fun Int.toProposition(): Proposition {
    return when (this) {
        1 -> Proposition.Draw
        2 -> Proposition.UndoLastChoice
        3 -> Proposition.Pause
        4 -> Proposition.Resume
        5 -> Proposition.NewRound
        else -> throw IllegalArgumentException("Illegal proposition $this")
    }
}

/**
 * The when has no else, so a new Proposition case without a code here stops compilation.
 */
internal fun Proposition.toInt(): Int {
    return when (this) {
        Proposition.Draw -> 1
        Proposition.UndoLastChoice -> 2
        Proposition.Pause -> 3
        Proposition.Resume -> 4
        Proposition.NewRound -> 5
    }
}

/**
 * Total square count of the grid, e.g. 8 by 8 gives 64.
 */
internal val SquareGrid.area: Int
    get() = width * height

/**
 * Fixed indices 0 to 10. The when is exhaustive, so a new GameType must get an index here.
 */
internal fun GameType.toIndex(): Int {
    return when (this) {
        GameType.InternationalCheckers -> 0
        GameType.EnglishDraughts -> 1
        GameType.ItalianDama -> 2
        GameType.PoolCheckers -> 3
        GameType.SpanishDamas -> 4
        GameType.RussianShashki -> 5
        GameType.BrazilianCheckers -> 6
        GameType.TurkishDama -> 7
        GameType.ThaiMakhos -> 8
        GameType.AntiInternationalCheckers -> 9
        GameType.Poddavki -> 10
    }
}

/**
 * Writes squares 1-based. A single plain step at indices 10 and 14 gives 11-15, and a single
 * shortcut without a capture square uses x instead of -. Anything else, including one capturing
 * step, writes the first source and then every target: steps 10 to 17 and 17 to 24 give 11x18x25.
 * An empty list reaches the else branch and throws.
 */
internal fun List<Move>.toNotation(): String {
    val strBuilder = StringBuilder()
    if (size == 1 && this[0].captureSquare == null && this[0].shortcut.not()) {
        strBuilder.append("${this[0].sourceSquare + 1}-${this[0].targetSquare + 1}")
    } else if (size == 1 && this[0].captureSquare == null && this[0].shortcut) {
        // Hide between-square information
        strBuilder.append("${this[0].sourceSquare + 1}x${this[0].targetSquare + 1}")
    } else {
        if (isEmpty()) {
            throw IllegalArgumentException("Moves list should not be empty")
        }
        val start = (this[0].sourceSquare + 1).toString()
        val rest = this.map { it.targetSquare + 1 }.joinToString("x")
        strBuilder.append("${start}x$rest")
    }
    return strBuilder.toString()
}

/**
 * The first call posts the task with 0 and sets the tag to true; later calls post it with 1. Any
 * tag other than true counts as not yet called.
 */
internal fun HorizontalScrollView.scrollToGameType(gameType: GameType) {
    if(tag as? Boolean == true) {
        post(HorizontalScrollTask(this, gameType, 1))
    } else {
        post(HorizontalScrollTask(this, gameType, 0))
        tag = true
    }
}

/**
 * Gives this overload the JVM name scrollToGameTypeVertical in BoardHelpers; otherwise it follows
 * the horizontal version, using VerticalScrollTask.
 */
@JvmName("scrollToGameTypeVertical")
internal fun ScrollView.scrollToGameType(gameType: GameType) {
    if(tag as? Boolean == true) {
        post(VerticalScrollTask(this, gameType, 1))
    } else {
        post(VerticalScrollTask(this, gameType, 0))
        tag = true
    }
}

/**
 * Draws a 182 by 182 pixel icon: a filled circle in the game's border colour, with the game
 * drawable cut to a 150 pixel square and circle-cropped on top. Nothing changes when type is null
 * or has no drawable, and the icon is only applied to a MaterialButton.
 */
internal fun Button.setGameTypeIcon(type: GameType?) {
    if (type == null) {
        return
    }
    val drawable = type.getDrawable(context) ?: return
    val color = when (type) {
        GameType.ItalianDama -> R.color.setup_italian_dama_border
        GameType.PoolCheckers -> R.color.setup_pool_checkers_border
        GameType.SpanishDamas -> R.color.setup_spanish_damas_border
        GameType.BrazilianCheckers -> R.color.setup_brazilian_checkers_border
        GameType.ThaiMakhos -> R.color.setup_thai_makhos_border
        else -> R.color.setup_white_game_border
    }

    val resultColor = context.getColor(color)

    val resultBitmap = Bitmap.createBitmap(
        182, // width in pixels
        182, // height in pixels
        Bitmap.Config.ARGB_8888, // configuration of bitmap
        true
    )

    val canvas = Canvas(resultBitmap)

    val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    // Rasterised at 300 by 150 so that a 150 pixel wide window can be chosen horizontally.
    val gameIconBitmap = drawable.toBitmap(300, 150)

    // Left edge of the 150 by 150 window. It must stay at most 150 for the window to fit the 300
    // pixel width, otherwise createBitmap throws; ThaiMakhos at 150 reaches that limit exactly.
    val horizontalKungFuOffset = when(type) {
        GameType.InternationalCheckers, GameType.AntiInternationalCheckers -> 50
        GameType.EnglishDraughts -> 45
        GameType.SpanishDamas -> 10
        GameType.TurkishDama -> 40
        GameType.ThaiMakhos -> 150
        else -> 0
    }

    val bitmap = Bitmap.createBitmap(gameIconBitmap, horizontalKungFuOffset, 0, 150, 150)

    // A radius of 91 makes the circle fill the whole 182 pixel bitmap.
    val radius = 182 / 2f



    paint.color = resultColor

    // draw a filled circle in the border colour on canvas
    canvas.drawCircle(radius, radius, radius, paint)

    val roundedBitmap = bitmap.circleCrop()

    // An offset of 16 centres the 150 pixel image (16 + 150 + 16 = 182), leaving a 16 pixel ring
    // in the border colour.
    canvas.drawBitmap(roundedBitmap, 16f, 16f, null)

    (this as? MaterialButton)?.iconTint = null // Disable default tint

    (this as? MaterialButton)?.setIcon(BitmapDrawable(resources, resultBitmap))
}
