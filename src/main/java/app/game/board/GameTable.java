package app.game.board;

import app.settings.Options;
import app.settings.Settings;

import ai.Identification;

import messages.ChatPhrase;
import messages.GameRequest;

import errors.ShortcutHolder;

import java.util.Set;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Methods taking a Continuation are Kotlin suspend functions; each returns its result or the
 * coroutine suspended marker.
 */
public interface GameTable {
    Object accept(String str, GameRequest gameRequest, Continuation continuation);

    /**
     * The StateFlow getters always hold a current value for new collectors; the interaction
     * SharedFlow need not.
     */
    StateFlow getForceableDraws();

    SharedFlow getInteractionEvents();

    String getName();

    Options getOptions();

    StateFlow getParticipationEvents();

    Set getPlayableSides();

    Settings getSettings();

    StateFlow getStates();

    String getType();

    Object join(Identification identification, Continuation continuation);

    Object leave(String str, Continuation continuation);

    Object play(String str, ShortcutHolder shortcutHolder, Continuation continuation);

    Object reject(String str, GameRequest gameRequest, Continuation continuation);

    Object send(String str, ChatPhrase chatPhrase, Continuation continuation);

    Object sitDown(String str, Side side, Continuation continuation);

    Object standUp(String str, Continuation continuation);

    Object submit(String str, GameRequest gameRequest, Continuation continuation);

    Object surrender(String str, Continuation continuation);
}
