/*
 * A suspend block that sends one "PLAYING_BOT" error to the launcher service's ErrorsReporter,
 * describing a failed bot game. It is run as a withContext block: invoke calls create for a fresh
 * copy with the same captured values and runs it once. The report holds the game type, a detail
 * string joined by dashes, and the failure's message. Any exception raised while building or
 * sending it is swallowed, and Unit is returned either way.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package belmevia.boardgames.checkers.androidapp.loading

import ai.Difficulty
import app.game.board.SquareGrid
import errors.SetUpOptions
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope
import belmevia.boardgames.checkers.androidapp.diagnostics.Error
import belmevia.boardgames.checkers.androidapp.diagnostics.ErrorsReporter
import belmevia.boardgames.checkers.model.GameType

// Reports a failed bot game; any error while reporting is ignored.
internal class PlayingBotErrorReporter(
  @JvmField val viewModel: GameLoadingService,
  @JvmField val gameType: GameType,
  @JvmField val botLevel: SquareGrid?,
  @JvmField val position: SetUpOptions?,
  @JvmField val state: Difficulty,
  @JvmField val penalty: Boolean,
  @JvmField val failure: Exception?,
  result: Continuation<Any?>?
) : SuspendLambda(2, result), Function2<Any?, Any?, Any?> {
  public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
      PlayingBotErrorReporter(viewModel, gameType, botLevel, position, state, penalty, failure,
          completion as Continuation<Any?>)

  public override fun invoke(p1: Any?, p2: Any?): Any? {
    // The scope argument is cast but not stored, because create ignores its value.
    val continuation = create(p1 as CoroutineScope, p2 as Continuation<Any?>)
    return (continuation as PlayingBotErrorReporter).invokeSuspend(Result.success(Unit))
  }

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    result.getOrThrow()
    try {
        val errorsReporter: ErrorsReporter = viewModel.errorsReporter
        val gameType = this.gameType
        // Reads the current simulate-human-behaviour preference when the report is built, not when
        // the game failed.
        val hasStoredPreference = viewModel.preferences.aiSimulateHumanBehaviour
        // The detail string joins botLevel, position, state, the preference and penalty with
        // dashes. For example, null grid and options with the preference true and penalty false
        // give "null-null-<state>-true-false". If failure is null, the !! throws a
        // NullPointerException, which the catch below swallows, so no report is sent.
        val error = Error(
          "PLAYING_BOT",
          gameType,
          "${botLevel}-${position}-${state}-${hasStoredPreference}-${penalty}",
          failure!!.message
        )
        errorsReporter.reportAndForget(error)
    } catch (failure: Exception) {
    }
    // Always completes normally, so a failed report never reaches the caller.
    return Unit
  }
}
