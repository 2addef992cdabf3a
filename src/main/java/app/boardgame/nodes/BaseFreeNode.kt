/*
 * Represents a checkers position as a game-tree node over a mutable board and a packed Long state
 * holding the side to move, an applied-ply counter and per-ply king-capture flags. Move generation
 * scans the active side's square range, and once any piece can capture, only captures are kept.
 * Subclasses decide through childrenFor, mustCapture and createNode how captures become children
 * and which node type follows. Children are built on demand and cached, while the two dangerously…
 * methods edit board and state in place and must be paired in reverse order.
 */
package app.boardgame.nodes

import boards.AbstractBoard
import app.game.board.Side
import app.game.board.SquareGrid
import belmevia.boardgames.checkers.androidapp.loading.area
import belmevia.boardgames.checkers.androidapp.loading.buildCaptureMap
import belmevia.boardgames.checkers.model.Move
import belmevia.boardgames.checkers.model.Piece
import belmevia.boardgames.checkers.model.Specifics
import belmevia.boardgames.checkers.model.darks
import belmevia.boardgames.checkers.model.whites
import belmevia.boardgames.core.Node
import belmevia.boardgames.core.NodesCache
import checkers.moves.Piece2
import checkers.setup.TaggedValue
import kotlin.math.abs

abstract class BaseFreeNode(
	board: AbstractBoard,
	activeSide: Side,
	cache: NodesCache
) : Node<Piece, SquareGrid, Move, Specifics> {

	/* built on first access and kept afterwards */
	@JvmField
	var cachedChildren: Map<Move, Node<Piece, SquareGrid, Move, Specifics>>? = null

	/**
	 * Held by reference: apply, unapply and the mutable getter change this board in place.
	 */
	@JvmField
	val classicBoard: AbstractBoard = board

	@JvmField
	val cache: NodesCache = cache

	/*
	 * Low bits: board hash, bit 32: darks to move, bits 36-39: applied plies,
	 * bits 40 and up: whether the piece captured at each ply was a king.
	 */
	@JvmField
	var state: Long = (if (activeSide == darks) 5368709120L else 0L) or (board.hashCode().toLong() and 0xffffffffL)

	/**
	 * Reads only bit 32, which every apply and unapply toggles.
	 */
	val activeSide: Side
		get() = if ((state and 0x100000000L) != 0L) darks else whites

	/** Squares of the pieces that have simple moves, or 0 when any capture is available. */
	val captureMask: Long
		get() {
			var power = 0L
			// Scans the active side's range from countJumpsFrom up to countMovesFrom inclusive; an
			// empty range returns 0, the same value as the capture case.
			var pos = classicBoard.countJumpsFrom(activeSide)
			val maxPos = classicBoard.countMovesFrom(activeSide)
			while (pos <= maxPos) {
				val piece = classicBoard[pos] as Piece2?
				if (piece != null && piece.side == activeSide) {
					// One capture anywhere cancels the whole mask, so callers treat 0 as "use the
					// full move list".
					if (piece.hasCapture(classicBoard, 0L, pos)) return 0L
					if (piece.hasMove(classicBoard, pos)) power = power or (1L shl pos)
				}
				// Breaks on the last square instead of incrementing past it, so the loop ends even
				// when maxPos is the largest Int.
				if (pos == maxPos) break else pos++
			}

			return power
		}

	override val activeSides: Set<Side>
		get() = when {
			// The side to move is active only while it has a capture or simple move; otherwise no
			// side is.
			hasAnyMove() -> when (activeSide) {
				whites -> whiteSides
				else -> darkSides
			}
			else -> noSides
		}

	override val shortcuts
		get() = buildCaptureMap(this)

	override val specifics: Specifics? get() = null

	override val board: SquareGrid get() = classicBoard

	override val winningSides: Set<Side>
		get() {
			// Non-max node with no move: the side to move loses, so stuck whites gives darkSides
			// and stuck darks falls through to whiteSides.
			if (!isMaxCaptureNode && !hasAnyMove()) {
				if (activeSide == whites) return darkSides
			} else if (!isMaxCaptureNode || hasAnyMove()) {
				val opponent = if (activeSide == whites) darks else whites
				// Here a non-max node has moves; the active side wins only when no opposing piece
				// remains in the opponent's square range.
				if (!isMaxCaptureNode) {
					var opponentLeft = false
					var pos = classicBoard.countJumpsFrom(opponent)
					val maxPos = classicBoard.countMovesFrom(opponent)
					while (pos <= maxPos) {
						val piece = classicBoard[pos] as Piece2?
						if (piece != null && piece.side != activeSide) {
							opponentLeft = true
							break
						}
						if (pos == maxPos) break else pos++
					}
					// the opponent has no pieces left, so the active side wins
					if (!opponentLeft) return if (activeSide == whites) whiteSides else darkSides
					return noSides
				}
				// Max-capture node with moves: an opponent with no pieces left is returned as
				// winner, e.g. whites to move against an empty dark range yields darkSides.
				var opponentLeft = false
				var pos = classicBoard.countJumpsFrom(opponent)
				val maxPos = classicBoard.countMovesFrom(opponent)
				while (pos <= maxPos) {
					val piece = classicBoard[pos] as Piece2?
					if (piece != null && piece.side != activeSide) {
						opponentLeft = true
						break
					}
					if (pos == maxPos) break else pos++
				}
				if (opponentLeft) return noSides
				// here the side without pieces left is the winner
				if (activeSide == whites) return darkSides
			} else if (activeSide != whites) {
				// Max-capture node with no move: the stuck side itself wins, darks here and whites
				// at the final return.
				return darkSides
			}
			return whiteSides
		}

	override val allowedMovesIterator: Iterator<Move>
		get() = if (captureMask == 0L) allowedMoveList().iterator()
		else MoveIterator(TaggedValue(captureMask, 0), classicBoard)

	override val allowedMoves: Set<Move>
		get() = EntryListSet(allowedMoveList())

	override fun copy(): Node<Piece, SquareGrid, Move, Specifics> = createNode(classicBoard.copy(), activeSide, cache)

	override val forceableDraw: Boolean
		get() {
			if (winningSides.isNotEmpty()) return false
			var brook = false
			var wcount = 0; var bcount = 0
			val area = classicBoard.area
			for (i in 0 until area) {
				val piece = classicBoard[i] as Piece2? ?: continue
				// Any non-king piece rules out the draw, so brook ends true whenever a piece was
				// seen.
				if (!piece.king) return false
				if (piece.side == darks) ++bcount else ++wcount
				if (piece.king) brook = true
			}
			// Both sides must be present and differ by under three: 3 kings against 1 counts, 4
			// against 1 does not.
			return brook && bcount > 0 && wcount > 0 && abs(bcount - wcount) < 3
		}

	override val children: Map<Move, Node<Piece, SquareGrid, Move, Specifics>>
		get() {
			if (cachedChildren == null)
				cachedChildren = buildChildren()
			return cachedChildren!!
		}

	/**
	 * Builds a fresh map on every call and leaves cachedChildren untouched.
	 */
	override fun previewChildren() = buildChildren()

	override fun isActive(side: Side) = side == activeSide

	open val isMaxCaptureNode: Boolean
		get() = this is MaxCaptureNode

	override fun dangerouslyApplyMoveAndMutate(move: Move) {
		// Ply count from bits 36-39; this ply's capture flag goes to bit 40 + index, e.g. index 2
		// uses bit 42.
		val index = (state and 0xf000000000L) shr 36
		move.captureSquare?.let { capturedPosition ->
			val captured = classicBoard[capturedPosition]!! as Piece2
			val bit = 1L shl 40 shl index.toInt()
			// Setting or clearing explicitly keeps the flag correct whatever the bit held before.
			state = if (captured.king) bit or state else bit.inv() and state
		}
		// count the ply and hand the turn over
		state = ((index + 1L) shl 36) or ((state and 0xf000000000L.inv()) xor 0x100000000L)
		classicBoard.applyMove(move)
	}

	/**
	 * Must undo the most recent apply: it reads the flag at bit 40 + (index - 1), the one that
	 * apply wrote for this ply.
	 */
	override fun dangerouslyUnapplyMoveAndMutate(move: Move) {
		val index = (state and 0xf000000000L) shr 36
		var wasKing = false
		if (move.captureSquare != null) {
			val mask = 1L shl 40 shl (index - 1L).toInt()
			val current = state
			if ((current and mask) != 0L) wasKing = true
			// Clears the flag so the bit is zero again once the ply is undone.
			if (wasKing) state = mask xor current
		}
		// Requires at least one applied ply; at count 0 the subtraction gives -1, setting every
		// bit from 36 up.
		state = ((index - 1L) shl 36) or ((state and 0xf000000000L.inv()) xor 0x100000000L)

		// setMove restores the board, told through wasKing whether the captured piece was a king.
		classicBoard.setMove(move, wasKing)
	}

	override val mutated: Boolean get() = (state and 0xf000000000L) != 0L

	fun hasAnyMove(): Boolean {
		var pos = classicBoard.countJumpsFrom(activeSide)
		val maxPos = classicBoard.countMovesFrom(activeSide)
		while (pos <= maxPos) {
			(classicBoard[pos] as Piece2?)?.run {
				if (side == activeSide && (hasCapture(classicBoard, 0L, pos) || hasMove(classicBoard, pos))) return true
			}
			if (pos == maxPos) break else pos++
		}
		return false
	}

	override val mutable: Boolean
		get() {
			val index = (state and 0xf000000000L) shr 36
			// The counter has four bits; at 15 a further apply would carry into bit 40.
			if (index >= 15) return false
			val vector = ArrayList<Move>(10)
			val w = classicBoard.width
			val h = classicBoard.height
			// Unlike the other scans this walks all width * height squares and filters by side.
			for (square in 0 until w * h) {
				val piece = classicBoard[square] as Piece2? ?: continue
				if (piece.side != activeSide) continue
				// The capture-or-quiet choice is made per piece, not for the side as a whole.
				val jumpOnly = piece.hasCapture(classicBoard, 0L, square)
				if (!jumpOnly && !piece.hasMove(classicBoard, square)) continue
				if (jumpOnly) piece.generateCaptures(classicBoard, 0L, square, vector)
				else piece.addQuietMoves(classicBoard, square, vector)
				for (move in vector) {
					if (classicBoard.isLegalAt(move.targetSquare, piece)) return false
					move.captureSquare?.let { captured ->
						val ic = classicBoard[captured]!! as Piece2
						// Plays the capture, asks whether the piece could capture again from its
						// landing square with the taken square masked, then restores with setMove;
						// a continuation makes the node immutable.
						classicBoard.applyMove(move)
						val jump = piece.hasCapture(classicBoard, 1L shl captured, move.targetSquare)
						classicBoard.setMove(move, ic.king)
						if (jump) return false
					}
				}
				vector.clear()
			}

			return true
		}

	/**
	 * Compares class, board and side only; ply count and capture flags in state are ignored.
	 */
	override fun equals(other: Any?) = when {
		this === other -> true
		javaClass != other?.javaClass -> false
		classicBoard != (other as BaseFreeNode).classicBoard -> false
		activeSide != other.activeSide -> false
		else -> true
	}

	fun buildChildren(): Map<Move, Node<Piece, SquareGrid, Move, Specifics>> = collectMoves().let {
		// collectMoves keeps only captures once one exists, so the first entry decides for the
		// whole list.
		val jumps = it.isNotEmpty() && it[0].captureSquare != null
		if (jumps) return@let childrenFor(classicBoard, it, 0L)
		ReadOnlyEntryMap(it.map { move ->
			val moved = classicBoard.applyKeyedMove(move, 0L)
			val node = createNode(moved, if (activeSide == whites) darks else whites, cache)
			SimpleMapEntry(move, cache.storeAndGet(node))
		}, 0)
	}

	fun allowedMoveList(): Collection<Move> = collectMoves().let {
		val capture = it.isNotEmpty() && it[0].captureSquare != null
		// Filtering runs only with captures, compulsory capture and at least two candidates; a
		// single capture comes back unchanged.
		if (capture && mustCapture && it.size != 1)
			childrenFor(classicBoard, it, 0L).keys
		else it
	}

	/**
	 * Squares are scanned upward from countJumpsFrom (lowest) to countMovesFrom (highest) of the active side.
	 */
	fun collectMoves() = ArrayList<Move>(20).also {
		// Becomes true at the first piece with a capture and stays true.
		var jumpOnly = false
		var pos = classicBoard.countJumpsFrom(activeSide)
		val maxPos = classicBoard.countMovesFrom(activeSide)
		while (pos <= maxPos) {
			(classicBoard[pos] as Piece2?)
				?.takeIf { piece -> piece.side == activeSide }
				?.let { piece ->
					val jumps = piece.hasCapture(classicBoard, 0L, pos)
					if (jumpOnly && !jumps) return@let
					if (!jumps && !piece.hasMove(classicBoard, pos)) return@let
					// once a capture is found, only captures are collected
					if (!jumpOnly && jumps) {
						jumpOnly = true
						// Drops quiet moves gathered so far: if square 5 added a quiet move and
						// square 9 then shows a capture, only captures from square 9 onward
						// remain.
						if (it.isNotEmpty()) it.clear()
					}
					if (jumpOnly) piece.generateCaptures(classicBoard, 0L, pos, it)
					else piece.addQuietMoves(classicBoard, pos, it)
				}
			if (pos == maxPos) break else pos++
		}
	}

	/**
	 * Turns capture moves into children; both callers pass mask 0.
	 */
	abstract fun childrenFor(
		board: AbstractBoard,
		moves: Collection<Move>,
		mask: Long
	): Map<Move, Node<Piece, SquareGrid, Move, Specifics>>

	/**
	 * Low 32 bits of state: the board hash taken at construction, which apply and unapply leave
	 * unchanged.
	 */
	override fun hashCode() = state.toInt()

	override fun toString() = "${javaClass.simpleName}(activeSide=$activeSide, board=$classicBoard)"

	abstract val mustCapture: Boolean

	abstract fun createNode(
		board: AbstractBoard,
		nextActiveSide: Side,
		cache: NodesCache
	): Node<Piece, SquareGrid, Move, Specifics>

	companion object {
		// These shared sets are what activeSides and winningSides return, so callers get the same
		// instances.
		@JvmField val noSides: Set<Side> = emptySet()
		@JvmField val whiteSides: Set<Side> = setOf(whites)
		@JvmField val darkSides: Set<Side> = setOf(darks)
	}
}
