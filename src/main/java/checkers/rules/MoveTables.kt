/*
 * Preallocated Move objects indexed by from, to and captured square, which move generation reuses.
 */
package checkers.rules

import belmevia.boardgames.checkers.model.Move

object MoveTables{
    // table for moves
    val simpleMoves = Array(64) { f-> (Array(64){to -> Move(f, to)}) }
    val jumpMoves = Array(64){from-> Array(64) { to-> Array(64) {captured-> Move(from, to, captured)} } }
}
