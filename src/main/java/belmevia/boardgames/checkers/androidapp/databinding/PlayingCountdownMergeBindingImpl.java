/*
 * Keeps the countdown text view in step with two LiveData values on the ViewModel:
 * remainingCountdownDuration drives the number shown and countdownVisible switches between VISIBLE
 * and GONE. Setters and LiveData callbacks only raise bits in mDirtyFlags under the object lock
 * and ask for a rebind. executeBindings later snapshots and clears those bits, re-registers the
 * observers and touches only the views whose bits are set. Slot 0 is the duration and slot 1 is
 * visibility, and these numbers link updateLiveDataRegistration with onFieldChange.
 */
package belmevia.boardgames.checkers.androidapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import belmevia.boardgames.checkers.androidapp.playing.BindingAdaptersKt;
import belmevia.boardgames.checkers.androidapp.playing.ViewModel;

public class PlayingCountdownMergeBindingImpl extends PlayingCountdownMergeBinding {

    /**
     * Both tables are null because this layout has no included layouts and no extra id-only views
     * to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public PlayingCountdownMergeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings walks the root views and fills an array of two slots, which the private
        // constructor casts into the two view fields.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }
    private PlayingCountdownMergeBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 2
            , (TextView) bindings[1]
            , (FrameLayout) bindings[0]
            );
        // Clearing the tags removes the lookup markers the layout carries, so the views' tags are
        // free for other use.
        this.remainingDurationInSeconds.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(roots);
        // Marks everything dirty so the first executeBindings fills both views even before a
        // view-model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: flag 0x8 alone is enough because it lies in both the
                // 0xd and 0xe masks, so every view is refreshed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 14 is the same id setViewModel passes to notifyPropertyChanged; any other id is refused
        // by returning false.
        if (14 == variableId) {
            setViewModel((ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x4 falls in both masks, so a new view-model makes both LiveData fields be read
            // and observed again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRemainingCountdownDuration((MutableLiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelCountdownVisible((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRemainingCountdownDuration(MutableLiveData<Integer> ViewModelRemainingCountdownDuration, int fieldId) {
        // Only fieldId 0, a change of the whole LiveData value, counts as dirty; returning true
        // tells the base class to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCountdownVisible(MutableLiveData<Boolean> ViewModelCountdownVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshot then clear under the lock, so a flag raised while this method runs is kept for
        // the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<Integer> viewModelRemainingCountdownDuration = null;
        Integer viewModelRemainingCountdownDurationGetValue = null;
        ViewModel viewModel = mViewModel;
        int viewModelRemainingCountdownDurationUpdateAndAnimateCountdownRemainingDurationInSecondsInt0 = 0;
        boolean viewModelCountdownVisibleGetValue = false;
        int viewModelCountdownVisibleViewVISIBLEViewGONE = 0;
        Boolean viewModelCountdownVisibleGetValue1 = null;
        LiveData<Boolean> viewModelCountdownVisible = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd covers flags 0x1, 0x4 and 0x8. For example, a new duration value sets only 0x1,
            // which passes this test but fails the 0xe test below. Only the countdown text is
            // updated, and visibility is left alone.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.remainingCountdownDuration
                    viewModelRemainingCountdownDuration = viewModel.remainingCountdownDuration;
                }
                // This runs even when the LiveData is null, so switching to a null view-model
                // drops the observer held in slot 0.
                updateLiveDataRegistration(0, viewModelRemainingCountdownDuration);


                if (viewModelRemainingCountdownDuration != null) {
                    // read viewModel.remainingCountdownDuration.getValue()
                    viewModelRemainingCountdownDurationGetValue = viewModelRemainingCountdownDuration.getValue();
                }

                // a missing value counts as zero
                viewModelRemainingCountdownDurationUpdateAndAnimateCountdownRemainingDurationInSecondsInt0 = safeUnbox(viewModelRemainingCountdownDurationGetValue);
            }
            // 0xe covers flags 0x2, 0x4 and 0x8, so visibility is recomputed when countdownVisible
            // changes, when the view-model changes or after invalidateAll.
            if ((dirtyFlags & 0xeL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.countdownVisible
                        viewModelCountdownVisible = viewModel.countdownVisible;
                    }
                    updateLiveDataRegistration(1, viewModelCountdownVisible);


                    if (viewModelCountdownVisible != null) {
                        // read viewModel.countdownVisible.getValue()
                        viewModelCountdownVisibleGetValue1 = viewModelCountdownVisible.getValue();
                    }


                    // read viewModel.countdownVisible.getValue(), a missing value counts as false
                    viewModelCountdownVisibleGetValue = safeUnbox(viewModelCountdownVisibleGetValue1);
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelCountdownVisibleGetValue) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read viewModel.countdownVisible.getValue() ? View.VISIBLE : View.GONE
                    viewModelCountdownVisibleViewVISIBLEViewGONE = ((viewModelCountdownVisibleGetValue) ? (View.VISIBLE) : (View.GONE));
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.remainingDurationInSeconds.setVisibility(viewModelCountdownVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Receives the unboxed seconds, which are 0 when the view-model or its value is
            // missing.
            BindingAdaptersKt.updateAndAnimateCountdown(this.remainingDurationInSeconds, viewModelRemainingCountdownDurationUpdateAndAnimateCountdownRemainingDurationInSecondsInt0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.remainingCountdownDuration
        flag 1 (0x2L): viewModel.countdownVisible
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.countdownVisible.getValue() ? View.VISIBLE : View.GONE (false)
        flag 5 (0x20L): viewModel.countdownVisible.getValue() ? View.VISIBLE : View.GONE (true)
    flag mapping end*/
}
