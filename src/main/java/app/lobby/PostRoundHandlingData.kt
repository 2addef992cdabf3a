/*
 * Bundles what a post-round handler receives: why the round ended, the winners (a side may be
 * null), per-side ranking changes, per-side metadata and the actors by side.
 */
package app.lobby

import ai.Actor
import app.game.board.Side
import errors.TerminationReason

data class PostRoundHandlingData(val roundEndReason: TerminationReason,
                                 val winningSides: Set<Side?>,
                                 val rankingVariations: Map<Side, Double>,
                                 val metadata: Map<Side, Any?>,
                                 val players: Map<Side?, Actor>)
