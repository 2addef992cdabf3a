package belmevia.boardgames.core

import app.game.board.Side
import app.game.board.Square
import app.game.board.SquareGrid
import errors.SetUpOptions
import errors.ShortcutHolder

/**
 * Defines methods representing a node of the game tree.
 *
 * Nodes of the game tree represent a board, having some children defined by every single move possible. Moreover,
 * it should provide some shortcuts allowing fast traversal to be achieved.
 */
interface Node<P : Square, B : SquareGrid, M : ShortcutHolder, S : SetUpOptions> {

    val mutable: Boolean

    val mutated: Boolean

    val board: SquareGrid

    val allowedMoves: Set<M>

    val allowedMovesIterator: Iterator<M>

    val children: Map<M, Node<P, B, M, S>>

    val shortcuts: Map<M, Node<P, B, M, S>>

    val winningSides: Set<Side>

    val forceableDraw: Boolean

    val activeSides: Set<Side>

    val specifics: S?

    fun previewChildren(): Map<M, Node<P, B, M, S>>

    fun copy(): Node<P, B, M, S>

    fun isActive(side: Side): Boolean

    /**
     * Changes this node in place instead of returning a new node, since it returns Unit.
     */
    fun dangerouslyApplyMoveAndMutate(move: M)

    /**
     * In-place counterpart of dangerouslyApplyMoveAndMutate, taking a move of the same type M.
     */
    fun dangerouslyUnapplyMoveAndMutate(move: M)

}
