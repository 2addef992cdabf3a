package belmevia.boardgames.movessuggestion

import errors.ShortcutHolder

/**
 * Represents a move, of a generic game, together with a weight indicating how preferable could be the associated
 * move instance considered.
 *
 * @param move the move to be weighted
 * @param weight the move's weight
 */
data class WeightedMove<M : ShortcutHolder>(
    val move: M,
    val weight: Int
)
