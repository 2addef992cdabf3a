/*
 * Game exception that can be built with no details, with a side and a number, or with a set of
 * allowed sides.
 */
package errors

import app.board.GameException
import app.game.board.Side

class SideRestrictedException : GameException {
    constructor() : super()

    constructor(side: Side, i: Int) : super()

    constructor(allowedSides: Set<Side>) : super()
}
