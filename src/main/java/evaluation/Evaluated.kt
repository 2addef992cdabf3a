package evaluation

import app.game.board.SquareGrid

/**
 * The grid is kept as given, and the property returns that same reference.
 */
abstract class Evaluated(evaluation: SquareGrid) {

    open val evaluation: SquareGrid = evaluation
}
