/*
 * Binds the landscape replay-viewing screen to a ViewingViewModel. It maps the inflated view tree
 * into twenty slots, wires eight included layout bindings, observes five LiveData values of the
 * view model, and pushes their values into buttons, a progress bar, a summary text and the
 * includes. Changes come in through setViewModel or onFieldChange, each of which ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits and updates
 * only the views whose mask matches. Clicks go back out through _internalCallbackOnClick to
 * previousState, togglePlayPause or nextState on the current view model.
 */
package belmevia.boardgames.checkers.androidapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import belmevia.boardgames.checkers.androidapp.R;

/**
 * Implements the callback Listener so the three playback buttons can share one click entry point,
 * _internalCallbackOnClick, told apart by the integer source id each callback object was built
 * with.
 */
public class ReplaysViewingFragmentBindingLandImpl extends ReplaysViewingFragmentBinding implements belmevia.boardgames.checkers.androidapp.generated.callback.OnClickListener.Listener {

    /**
     * Describes, for each parent view slot, which layouts are included into it and which binding
     * slots receive their bindings; shared by every instance and filled once in the static block.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that have no binding expression but still need a slot in the bindings array,
     * so the constructor can pick those views out of the tree.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The size 20 matches the slot count passed to mapBindings, covering views 0 to 9, include
        // bindings 10 to 17 and id-only views 18 and 19.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        // Slot 0 is the root view; its two includes land in slots 16 (game type name) and 17
        // (after-game summary).
        sIncludes.setIncludes(0,
            new String[] {"board_game_type_name_merge", "replays_viewing_after_game_summary_include"},
            new int[] {16, 17},
            new int[] {belmevia.boardgames.checkers.androidapp.R.layout.board_game_type_name_merge, belmevia.boardgames.checkers.androidapp.R.layout.replays_viewing_after_game_summary_include});
        // Slot 1 is the inner ConstraintLayout; the same counters layout is included twice, into
        // slots 13 and 14, which become the top and bottom counters, and the log entry goes into
        // slot 15.
        sIncludes.setIncludes(1,
            new String[] {"board_pieces_counters_include", "board_pieces_counters_include", "game_log_entry"},
            new int[] {13, 14, 15},
            new int[] {belmevia.boardgames.checkers.androidapp.R.layout.board_pieces_counters_include,
                belmevia.boardgames.checkers.androidapp.R.layout.board_pieces_counters_include,
                belmevia.boardgames.checkers.androidapp.R.layout.game_log_entry});
        // Slot 2, the left MaterialToolbar, hosts the left toolbar buttons include in slot 10.
        sIncludes.setIncludes(2,
            new String[] {"replays_viewing_left_toolbar_merge"},
            new int[] {10},
            new int[] {belmevia.boardgames.checkers.androidapp.R.layout.replays_viewing_left_toolbar_merge});
        // Slot 3, the right MaterialToolbar, hosts the right toolbar buttons include in slot 11.
        sIncludes.setIncludes(3,
            new String[] {"board_right_toolbar_merge"},
            new int[] {11},
            new int[] {belmevia.boardgames.checkers.androidapp.R.layout.board_right_toolbar_merge});
        // Slot 4, the board LinearLayout, hosts the board include in slot 12.
        sIncludes.setIncludes(4,
            new String[] {"replays_viewing_board_merge"},
            new int[] {12},
            new int[] {belmevia.boardgames.checkers.androidapp.R.layout.replays_viewing_board_merge});
        // Ids are mapped to slots 18 and 19, which the constructor casts to the two AppBarLayout
        // containers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(belmevia.boardgames.checkers.androidapp.R.id.left_toolbar_container, 18);
        sViewsWithIds.put(belmevia.boardgames.checkers.androidapp.R.id.right_toolbar_container, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Bound to nextStateButton; built with source id 3, so a click runs nextState.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    /**
     * Bound to playPauseButton; built with source id 2, so a click runs togglePlayPause.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * Walks the root view tree once via mapBindings, filling a 20-element array by the include and
     * id tables above, then hands the array to the private constructor.
     */
    public ReplaysViewingFragmentBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the slot array and gives each slot its typed field. The third super argument, 14, is
     * the number of local observable fields, matching ids 0 to 13 handled in onFieldChange.
     */
    private ReplaysViewingFragmentBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 14
            , (belmevia.boardgames.checkers.androidapp.databinding.ReplaysViewingAfterGameSummaryIncludeBinding) bindings[17]
            , (belmevia.boardgames.checkers.androidapp.databinding.ReplaysViewingBoardMergeBinding) bindings[12]
            , (android.widget.LinearLayout) bindings[4]
            , (belmevia.boardgames.checkers.androidapp.databinding.BoardPiecesCountersIncludeBinding) bindings[14]
            , null
            , (android.widget.TextView) bindings[5]
            , (belmevia.boardgames.checkers.androidapp.databinding.BoardGameTypeNameMergeBinding) bindings[16]
            , (belmevia.boardgames.checkers.androidapp.databinding.GameLogEntryBinding) bindings[15]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[2]
            , (belmevia.boardgames.checkers.androidapp.databinding.ReplaysViewingLeftToolbarMergeBinding) bindings[10]
            , (com.google.android.material.appbar.AppBarLayout) bindings[18]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.ImageButton) bindings[6]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[9]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[3]
            , (belmevia.boardgames.checkers.androidapp.databinding.BoardRightToolbarMergeBinding) bindings[11]
            , (com.google.android.material.appbar.AppBarLayout) bindings[19]
            , (android.view.View) bindings[0]
            , null
            , null
            , (belmevia.boardgames.checkers.androidapp.databinding.BoardPiecesCountersIncludeBinding) bindings[13]
            );
        // Registering each include as a contained binding links it to this parent binding so its
        // rebinds can be coordinated from here.
        this.setContainedBinding(this.afterGameSummary);
        this.setContainedBinding(this.board);
        // Clearing the tags removes the markers the layout used to find bound views, so these
        // views look like ordinary views afterwards.
        this.boardLayout.setTag(null);
        this.setContainedBinding(this.bottomPiecesCounters);
        this.gameSummary.setTag(null);
        this.setContainedBinding(this.gameTypeName);
        this.setContainedBinding(this.latestGameLogEntry);
        this.leftToolbar.setTag(null);
        this.setContainedBinding(this.leftToolbarButtons);
        // This ConstraintLayout is not passed to the base class, so it is kept in a private field
        // here just to clear its tag.
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.nextStateButton.setTag(null);
        this.playPauseButton.setTag(null);
        this.previousStateButton.setTag(null);
        this.progressBar.setTag(null);
        this.rightToolbar.setTag(null);
        this.setContainedBinding(this.rightToolbarButtons);
        this.rootLayout.setTag(null);
        this.setContainedBinding(this.topPiecesCounters);
        // Stores this binding on the root view so the binding can later be found again from that
        // view.
        setRootTag(root);
        // listeners
        mCallback2 = new belmevia.boardgames.checkers.androidapp.generated.callback.OnClickListener(this, 1);
        mCallback4 = new belmevia.boardgames.checkers.androidapp.generated.callback.OnClickListener(this, 3);
        mCallback3 = new belmevia.boardgames.checkers.androidapp.generated.callback.OnClickListener(this, 2);
        // Replaces the initial all-ones dirty value with only bit 0x8000, which every read block
        // in executeBindings tests, so the first pass reads all values and performs the one-time
        // listener setup.
        invalidateAll();
    }

    /**
     * Marks everything stale: sets only the full-refresh bit 0x8000, cascades the same reset to
     * all eight includes, then schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR drops any pending single-field bits, since 0x8000
                // already makes every block in executeBindings run.
                mDirtyFlags = 0x8000L;
        }
        leftToolbarButtons.invalidateAll();
        rightToolbarButtons.invalidateAll();
        board.invalidateAll();
        topPiecesCounters.invalidateAll();
        bottomPiecesCounters.invalidateAll();
        latestGameLogEntry.invalidateAll();
        gameTypeName.invalidateAll();
        afterGameSummary.invalidateAll();
        requestRebind();
    }

    /**
     * Reports work pending if this binding has any dirty bit or if any include has pending
     * bindings, checking its own flags first and stopping at the first true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        if (board.hasPendingBindings()) {
            return true;
        }
        if (topPiecesCounters.hasPendingBindings()) {
            return true;
        }
        if (bottomPiecesCounters.hasPendingBindings()) {
            return true;
        }
        if (latestGameLogEntry.hasPendingBindings()) {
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

    /**
     * Generic variable setter: id 14 is the viewModel variable and is routed to setViewModel; any
     * other id is rejected by returning false, so callers can tell the variable belongs elsewhere.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // A null value for id 14 is still accepted and clears the view model.
        boolean variableSet = true;
        // 14: viewModel
        if (14 == variableId) {
            setViewModel((belmevia.boardgames.checkers.androidapp.replays.ViewingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new view model, marks bit 0x4000 so every view-model-driven block reruns,
     * notifies observers of property 14 and schedules a rebind.
     */
    @Override
    public void setViewModel(@Nullable belmevia.boardgames.checkers.androidapp.replays.ViewingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        // The flag update is locked because executeBindings reads and clears mDirtyFlags under the
        // same monitor.
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * Passes the owner on to every include so the LiveData they observe follow the same lifecycle
     * as this screen.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        leftToolbarButtons.setLifecycleOwner(lifecycleOwner);
        rightToolbarButtons.setLifecycleOwner(lifecycleOwner);
        board.setLifecycleOwner(lifecycleOwner);
        topPiecesCounters.setLifecycleOwner(lifecycleOwner);
        bottomPiecesCounters.setLifecycleOwner(lifecycleOwner);
        latestGameLogEntry.setLifecycleOwner(lifecycleOwner);
        gameTypeName.setLifecycleOwner(lifecycleOwner);
        afterGameSummary.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change notification by the local field id under which an observable was registered
     * to the handler that sets that field's dirty bit. Returning true asks for a rebind; unknown
     * ids return false and are ignored.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGameTypeName((belmevia.boardgames.checkers.androidapp.databinding.BoardGameTypeNameMergeBinding) object, fieldId);
            case 1 :
                // The casts rely on each id being registered only with an object of this type; id
                // 1 is registered with globalTurns in executeBindings.
                return onChangeViewModelGlobalTurns((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeGameLogAndSummary((belmevia.boardgames.checkers.androidapp.databinding.GameLogAndSummaryIncludeBinding) object, fieldId);
            case 3 :
                return onChangeViewModelGameSummary((androidx.lifecycle.MutableLiveData<kotlin.Pair<java.lang.Integer, java.lang.Integer>>) object, fieldId);
            case 4 :
                return onChangeViewModelReplayViewingProgressPercent((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeBoard((belmevia.boardgames.checkers.androidapp.databinding.ReplaysViewingBoardMergeBinding) object, fieldId);
            case 6 :
                return onChangeTopPiecesCounters((belmevia.boardgames.checkers.androidapp.databinding.BoardPiecesCountersIncludeBinding) object, fieldId);
            case 7 :
                return onChangeViewModelLogEntries((androidx.lifecycle.MutableLiveData<java.util.List<belmevia.boardgames.checkers.androidapp.gamelog.Entry>>) object, fieldId);
            case 8 :
                return onChangeBottomPiecesCounters((belmevia.boardgames.checkers.androidapp.databinding.BoardPiecesCountersIncludeBinding) object, fieldId);
            case 9 :
                return onChangeLatestGameLogEntry((belmevia.boardgames.checkers.androidapp.databinding.GameLogEntryBinding) object, fieldId);
            case 10 :
                return onChangeLeftToolbarButtons((belmevia.boardgames.checkers.androidapp.databinding.ReplaysViewingLeftToolbarMergeBinding) object, fieldId);
            case 11 :
                return onChangeAfterGameSummary((belmevia.boardgames.checkers.androidapp.databinding.ReplaysViewingAfterGameSummaryIncludeBinding) object, fieldId);
            case 12 :
                return onChangeRightToolbarButtons((belmevia.boardgames.checkers.androidapp.databinding.BoardRightToolbarMergeBinding) object, fieldId);
            case 13 :
                return onChangeViewModelPlaying((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Like the other handlers below, reacts only to fieldId 0, the whole-object change, by ORing
     * bit 0x1; other field ids return false and cause no rebind.
     */
    private boolean onChangeGameTypeName(belmevia.boardgames.checkers.androidapp.databinding.BoardGameTypeNameMergeBinding GameTypeName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 reruns the block that computes whether the next and previous buttons are enabled.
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
     * Bit 0x8 reruns the game summary text update.
     */
    private boolean onChangeViewModelGameSummary(androidx.lifecycle.MutableLiveData<kotlin.Pair<java.lang.Integer, java.lang.Integer>> ViewModelGameSummary, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 reruns the progress bar update.
     */
    private boolean onChangeViewModelReplayViewingProgressPercent(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelReplayViewingProgressPercent, int fieldId) {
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
    private boolean onChangeTopPiecesCounters(belmevia.boardgames.checkers.androidapp.databinding.BoardPiecesCountersIncludeBinding TopPiecesCounters, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 reruns the latest log entry update.
     */
    private boolean onChangeViewModelLogEntries(androidx.lifecycle.MutableLiveData<java.util.List<belmevia.boardgames.checkers.androidapp.gamelog.Entry>> ViewModelLogEntries, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBottomPiecesCounters(belmevia.boardgames.checkers.androidapp.databinding.BoardPiecesCountersIncludeBinding BottomPiecesCounters, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLatestGameLogEntry(belmevia.boardgames.checkers.androidapp.databinding.GameLogEntryBinding LatestGameLogEntry, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLeftToolbarButtons(belmevia.boardgames.checkers.androidapp.databinding.ReplaysViewingLeftToolbarMergeBinding LeftToolbarButtons, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAfterGameSummary(belmevia.boardgames.checkers.androidapp.databinding.ReplaysViewingAfterGameSummaryIncludeBinding AfterGameSummary, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRightToolbarButtons(belmevia.boardgames.checkers.androidapp.databinding.BoardRightToolbarMergeBinding RightToolbarButtons, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 reruns the play/pause description and activated state.
     */
    private boolean onChangeViewModelPlaying(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPlaying, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes. It takes a snapshot of the dirty bits, reads from the view model
     * only the values whose bits are set, re-registers the LiveData observers it reads, writes the
     * results into the views, then runs the includes' own bindings.
     */
    @Override
    public void executeBindings() {
        // Copying and clearing under the lock means a change that arrives while views are being
        // updated sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views get when the view model is null: false, 0 and null,
        // which leaves both step buttons disabled and sets progress to 0.
        boolean viewModelShowPiecesCounters = false;
        java.lang.String viewModelPlayingViewDataBindingCharSequenceViewModelPlayingBooleanTrueReplaysPlayButtonDescriptionReplaysPauseButtonDescription = null;
        boolean viewModelGlobalTurnsViewDataBindingSafeUnboxInteger1 = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelPlaying = null;
        int viewModelReplayViewingProgressPercentViewDataBindingSafeUnboxInteger = 0;
        belmevia.boardgames.checkers.androidapp.replays.ViewingViewModel viewModel = mViewModel;
        int viewModelTurnsCount = 0;
        boolean viewModelGlobalTurnsViewDataBindingSafeUnboxInteger = false;
        java.lang.Integer viewModelGlobalTurnsViewDataBindingSafeUnboxInteger2 = null;
        androidx.lifecycle.LiveData<java.util.List<belmevia.boardgames.checkers.androidapp.gamelog.Entry>> viewModelLogEntries = null;
        androidx.lifecycle.LiveData<kotlin.Pair<java.lang.Integer, java.lang.Integer>> viewModelGameSummary = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelGlobalTurns = null;
        int viewModelTurnsCountInt1 = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelReplayViewingProgressPercent = null;
        java.util.List<belmevia.boardgames.checkers.androidapp.gamelog.Entry> viewModelLogEntriesViewDataBindingLifecycleFragmentGetLiveDataListT = null;
        boolean viewModelShowProgress = false;
        boolean viewModelGlobalTurnsViewDataBindingSafeUnboxInteger3 = false;
        kotlin.Pair<java.lang.Integer, java.lang.Integer> viewModelGameSummaryValue = null;
        int viewModelShowPiecesCountersViewVISIBLEViewGONE = 0;
        int viewModelShowProgressViewVISIBLEViewGONE = 0;

        // 0xe09a combines bits 1, 3, 4, 7, 13, 14 and 15: the five observed LiveData, the view
        // model itself and full refresh. When none of them is set, all reads are skipped.
        if ((dirtyFlags & 0xe09aL) != 0) {


            // The enabled states depend on both globalTurns and turnsCount, but only globalTurns
            // is observed; turnsCount is a plain getter reread whenever this block runs.
            if ((dirtyFlags & 0xc002L) != 0) {

                    // With a null view model, globalTurns stays null and turnsCount stays 0.
                    // safeUnbox turns null into 0, so next gives 0 < -1, false, and previous gives
                    // 0 > 0, false, and both are disabled.
                    if (viewModel != null) {
                        // read viewModel.getGlobalTurns()
                        viewModelGlobalTurns = viewModel.getGlobalTurns();
                        // read viewModel.getTurnsCount()
                        viewModelTurnsCount = viewModel.getTurnsCount();
                    }
                    // Swaps observation under local id 1 to the current LiveData; passing null
                    // drops the old observer, so a replaced view model stops driving this binding.
                    updateLiveDataRegistration(1, viewModelGlobalTurns);


                    // read ViewModel.globalTurns
                    viewModelGlobalTurnsViewDataBindingSafeUnboxInteger2 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelGlobalTurns != null ? viewModelGlobalTurns.getValue() : null);
                    // read viewModel.turnsCount - 1
                    viewModelTurnsCountInt1 = (viewModelTurnsCount) - (1);
                    // read (ViewModel.globalTurns) < (viewModel.turnsCount - 1)
                    viewModelGlobalTurnsViewDataBindingSafeUnboxInteger1 = (viewModelGlobalTurnsViewDataBindingSafeUnboxInteger2) < (viewModelTurnsCountInt1);
                    // read (ViewModel.globalTurns) > (0)
                    viewModelGlobalTurnsViewDataBindingSafeUnboxInteger3 = (viewModelGlobalTurnsViewDataBindingSafeUnboxInteger2) > (0);
                }



                // Runs for a gameSummary change, a new view model or full refresh; the Pair value
                // may be null and is passed on as is.
                if ((dirtyFlags & 0xc008L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.gameSummary
                            viewModelGameSummary = viewModel.getGameSummary();
                        }
                        // Local id 3 must match case 3 in onFieldChange so later summary updates
                        // set bit 0x8.
                        updateLiveDataRegistration(3, viewModelGameSummary);


                        if (viewModelGameSummary != null) {
                            // read viewModel.gameSummary.getValue()
                            viewModelGameSummaryValue = viewModelGameSummary.getValue();
                        }
                    }



                // For example, a percent value of 40 becomes progress 40; a null LiveData or null
                // value becomes 0 through safeUnbox.
                if ((dirtyFlags & 0xc010L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.replayViewingProgressPercent
                            viewModelReplayViewingProgressPercent = viewModel.getReplayViewingProgressPercent();
                        }
                        updateLiveDataRegistration(4, viewModelReplayViewingProgressPercent);


                        // read ViewModel.replayViewingProgressPercent
                        viewModelReplayViewingProgressPercentViewDataBindingSafeUnboxInteger = androidx.databinding.ViewDataBinding.safeUnbox(viewModelReplayViewingProgressPercent != null ? viewModelReplayViewingProgressPercent.getValue() : null);
                    }



                // The log entry list is passed on without unboxing, so null is possible when
                // either the LiveData or its value is absent.
                if ((dirtyFlags & 0xc080L) != 0) {




                        if (viewModel != null) {
                            // read viewModel.logEntries
                            viewModelLogEntries = viewModel.getLogEntries();
                        }
                        updateLiveDataRegistration(7, viewModelLogEntries);


                        if (viewModelLogEntries != null) {
                            // read viewModel.logEntries.getValue()
                            viewModelLogEntriesViewDataBindingLifecycleFragmentGetLiveDataListT = viewModelLogEntries.getValue();
                        }
                    }



                // showPiecesCounters and showProgress are plain getters, not LiveData, so they are
                // refreshed only when the view model is replaced or everything is invalidated.
                if ((dirtyFlags & 0xc000L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.getShowPiecesCounters()
                            viewModelShowPiecesCounters = viewModel.getShowPiecesCounters();
                            // read viewModel.getShowProgress()
                            viewModelShowProgress = viewModel.getShowProgress();
                        }
                    // These branches record which visibility outcome was picked in the local
                    // snapshot only; the views below use the computed VISIBLE or GONE values
                    // directly.
                    if ((dirtyFlags & 0xc000L) != 0) {
                        if (viewModelShowPiecesCounters) {
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                        }
                    }
                    if ((dirtyFlags & 0xc000L) != 0) {
                        if (viewModelShowProgress) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }


                    // read ViewModel.showPiecesCounters ? View.VISIBLE : View.GONE
                    viewModelShowPiecesCountersViewVISIBLEViewGONE = viewModelShowPiecesCounters ? android.view.View.VISIBLE : android.view.View.GONE;
                    // read ViewModel.showProgress ? View.VISIBLE : View.GONE
                    viewModelShowProgressViewVISIBLEViewGONE = viewModelShowProgress ? android.view.View.VISIBLE : android.view.View.GONE;
                    }

            // The playing state is observed under local id 13; its unboxed value goes into a
            // variable with an unrelated name, used for both the description and the activated
            // state.
            if ((dirtyFlags & 0xe000L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.getPlaying()
                            viewModelPlaying = viewModel.getPlaying();
                        }
                        updateLiveDataRegistration(13, viewModelPlaying);


                        // read ViewModel.playing
                        viewModelGlobalTurnsViewDataBindingSafeUnboxInteger = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPlaying != null ? viewModelPlaying.getValue() : null);
                    if ((dirtyFlags & 0xe000L) != 0) {
                        if (viewModelGlobalTurnsViewDataBindingSafeUnboxInteger) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                    }
                    // read ViewModel.playing ? @string/replays_play_button_description : @string/replays_pause_button_description
                    viewModelPlayingViewDataBindingCharSequenceViewModelPlayingBooleanTrueReplaysPlayButtonDescriptionReplaysPauseButtonDescription = ((viewModelGlobalTurnsViewDataBindingSafeUnboxInteger) ? (playPauseButton.getResources().getString(R.string.replays_play_button_description)) : (playPauseButton.getResources().getString(R.string.replays_pause_button_description)));
                    }
        }
        // Worked example: globalTurns 2 with turnsCount 5 gives next 2 < 4, enabled, and previous
        // 2 > 0, enabled; at globalTurns 4, next becomes 4 < 4, disabled.
        if ((dirtyFlags & 0xc002L) != 0) {

            this.nextStateButton.setEnabled(viewModelGlobalTurnsViewDataBindingSafeUnboxInteger1);
            this.previousStateButton.setEnabled(viewModelGlobalTurnsViewDataBindingSafeUnboxInteger3);
        }
        // This block runs only on full refresh, so the click listeners and the fixed orientations
        // of the two counters are set once and not on every value change.
        if ((dirtyFlags & 0x8000L) != 0) {

            // The two includes share one layout and are told apart only by this flag: bottom is
            // true, top is false.
            this.bottomPiecesCounters.setBottomOriented(true);
            this.nextStateButton.setOnClickListener(mCallback4);
            this.playPauseButton.setOnClickListener(mCallback3);
            this.previousStateButton.setOnClickListener(mCallback2);
            this.topPiecesCounters.setBottomOriented(false);
        }
        if ((dirtyFlags & 0xe000L) != 0) {

            // Content descriptions are applied only when the build SDK level is at least 4.
            if (getBuildSdkInt() >= 4) {
                this.playPauseButton.setContentDescription(viewModelPlayingViewDataBindingCharSequenceViewModelPlayingBooleanTrueReplaysPlayButtonDescriptionReplaysPauseButtonDescription);
            }
            // The activated state follows playing directly, so the button's state drawables can
            // show play or pause.
            belmevia.boardgames.checkers.androidapp.BindingAdaptersKt.setActivated(this.playPauseButton, viewModelGlobalTurnsViewDataBindingSafeUnboxInteger);
        }
        if ((dirtyFlags & 0xc008L) != 0) {

            // Hands the possibly null Pair to a binding adapter, which updates the summary text
            // view.
            belmevia.boardgames.checkers.androidapp.playing.BindingAdaptersKt.updateAndAnimateGameSummaryText(this.gameSummary, viewModelGameSummaryValue);
        }
        if ((dirtyFlags & 0xc010L) != 0) {

            this.progressBar.setProgress(viewModelReplayViewingProgressPercentViewDataBindingSafeUnboxInteger);
        }
        // A new view model is pushed into every include, and both counters and the progress bar
        // get their visibility from the values read above.
        if ((dirtyFlags & 0xc000L) != 0) {

            this.afterGameSummary.setViewModel(viewModel);
            this.board.setViewModel(viewModel);
            this.bottomPiecesCounters.setViewModel(viewModel);
            this.bottomPiecesCounters.getRoot().setVisibility(viewModelShowPiecesCountersViewVISIBLEViewGONE);
            this.gameTypeName.setViewModel(viewModel);
            this.leftToolbarButtons.setViewModel(viewModel);
            this.progressBar.setVisibility(viewModelShowProgressViewVISIBLEViewGONE);
            this.rightToolbarButtons.setViewModel(viewModel);
            this.topPiecesCounters.setViewModel(viewModel);
            this.topPiecesCounters.getRoot().setVisibility(viewModelShowPiecesCountersViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc080L) != 0) {

            // The adapter receives the root view of the log entry include plus the possibly null
            // list.
            belmevia.boardgames.checkers.androidapp.gamelog.BindingAdaptersKt.updateLatestLogEntry(this.latestGameLogEntry.getRoot(), viewModelLogEntriesViewDataBindingLifecycleFragmentGetLiveDataListT);
        }
        // Includes are executed after their view model has been set above, so they bind against
        // the current one in the same pass.
        executeBindingsOn(leftToolbarButtons);
        executeBindingsOn(rightToolbarButtons);
        executeBindingsOn(board);
        executeBindingsOn(topPiecesCounters);
        executeBindingsOn(bottomPiecesCounters);
        executeBindingsOn(latestGameLogEntry);
        executeBindingsOn(gameTypeName);
        executeBindingsOn(afterGameSummary);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Single dispatcher for all three buttons; sourceId is the number given to each callback
        // in the constructor: 1 for previous, 2 for play/pause and 3 for next.
        switch(sourceId) {
            case 1: {
                // viewModel.previousState()
                belmevia.boardgames.checkers.androidapp.replays.ViewingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                // Reads mViewModel at click time, so a click before a view model is set, or after
                // it is cleared, does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.previousState();
                }
                break;
            }
            case 2: {
                // viewModel.togglePlayPause()
                belmevia.boardgames.checkers.androidapp.replays.ViewingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                // Same null guard as the previous button; toggling is left to the view model,
                // which then updates playing and drives the button state through bit 0x2000.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.togglePlayPause();
                }
                break;
            }
            case 3: {
                // viewModel.nextState()
                belmevia.boardgames.checkers.androidapp.replays.ViewingViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                // Only forwards the click; whether a next state exists is reflected in the
                // button's enabled state set from globalTurns and turnsCount.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.nextState();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): gameTypeName
        flag 1 (0x2L): viewModel.globalTurns
        flag 2 (0x4L): gameLogAndSummary
        flag 3 (0x8L): viewModel.gameSummary
        flag 4 (0x10L): viewModel.replayViewingProgressPercent
        flag 5 (0x20L): board
        flag 6 (0x40L): topPiecesCounters
        flag 7 (0x80L): viewModel.logEntries
        flag 8 (0x100L): bottomPiecesCounters
        flag 9 (0x200L): latestGameLogEntry
        flag 10 (0x400L): leftToolbarButtons
        flag 11 (0x800L): afterGameSummary
        flag 12 (0x1000L): rightToolbarButtons
        flag 13 (0x2000L): viewModel.playing
        flag 14 (0x4000L): viewModel
        flag 15 (0x8000L): null
        flag 16 (0x10000L): viewModel.showProgress ? View.VISIBLE : View.GONE
        flag 17 (0x20000L): viewModel.showProgress ? View.VISIBLE : View.GONE
        flag 18 (0x40000L): viewModel.playing ? @string/replays_play_button_description : @string/replays_pause_button_description
        flag 19 (0x80000L): viewModel.playing ? @string/replays_play_button_description : @string/replays_pause_button_description
        flag 20 (0x100000L): viewModel.showPiecesCounters ? View.VISIBLE : View.GONE
        flag 21 (0x200000L): viewModel.showPiecesCounters ? View.VISIBLE : View.GONE
    flag mapping end*/
}
