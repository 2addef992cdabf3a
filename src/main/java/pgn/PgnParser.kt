package pgn

import java.util.LinkedHashMap
import java.util.Scanner

object PgnParser {

  val requiredTags = setOf("Event", "Site", "Date", "Round", "White", "Black", "Result")

  /**
   * Returns the list of PGN [GameFileEntry] by parsing the tags and their moves.
   *
   * We only return entries that contain all the tags in [requiredTags].
   *
   * @param scanner as Scanner of the entire PGN file content.
   *
   * @return the list of tags and their corresponding moves.
   */
  fun parseGames(scanner: Scanner): ArrayList<GameFileEntry> {
    val result = ArrayList<GameFileEntry>()
    scanLoop@ while (true) {
      val headers = LinkedHashMap<String, String>()
      // Reads consecutive tags until none matches at the current position; a repeated key keeps
      // its last value.
      while (true)
        try {
            scanner.skip(tagPattern.pattern)
            val key = scanner.match().group(1).trim()
            val value = scanner.match().group(2).trim()
            headers[key] = value
        } catch (e: NoSuchElementException) {
            break
        }
      // The first block that is empty or lacks a mandatory tag ends parsing, dropping it and every
      // later entry.
      if (!headers.isEmpty() && requiredTags.all{ headers.containsKey(it) }) {
        var moveText = ""
        try {
          // Move text runs up to the next bracket; if nothing matches it stays empty.
          scanner.skip(textPattern.pattern)
          moveText = scanner.match().group().trim()
        } catch (e: NoSuchElementException) {}
          result.add(GameFileEntry(headers, moveText))
      } else {
        break@scanLoop
      }
    }
    return result
  }

  /** tag regex `[Event "My Game"]` */
  private val tagPattern = """\s*\[\s*(\w+)\s*"?([^"\]]*)"?\s*]""".toRegex()
  /** Matches the move text up to the next tag. */
  private val textPattern = """[^\[\]]*""".toRegex()
}
