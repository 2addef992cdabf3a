/*
 * Unchecked exception that takes a Side when it is built and adds no message.
 */
package errors

import app.game.board.Side

class UnexpectedSideException(side: Side) : RuntimeException()
