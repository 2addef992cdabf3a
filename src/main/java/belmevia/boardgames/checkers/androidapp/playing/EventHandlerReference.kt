/*
 * Routes one untyped value to one of three view model handlers, chosen by an integer discriminator
 * fixed at construction, so a single class serves as every handler reference.
 */
package belmevia.boardgames.checkers.androidapp.playing

import ai.MessageSource
import evaluation.Evaluated
import messages.InteractionEvent

/**
 * Internally represents a reference to the view model's event handlers.
 */
class EventHandlerReference(
    val receiver: ViewModel,
    val discriminator: Int,
) {

    suspend operator fun invoke(any: Any) {
        // toggle implementation based on received discriminator value
        when (discriminator) {
            UPDATE_GAME_STATE -> {
                // The cast is unchecked against the discriminator, so passing a value of the wrong
                // type throws ClassCastException.
                receiver.applyGameState(any as Evaluated)
            }
            HANDLE_INTERACTION_EVENT -> {
                receiver.handleProposal(any as InteractionEvent)
            }
            else -> {
                // Any discriminator other than 0 or 1 ends up here, not only
                // HANDLE_PARTICIPATION_EVENT.
                receiver.handleParticipation(any as MessageSource)
            }
        }
    }

    companion object {

        const val UPDATE_GAME_STATE = 0
        const val HANDLE_INTERACTION_EVENT = 1
        const val HANDLE_PARTICIPATION_EVENT = 2
    }
}
