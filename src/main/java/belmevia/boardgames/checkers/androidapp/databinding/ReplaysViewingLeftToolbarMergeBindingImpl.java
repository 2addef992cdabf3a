/*
 * Keeps showHintsButton in step with the view model's searchingBestMoves LiveData. Setting the
 * view model, a LiveData change or invalidateAll sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits, re-reads the value and passes it to
 * moveAfterGameSummaryIcon as a plain boolean. The methods below change the flags only while
 * holding the binding's own monitor.
 */
package belmevia.boardgames.checkers.androidapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds a merge layout, so it is built from an array of root views rather than a single root.
 */
public class ReplaysViewingLeftToolbarMergeBindingImpl extends ReplaysViewingLeftToolbarMergeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no id-only views, so mapBindings gets null for both
        // tables.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ReplaysViewingLeftToolbarMergeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings collects the two tagged views from all roots into an array of size 2, which
        // the private constructor unpacks.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }
    private ReplaysViewingLeftToolbarMergeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] becomes the binding's root view, and the 1 reserves one observable slot, which
        // slot 0 for searchingBestMoves uses.
        super(bindingComponent, roots[0]
            , 1
            , (android.widget.ImageButton) bindings[0]
            , (android.widget.ImageButton) bindings[1]
            );
        // Removes the lookup tags that mapBindings used to find the two buttons.
        this.backButton.setTag(null);
        this.showHintsButton.setTag(null);
        setRootTag(roots);
        // Schedules the first bind, so hasPendingBindings reports true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the catch-all bit, and because it falls inside mask 0x7 it forces a full
                // recompute even when the view model has not changed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Any id other than 14 returns false to tell the caller the variable does not belong here; an
     * object of the wrong type for id 14 fails the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 14: viewModel variable id
        if (14 == variableId) {
            setViewModel((belmevia.boardgames.checkers.androidapp.replays.ViewingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable belmevia.boardgames.checkers.androidapp.replays.ViewingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks the view model reference as changed; for example, invalidateAll (0x4)
            // followed by this call leaves 0x6.
            mDirtyFlags |= 0x2L;
        }
        // Lets observers of this binding hear that variable 14 changed.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSearchingBestMoves((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the whole LiveData value, sets bit 0x1; returning true asks for
     * a rebind and false means nothing to do.
     */
    private boolean onChangeViewModelSearchingBestMoves(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSearchingBestMoves, int fieldId) {
        // 0: change of the whole object
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a change during the bind sets a
            // fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSearchingBestMoves = null;
        belmevia.boardgames.checkers.androidapp.replays.ViewingViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelSearchingBestMovesGetValue = null;
        // safeUnbox turns a null Boolean into false, so a null view model, a null LiveData or an
        // unset value all bind as false.
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSearchingBestMovesGetValue = false;

        // All three bits (0x1, 0x2, 0x4) fall in mask 0x7, so every cause leads through this one
        // recompute.
        if ((dirtyFlags & 0x7L) != 0) {



                    if (viewModel != null) {
                        // read ViewModel.searchingBestMoves
                        viewModelSearchingBestMoves = viewModel.getSearchingBestMoves();
                    }
                    // Moves the slot 0 observer to whichever LiveData the current view model
                    // returns, or drops it when that is null, so bit 0x1 tracks the right source.
                    updateLiveDataRegistration(0, viewModelSearchingBestMoves);


                    if (viewModelSearchingBestMoves != null) {
                        // read ViewModel.searchingBestMoves.getValue()
                        viewModelSearchingBestMovesGetValue = viewModelSearchingBestMoves.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.searchingBestMoves.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelSearchingBestMovesGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSearchingBestMovesGetValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Called on every pass with the unboxed flag, whether true or false.
            belmevia.boardgames.checkers.androidapp.replays.BindingAdaptersKt.moveAfterGameSummaryIcon(this.showHintsButton, androidxDatabindingViewDataBindingSafeUnboxViewModelSearchingBestMovesGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.searchingBestMoves
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
