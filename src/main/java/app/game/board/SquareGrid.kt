/*
 * Read-only grid with width, height and size, whose get takes one index and may return null.
 */
package app.game.board

interface SquareGrid {
    val height: Int

    val size: Int

    operator fun get(i: Int): Square?

    val width: Int
}
