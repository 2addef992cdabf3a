/*
 * Writes checkers games as PGN text. writeGame writes the tag pairs, a blank line, then the
 * movetext and the result to a writer, and flushes the writer without closing it. appendComment
 * and appendVariations build the movetext in one StringBuilder and recurse into variations. They
 * carry the current column so that each token wraps before a line passes 80 columns. appendComment
 * returns the new column; appendVariations does not, so lineLengthAfter works it out from the text
 * each call appended.
 */
package pgn

import java.io.OutputStream
import java.io.OutputStreamWriter
import java.nio.charset.Charset
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object PgnWriter {

    val lineSeparator: String = System.lineSeparator()

    fun writeGame(writer: OutputStreamWriter, game: Game, variationsPerNumber: Int) {

        val header = StringBuilder()
        header.append("[Event \"" + game.header.event + "\"]" + lineSeparator)
        header.append("[Site \"" + game.header.site + "\"]" + lineSeparator)
        header.append("[Date \"" + game.header.date + "\"]" + lineSeparator)
        header.append("[GameType \"" + game.header.gameType + "\"]" + lineSeparator)
        header.append("[Result \"" + resultToString(game.header.result) + "\"]" + lineSeparator)
        header.append("[Round \"" + game.header.round + "\"]" + lineSeparator)
        header.append("[White \"" + game.header.white + "\"]" + lineSeparator)
        header.append("[Black \"" + game.header.black + "\"]" + lineSeparator)

        // SetUp and FEN tags are written only for games that start from a given position.
        val fen = game.header.fen
        if (fen != null) {
            header.append("[SetUp \"1\"]" + lineSeparator)
            header.append("[FEN \"" + fen + "\"]" + lineSeparator)
        }

        val moves = StringBuilder()

        val result = resultToString(game.header.result)

        var lineLength = 0
        val preGameComment = game.preGameComment
        if (preGameComment != null) {
            // The pre-game comment starts at column 0, and its returned column is where the turns
            // continue.
            lineLength = appendComment(moves, preGameComment, 0)
        }

        // Marks where the turns begin, so lineLengthAfter looks only at the text appended from
        // here.
        val movesStart = moves.length
        appendVariations(game.turns, moves, lineLength, variationsPerNumber)
        lineLength = lineLengthAfter(moves, movesStart, lineLength)

        // The result goes on a new line when it would pass column 80. For example, at column 75
        // the 7-character 1/2-1/2 would reach 82.
        if (lineLength + result.length > 80) {
            moves.append(lineSeparator)
        }
        moves.append(result)

        // Each tag line already ends with a separator, so this extra one leaves a blank line
        // before the movetext.
        writer.write(header.toString() + lineSeparator + moves)
        writer.flush()
    }

    fun appendComment(resultBuilder: StringBuilder, comment: String, currentLineLength: Int): Int {
        // Leading whitespace in the comment gives an empty first word, which shows as a space
        // after the brace.
        val words = comment.split(Regex("\\s+"))

        var result = currentLineLength

        // {
        if (result + 1 > 80) {
            resultBuilder.append(lineSeparator)
            result = 0
        }
        resultBuilder.append("{")
        result++

        for (word in words) {
            // Columns are counted in code points, so a character outside the Basic Multilingual
            // Plane takes one column.
            val length = word.codePointCount(0, word.length)
            // word + space
            if (result + length + 1 > 80) {
                resultBuilder.append(lineSeparator)
                result = 0
            }
            resultBuilder.append("$word ")
            result += length
            result++
        }

        if (words.isNotEmpty()) {
            //remove trailing blank space
            resultBuilder.deleteCharAt(resultBuilder.length - 1)
            result--
        }

        // }+ blank space
        if (result + 2 > 80) {
            resultBuilder.append(lineSeparator)
            result = 0
        }
        resultBuilder.append("} ")
        result += 2

        // For example, at column 0 the comment "good move" is written as {good move} followed by a
        // space, and 12 is returned.
        return result
    }

    fun appendVariations(turns: List<Turn>, resultBuilder: StringBuilder, currentLineLength: Int, variationsPerNumber: Int) {
        var result = currentLineLength

        var counter = 0
        // Numbering restarts at 1 in every call, so each variation is also numbered from 1.
        var turnNumber = 1

        for (turn in turns) {
            var turnNumberStr = ""
            // A number goes before every variationsPerNumber-th turn. With 2, turns a, b, c give
            // "1. a b 2. c"; with 0 or less, every turn is numbered.
            if (counter == 0) {
                turnNumberStr = "$turnNumber. "
            }
            counter++
            if (counter >= variationsPerNumber) {
                turnNumber++
                counter = 0
            }

            if (result + turnNumberStr.length > 80) {
                resultBuilder.append(lineSeparator)
                result = 0
            }
            resultBuilder.append(turnNumberStr)
            result += turnNumberStr.length

            // The move is checked together with its trailing space, so a line reaches at most 80
            // columns unless a single token is longer.
            if (result + turn.move.length + 1 > 80) {
                resultBuilder.append(lineSeparator)
                result = 0
            }
            resultBuilder.append(turn.move + " ")
            result += turn.move.length + 1

            val variations = turn.variations

            // Only the first list of variations is written, in parentheses, and only when it holds
            // a turn.
            if (variations.isNotEmpty() && variations[0].isNotEmpty()) {
                // (
                if (result + 1 > 80) {
                    resultBuilder.append(lineSeparator)
                    result = 0
                }
                resultBuilder.append("(")
                result++

                val variationStart = resultBuilder.length
                // The column after the opening parenthesis is passed in, so the variation's first
                // token wraps with the parenthesis counted.
                appendVariations(variations[0], resultBuilder, result, variationsPerNumber)
                result = lineLengthAfter(resultBuilder, variationStart, result)

                // )+ blank space
                if (result + 2 > 80) {
                    resultBuilder.append(lineSeparator)
                    result = 0
                }
                resultBuilder.append(") ")
                result += 2
            }

            val comment = turn.comment
            if (comment != null) {
                result = appendComment(resultBuilder, comment, result)
            }
        }
    }

    fun resultToString(result: GameResult): String = when (result) {
        GameResult.WhiteVictory -> "1-0"
        GameResult.BlackVictory -> "0-1"
        GameResult.Draw -> "1/2-1/2"
        // In PGN, * marks a game whose result is not known.
        GameResult.Unknown -> "*"
    }

    private fun lineLengthAfter(builder: StringBuilder, start: Int, startLineLength: Int): Int {
        val lastBreak = builder.lastIndexOf(lineSeparator)
        // A break at or after start lies in the appended text, so the column counts from that
        // break. Otherwise the appended code points add to startLineLength; for example, 70 plus
        // "12. a1 " gives 77.
        return if (lastBreak >= start) {
            builder.codePointCount(lastBreak + lineSeparator.length, builder.length)
        } else {
            startLineLength + builder.codePointCount(start, builder.length)
        }
    }

    /**
     * Serializes [games] to [stream] with [GameWriterLambda]; the stream is closed afterwards.
     */
    fun write(stream: OutputStream, games: List<Game>, charset: Charset = Charsets.UTF_8, variationsPerNumber: Int = 1) {
        GameWriterLambda(games, stream, charset, variationsPerNumber).write()
    }

    // By default the charset is UTF-8 and every turn gets its own number
    suspend fun writeAsync(pgnFile: OutputStream, games: List<Game>, charset: Charset = Charsets.UTF_8, variationsPerNumber: Int = 1) {
        // Writing runs on the IO dispatcher.
        withContext(Dispatchers.IO) { GameWriterLambda(games, pgnFile, charset, variationsPerNumber).write() }
    }
}
