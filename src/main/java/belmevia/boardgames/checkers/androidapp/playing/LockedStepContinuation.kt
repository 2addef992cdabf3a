/*
 * ViewModel.applyGameState resumes through this object. invokeSuspend stores the result, sets the
 * sign bit of label and calls applyGameState again with itself. The three spilled fields are left
 * for that method to write and read.
 */
package belmevia.boardgames.checkers.androidapp.playing

import evaluation.Evaluated
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Mutex

class LockedStepContinuation(private val viewModel: ViewModel, completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
    var spilledModel: ViewModel? = null
    var spilledState: Evaluated? = null
    var spilledMutex: Mutex? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE

        return viewModel.applyGameState(null, this)
    }
}
