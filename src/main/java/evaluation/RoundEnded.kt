/*
 * Records how a round finished: the final grid, the winning sides, a termination reason, a
 * per-side Int change in ranking, whether the whole game ended and the optional move that finished
 * it. The grid is returned as evaluation, and all six fields feed equality and hashing.
 */
package evaluation

import app.game.board.Side
import app.game.board.SquareGrid
import errors.ShortcutHolder
import errors.TerminationReason

class RoundEnded(
    val board: SquareGrid,
    val winningSides: Set<Side>,
    val reason: TerminationReason,
    val rankingVariations: Map<Side, Int>,
    val gameEnded: Boolean,
    val finishingMove: ShortcutHolder?
) : Evaluated(board) {

    override val evaluation: SquareGrid
        get() = board

    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (other !is RoundEnded) {
            false
        } else if (this.board != other.board) {
            false
        } else if (this.winningSides != other.winningSides) {
            false
        } else if (this.reason != other.reason) {
            false
        } else if (this.rankingVariations != other.rankingVariations) {
            false
        } else if (this.gameEnded != other.gameEnded) {
            false
        } else if (this.finishingMove != other.finishingMove) {
            false
        } else {
            true
        }
    }

    override fun hashCode(): Int {
        var result = board.hashCode()
        result = 31 * result + winningSides.hashCode()
        result = 31 * result + reason.hashCode()
        // rankingVariations hashes and compares by content, so maps holding the same
        // side-to-number entries are equal however they were built.
        result = 31 * result + rankingVariations.hashCode()
        // The Boolean folds in as 1 or 0, so two results differing only in gameEnded end up with
        // hashes 31 apart once finishingMove's hash is added.
        result = 31 * result + (if (gameEnded) 1 else 0)
        result = 31 * result + (finishingMove?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RoundEnded(board=$board, winningSides=$winningSides, reason=$reason, rankingVariations=$rankingVariations, gameEnded=$gameEnded, finishingMove=$finishingMove)"
    }
}
