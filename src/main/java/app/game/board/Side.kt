/*
 * Value type holding one string code; equal codes make equal sides.
 */
package app.game.board

data class Side(val code: String)
