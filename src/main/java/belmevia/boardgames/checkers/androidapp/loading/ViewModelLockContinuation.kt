/*
 * Lets ViewModel.runLocked suspend and continue later, keeping the model, a Mutex and the last
 * delivered value between suspensions. On resume, invokeSuspend re-enters runLocked with this
 * object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package belmevia.boardgames.checkers.androidapp.loading

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Mutex

// Saved state of ViewModel.runLocked between suspensions.
class ViewModelLockContinuation(
  @JvmField val model: ViewModel,
  result: Continuation<Any?>?
) : ContinuationImpl(result) {
  @JvmField
  var variable: ViewModel? = null

  @JvmField
  var lock: Mutex? = null

  @JvmField
  var result: Any? = null

  @JvmField
  var label: Int = 0

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result.value
    // Sets the top bit of label and keeps its lower bits before re-entering runLocked.
    this.label = this.label or Int.MIN_VALUE
    return ViewModel.runLocked(model, this)
  }
}
