/*
 * Keeps the after-game summary panel in step with the ViewingViewModel by observing two LiveData
 * values, the title string resource and the visibility flag. setViewModel, invalidateAll and the
 * LiveData observers record changes as bits in mDirtyFlags and each then requests a rebind.
 * executeBindings later reads and clears those bits and updates only the views whose inputs
 * changed. The replay button forwards clicks through mCallback14 to _internalCallbackOnClick,
 * which calls replay on the view model.
 */
package belmevia.boardgames.checkers.androidapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import belmevia.boardgames.checkers.androidapp.R;

public class ReplaysViewingAfterGameSummaryIncludeBindingImpl extends ReplaysViewingAfterGameSummaryIncludeBinding implements belmevia.boardgames.checkers.androidapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Puts the three guidelines, which carry no bindings, into array slots 5 to 7 so
        // mapBindings can find them by id; slots 0 to 4 hold the other views, as the casts in the
        // private constructor show.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.left_guideline, 5);
        sViewsWithIds.put(R.id.right_guideline, 6);
        sViewsWithIds.put(R.id.horizontal_guideline, 7);
    }
    // dirty flags
    private long mDirtyFlags = -1L;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback14;

    public ReplaysViewingAfterGameSummaryIncludeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the layout's eight views into an array, indexed as the private
        // constructor expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ReplaysViewingAfterGameSummaryIncludeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves observer slots 0 and 1, which onFieldChange and executeBindings use for
        // the title and visibility LiveData.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the tags on the bound views once they have been located.
        this.quitButton.setTag(null);
        this.replayButton.setTag(null);
        this.resultIcon.setTag(null);
        this.resultText.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new belmevia.boardgames.checkers.androidapp.generated.callback.OnClickListener(this, 1);
        // Schedules the first pass, so the click listener gets attached and both LiveData values
        // are read.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 0x8 alone passes all three masks tested in
                // executeBindings (0x8 & 0xd, 0x8 & 0xe and 0x8 & 0x8 are each non-zero), so every
                // view is refreshed.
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
        // 14 is the id this binding uses for its viewModel variable, the same one passed to
        // notifyPropertyChanged; any other id is rejected by returning false.
        if (14 == variableId) {
            setViewModel((belmevia.boardgames.checkers.androidapp.replays.ViewingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable belmevia.boardgames.checkers.androidapp.replays.ViewingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 passes masks 0xd and 0xe but not 0x8, so a new model refreshes the title and
            // visibility while the attached click listener is left as it is.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the first argument of updateLiveDataRegistration in executeBindings;
        // returning true tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAfterGameSummaryTitleTextResource((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelAfterGameSummaryVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAfterGameSummaryTitleTextResource(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelAfterGameSummaryTitleTextResource, int fieldId) {
        switch (fieldId) {
            // Only field id 0, which means the whole LiveData value changed, marks the title
            // dirty.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelAfterGameSummaryVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelAfterGameSummaryVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then clearing under the lock means a change that arrives while the views
            // are updating sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        belmevia.boardgames.checkers.androidapp.replays.ViewingViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelAfterGameSummaryTitleTextResource = null;
        java.lang.Integer viewModelAfterGameSummaryTitleTextResourceGetValue = null;
        boolean viewModelAfterGameSummaryTitleTextResourceIsNull = false;
        int resultTextResource = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelAfterGameSummaryVisible = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelAfterGameSummaryVisible = false;

        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                    // read viewModel.afterGameSummaryTitleTextResource
                    viewModelAfterGameSummaryTitleTextResource = (viewModel != null) ? viewModel.getAfterGameSummaryTitleTextResource() : null;
                    // Points slot 0's observer at the current model's LiveData, so a replaced view
                    // model no longer drives this panel; with a null model the slot is left
                    // unobserved.
                    updateLiveDataRegistration(0, viewModelAfterGameSummaryTitleTextResource);
                    // read viewModel.afterGameSummaryTitleTextResource.getValue()
                    viewModelAfterGameSummaryTitleTextResourceGetValue = (viewModelAfterGameSummaryTitleTextResource != null) ? viewModelAfterGameSummaryTitleTextResource.getValue() : null;
                    viewModelAfterGameSummaryTitleTextResourceIsNull = viewModelAfterGameSummaryTitleTextResourceGetValue == null;
                    // 0x10 and 0x20 only record locally whether the title value is present; they
                    // are never written back into mDirtyFlags.
                    dirtyFlags |= viewModelAfterGameSummaryTitleTextResourceIsNull ? 0x20L : 0x10L;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                    // read viewModel.afterGameSummaryVisible
                    viewModelAfterGameSummaryVisible = (viewModel != null) ? viewModel.getAfterGameSummaryVisible() : null;
                    updateLiveDataRegistration(1, viewModelAfterGameSummaryVisible);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.afterGameSummaryVisible.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelAfterGameSummaryVisible = androidx.databinding.ViewDataBinding.safeUnbox((viewModelAfterGameSummaryVisible != null) ? viewModelAfterGameSummaryVisible.getValue() : null);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // without a known title resource the unknown-result label is shown
            resultTextResource = viewModelAfterGameSummaryTitleTextResourceIsNull ? R.string.replays_after_game_summary_unknown_result : viewModelAfterGameSummaryTitleTextResourceGetValue;
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // All five adapters get the same visibility flag; the last argument is 0 for the quit
            // button and 700 for the replay button.
            belmevia.boardgames.checkers.androidapp.BindingAdaptersKt.slideFromRightToLeft(this.quitButton, androidxDatabindingViewDataBindingSafeUnboxViewModelAfterGameSummaryVisible, 0l);
            belmevia.boardgames.checkers.androidapp.BindingAdaptersKt.slideFromLeftToRight(this.replayButton, androidxDatabindingViewDataBindingSafeUnboxViewModelAfterGameSummaryVisible, 700l);
            belmevia.boardgames.checkers.androidapp.aftergamesummary.BindingAdaptersKt.moveAfterGameSummaryIcon(this.resultIcon, androidxDatabindingViewDataBindingSafeUnboxViewModelAfterGameSummaryVisible);
            belmevia.boardgames.checkers.androidapp.playing.BindingAdaptersKt.animateAfterGameSummaryTitle(this.resultText, androidxDatabindingViewDataBindingSafeUnboxViewModelAfterGameSummaryVisible);
            belmevia.boardgames.checkers.androidapp.aftergamesummary.BindingAdaptersKt.fadeInAfterGameSummaryBackground(this.rootLayout, androidxDatabindingViewDataBindingSafeUnboxViewModelAfterGameSummaryVisible);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // This runs only on a full invalidation, as in the constructor, because the listener
            // object never changes.
            this.replayButton.setOnClickListener(mCallback14);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // This runs under the same 0xd mask as the assignment above, so resultTextResource is
            // never left at its initial 0 here.
            this.resultText.setText(resultTextResource);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        belmevia.boardgames.checkers.androidapp.replays.ViewingViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // mViewModel was copied to a local first, so a concurrent setViewModel cannot turn it null
        // between this check and the replay call; with no model the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.replay();
        }
    }
}
