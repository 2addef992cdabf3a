/*
 * Holds a halted state: the grid, the sides active next, the moves allowed, time left per side and
 * optional options, with the grid returned as evaluation. Unlike NextMoveExpected it keeps no
 * previous move and no turn, so two pauses with the same five fields compare equal whatever turn
 * they were taken at.
 */
package evaluation

import app.game.board.Side
import app.game.board.SquareGrid
import errors.SetUpOptions
import errors.ShortcutHolder
import kotlin.time.Duration

/**
 * Map equality and hashing ignore entry order, so pauses
 * holding the same durations in a different order are equal.
 */
class Paused(
    val board: SquareGrid,
    val nextActiveSides: Set<Side>,
    val allowedMoves: Set<ShortcutHolder>,
    remainingDurations: Map<Side, Duration?>,
    val specifics: SetUpOptions?
) : Evaluated(board) {

    val remainingDurations: Map<Side, Duration?> = remainingDurations

    override val evaluation: SquareGrid
        get() = board

    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (other !is Paused) {
            false
        } else if (this.board != other.board) {
            false
        } else if (this.nextActiveSides != other.nextActiveSides) {
            false
        } else if (this.allowedMoves != other.allowedMoves) {
            false
        } else if (this.remainingDurations != other.remainingDurations) {
            false
        } else if (this.specifics != other.specifics) {
            false
        } else {
            true
        }
    }

    override fun hashCode(): Int {
        var result = board.hashCode()
        result = 31 * result + nextActiveSides.hashCode()
        result = 31 * result + allowedMoves.hashCode()
        // A Map's hash is the sum of its entries' hashes, each being the key hash XOR the value
        // hash, which is why order does not matter; an entry with a null Duration contributes only
        // its key's hash.
        result = 31 * result + remainingDurations.hashCode()
        result = 31 * result + (specifics?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Paused(board=$board, nextActiveSides=$nextActiveSides, allowedMoves=$allowedMoves, remainingDurations=$remainingDurations, specifics=$specifics)"
    }
}
