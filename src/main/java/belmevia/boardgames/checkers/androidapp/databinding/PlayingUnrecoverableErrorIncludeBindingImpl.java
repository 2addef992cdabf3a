/*
 * Keeps an error panel in step with a playing ViewModel. The panel's root is shown only while
 * unrecoverableError holds true, the title and quit button slide in or out with that same flag,
 * and the quit button's vertical bias follows gameEnded. Setters and LiveData callbacks only OR
 * bits into mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * and redoes only the work they mark: 0x1 is unrecoverableError, 0x2 gameEnded, 0x4 a new
 * ViewModel and 0x8 a full invalidation, so mask 0xd selects the error work and 0xe the bias work.
 */
package belmevia.boardgames.checkers.androidapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import belmevia.boardgames.checkers.androidapp.BindingAdaptersKt;
import belmevia.boardgames.checkers.androidapp.R;

public class PlayingUnrecoverableErrorIncludeBindingImpl extends PlayingUnrecoverableErrorIncludeBinding  {

    /**
     * Null because this layout embeds no included layout with its own binding.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots of the bindings array: the icon, the description and the three
        // guidelines are found by id into slots 3 to 7, while slots 0 to 2 are left for views
        // found by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.error_icon, 3);
        sViewsWithIds.put(R.id.error_description, 4);
        sViewsWithIds.put(R.id.left_guideline, 5);
        sViewsWithIds.put(R.id.right_guideline, 6);
        sViewsWithIds.put(R.id.horizontal_guideline, 7);
    }

    public PlayingUnrecoverableErrorIncludeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 8 covers slots 0 through 7; mapBindings fills it from the view tree
        // before the private constructor hands each entry to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PlayingUnrecoverableErrorIncludeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, matching LiveData slots 0 and 1 in
        // onFieldChange; the casts follow slot order: [4] description, [3] icon, [1] title, [7]
        // and [5] guidelines, [2] button, [6] guideline, [0] root.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.Button) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // The three views found by tag have that tag cleared once mapped, and setRootTag then
        // marks the root with this binding.
        this.errorTitle.setTag(null);
        this.quitButton.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules a first bind even before any ViewModel is set; with none, both flags unbox to
        // false, so the panel starts hidden and the bias starts at 1f.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any leftover bits, including the all-ones
                // initial value; 0x8 lies inside both masks 0xd and 0xe, so every view update
                // reruns.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the 0x8 left by the constructor, until
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 14 is accepted; any other id returns false and changes nothing. The
        // value is cast, so it must be a playing ViewModel or null.
        boolean variableSet = true;
        // 14 is the id of the viewModel variable
        if (14 == variableId) {
            setViewModel((belmevia.boardgames.checkers.androidapp.playing.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable belmevia.boardgames.checkers.androidapp.playing.ViewModel ViewModel) {
        // The reference is stored before the bit is set so the next pass reads it; bit 0x4 is
        // inside both masks, so a new ViewModel re-reads both LiveData and moves both observers,
        // and notifyPropertyChanged(14) tells listeners of the viewModel property.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for unrecoverableError,
        // 1 for gameEnded; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUnrecoverableError((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelGameEnded((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUnrecoverableError(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelUnrecoverableError, int fieldId) {
        // Only fieldId 0, a change of the LiveData value itself, sets bit 0x1; returning true
        // tells the base class that a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGameEnded(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelGameEnded, int fieldId) {
        // Same rule for gameEnded, which sets bit 0x2 instead.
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
        long dirtyFlags = 0;
        // The bits are read and reset under the lock, so a change that arrives while views are
        // being updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelUnrecoverableErrorGetValue = null;
        int viewModelUnrecoverableErrorValueRootVisibility = 0;
        belmevia.boardgames.checkers.androidapp.playing.ViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelGameEndedGetValue = null;
        boolean viewModelGameEndedValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelGameEnded = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelUnrecoverableError = null;
        boolean viewModelUnrecoverableErrorValid = false;
        float viewModelGameEndedVerticalBias = 0;
        boolean viewModelUnrecoverableErrorValue = false;

        // 0xf means any of the four input bits; the ViewModel null check is done once here and
        // reused for both LiveData reads.
        if ((dirtyFlags & 0xfL) != 0) {

                // read viewModel != null
                viewModelUnrecoverableErrorValid = (viewModel) != (null);
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModelUnrecoverableErrorValid) {
                        // read viewModel.unrecoverableError
                        viewModelUnrecoverableError = viewModel.unrecoverableError;
                }
                // Registration is redone each time this branch runs; when there is no ViewModel,
                // null is passed, which drops any observer left from an earlier ViewModel.
                updateLiveDataRegistration(0, viewModelUnrecoverableError);


                // A missing LiveData and a null value both unbox to false through safeUnbox, so
                // with no ViewModel the root gets GONE and both slides get false; a value of true
                // gives VISIBLE.
                if (viewModelUnrecoverableError != null) {
                        // read viewModel.unrecoverableError.getValue()
                        viewModelUnrecoverableErrorGetValue = viewModelUnrecoverableError.getValue();
                }


                // read safeUnbox(viewModel.unrecoverableError.getValue())
                viewModelUnrecoverableErrorValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelUnrecoverableErrorGetValue);
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelUnrecoverableErrorValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // read safeUnbox(viewModel.unrecoverableError.getValue()) ? View.VISIBLE : View.GONE
                viewModelUnrecoverableErrorValueRootVisibility = ((viewModelUnrecoverableErrorValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xeL) != 0) {

                // The gameEnded read reuses the ViewModel non-null check made above.
                if (viewModelUnrecoverableErrorValid) {
                        // read viewModel.gameEnded
                        viewModelGameEnded = viewModel.gameEnded;
                }
                updateLiveDataRegistration(1, viewModelGameEnded);


                // Example: gameEnded true gives a bias of 0f; false, a null value or no ViewModel
                // gives 1f.
                if (viewModelGameEnded != null) {
                        // read viewModel.gameEnded.getValue()
                        viewModelGameEndedGetValue = viewModelGameEnded.getValue();
                }


                // read safeUnbox(viewModel.gameEnded.getValue())
                viewModelGameEndedValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelGameEndedGetValue);
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelGameEndedValue) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read safeUnbox(viewModel.gameEnded.getValue()) ? 0f : 1f
                viewModelGameEndedVerticalBias = ((viewModelGameEndedValue) ? (0f) : (1f));
            }
        }
        // Applied only for the unrecoverableError, ViewModel or full-invalidation bits, so a
        // change to gameEnded alone leaves these slides and the visibility untouched.
        if ((dirtyFlags & 0xdL) != 0) {

            // Title and button get the same flag but different last arguments, 100L for the title
            // and 0L for the button.
            BindingAdaptersKt.slideFromLeftToRight(this.errorTitle, viewModelUnrecoverableErrorValue, 100L);
            BindingAdaptersKt.slideFromRightToLeft(this.quitButton, viewModelUnrecoverableErrorValue, 0L);
            this.rootLayout.setVisibility(viewModelUnrecoverableErrorValueRootVisibility);
        }
        // The bias is set only under mask 0xe, so a change to unrecoverableError alone does not
        // touch it.
        if ((dirtyFlags & 0xeL) != 0) {

            BindingAdaptersKt.setVerticalBias(this.quitButton, viewModelGameEndedVerticalBias);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
