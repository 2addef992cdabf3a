/*
 * Keeps three toolbar buttons in step with ViewModel LiveData and routes two of their clicks back
 * to the ViewModel. Setters and LiveData callbacks OR bits into a dirty mask under the lock.
 * executeBindings takes and clears that mask, reads and re-registers only the LiveData whose bits
 * are hit, and passes unboxed booleans to view helpers: the board-rotated flag to the rotate icon,
 * the negated game-information flag to the info button, and the squares-numbers flag to the
 * toggle's activated state. Click listeners are attached only on a full refresh and dispatch
 * through _internalCallbackOnClick, which reads the current ViewModel at click time.
 */
package belmevia.boardgames.checkers.androidapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BoardRightToolbarMergeBindingImpl extends BoardRightToolbarMergeBinding implements belmevia.boardgames.checkers.androidapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Bits: 0x1 board rotated, 0x2 game information animated, 0x4 squares numbers shown, 0x8
     * ViewModel replaced, 0x10 full refresh. Starting at -1 keeps every bit set until the
     * constructor's invalidateAll writes 0x10.
     */
    private long mDirtyFlags = -1L;

    public BoardRightToolbarMergeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The layout has several root views, so mapBindings searches all of them for the three
        // buttons, and roots[0] serves as the binding's root.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
    }
    private BoardRightToolbarMergeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The 3 is the number of LiveData slots, matching cases 0 to 2 of onFieldChange and the
        // slots passed to updateLiveDataRegistration.
        super(bindingComponent, roots[0], 3
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[0]
            );
        this.gameInfoButton.setTag(null);
        this.rotateBoardButton.setTag(null);
        this.toggleSquaresNumbersVisibilityButton.setTag(null);
        setRootTag(roots);
        // listeners
        mCallback21 = new belmevia.boardgames.checkers.androidapp.generated.callback.OnClickListener(this, 2);
        // Both listeners are built before invalidateAll because the first pass attaches them; id 1
        // leads to toggleSquareNumbersVisibility and id 2 to rotate in _internalCallbackOnClick.
        mCallback20 = new belmevia.boardgames.checkers.androidapp.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * 0x10 lies in all three view masks (0x19, 0x1a, 0x1c) and is the only bit the listener check
     * tests, so a full refresh is the only pass that attaches click listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 14, the id setViewModel reports through notifyPropertyChanged, is handled; any
        // other id returns false.
        if (14 == variableId) {
            setViewModel((belmevia.boardgames.checkers.androidapp.board.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 is in every view mask, so a new or null ViewModel makes all three LiveData be read
     * again. With null, the rotate icon receives false, the info button true after negation, and
     * the toggle false.
     */
    public void setViewModel(@Nullable belmevia.boardgames.checkers.androidapp.board.ViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * Slots 0 to 2 are the ones given to updateLiveDataRegistration. Each handler turns a LiveData
     * change, which arrives with fieldId 0, into one dirty bit and returns true; other field ids
     * and slots return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBoardRotated((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelGameInformationAnimated((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelShowSquaresNumbers((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBoardRotated(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelBoardRotated, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGameInformationAnimated(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelGameInformationAnimated, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowSquaresNumbers(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowSquaresNumbers, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the mask under the lock means a change arriving during the pass sets
        // new bits for a later pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The ViewModel is copied once, so the whole pass works on one object even if setViewModel
        // runs meanwhile.
        belmevia.boardgames.checkers.androidapp.board.ViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelGameInformationAnimatedGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowSquaresNumbersGet = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowSquaresNumbers = null;
        java.lang.Boolean viewModelShowSquaresNumbersGet = null;
        java.lang.Boolean viewModelBoardRotatedGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelBoardRotatedGet = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelGameInformationAnimated = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowSquaresNumbersGet1 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelGameInformationAnimatedGet = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelBoardRotated = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Mask 0x19 means a full refresh, a ViewModel change or a board-rotated change. The
            // LiveData is registered in slot 0 before its value is read, and safeUnbox turns a
            // null value into false.
            if ((dirtyFlags & 0x19L) != 0) {

                    // read ViewModelBoardRotated
                    viewModelBoardRotated = (viewModel != null) ? viewModel.getBoardRotated() : null;
                    updateLiveDataRegistration(0, viewModelBoardRotated);


                    // read ViewModelBoardRotated.get()
                    viewModelBoardRotatedGet = (viewModelBoardRotated != null) ? viewModelBoardRotated.getValue() : null;


                // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModelBoardRotated.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelBoardRotatedGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBoardRotatedGet);
            }
            // Mask 0x1a; the info button gets the inverse of the LiveData value. Example: a value
            // of true sends false to animateGameInformation, while false, null or no ViewModel
            // sends true.
            if ((dirtyFlags & 0x1aL) != 0) {

                    // read ViewModelGameInformationAnimated
                    viewModelGameInformationAnimated = (viewModel != null) ? viewModel.getGameInformationAnimated() : null;
                    updateLiveDataRegistration(1, viewModelGameInformationAnimated);


                    // read ViewModelGameInformationAnimated.get()
                    viewModelGameInformationAnimatedGet = (viewModelGameInformationAnimated != null) ? viewModelGameInformationAnimated.getValue() : null;


                // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModelGameInformationAnimated.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelGameInformationAnimatedGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelGameInformationAnimatedGet);
                // read !(androidx.databinding.ViewDataBinding.safeUnbox(ViewModelGameInformationAnimated.get()))
                androidxDatabindingViewDataBindingSafeUnboxViewModelGameInformationAnimatedGet = !(androidxDatabindingViewDataBindingSafeUnboxViewModelGameInformationAnimatedGet);
            }
            // Mask 0x1c; the unboxed value is passed on, under a second name, to setActivated on
            // the toggle button.
            if ((dirtyFlags & 0x1cL) != 0) {

                    // read ViewModelShowSquaresNumbers
                    viewModelShowSquaresNumbers = (viewModel != null) ? viewModel.getShowSquaresNumbers() : null;
                    updateLiveDataRegistration(2, viewModelShowSquaresNumbers);


                    // read ViewModelShowSquaresNumbers.get()
                    viewModelShowSquaresNumbersGet = viewModelShowSquaresNumbers != null ? viewModelShowSquaresNumbers.getValue() : null;


                // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModelShowSquaresNumbers.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelShowSquaresNumbersGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowSquaresNumbersGet);
                androidxDatabindingViewDataBindingSafeUnboxViewModelShowSquaresNumbersGet1 = androidxDatabindingViewDataBindingSafeUnboxViewModelShowSquaresNumbersGet;
            }
        }
        // Each button is written behind the same mask that read its value, so a change to one
        // LiveData touches only one button.
        if ((dirtyFlags & 0x1aL) != 0) {

                belmevia.boardgames.checkers.androidapp.board.BindingAdaptersKt.animateGameInformation(this.gameInfoButton, androidxDatabindingViewDataBindingSafeUnboxViewModelGameInformationAnimatedGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

                belmevia.boardgames.checkers.androidapp.board.BindingAdaptersKt.rotateBoardIcon(this.rotateBoardButton, androidxDatabindingViewDataBindingSafeUnboxViewModelBoardRotatedGet);
        }
        // Only a full refresh sets listeners, and only the rotate and toggle buttons receive one
        // here.
        if ((dirtyFlags & 0x10L) != 0) {

            this.rotateBoardButton.setOnClickListener(mCallback21);
            this.toggleSquaresNumbersVisibilityButton.setOnClickListener(mCallback20);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

                belmevia.boardgames.checkers.androidapp.BindingAdaptersKt.setActivated(this.toggleSquaresNumbersVisibilityButton, androidxDatabindingViewDataBindingSafeUnboxViewModelShowSquaresNumbersGet1);
        }
    }
    // callback impls
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    /**
     * Runs on click with the sourceId fixed when the listener was built. With no ViewModel the
     * click does nothing, and a sourceId other than 1 or 2 also does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, 
        android.view.View callbackArg_0) {
        // localize variables for thread safety
        belmevia.boardgames.checkers.androidapp.board.ViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.toggleSquareNumbersVisibility();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // rotate receives the clicked button view itself.
                    viewModel.rotate(callbackArg_0);
                }
                break;
            }
        }
    }
}
