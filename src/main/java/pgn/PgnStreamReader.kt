package pgn

import java.io.InputStream
import java.nio.charset.Charset
import java.util.Scanner

/** Parses [stream] into a list of [GameFileEntry]. */
internal class PgnStreamReader(val stream: InputStream, val charset: Charset) {
  fun read(): ArrayList<GameFileEntry> {
    // Closing the scanner also closes the stream.
    return Scanner(stream, charset.name()).use { PgnParser.parseGames(it) }
  }
}
