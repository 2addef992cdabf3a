/*
 * Interface for a board square that exposes one read-only value, its Side.
 */
package app.game.board

interface Square {
    val side: Side
}
