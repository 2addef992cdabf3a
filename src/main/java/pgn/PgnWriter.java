package pgn;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Static helpers only. Movetext and comments wrap before any line would pass 80 columns.
 */
public abstract class PgnWriter {

    public static final String lineSeparator = System.lineSeparator();

    public static void writeGame(OutputStreamWriter writer, Game game, int variationsPerNumber) throws IOException {

        final StringBuilder header = new StringBuilder();
        header.append("[Event \"" + game.header.event + "\"]" + lineSeparator);
        header.append("[Site \"" + game.header.site + "\"]" + lineSeparator);
        header.append("[Date \"" + game.header.date + "\"]" + lineSeparator);
        header.append("[GameType \"" + game.header.gameType + "\"]" + lineSeparator);
        // The Result tag and the closing token both come from resultToString, so they always
        // match.
        header.append("[Result \"" + resultToString(game.header.result) + "\"]" + lineSeparator);
        header.append("[Round \"" + game.header.round + "\"]" + lineSeparator);
        header.append("[White \"" + game.header.white + "\"]" + lineSeparator);
        header.append("[Black \"" + game.header.black + "\"]" + lineSeparator);

        final String fen = game.header.fen;
        // SetUp and FEN tags are written only when a starting position is given.
        if (fen != null) {
            header.append("[SetUp \"1\"]" + lineSeparator);
            header.append("[FEN \"" + fen + "\"]" + lineSeparator);
        }

        final StringBuilder moves = new StringBuilder();

        final String result = resultToString(game.header.result);

        int lineLength = 0;
        final String preGameComment = game.preGameComment;
        if (preGameComment != null) {
            lineLength = appendComment(moves, preGameComment, 0);
        }

        appendVariations(game.turns, moves, lineLength, variationsPerNumber);

        if (lineLength + result.length() > 80) {
            moves.append(lineSeparator);
        }
        moves.append(result);

        // The header already ends in a separator, so adding another leaves a blank line before the
        // movetext.
        writer.write(header + lineSeparator + moves);
        // This flushes but does not close the writer; closing is left to the caller.
        writer.flush();
    }

    /**
     * Wraps the comment in braces and returns the new line length. For example, "good move" on an
     * empty line gives "{good move} " and returns 12.
     */
    public static int appendComment(StringBuilder resultBuilder, String comment, int currentLineLength) {
        final List<String> words = StringsKt.y(comment, new String[] { "\\s+" });

        int result = currentLineLength;

        // {
        if (result + 1 > 80) {
            resultBuilder.append(lineSeparator);
            result = 0;
        }
        resultBuilder.append("{");
        result++;

        for (String word : words) {
            // Length is counted in code points, so a character outside the BMP counts once toward
            // the 80 columns.
            final int length = word.codePointCount(0, word.length());
            // word + space
            if (result + length + 1 > 80) {
                resultBuilder.append(lineSeparator);
                result = 0;
            }
            resultBuilder.append(word + " ");
            result += length;
            result++;
        }

        // A trailing space exists only after a word; an empty list yields "{} ".
        if (!words.isEmpty()) {
            //remove trailing blank space
            resultBuilder.deleteCharAt(resultBuilder.length() - 1);
            result--;
        }

        // }+ blank space
        if (result + 2 > 80) {
            resultBuilder.append(lineSeparator);
            result = 0;
        }
        resultBuilder.append("} ");
        result += 2;

        return result;
    }

    /**
     * Writes a number before every variationsPerNumber turns. For example, with 2, turns a b c
     * give "1. a b 2. c ". A value of 1 or less numbers every turn.
     */
    public static void appendVariations(List<Turn> turns, StringBuilder resultBuilder, int currentLineLength, int variationsPerNumber) {
        int result = currentLineLength;

        int counter = 0;
        int turnNumber = 1;

        for (Turn turn : turns) {
            String turnNumberStr = "";
            if (counter == 0) {
                turnNumberStr = turnNumber + ". ";
            }
            counter++;
            if (counter >= variationsPerNumber) {
                turnNumber++;
                counter = 0;
            }

            if (result + turnNumberStr.length() > 80) {
                resultBuilder.append(lineSeparator);
                result = 0;
            }
            resultBuilder.append(turnNumberStr);
            result += turnNumberStr.length();

            // The +1 accounts for the space written after the move.
            if (result + turn.move.length() + 1 > 80) {
                resultBuilder.append(lineSeparator);
                result = 0;
            }
            resultBuilder.append(turn.move + " ");
            result += turn.move.length() + 1;

            final List<List<Turn>> variations = turn.variations;

            // Only the first variation list is written, and only when it has at least one turn.
            if (!variations.isEmpty() && !variations.get(0).isEmpty()) {
                // (
                if (result + 1 > 80) {
                    resultBuilder.append(lineSeparator);
                    result = 0;
                }
                resultBuilder.append("(");
                result++;

                appendVariations(variations.get(0), resultBuilder, result, variationsPerNumber);

                // )+ blank space
                if (result + 2 > 80) {
                    resultBuilder.append(lineSeparator);
                    result = 0;
                }
                resultBuilder.append(") ");
                result += 2;
            }

            final String comment = turn.comment;
            if (comment != null) {
                result = appendComment(resultBuilder, comment, result);
            }
        }
    }

    /**
     * A null result throws NullPointerException at the switch. The final throw is reached only by
     * a constant with no case.
     */
    public static String resultToString(GameResult result) {
        switch (result) {
            case WhiteVictory:
                return "1-0";
            case BlackVictory:
                return "0-1";
            case Draw:
                return "1/2-1/2";
            case Unknown:
                return "*";
        }
        throw new NoWhenBranchMatchedException();
    }

    // Bit 4 of defaultsMask selects the UTF-8 default charset, bit 8 the default of one variation per number
    static public Object writeAsync(OutputStream pgnFile, List<Game> games, Charset charset, int initialVariationsPerNumber, Continuation<? super Unit> continuation, int defaultsMask) {
        // A set bit replaces the passed argument, whatever its value.
        if ((defaultsMask & 4) != 0) {
            charset = Charsets.UTF_8;
        }

        if ((defaultsMask & 8) != 0) {
            initialVariationsPerNumber = 1;
        }

        // Writing runs on the IO dispatcher, using the charset and count after defaults are
        // resolved.
        final Object result = BuildersKt.withContext(Dispatchers.getIO(), new WriteGamesCoroutine(initialVariationsPerNumber,
                pgnFile, charset, games, null), continuation);
        // Returns the suspension marker while suspended, otherwise Unit once writing has finished.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
