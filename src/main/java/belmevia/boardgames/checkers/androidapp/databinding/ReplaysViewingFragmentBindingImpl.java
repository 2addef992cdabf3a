/*
 * Binds the replay-viewing screen's views to a ViewingViewModel, tracking what needs refreshing in
 * a bitmask. Each LiveData or included binding that changes sets its own bit via onFieldChange,
 * setViewModel sets 0x1000, and invalidateAll resets the mask to 0x2000. executeBindings takes and
 * clears the mask, then uses it to recompute only affected values: step-button enabling from the
 * turn position, play/pause description and activation, progress bar value and visibility, and
 * pieces-counter visibility, before passing the model to each included binding. Clicks on the
 * three step buttons arrive through numbered callbacks at _internalCallbackOnClick, which forwards
 * them to the model.
 */
package belmevia.boardgames.checkers.androidapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import belmevia.boardgames.checkers.androidapp.BindingAdaptersKt;
import belmevia.boardgames.checkers.androidapp.R;
import belmevia.boardgames.checkers.androidapp.generated.callback.OnClickListener;

/**
 * Implementing OnClickListener.Listener lets one method, _internalCallbackOnClick, serve all three
 * click callbacks, told apart by the id each was created with.
 */
public class ReplaysViewingFragmentBindingImpl extends ReplaysViewingFragmentBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sixteen slots match the 16 passed to mapBindings in the constructor, covering view and
        // included-binding indices 0 through 15.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // Layouts included directly under the root (index 0) land in slots 12, 13 and 14, which
        // the constructor casts to gameLogAndSummary, gameTypeName and afterGameSummary.
        sIncludes.setIncludes(0, 
            new String[] {"game_log_and_summary_include", "board_game_type_name_merge", "replays_viewing_after_game_summary_include"},
            new int[] {12, 13, 14},
            new int[] {R.layout.game_log_and_summary_include,
                R.layout.board_game_type_name_merge,
                R.layout.replays_viewing_after_game_summary_include});
        // Includes under the view at index 1 fill slots 9, 10 and 11, where
        // board_pieces_counters_include appears twice, once for topPiecesCounters (9) and once for
        // bottomPiecesCounters (11).
        sIncludes.setIncludes(1, 
            new String[] {"board_pieces_counters_include", "replays_viewing_board_merge", "board_pieces_counters_include"},
            new int[] {9, 10, 11},
            new int[] {R.layout.board_pieces_counters_include,
                R.layout.replays_viewing_board_merge,
                R.layout.board_pieces_counters_include});
        // Includes under the toolbar at index 2 go to slots 7 and 8, the left and right toolbar
        // button bindings.
        sIncludes.setIncludes(2, 
            new String[] {"replays_viewing_left_toolbar_merge", "board_right_toolbar_merge"},
            new int[] {7, 8},
            new int[] {R.layout.replays_viewing_left_toolbar_merge,
                R.layout.board_right_toolbar_merge});
        // Only toolbar_container is looked up by id, placed in slot 15; the other views are
        // resolved through the include table and tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_container, 15);
    }
    /**
     * Click listeners are created once in the constructor and attached in executeBindings only on
     * a full rebind (bit 0x2000).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @NonNull
    private final LinearLayout mboundView1;
    // state
    private long mDirtyFlags = -1L;

    public ReplaysViewingFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated hierarchy and returns an array of 16 views or included
        // bindings, indexed as set up in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ReplaysViewingFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 12 is the number of observable local fields, matching the ids 0 to 11 handled in
        // onFieldChange; the nulls fill the nullable fields this layout lacks.
        super(bindingComponent, root, 12
            , (belmevia.boardgames.checkers.androidapp.databinding.ReplaysViewingAfterGameSummaryIncludeBinding) bindings[14]
            , (belmevia.boardgames.checkers.androidapp.databinding.ReplaysViewingBoardMergeBinding) bindings[10]
            , null
            , (belmevia.boardgames.checkers.androidapp.databinding.BoardPiecesCountersIncludeBinding) bindings[11]
            , (belmevia.boardgames.checkers.androidapp.databinding.GameLogAndSummaryIncludeBinding) bindings[12]
            , null
            , (belmevia.boardgames.checkers.androidapp.databinding.BoardGameTypeNameMergeBinding) bindings[13]
            , null
            , null
            , (belmevia.boardgames.checkers.androidapp.databinding.ReplaysViewingLeftToolbarMergeBinding) bindings[7]
            , null
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[3]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[6]
            , null
            , (belmevia.boardgames.checkers.androidapp.databinding.BoardRightToolbarMergeBinding) bindings[8]
            , null
            , (android.view.View) bindings[0]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[2]
            , (com.google.android.material.appbar.AppBarLayout) bindings[15]
            , (belmevia.boardgames.checkers.androidapp.databinding.BoardPiecesCountersIncludeBinding) bindings[9]
            );
        // Registering each included binding lets its changes report back to this binding through
        // onFieldChange.
        setContainedBinding(this.afterGameSummary);
        setContainedBinding(this.board);
        setContainedBinding(this.bottomPiecesCounters);
        setContainedBinding(this.gameLogAndSummary);
        setContainedBinding(this.gameTypeName);
        setContainedBinding(this.leftToolbarButtons);
        // The LinearLayout at index 1 has no public field, so it is kept privately here.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Clearing the tags mapBindings used to locate views keeps them from being mistaken for
        // binding markers afterwards.
        this.mboundView1.setTag(null);
        this.nextStateButton.setTag(null);
        this.playPauseButton.setTag(null);
        this.previousStateButton.setTag(null);
        this.progressBar.setTag(null);
        setContainedBinding(this.rightToolbarButtons);
        this.rootLayout.setTag(null);
        this.toolbar.setTag(null);
        setContainedBinding(this.topPiecesCounters);
        // Tags the root so a later static bind on the same view can find this binding.
        setRootTag(root);
        // listeners
        mCallback17 = new OnClickListener(this, 3);
        // The id passed to each OnClickListener selects the branch in _internalCallbackOnClick: 1
        // is previous, 2 play/pause, 3 next.
        mCallback15 = new OnClickListener(this, 1);
        mCallback16 = new OnClickListener(this, 2);
        // Runs last so the first bind covers every view and sees the listener fields already set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR discards other pending bits; 0x2000 alone is enough
                // because every mask tested in executeBindings includes it, so all values are
                // recomputed.
                mDirtyFlags = 0x2000L;
        }
        // Included bindings keep their own dirty state, so each must be invalidated separately for
        // a full refresh.
        leftToolbarButtons.invalidateAll();
        rightToolbarButtons.invalidateAll();
        topPiecesCounters.invalidateAll();
        board.invalidateAll();
        bottomPiecesCounters.invalidateAll();
        gameLogAndSummary.invalidateAll();
        gameTypeName.invalidateAll();
        afterGameSummary.invalidateAll();
        // Schedules executeBindings instead of running it immediately, so several invalidations
        // merge into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit here means this binding has work queued; only when it is zero are
            // the included bindings consulted in turn.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (leftToolbarButtons.hasPendingBindings()) {
            return true;
        }
        if (rightToolbarButtons.hasPendingBindings()) {
            return true;
        }
        if (topPiecesCounters.hasPendingBindings()) {
            return true;
        }
        if (board.hasPendingBindings()) {
            return true;
        }
        if (bottomPiecesCounters.hasPendingBindings()) {
            return true;
        }
        if (gameLogAndSummary.hasPendingBindings()) {
            return true;
        }
        if (gameTypeName.hasPendingBindings()) {
            return true;
        }
        if (afterGameSummary.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 14 is the variable id for the view model, the same id setViewModel reports through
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
        // The field is written outside the lock, while the dirty bit is set inside it, matching
        // how executeBindings reads the flags.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1000 is part of every mask that reads the model, so a new model refreshes all
            // model-derived values and re-registers the LiveData observers.
            mDirtyFlags |= 0x1000L;
        }
        // Notifies listeners of this binding itself that the view model property changed.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each included binding gets the same owner so its LiveData observers follow the same
        // lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        leftToolbarButtons.setLifecycleOwner(lifecycleOwner);
        rightToolbarButtons.setLifecycleOwner(lifecycleOwner);
        topPiecesCounters.setLifecycleOwner(lifecycleOwner);
        board.setLifecycleOwner(lifecycleOwner);
        bottomPiecesCounters.setLifecycleOwner(lifecycleOwner);
        gameLogAndSummary.setLifecycleOwner(lifecycleOwner);
        gameTypeName.setLifecycleOwner(lifecycleOwner);
        afterGameSummary.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId is the index passed to updateLiveDataRegistration or assigned to a
        // contained binding; each case sets one bit, from 0x1 for id 0 to 0x800 for id 11, and
        // returning true means a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeGameTypeName((belmevia.boardgames.checkers.androidapp.databinding.BoardGameTypeNameMergeBinding) object, fieldId);
            case 1 :
                return onChangeViewModelGlobalTurns((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeGameLogAndSummary((belmevia.boardgames.checkers.androidapp.databinding.GameLogAndSummaryIncludeBinding) object, fieldId);
            case 3 :
                return onChangeViewModelReplayViewingProgressPercent((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeTopPiecesCounters((belmevia.boardgames.checkers.androidapp.databinding.BoardPiecesCountersIncludeBinding) object, fieldId);
            case 5 :
                return onChangeBoard((belmevia.boardgames.checkers.androidapp.databinding.ReplaysViewingBoardMergeBinding) object, fieldId);
            case 6 :
                return onChangeBottomPiecesCounters((belmevia.boardgames.checkers.androidapp.databinding.BoardPiecesCountersIncludeBinding) object, fieldId);
            case 7 :
                return onChangeLatestGameLogEntry((belmevia.boardgames.checkers.androidapp.databinding.GameLogEntryBinding) object, fieldId);
            case 8 :
                return onChangeLeftToolbarButtons((belmevia.boardgames.checkers.androidapp.databinding.ReplaysViewingLeftToolbarMergeBinding) object, fieldId);
            case 9 :
                return onChangeAfterGameSummary((belmevia.boardgames.checkers.androidapp.databinding.ReplaysViewingAfterGameSummaryIncludeBinding) object, fieldId);
            case 10 :
                return onChangeRightToolbarButtons((belmevia.boardgames.checkers.androidapp.databinding.BoardRightToolbarMergeBinding) object, fieldId);
            case 11 :
                return onChangeViewModelPlaying((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGameTypeName(belmevia.boardgames.checkers.androidapp.databinding.BoardGameTypeNameMergeBinding GameTypeName, int fieldId) {
        // Only fieldId 0 is treated as a change; any other value leaves the flags untouched and
        // returns false, and every handler below follows the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 triggers the block that recomputes the next and previous button states from the turn
     * position.
     */
    private boolean onChangeViewModelGlobalTurns(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelGlobalTurns, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGameLogAndSummary(belmevia.boardgames.checkers.androidapp.databinding.GameLogAndSummaryIncludeBinding GameLogAndSummary, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is covered by mask 0x3008, which refreshes only the progress bar value.
     */
    private boolean onChangeViewModelReplayViewingProgressPercent(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelReplayViewingProgressPercent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTopPiecesCounters(belmevia.boardgames.checkers.androidapp.databinding.BoardPiecesCountersIncludeBinding TopPiecesCounters, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBoard(belmevia.boardgames.checkers.androidapp.databinding.ReplaysViewingBoardMergeBinding Board, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBottomPiecesCounters(belmevia.boardgames.checkers.androidapp.databinding.BoardPiecesCountersIncludeBinding BottomPiecesCounters, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLatestGameLogEntry(belmevia.boardgames.checkers.androidapp.databinding.GameLogEntryBinding LatestGameLogEntry, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLeftToolbarButtons(belmevia.boardgames.checkers.androidapp.databinding.ReplaysViewingLeftToolbarMergeBinding LeftToolbarButtons, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAfterGameSummary(belmevia.boardgames.checkers.androidapp.databinding.ReplaysViewingAfterGameSummaryIncludeBinding AfterGameSummary, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRightToolbarButtons(belmevia.boardgames.checkers.androidapp.databinding.BoardRightToolbarMergeBinding RightToolbarButtons, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 is covered by mask 0x3800, so a change to the playing state refreshes only the
     * play/pause button.
     */
    private boolean onChangeViewModelPlaying(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPlaying, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the flags under the lock means changes that arrive during this pass
        // set fresh bits and schedule another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelPiecesCountersVisibility = 0;
        boolean viewModelNextStateEnabled = false;
        boolean viewModelPreviousStateEnabled = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelReplayViewingProgressPercent = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelReplayViewingProgressPercent = null;
        java.lang.String viewModelPlayingViewModelPlayPauseButtonDescription = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelGlobalTurns = null;
        belmevia.boardgames.checkers.androidapp.replays.ViewingViewModel viewModel = mViewModel;
        int viewModelTurnsCount = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelGlobalTurns = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelPlaying = null;
        boolean viewModelShowPiecesCounters = false;
        boolean viewModelShowProgress = false;
        int viewModelProgressBarVisibility = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelPlaying = false;

        // 0x380a combines 0x2000, 0x1000, 0x800, 0x8 and 0x2, all bits that need model values, so
        // reading the model is skipped when only included bindings changed.
        if ((dirtyFlags & 0x380aL) != 0) {
            // Runs on a full rebind, a new model, or a globalTurns change; with a null model the
            // LiveData stays null and both buttons end up disabled.
            if((dirtyFlags & 0x3002L) != 0) {
                if(viewModel != null) {
                    // read viewModel.globalTurns
                    viewModelGlobalTurns = viewModel.getGlobalTurns();
                    // read viewModel.turnsCount
                    viewModelTurnsCount = viewModel.getTurnsCount();
                }
                // Rebinds slot 1 to whichever LiveData the model now returns, so its later changes
                // arrive as onChangeViewModelGlobalTurns; a null argument drops the observer.
                updateLiveDataRegistration(1, viewModelGlobalTurns);


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getGlobalTurns())
                androidxDatabindingViewDataBindingSafeUnboxViewModelGlobalTurns = androidx.databinding.ViewDataBinding.safeUnbox(viewModelGlobalTurns != null ? viewModelGlobalTurns.getValue() : null);

                // With turnsCount 10, globalTurns 9 gives 9 < 9, false, so next is disabled on the
                // last state; a null LiveData value unboxes to 0.
                viewModelNextStateEnabled = androidxDatabindingViewDataBindingSafeUnboxViewModelGlobalTurns < (viewModelTurnsCount) - (1);
                // Previous is enabled only past the first state; globalTurns 0 disables it.
                viewModelPreviousStateEnabled = androidxDatabindingViewDataBindingSafeUnboxViewModelGlobalTurns > 0;
            }
            if((dirtyFlags & 0x3008L) != 0) {
                if(viewModel != null) {
                    // read viewModel.replayViewingProgressPercent
                    viewModelReplayViewingProgressPercent = viewModel.getReplayViewingProgressPercent();
                }
                updateLiveDataRegistration(3, viewModelReplayViewingProgressPercent);


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getReplayViewingProgressPercent())
                androidxDatabindingViewDataBindingSafeUnboxViewModelReplayViewingProgressPercent = androidx.databinding.ViewDataBinding.safeUnbox(viewModelReplayViewingProgressPercent != null ? viewModelReplayViewingProgressPercent.getValue() : null);
            }
            // Visibility flags are plain getters, not LiveData, so they are refreshed only on a
            // full rebind or a new model.
            if((dirtyFlags & 0x3000L) != 0) {
                if(viewModel != null) {
                    // read viewModel.showPiecesCounters
                    viewModelShowPiecesCounters = viewModel.getShowPiecesCounters();
                    // read viewModel.showProgress
                    viewModelShowProgress = viewModel.getShowProgress();
                }

                    if(viewModelShowPiecesCounters) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                    if(viewModelShowProgress) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }

                // GONE rather than INVISIBLE removes the counters and progress bar from layout
                // when hidden.
                viewModelPiecesCountersVisibility = ((viewModelShowPiecesCounters) ? (View.VISIBLE) : (View.GONE));
                viewModelProgressBarVisibility = ((viewModelShowProgress) ? (View.VISIBLE) : (View.GONE));
            }
            if((dirtyFlags & 0x3800L) != 0) {
                if(viewModel != null) {
                    // read viewModel.playing
                    viewModelPlaying = viewModel.getPlaying();
                }
                // Slot 11 observes the playing LiveData, feeding onChangeViewModelPlaying.
                updateLiveDataRegistration(11, viewModelPlaying);


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getPlaying())
                androidxDatabindingViewDataBindingSafeUnboxViewModelPlaying = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPlaying != null ? viewModelPlaying.getValue() : null);

                    // The description is chosen from the unboxed playing value: true gives
                    // replays_play_button_description, false or null gives
                    // replays_pause_button_description.
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelPlaying) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getPlaying()) ? @string/replays_play_button_description : @string/replays_pause_button_description
                    viewModelPlayingViewModelPlayPauseButtonDescription = ((androidxDatabindingViewDataBindingSafeUnboxViewModelPlaying) ? (playPauseButton.getResources().getString(R.string.replays_play_button_description)) : (playPauseButton.getResources().getString(R.string.replays_pause_button_description)));
            }
        }
        // Runs only on a full rebind: fixes the two counters' orientation and attaches the click
        // listeners, which need no repeating on later passes.
        if ((dirtyFlags & 0x2000L) != 0) {
            this.bottomPiecesCounters.setBottomOriented(Boolean.TRUE);
            this.nextStateButton.setOnClickListener(mCallback17);
            this.playPauseButton.setOnClickListener(mCallback16);
            this.previousStateButton.setOnClickListener(mCallback15);
            this.topPiecesCounters.setBottomOriented(Boolean.FALSE);
        }
        // Same mask as the computation block above, so the values set here are always the freshly
        // computed ones.
        if ((dirtyFlags & 0x3002L) != 0) {
            this.nextStateButton.setEnabled(viewModelNextStateEnabled);
            this.previousStateButton.setEnabled(viewModelPreviousStateEnabled);
        }
        // Passing the model down makes each included binding rebind its own views; both counters
        // share one visibility value.
        if ((dirtyFlags & 0x3000L) != 0) {
            this.afterGameSummary.setViewModel(viewModel);
            this.board.setViewModel(viewModel);
            this.bottomPiecesCounters.setViewModel(viewModel);
            this.bottomPiecesCounters.getRoot().setVisibility(viewModelPiecesCountersVisibility);
            this.gameLogAndSummary.setViewModel(viewModel);
            this.gameTypeName.setViewModel(viewModel);
            this.leftToolbarButtons.setViewModel(viewModel);
            this.progressBar.setVisibility(viewModelProgressBarVisibility);
            this.rightToolbarButtons.setViewModel(viewModel);
            this.topPiecesCounters.setViewModel(viewModel);
            this.topPiecesCounters.getRoot().setVisibility(viewModelPiecesCountersVisibility);
        }
        if ((dirtyFlags & 0x3800L) != 0) {
            // The content description is applied only when the build SDK reports API level 4 or
            // higher.
            if (getBuildSdkInt() >= 4) {
                this.playPauseButton.setContentDescription(viewModelPlayingViewModelPlayPauseButtonDescription);
            }
            // Activation state mirrors playing, with null treated as false.
            BindingAdaptersKt.setActivated(this.playPauseButton, androidxDatabindingViewDataBindingSafeUnboxViewModelPlaying);
        }
        // Updated when the progress LiveData changes; a null value sets progress to 0.
        if ((dirtyFlags & 0x3008L) != 0) {
            this.progressBar.setProgress(androidxDatabindingViewDataBindingSafeUnboxViewModelReplayViewingProgressPercent);
        }
        // Included bindings execute after this one has pushed the model to them, so they bind
        // against the current model in the same pass.
        executeBindingsOn(leftToolbarButtons);
        executeBindingsOn(rightToolbarButtons);
        executeBindingsOn(topPiecesCounters);
        executeBindingsOn(board);
        executeBindingsOn(bottomPiecesCounters);
        executeBindingsOn(gameLogAndSummary);
        executeBindingsOn(gameTypeName);
        executeBindingsOn(afterGameSummary);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The model is read once, so all branches act on the same instance; when it is null a
        // click does nothing.
        belmevia.boardgames.checkers.androidapp.replays.ViewingViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Source ids follow the constructor: 3 from nextStateButton, 1 from previousStateButton, 2
        // from playPauseButton; an unknown id falls through silently.
        switch(sourceId) {
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.nextState();
                }
                break;
            }
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.previousState();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.togglePlayPause();
                }
                break;
            }
        }
    }
}
