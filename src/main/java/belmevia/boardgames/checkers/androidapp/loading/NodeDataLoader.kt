package belmevia.boardgames.checkers.androidapp.loading

import android.content.Context
import app.game.board.Side
import app.game.board.SquareGrid
import cache.HeuristicValue
import errors.SetUpOptions
import belmevia.boardgames.core.Node
import vallanex.SimpleBoard32Reader
import vallanex.SimpleBoard50Reader
import vallanex.SimpleBoard64Reader
import belmevia.boardgames.checkers.model.GameType
import belmevia.boardgames.checkers.model.darks
import belmevia.boardgames.checkers.model.whites
import search.BoardFactory
import java.nio.ByteBuffer
import java.util.zip.ZipInputStream

internal class NodeDataLoader(private val context: Context, private val gameType: GameType, private val callback: (SquareGrid, SetUpOptions?, Set<Side>) -> Node<*, *, *, *>) {

    /**
     * The asset is a zip archive named after the game type, and only its first entry is read.
     */
    fun load(): Map<Node<*, *, *, *>, HeuristicValue> = context.assets.open("machine-learned-nodes/bdata-${gameType.type}.kbca").use { inputStream ->
        ZipInputStream(inputStream).use { zipInputStream ->
            val data = ByteBuffer.allocateDirect(zipInputStream.nextEntry.size.toInt())
            data.put(zipInputStream.readBytes())
            // The put moved the position to the end, so rewind before reading the header.
            data.rewind()
            // The header holds two shorts: the number of dark entries, then the number of white
            // ones. All dark entries come before any white entry. A repeated key keeps its last
            // value.
            val myPieceCount = data.short
            val opPieceCount = data.short
            // Each colour keeps its own holder for all of its reads.
            val darkHolder = NullableIntHolder()
            val whiteHolder = NullableIntHolder()

            // The reader depends on board size: 50 squares for the international variants, 64 for
            // Turkish dama and 32 for everything else.
            val myBoardReader = when (gameType) {
                GameType.InternationalCheckers, GameType.AntiInternationalCheckers -> SimpleBoard50Reader
                GameType.TurkishDama -> SimpleBoard64Reader
                else -> SimpleBoard32Reader
            }

            // Each entry is a position with the value it has for the side to move
            (1..myPieceCount).map { BoardFactory.castFrom(data, callback, myBoardReader, darks, darkHolder) }
                .plus((1..opPieceCount).map { BoardFactory.castFrom(data, callback, myBoardReader, whites, whiteHolder) }).toMap()
        }
    }
}

/**
 * Reads one entry: the board, then its weight as an int. The holder keeps the evaluation depth
 * given by the first entry of its side (a short before the board) for all later entries of that
 * side.
 */
internal fun BoardFactory.Companion.castFrom(
    data: ByteBuffer,
    nodesBuilder: (SquareGrid, SetUpOptions?, Set<Side>) -> Node<*, *, *, *>,
    boardReader: (ByteBuffer) -> SquareGrid,
    side: Side,
    depthHolder: NullableIntHolder
): Pair<Node<*, *, *, *>, HeuristicValue> {
    val depth = depthHolder.value ?: data.short.toInt().also { depthHolder.value = it }
    val node = nodesBuilder(boardReader(data), null, setOf(side))
    return node to HeuristicValue(side, depth, data.int)
}
