/*
 * Binds the in-game proposition panel to a playing ViewModel. It watches two LiveData values, the
 * view model's defeatLive and relevantProposition, and turns their changes into a title animation,
 * button enablement and a layout toggle. A bit mask records what has changed: setViewModel,
 * onFieldChange and invalidateAll set bits under the object's lock. executeBindings then takes and
 * clears the mask in one locked step and updates only the views tied to the bits it found. Both
 * buttons share one click dispatcher; when the game is not interactive, it either sends the
 * pending proposition or clears it.
 */
package belmevia.boardgames.checkers.androidapp.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import messages.GameRequest
import belmevia.boardgames.checkers.androidapp.R
import belmevia.boardgames.checkers.androidapp.generated.callback.OnClickListener
import belmevia.boardgames.checkers.androidapp.playing.ViewModel
import belmevia.boardgames.checkers.androidapp.playing.animateAfterGameSummaryTitle
import belmevia.boardgames.checkers.androidapp.playing.togglePropositionAnswer

class PlayingPropositionIncludeBindingImpl : PlayingPropositionIncludeBinding,
    OnClickListener.Listener {
    /**
     * Bits: 0x1 means defeatLive changed, 0x2 relevantProposition changed, 0x4 view model
     * replaced, 0x8 full rebind. The mask starts with every bit set until the constructor's
     * invalidateAll narrows it to 0x8.
     */
    private var mDirtyFlags: Long = -1
    /**
     * The click adapters are tagged 1 and 2 so that _internalCallbackOnClick can tell the replay
     * button (1) from the stand-up button (2).
     */
    private val mCallback18: View.OnClickListener
    private val mCallback19: View.OnClickListener

    /**
     * mapBindings fills six slots, with 4 and 5 taken from the ids in sViewsWithIds, before the
     * private constructor casts each slot to its view type.
     */
    public constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent, root,
        mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds)
    )

    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
    ) : super(
        bindingComponent,
        root,
        2,
        bindings[4] as View,
        bindings[5] as ConstraintLayout,
        bindings[1] as TextView,
        bindings[2] as Button,
        bindings[0] as MotionLayout,
        bindings[3] as Button
    ) {
        this.propositionText.setTag(null)
        this.replayButton.setTag(null)
        this.standUpButton.setTag(null)
        this.rootLayout.setTag(null)
        setRootTag(root)
        // listeners
        this.mCallback18 = OnClickListener(this, 1)
        this.mCallback19 = OnClickListener(this, 2)
        // Only 0x8 is set, and the 0xd, 0xe and 0x8 masks in executeBindings all include it, so
        // the first pass runs every branch and attaches the click listeners.
        invalidateAll()
    }

    public override fun invalidateAll() {
        synchronized(this) {
            // This replaces any pending bits rather than adding to them; 0x8 alone already selects
            // every branch of executeBindings.
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else false
        }
    }

    /**
     * Only variable id 14, the view model, is known here; any other id returns false so the caller
     * can treat it as unhandled.
     */
    public override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (14 == variableId) {
            setViewModel(variable as ViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * A new view model sets 0x4, which falls inside both the 0xd and 0xe masks, so both LiveData
     * registrations are refreshed on the next rebind.
     */
    public override fun setViewModel(ViewModel: ViewModel?) {
        this.mViewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(14)
        super.requestRebind()
    }

    /**
     * Local field ids are the slots passed to updateLiveDataRegistration: 0 for defeatLive, 1 for
     * relevantProposition. Only fieldId 0, a change of the LiveData value itself, marks the panel
     * dirty; anything else returns false and requests no rebind.
     */
    public override fun onFieldChange(
        localFieldId: Int, `object`: Any?, fieldId: Int
    ): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelAfterGameSummaryVisible(
                `object` as MutableLiveData<Boolean?>, fieldId
            )
            1 -> return onChangeViewModelRelevantProposition(
                `object` as MutableLiveData<GameRequest?>, fieldId
            )
        }
        return false
    }

    private fun onChangeViewModelAfterGameSummaryVisible(
        ViewModelAfterGameSummaryVisible: MutableLiveData<Boolean?>, fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelRelevantProposition(
        ViewModelRelevantProposition: MutableLiveData<GameRequest?>, fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    public override fun executeBindings() {
        var dirtyFlags: Long
        var ViewModelRelevantPropositionGetValue: GameRequest? = null
        var viewModelAfterGameSummaryVisible = false
        var viewModelRelevantPropositionHasActiveObservers = false
        // The flags are read and cleared together under the lock, so a change arriving during the
        // rebind sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val ViewModel = mViewModel
        if (dirtyFlags and 0xfL != 0L) {
            // 0xd = 0x1|0x4|0x8: defeatLive is re-read when it changed, when the view model
            // changed, or on a full rebind. With a null view model, null is registered, which
            // drops the observation, and the flag stays false.
            if (dirtyFlags and 0xdL != 0L) {
                var viewModelAfterGameSummaryVisibleLiveData: LiveData<Boolean>? = null
                if (ViewModel != null) {
                    viewModelAfterGameSummaryVisibleLiveData = ViewModel.defeatLive
                }
                updateLiveDataRegistration(0, viewModelAfterGameSummaryVisibleLiveData)
                // A null value counts as false.
                viewModelAfterGameSummaryVisibleLiveData?.value.let { viewModelAfterGameSummaryVisible = it == true }
            }
            // 0xe = 0x2|0x4|0x8. The flag is true exactly when a proposition is present; for
            // example, a null value leaves both buttons disabled.
            if (dirtyFlags and 0xeL != 0L) {
                var ViewModelRelevantProposition: LiveData<GameRequest?>? = null
                if (ViewModel != null) {
                    ViewModelRelevantProposition = ViewModel.relevantProposition
                }
                updateLiveDataRegistration(1, ViewModelRelevantProposition)
                if (ViewModelRelevantProposition != null) {
                    ViewModelRelevantPropositionGetValue = ViewModelRelevantProposition.value
                }
                viewModelRelevantPropositionHasActiveObservers =
                    ViewModelRelevantPropositionGetValue != null
            }
        }
        if (dirtyFlags and 0xdL != 0L) {
            animateAfterGameSummaryTitle(
                this.propositionText,
                viewModelAfterGameSummaryVisible
            )
        }
        // Listeners are attached only on a full rebind. They read mViewModel at click time, so
        // swapping the view model needs no re-attachment.
        if (dirtyFlags and 0x8L != 0L) {
            this.replayButton.setOnClickListener(this.mCallback18)
            this.standUpButton.setOnClickListener(this.mCallback19)
        }
        if (dirtyFlags and 0xeL != 0L) {
            this.replayButton.setEnabled(viewModelRelevantPropositionHasActiveObservers)
            // togglePropositionAnswer receives the raw proposition, null included.
            togglePropositionAnswer(
                this.rootLayout,
                ViewModelRelevantPropositionGetValue
            )
            this.standUpButton.setEnabled(viewModelRelevantPropositionHasActiveObservers)
        }
    }

    // Listener Stub Implementations
    // callback impls
    public override fun _internalCallbackOnClick(
        sourceId: Int, callbackArg_0: View?
    ) {
        // Each button acts only when interactive is not true (false or null) and a proposition is
        // pending. With a null view model or no proposition, a click does nothing.
        when (sourceId) {
            1 -> run {
                val ViewModel = mViewModel

                if (ViewModel != null && ViewModel.interactive.value != true) {
                    val pendingSelectionLiveData: MutableLiveData<GameRequest?> =
                        ViewModel.relevantProposition
                    val pendingSelection = pendingSelectionLiveData.getValue()

                    if (pendingSelection != null) {
                        // dispatchSelected runs in a coroutine on the view model's scope, so it is
                        // cancelled along with the view model; the proposition stays in
                        // relevantProposition.
                        ViewModel.viewModelScope.launch { ViewModel.dispatchSelected(pendingSelection) }
                    }
                }
            }
            2 -> run {
                val ViewModel = mViewModel

                if (ViewModel != null && ViewModel.interactive.value != true) {
                    val pendingSelectionLiveData: MutableLiveData<GameRequest?> =
                        ViewModel.relevantProposition
                    val pendingSelection = pendingSelectionLiveData.getValue()
                    if (pendingSelection != null) {
                        ViewModel.viewModelScope.launch { ViewModel.clear(pendingSelection) }
                        // The LiveData is emptied at once, before the launched clear runs. This
                        // disables both buttons on the next rebind and makes a second tap find
                        // nothing pending. setValue must run on the main thread, where click
                        // callbacks run.
                        pendingSelectionLiveData.value = (null)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * There are no included layouts. divider and proposition_container are mapped by id into
         * slots 4 and 5.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts?
        private val sViewsWithIds: SparseIntArray

        init {
            sIncludes = null
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.divider, 4)
            sViewsWithIds.put(R.id.proposition_container, 5)
        }
    }
}
