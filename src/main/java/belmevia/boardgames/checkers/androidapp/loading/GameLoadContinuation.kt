/*
 * Lets GameLauncher.loadGame stop at a suspension point and continue later from the same place.
 * Its fields keep that call's local values and its progress label across the pause. When the
 * coroutine is resumed, invokeSuspend stores the delivered value and calls loadGame again with
 * this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package belmevia.boardgames.checkers.androidapp.loading

import ai.Difficulty
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.functions.Function3
import belmevia.boardgames.core.NoopNodesCache

// Saved state of GameLauncher.loadGame between suspensions.
class GameLoadContinuation(
  @JvmField val viewModel: GameLauncher,
  result: Continuation<Any?>?
) : ContinuationImpl(result) {
  @JvmField
  public var firstArg: Any? = null

  @JvmField
  public var secondArg: Any? = null

  @JvmField
  public var position: Difficulty? = null

  @JvmField
  public var action: Function3<Any?, Any?, Any?, Any?>? = null

  @JvmField
  public var nodesCache: NoopNodesCache? = null

  @JvmField
  public var flag: Boolean = false

  @JvmField
  public var result: Any? = null

  @JvmField
  public var label: Int = 0

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result.value
    // Sets the top bit of label and leaves the lower bits as they were, so loadGame can tell that
    // this is a resumed call.
    this.label = this.label or Int.MIN_VALUE
    // Only this continuation carries state into the call; the other arguments are passed as null
    // or false.
    return viewModel.loadGame(null, null, false, null, null, this)
  }
}
