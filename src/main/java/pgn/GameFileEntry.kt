/*
 * Holds one PGN entry's tag map and raw move text, and turns them into a Game. parseGame first
 * calls buildHeader, which turns the tags into a Header. It then reads an optional leading comment
 * and the turns from a Scanner over the move text. Finally it checks the last turn against the
 * header's result. The companion keeps the regexes for comments, whitespace, move numbers, tokens
 * and variation brackets.
 */
package pgn

import app.lobby.GameRecordParser.parseComment
import app.lobby.GameRecordParser.parseResult
import app.lobby.GameRecordParser.parseVariations
import app.lobby.GameRecordParser.throwParseError
import java.util.Scanner
import kotlin.text.Regex

/**
 * Represents a game entry in a PGN file prior to parsing its move text
 * @param headers as found within [moveText]’s scope.
 */
data class GameFileEntry(val headers: Map<String, String>, val moveText: String) {
  /** Builds the game header from [headers] */
  fun buildHeader(): Header {
    val event = headers["Event"] ?: throwParseError(PgnParseError.MissingMandatoryTags)
    // Only GameType has a default; a missing Event, Site, Date, Result, Round, White or Black tag
    // raises MissingMandatoryTags.
    val gameType = headers["GameType"] ?: "0"
    val site = headers["Site"] ?: throwParseError(PgnParseError.MissingMandatoryTags)
    val date = headers["Date"] ?: throwParseError(PgnParseError.MissingMandatoryTags)
    // A Result tag for which parseResult gives null counts as missing.
    val result =
            parseResult(headers["Result"])
                    ?: throwParseError(PgnParseError.MissingMandatoryTags)
    val round = headers["Round"] ?: throwParseError(PgnParseError.MissingMandatoryTags)
    val white = headers["White"] ?: throwParseError(PgnParseError.MissingMandatoryTags)
    val black = headers["Black"] ?: throwParseError(PgnParseError.MissingMandatoryTags)
    val fen = headers["FEN"]
    // The FEN tag stays optional, but SetUp "1" with an absent or blank FEN is rejected.
    if (fen.isNullOrBlank() && headers["SetUp"] == "1")
            throwParseError(PgnParseError.SetUpTagWithoutFenData)
    return Header(event, site, gameType, date, result, round, white, black, fen)
  }

  /**
   * Parses [moveText] to return a [Game].
   *
   * Builds the [Header] from [headers], and feeds it and the [moveText] to the same-named
   * constructor.
   */
  @Suppress("DuplicatedCode")
  fun parseGame(): Game {
    return Scanner(moveText).use { // as "scanner"
      val header = buildHeader()
      val preGame = parseComment(it)
      val turns = parseVariations(it)
      if (turns.isEmpty()) throw PgnException(PgnParseError.NoTurns)
      // If parseResult throws PgnException on the last move, that move is treated as an ordinary
      // move and there is no end tag.
      val endTag =
              try {
                parseResult(turns.last().move)
              } catch (e: PgnException) {
                null
              }
      when {
        // For example, a header result of "1-0" with move text ending in "0-1" fails. A missing
        // end tag is allowed only when the header result is Unknown.
        endTag != null && header.result != endTag ->
                throw PgnException(PgnParseError.EndTagDiffersFromResult)
        endTag == null && header.result != GameResult.Unknown ->
                throw PgnException(PgnParseError.NoEndTag)
      }
      // This drops the end tag, so turns [e4, e5, 1-0] become [e4, e5]; a move text holding only a
      // result leaves this empty.
      val mainLine = if (endTag != null) turns.subList(0, turns.size - 1) else turns
      if (mainLine.isEmpty()) throw PgnException(PgnParseError.NoTurns)
      Game(header, preGame, mainLine)
    }
  }

  companion object {
    /**
     * Group 1 captures a ';' comment up to the line end, and group 2 captures a '{}' comment with
     * no nested braces.
     */
    val commentPattern = Regex("""\s*(?:;(.*)[\r\n]?|\{([^{}]*)\})""")
    val whitespacePattern = Regex("""\s+""")
    val moveNumberPattern = Regex("""\s*(?:\d+\.)""")
    val tokenPattern = Regex("""\s*([^\s(){}]+)""")
    val variationStartPattern = """\s*+\(""".toRegex()
    val variationEndPattern = """\s*+\)""".toRegex()
  }
}
