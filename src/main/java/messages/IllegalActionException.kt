/*
 * Unchecked exception that can be built from either a GameRequest or a ShortcutHolder.
 */
package messages

import errors.ShortcutHolder

class IllegalActionException : RuntimeException {
    constructor(proposition: GameRequest) : super()

    constructor(move: ShortcutHolder) : super()
}
