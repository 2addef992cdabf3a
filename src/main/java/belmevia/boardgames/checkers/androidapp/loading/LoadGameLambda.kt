/*
 * A no-argument suspend function that calls GameLauncher.startAiGame with its captured launcher,
 * game type, table, side, flag and cache, and returns that call's value. invoke goes through
 * create to get a fresh instance bound to the caller's continuation, then runs it from label 0. If
 * startAiGame suspends, its value later arrives through resume in branch 1.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package belmevia.boardgames.checkers.androidapp.loading

import ai.Difficulty
import app.game.board.GameTable
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function1
import belmevia.boardgames.checkers.model.GameType
import belmevia.boardgames.core.NoopNodesCache

// Starts a game against the bot and returns its result.
class LoadGameLambda(
  @JvmField val viewModel: GameLauncher,
  @JvmField val gameType: GameType,
  @JvmField val bot: GameTable,
  @JvmField val side: Difficulty,
  @JvmField val flag: Boolean,
  @JvmField val nodesCache: NoopNodesCache,
  completion: Continuation<Any?>?
) : SuspendLambda(1, completion), Function1<Any?, Any?> {
  @JvmField
  var label: Int = 0

  /**
   * Copies every captured value into a new instance, so each run keeps its own label.
   */
  public override fun create(completion: Continuation<*>): Continuation<Unit> =
      LoadGameLambda(viewModel, gameType, bot, side, flag, nodesCache,
      completion as Continuation<Any?>)

  public override operator fun invoke(p1: Any?): Any? {
    val completion = create(p1 as Continuation<Any?>)
    return (completion as LoadGameLambda).invokeSuspend(Result.success(Unit))
  }

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    when (label) {
      0 -> {
        result.getOrThrow()
        // Label is set before the call, so a resume after suspension returns the delivered value
        // instead of starting a second game.
        label = 1
        val value = GameLauncher.startAiGame(viewModel, gameType, bot, side, flag, nodesCache, this)
        if (value === COROUTINE_SUSPENDED) {
          return COROUTINE_SUSPENDED
        }
        return value
      }
      // Returns the value startAiGame delivered on resume, or rethrows its failure.
      1 -> return result.getOrThrow()
      else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }
  }
}
