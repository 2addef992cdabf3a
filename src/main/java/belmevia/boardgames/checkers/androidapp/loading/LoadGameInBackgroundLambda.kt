/*
 * A four-argument suspend function that takes a grid, set-up options and an exception, then
 * reports them through PlayingBotErrorReporter on Dispatchers.IO. When the report has finished, it
 * returns Unit. invoke creates a new instance for each call, copies the three arguments into its
 * fields, and runs invokeSuspend from label 0. The label field records progress: 0 starts the
 * report, 1 means the IO block has resumed this lambda, and any other value throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package belmevia.boardgames.checkers.androidapp.loading

import ai.Difficulty
import app.game.board.SquareGrid
import errors.SetUpOptions
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function4
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import belmevia.boardgames.checkers.model.GameType

// Hands the failure report to PlayingBotErrorReporter on the IO dispatcher.
internal class LoadGameInBackgroundLambda(
  @JvmField val viewModel: GameLoadingService,
  @JvmField val gameType: GameType,
  @JvmField val position: Difficulty,
  @JvmField val state: Boolean,
  result: Continuation<Any?>?
) : SuspendLambda(4, result), Function4<Any?, Any?, Any?, Any?, Any?> {
  @JvmField
  var label: Int = 0

  @JvmField
  var square: SquareGrid? = null

  @JvmField
  var options: SetUpOptions? = null

  @JvmField
  var exception: Exception? = null

  public override operator fun invoke(
    p1: Any?,
    p2: Any?,
    p3: Any?,
    p4: Any?
  ): Any? {
    // Each call gets its own instance, so calls running at the same time never share a label or
    // fields.
    val square = p1 as SquareGrid?
    val options = p2 as SetUpOptions?
    val exception = p3 as Exception?
    val continuation = p4 as Continuation<Any?>?
    val lambda = LoadGameInBackgroundLambda(viewModel, gameType, position, state, continuation)
    lambda.square = square
    lambda.options = options
    lambda.exception = exception
    return lambda.invokeSuspend(Result.success(Unit))
  }

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    when (label) {
      0 -> {
        result.getOrThrow()
        val square: SquareGrid? = this.square
        val failure: SetUpOptions? = this.options
        val e: Exception? = this.exception
        val io = Dispatchers.IO
        // The trailing null is never used to resume anything. The reporter is only passed to
        // withContext as a block, and its invoke makes a fresh copy through create.
        val reporter = PlayingBotErrorReporter(viewModel, gameType, square, failure, position, state, e, null)
        // Drops the grid and options references while the IO work may still be pending. The
        // exception has already been handed to the reporter.
        this.square = null
        this.options = null
        // Label is set before the block starts, so a later resume goes to branch 1 and the report
        // is not started a second time.
        label = 1
        val block = reporter as suspend CoroutineScope.() -> Any?
        val outcome = suspend { withContext(io, block) }.startCoroutineUninterceptedOrReturn(this)
        // The result will arrive later through resume of this object, so the caller is told to
        // wait.
        if (outcome === COROUTINE_SUSPENDED) {
          return COROUTINE_SUSPENDED
        }
      }
      // Rethrows any failure delivered on resume; otherwise the lambda ends with Unit.
      1 -> result.getOrThrow()
      else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }
    return Unit
  }
}
