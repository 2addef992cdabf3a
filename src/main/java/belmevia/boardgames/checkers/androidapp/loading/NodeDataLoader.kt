package belmevia.boardgames.checkers.androidapp.loading

import android.content.Context
import vallanex.SimpleBoard32Reader
import vallanex.SimpleBoard50Reader
import vallanex.SimpleBoard64Reader
import belmevia.boardgames.checkers.model.GameType
import belmevia.boardgames.checkers.model.darks
import belmevia.boardgames.checkers.model.whites
import search.BoardFactory
import java.nio.ByteBuffer
import java.util.zip.ZipInputStream

internal class NodeDataLoader(private val context: Context, private val gameType: GameType, private val callback: (PieceCount, Coroutine2, RotatedBitboard) -> Unit) {

    /**
     * The asset is a zip archive named after the game type, and only its first entry is read.
     */
    fun load(): Map<GameState, Long> = context.assets.open("machine-learned-nodes/bdata-${gameType.type}.kbca").use { inputStream ->
        ZipInputStream(inputStream).use { zipInputStream ->
            val data = ByteBuffer.allocateDirect(zipInputStream.nextEntry.size.toInt())
            data.put(zipInputStream.readBytes())
            // The put moved the position to the end, so rewind before reading the header.
            data.rewind()
            // The header holds two shorts: the number of dark entries, then the number of white
            // ones. All dark entries come before any white entry. If the counts differ, zip drops
            // the extras, and a repeated key keeps its last value.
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

            // Each dark entry is paired with the white entry at the same position
            (1..myPieceCount).map { BoardFactory.castFrom(data, callback, myBoardReader, darks, darkHolder) }
                .zip((1..opPieceCount).map { BoardFactory.castFrom(data, callback, myBoardReader, whites, whiteHolder) }).toMap()
        }
    }
}
