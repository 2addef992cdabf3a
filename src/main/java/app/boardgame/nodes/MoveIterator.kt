/*
 * Iterates simple moves as bit masks: a source-square mask and a target mask for the current
 * source are consumed lowest bit first, each pair looked up in a simpleMoves table. Two
 * constructors choose between two board and piece types, storing the board and the live target
 * mask in primary and secondary with swapped roles, as recorded in kind. The caller's sources
 * value is cleared bit by bit as iteration proceeds.
 */
package app.boardgame.nodes

import boards.AbstractBoard
import belmevia.boardgames.checkers.model.Move
import checkers.moves.MoveTables
import checkers.moves.Piece2
import checkers.rules.CheckerPiece
import checkers.setup.TaggedValue
import checkers.setup2.Board
import java.util.NoSuchElementException

/**
 * Walks the simple moves of the pieces on the squares set in [sources],
 * one source square after the other.
 */
class MoveIterator : Iterator<Move> {

	@JvmField
	val sources: TaggedValue
	/**
	 * 0 for AbstractBoard with Piece2, 1 for the setup Board with CheckerPiece; every read of
	 * primary and secondary branches on it.
	 */
	@JvmField
	val kind: Int
	@JvmField
	val primary: Any
	@JvmField
	val secondary: Any

	constructor(
		sources: TaggedValue,
		classicBoard: AbstractBoard
	) {
		kind = 0
		this.sources = sources
		primary = classicBoard
		val current = TaggedValue(0)
		secondary = current
		// Requires a non-zero mask with a piece on its lowest square; that piece's targets are
		// loaded up front.
		val pos = java.lang.Long.numberOfTrailingZeros(sources.value)
		(classicBoard[pos]!! as Piece2).collectTargets(classicBoard, pos, current)
	}

	constructor(
		sources: TaggedValue,
		setUpBoard: Board
	) {
		kind = 1
		this.sources = sources
		secondary = setUpBoard
		val current = TaggedValue(1)
		primary = current
		val pos = java.lang.Long.numberOfTrailingZeros(sources.value)
		(setUpBoard[pos]!! as CheckerPiece).markAttacks(setUpBoard, pos, current)
	}

	fun nextMove(): Move {
		when (kind) {
			0 -> {
				val current = secondary as TaggedValue
				if (current.value == 0L || sources.value == 0L) {
					throw NoSuchElementException("No move remaining")
				}
				val pos = java.lang.Long.numberOfTrailingZeros(sources.value)
				val destination = java.lang.Long.numberOfTrailingZeros(current.value)
				// Clears the returned target; once none remain, the source bit is dropped and the
				// next source's targets are loaded into the emptied mask. Sources 3 and 10 with
				// targets 7 and 8 yield 3→7, 3→8, then move on to square 10.
				current.value = current.value xor (1L shl destination)
				if (current.value == 0L) {
					sources.value = sources.value xor (1L shl pos)
					if (sources.value != 0L) {
						val nextPos = java.lang.Long.numberOfTrailingZeros(sources.value)
						val board = primary as AbstractBoard
						(board[nextPos]!! as Piece2).collectTargets(board, nextPos, current)
					}
				}
				return MoveTables.simpleMoves[pos][destination]
			}
			else -> {
				val current = primary as TaggedValue
				if (current.value == 0L || sources.value == 0L) {
					throw NoSuchElementException("No move remaining")
				}
				val pos = java.lang.Long.numberOfTrailingZeros(sources.value)
				val destination = java.lang.Long.numberOfTrailingZeros(current.value)
				current.value = current.value xor (1L shl destination)
				// Same consumption as kind 0, but targets come from markAttacks and moves from the
				// rules tables.
				if (current.value == 0L) {
					sources.value = sources.value xor (1L shl pos)
					if (sources.value != 0L) {
						val nextPos = java.lang.Long.numberOfTrailingZeros(sources.value)
						val board = secondary as Board
						(board[nextPos]!! as CheckerPiece).markAttacks(board, nextPos, current)
					}
				}
				return checkers.rules.MoveTables.simpleMoves[pos][destination]
			}
		}
	}

	override fun hasNext() = when (kind) {
		// Looks only at the current target mask, not at remaining sources.
		0 -> (secondary as TaggedValue).value != 0L
		else -> (primary as TaggedValue).value != 0L
	}

	override fun next(): Move = nextMove()

}
