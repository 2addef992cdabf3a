/*
 * Writes the games in order through one OutputStreamWriter in the given charset.
 * PgnWriter.writeGame writes each game in the given turn-numbering format.
 */
package pgn

import java.io.OutputStream
import java.io.OutputStreamWriter
import java.nio.charset.Charset

/**
 * Serializes [games] to [stream].
 *
 * See [PgnWriter.writeGame].
 */
internal class GameWriterLambda(
        val games: List<Game>,
        val stream: OutputStream,
        val charset: Charset,
        @Game.Companion.TurnNumbering val format: Int
) {
  fun write() {
    if (games.isEmpty()) throw IllegalArgumentException("Games list must not be empty")
    OutputStreamWriter(stream, charset).use {
      games.forEachIndexed { i, g ->
        PgnWriter.writeGame(it, g, format)
        it.write(PgnWriter.lineSeparator)
        // Each game gets one line separator, and every game but the last gets a second one,
        // leaving a blank line between games.
        if (i + 1 < games.size) {
          it.write(PgnWriter.lineSeparator)
          it.flush()
        }
      }
    }
  }
}
