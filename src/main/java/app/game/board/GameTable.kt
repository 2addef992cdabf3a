/*
 * Declares what a game table offers the players and viewers who use it: read-only flows of the
 * evaluated game state, participation changes, interaction events and whether draws can be forced,
 * plus suspend actions. Apart from join, which takes an Identification and returns an
 * Accreditation, every action names its caller by an actorKey string.
 */
package app.game.board

import app.settings.Options
import app.settings.Settings

import ai.Accreditation
import ai.Identification
import ai.MessageSource

import evaluation.Evaluated

import messages.ChatPhrase
import messages.GameRequest
import messages.InteractionEvent

import errors.ShortcutHolder

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The actions are suspend functions; accept and submit tell whether the proposition was taken.
 */
interface GameTable {
    suspend fun accept(actorKey: String, proposition: GameRequest): Boolean

    /**
     * A StateFlow always holds a current value, so a new collector learns at once whether draws
     * can be forced.
     */
    val forceableDraws: StateFlow<Boolean>

    val interactionEvents: SharedFlow<InteractionEvent>

    val name: String

    val options: Options

    val participationEvents: StateFlow<MessageSource>

    val playableSides: Set<Side>

    val settings: Settings

    val states: StateFlow<Evaluated>

    val type: String

    suspend fun join(identification: Identification): Accreditation

    suspend fun leave(actorKey: String)

    suspend fun play(actorKey: String, move: ShortcutHolder)

    suspend fun reject(actorKey: String, proposition: GameRequest)

    suspend fun send(actorKey: String, phrase: ChatPhrase)

    suspend fun sitDown(actorKey: String, side: Side)

    suspend fun standUp(actorKey: String)

    suspend fun submit(actorKey: String, proposition: GameRequest): Boolean

    suspend fun surrender(actorKey: String)
}
