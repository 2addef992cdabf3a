/*
 * Binds the landscape playing-game layout to a playing ViewModel and passes that model down to
 * eleven included sub-bindings. Construction maps the view tree into a 20-slot array, hands the
 * slots to the base class, then calls invalidateAll, which marks every value stale and schedules a
 * rebind. Change sources (setViewModel, the observed gameSummary and logEntries LiveData, and the
 * included bindings through onFieldChange) only set bits in mDirtyFlags under a lock.
 * executeBindings later takes and clears those bits and runs just the view updates whose masks
 * they hit. Included bindings are invalidated, checked, given the lifecycle owner and executed in
 * one fixed order.
 */
package belmevia.boardgames.checkers.androidapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PlayingGameFragmentBindingLandImpl extends PlayingGameFragmentBinding  {

    /**
     * Maps a parent slot to its included layouts: slot 0 (the root) holds the five includes at
     * slots 13 to 17, slot 1 holds the two piece-counter includes and the log entry at 10 to 12,
     * and slots 2, 3 and 4 each hold one merge at 7, 8 and 9. The three arrays in each setIncludes
     * call are parallel, so a tag name, its slot and its layout id must stay at the same index.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that are mapped only by id; the two toolbar containers take the last slots, 18 and 19.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 20 must cover the highest slot used, 19, plus slot 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, 
            new String[] {"playing_countdown_merge", "board_game_type_name_merge", "playing_proposition_include", "playing_after_game_summary_include", "playing_unrecoverable_error_include"},
            new int[] {13, 14, 15, 16, 17},
            new int[] {belmevia.boardgames.checkers.androidapp.R.layout.playing_countdown_merge, belmevia.boardgames.checkers.androidapp.R.layout.board_game_type_name_merge,
                belmevia.boardgames.checkers.androidapp.R.layout.playing_proposition_include, belmevia.boardgames.checkers.androidapp.R.layout.playing_after_game_summary_include,
                belmevia.boardgames.checkers.androidapp.R.layout.playing_unrecoverable_error_include});
        sIncludes.setIncludes(1, 
            new String[] {"board_pieces_counters_include", "board_pieces_counters_include", "game_log_entry"},
            new int[] {10, 11, 12},
            new int[] {belmevia.boardgames.checkers.androidapp.R.layout.board_pieces_counters_include, belmevia.boardgames.checkers.androidapp.R.layout.board_pieces_counters_include,
                belmevia.boardgames.checkers.androidapp.R.layout.game_log_entry});
        sIncludes.setIncludes(2, 
            new String[] {"playing_left_toolbar_merge"},
            new int[] {7},
            new int[] {belmevia.boardgames.checkers.androidapp.R.layout.playing_left_toolbar_merge});
        sIncludes.setIncludes(3, 
            new String[] {"board_right_toolbar_merge"},
            new int[] {8},
            new int[] {belmevia.boardgames.checkers.androidapp.R.layout.board_right_toolbar_merge});
        sIncludes.setIncludes(4, 
            new String[] {"playing_board_merge"},
            new int[] {9},
            new int[] {belmevia.boardgames.checkers.androidapp.R.layout.playing_board_merge});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(belmevia.boardgames.checkers.androidapp.R.id.left_toolbar_container, 18);
        sViewsWithIds.put(belmevia.boardgames.checkers.androidapp.R.id.right_toolbar_container, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    /**
     * mapBindings walks root and fills a 20-slot array using the two static tables; the private
     * constructor then reads views and included bindings out of that array by index.
     */
    public PlayingGameFragmentBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private PlayingGameFragmentBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 14 is the number of local fields and matches onFieldChange cases 0 to 13. The three
        // nulls are views this layout does not provide, so in landscape gameLogAndSummary,
        // toolbar and toolbarContainer stay null.
        super(bindingComponent, root, 14
            , (belmevia.boardgames.checkers.androidapp.databinding.PlayingAfterGameSummaryIncludeBinding) bindings[16]
            , (belmevia.boardgames.checkers.androidapp.databinding.PlayingBoardMergeBinding) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (belmevia.boardgames.checkers.androidapp.databinding.BoardPiecesCountersIncludeBinding) bindings[11]
            , (belmevia.boardgames.checkers.androidapp.databinding.PlayingCountdownMergeBinding) bindings[13]
            , (belmevia.boardgames.checkers.androidapp.databinding.GameLogAndSummaryIncludeBinding) null
            , (android.widget.TextView) bindings[5]
            , (belmevia.boardgames.checkers.androidapp.databinding.BoardGameTypeNameMergeBinding) bindings[14]
            , (belmevia.boardgames.checkers.androidapp.databinding.GameLogEntryBinding) bindings[12]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[2]
            , (belmevia.boardgames.checkers.androidapp.databinding.PlayingLeftToolbarMergeBinding) bindings[7]
            , (com.google.android.material.appbar.AppBarLayout) bindings[18]
            , (belmevia.boardgames.checkers.androidapp.databinding.PlayingPropositionIncludeBinding) bindings[15]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[3]
            , (belmevia.boardgames.checkers.androidapp.databinding.BoardRightToolbarMergeBinding) bindings[8]
            , (com.google.android.material.appbar.AppBarLayout) bindings[19]
            , (android.view.View) bindings[0]
            , (android.widget.ImageButton) bindings[6]
            , (com.google.android.material.appbar.MaterialToolbar) null
            , (com.google.android.material.appbar.AppBarLayout) null
            , (belmevia.boardgames.checkers.androidapp.databinding.BoardPiecesCountersIncludeBinding) bindings[10]
            , (belmevia.boardgames.checkers.androidapp.databinding.PlayingUnrecoverableErrorIncludeBinding) bindings[17]
            );
        // Slot 1 is the ConstraintLayout that sIncludes gives the two piece-counter includes and
        // the log entry; it is kept only in this class, not passed to the base class.
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        // mapBindings finds views by their tags, so once mapped each plain view has its tag
        // cleared; the same is done for every plain view below.
        this.mboundView1.setTag(null);
        // Registers each included binding as a child of this one; this is done for all eleven
        // includes, while plain views only get their tags cleared.
        setContainedBinding(this.afterGameSummary);
        setContainedBinding(this.board);
        this.boardLayout.setTag(null);
        setContainedBinding(this.bottomPiecesCounters);
        setContainedBinding(this.countdown);
        this.gameSummary.setTag(null);
        setContainedBinding(this.gameTypeName);
        setContainedBinding(this.latestGameLogEntry);
        this.leftToolbar.setTag(null);
        setContainedBinding(this.leftToolbarButtons);
        setContainedBinding(this.propositionAnswer);
        this.rightToolbar.setTag(null);
        setContainedBinding(this.rightToolbarButtons);
        this.rootLayout.setTag(null);
        this.sendMessageButton.setTag(null);
        setContainedBinding(this.topPiecesCounters);
        setContainedBinding(this.unrecoverableError);
        // Stores this binding on root so a later lookup of the binding from that view finds this
        // instance.
        setRootTag(root);
        // Called last so every field is assigned before the first rebind is scheduled.
        invalidateAll();
    }

    /**
     * Setting only bit 0x8000 is enough: every mask in executeBindings (0xc020, 0xc400, 0xc000 and
     * 0x8000) contains it, so the next pass refreshes all values, and it is the only bit that
     * applies the fixed piece-counter orientation. Plain assignment replaces any narrower bits
     * already queued, since 0x8000 covers them.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        // Included bindings keep their own dirty flags, so each is invalidated separately before
        // the rebind is requested.
        leftToolbarButtons.invalidateAll();
        rightToolbarButtons.invalidateAll();
        board.invalidateAll();
        topPiecesCounters.invalidateAll();
        bottomPiecesCounters.invalidateAll();
        latestGameLogEntry.invalidateAll();
        countdown.invalidateAll();
        gameTypeName.invalidateAll();
        propositionAnswer.invalidateAll();
        afterGameSummary.invalidateAll();
        unrecoverableError.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding has any dirty bit or any included binding reports pending work; it
     * returns at the first hit, so later includes are not asked.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The lock covers only the read of mDirtyFlags, not the calls into the included
            // bindings.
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
        if (countdown.hasPendingBindings()) {
            return true;
        }
        if (gameTypeName.hasPendingBindings()) {
            return true;
        }
        if (propositionAnswer.hasPendingBindings()) {
            return true;
        }
        if (afterGameSummary.hasPendingBindings()) {
            return true;
        }
        if (unrecoverableError.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    /**
     * Any id other than 14 leaves state unchanged and returns false, so the caller can tell the
     * variable does not belong to this layout; for id 14 a value that is not a ViewModel fails the
     * cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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

    /**
     * Stores the model, marks bit 0x4000 and requests a rebind; the model's values are read only
     * later in executeBindings. Passing null is allowed: the next pass registers null for both
     * LiveData slots, gives every include a null model and hides the send-message button and both
     * piece counters.
     */
    public void setViewModel(@Nullable belmevia.boardgames.checkers.androidapp.playing.ViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is stored by the base class and forwarded to all eleven includes, so each
        // include observes its LiveData with the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        leftToolbarButtons.setLifecycleOwner(lifecycleOwner);
        rightToolbarButtons.setLifecycleOwner(lifecycleOwner);
        board.setLifecycleOwner(lifecycleOwner);
        topPiecesCounters.setLifecycleOwner(lifecycleOwner);
        bottomPiecesCounters.setLifecycleOwner(lifecycleOwner);
        latestGameLogEntry.setLifecycleOwner(lifecycleOwner);
        countdown.setLifecycleOwner(lifecycleOwner);
        gameTypeName.setLifecycleOwner(lifecycleOwner);
        propositionAnswer.setLifecycleOwner(lifecycleOwner);
        afterGameSummary.setLifecycleOwner(lifecycleOwner);
        unrecoverableError.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId names which observed source changed (0 to 13, in step with the flag map), and
     * the matching handler sets that source's dirty bit; true asks for a rebind, and an id outside
     * the switch returns false. For example, the gameSummary LiveData registered at slot 5 arrives
     * as case 5 and sets 0x20.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGameTypeName((belmevia.boardgames.checkers.androidapp.databinding.BoardGameTypeNameMergeBinding) object, fieldId);
            case 1 :
                return onChangeLeftToolbarButtons((belmevia.boardgames.checkers.androidapp.databinding.PlayingLeftToolbarMergeBinding) object, fieldId);
            case 2 :
                return onChangeAfterGameSummary((belmevia.boardgames.checkers.androidapp.databinding.PlayingAfterGameSummaryIncludeBinding) object, fieldId);
            case 3 :
                return onChangeGameLogAndSummary((belmevia.boardgames.checkers.androidapp.databinding.GameLogAndSummaryIncludeBinding) object, fieldId);
            case 4 :
                return onChangeUnrecoverableError((belmevia.boardgames.checkers.androidapp.databinding.PlayingUnrecoverableErrorIncludeBinding) object, fieldId);
            case 5 :
                return onChangeViewModelGameSummary((androidx.lifecycle.MutableLiveData<kotlin.Pair<java.lang.Integer, java.lang.Integer>>) object, fieldId);
            case 6 :
                return onChangeCountdown((belmevia.boardgames.checkers.androidapp.databinding.PlayingCountdownMergeBinding) object, fieldId);
            case 7 :
                return onChangeBoard((belmevia.boardgames.checkers.androidapp.databinding.PlayingBoardMergeBinding) object, fieldId);
            case 8 :
                return onChangeTopPiecesCounters((belmevia.boardgames.checkers.androidapp.databinding.BoardPiecesCountersIncludeBinding) object, fieldId);
            case 9 :
                return onChangeRightToolbarButtons((belmevia.boardgames.checkers.androidapp.databinding.BoardRightToolbarMergeBinding) object, fieldId);
            case 10 :
                return onChangeViewModelLogEntries((androidx.lifecycle.MutableLiveData<java.util.List<belmevia.boardgames.checkers.androidapp.gamelog.Entry>>) object, fieldId);
            case 11 :
                return onChangeBottomPiecesCounters((belmevia.boardgames.checkers.androidapp.databinding.BoardPiecesCountersIncludeBinding) object, fieldId);
            case 12 :
                return onChangeLatestGameLogEntry((belmevia.boardgames.checkers.androidapp.databinding.GameLogEntryBinding) object, fieldId);
            case 13 :
                return onChangePropositionAnswer((belmevia.boardgames.checkers.androidapp.databinding.PlayingPropositionIncludeBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Every onChange handler has this shape: only fieldId 0, a change of the whole object, sets
     * the bit and returns true; any other fieldId returns false and marks nothing.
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
    private boolean onChangeLeftToolbarButtons(belmevia.boardgames.checkers.androidapp.databinding.PlayingLeftToolbarMergeBinding LeftToolbarButtons, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAfterGameSummary(belmevia.boardgames.checkers.androidapp.databinding.PlayingAfterGameSummaryIncludeBinding AfterGameSummary, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGameLogAndSummary(belmevia.boardgames.checkers.androidapp.databinding.GameLogAndSummaryIncludeBinding GameLogAndSummary, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUnrecoverableError(belmevia.boardgames.checkers.androidapp.databinding.PlayingUnrecoverableErrorIncludeBinding UnrecoverableError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Reached because executeBindings registers the gameSummary LiveData as local field 5; its
     * changes set 0x20, which the 0xc020 mask picks up.
     */
    private boolean onChangeViewModelGameSummary(androidx.lifecycle.MutableLiveData<kotlin.Pair<java.lang.Integer, java.lang.Integer>> ViewModelGameSummary, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCountdown(belmevia.boardgames.checkers.androidapp.databinding.PlayingCountdownMergeBinding Countdown, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBoard(belmevia.boardgames.checkers.androidapp.databinding.PlayingBoardMergeBinding Board, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTopPiecesCounters(belmevia.boardgames.checkers.androidapp.databinding.BoardPiecesCountersIncludeBinding TopPiecesCounters, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRightToolbarButtons(belmevia.boardgames.checkers.androidapp.databinding.BoardRightToolbarMergeBinding RightToolbarButtons, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Reached because executeBindings registers the logEntries LiveData as local field 10; its
     * changes set 0x400, which the 0xc400 mask picks up.
     */
    private boolean onChangeViewModelLogEntries(androidx.lifecycle.MutableLiveData<java.util.List<belmevia.boardgames.checkers.androidapp.gamelog.Entry>> ViewModelLogEntries, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBottomPiecesCounters(belmevia.boardgames.checkers.androidapp.databinding.BoardPiecesCountersIncludeBinding BottomPiecesCounters, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLatestGameLogEntry(belmevia.boardgames.checkers.androidapp.databinding.GameLogEntryBinding LatestGameLogEntry, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePropositionAnswer(belmevia.boardgames.checkers.androidapp.databinding.PlayingPropositionIncludeBinding PropositionAnswer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one rebinding pass: reads the model values that the taken bits require, updates this
     * layout's views, then executes every include. Example: after setViewModel only 0x4000 is set,
     * so the gameSummary, logEntries and model blocks all run but the orientation block (0x8000)
     * does not; after a gameSummary LiveData change only 0x20 is set, so just that LiveData is
     * re-read and the summary text updated while the includes keep their model.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        belmevia.boardgames.checkers.androidapp.playing.ViewModel viewModel = mViewModel;
        // Defaults apply when the model or a LiveData is null: null values and false booleans. The
        // two int defaults are never applied, because both are recomputed inside the same 0xc000
        // condition that applies them.
        java.util.List<belmevia.boardgames.checkers.androidapp.gamelog.Entry> viewModelLogEntriesGetValue = null;
        boolean viewModelRemoteMode = false;
        boolean viewModelShowPiecesCounters = false;
        androidx.lifecycle.LiveData<java.util.List<belmevia.boardgames.checkers.androidapp.gamelog.Entry>> viewModelLogEntriesLive = null;
        androidx.lifecycle.LiveData<kotlin.Pair<java.lang.Integer, java.lang.Integer>> viewModelGameSummaryLive = null;
        kotlin.Pair<java.lang.Integer, java.lang.Integer> viewModelGameSummaryGetValue = null;
        int viewModelShowPiecesCountersViewVISIBLEViewGONE = 0;
        int viewModelRemoteModeViewVISIBLEViewGONE = 0;

        // 0xc020 is the gameSummary bit (0x20) plus the view-model bit (0x4000) plus the
        // invalidate bit (0x8000).
        if ((dirtyFlags & 0xc020L) != 0) {
                if (viewModel != null) {
                    // read viewModel.gameSummary
                    viewModelGameSummaryLive = viewModel.getGameSummary();
                }
                // Registering even a null LiveData keeps slot 5 tied to the current model, so
                // after a model swap the new model's gameSummary feeds onFieldChange case 5.
                updateLiveDataRegistration(5, viewModelGameSummaryLive);

                if (viewModelGameSummaryLive != null) {
                    // read viewModel.gameSummary.getValue()
                    viewModelGameSummaryGetValue = viewModelGameSummaryLive.getValue();
                }
        }
        // 0xc400 is the logEntries bit (0x400) plus the view-model and invalidate bits.
        if ((dirtyFlags & 0xc400L) != 0) {
                if (viewModel != null) {
                    // read viewModel.logEntries
                    viewModelLogEntriesLive = viewModel.getLogEntries();
                }
                // Same pattern for slot 10; the list read here may be null and is handed on to
                // updateLatestLogEntry unchanged.
                updateLiveDataRegistration(10, viewModelLogEntriesLive);

                if (viewModelLogEntriesLive != null) {
                    // read viewModel.logEntries.getValue()
                    viewModelLogEntriesGetValue = viewModelLogEntriesLive.getValue();
                }
        }

        // With no model both booleans stay false, which becomes View.GONE below.
        if ((dirtyFlags & 0xc000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.remoteMode
                    viewModelRemoteMode = viewModel.remoteMode;
                    // read viewModel.getShowPiecesCounters()
                    viewModelShowPiecesCounters = viewModel.getShowPiecesCounters();
                }
            // These branch bits are added only to the local copy of the flags, never to
            // mDirtyFlags.
            if((dirtyFlags & 0xc000L) != 0) {
                if(viewModelRemoteMode) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0xc000L) != 0) {
                if(viewModelShowPiecesCounters) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }

                // read (viewModel.remoteMode) ? (View.VISIBLE) : (View.GONE)
                viewModelRemoteModeViewVISIBLEViewGONE = ((viewModelRemoteMode) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (viewModel.getShowPiecesCounters()) ? (View.VISIBLE) : (View.GONE)
                viewModelShowPiecesCountersViewVISIBLEViewGONE = ((viewModelShowPiecesCounters) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Under the model or invalidate bits every include gets the same model, and the two
        // counters share one visibility value, so they show or hide together.
        if ((dirtyFlags & 0xc000L) != 0) {
            this.afterGameSummary.setViewModel(viewModel);
            this.board.setViewModel(viewModel);
            this.bottomPiecesCounters.setViewModel(viewModel);
            this.bottomPiecesCounters.getRoot().setVisibility(viewModelShowPiecesCountersViewVISIBLEViewGONE);
            this.countdown.setViewModel(viewModel);
            this.gameTypeName.setViewModel(viewModel);
            this.leftToolbarButtons.setViewModel(viewModel);
            this.propositionAnswer.setViewModel(viewModel);
            this.rightToolbarButtons.setViewModel(viewModel);
            this.sendMessageButton.setVisibility(viewModelRemoteModeViewVISIBLEViewGONE);
            this.topPiecesCounters.setViewModel(viewModel);
            this.topPiecesCounters.getRoot().setVisibility(viewModelShowPiecesCountersViewVISIBLEViewGONE);
            this.unrecoverableError.setViewModel(viewModel);
        }
        // Orientation is fixed per counter and is applied only after invalidateAll, not after
        // setViewModel: the bottom counters are bottom-oriented and the top ones are not.
        if ((dirtyFlags & 0x8000L) != 0) {
            this.bottomPiecesCounters.setBottomOriented(true);
            this.topPiecesCounters.setBottomOriented(false);
        }
        if ((dirtyFlags & 0xc020L) != 0) {
            // Receives the current Pair, or null when the model or its LiveData is absent.
            belmevia.boardgames.checkers.androidapp.playing.BindingAdaptersKt.updateAndAnimateGameSummaryText(this.gameSummary, viewModelGameSummaryGetValue);
        }
        if ((dirtyFlags & 0xc400L) != 0) {
            // Passes the include's root view rather than the binding, together with the current
            // entry list or null.
            belmevia.boardgames.checkers.androidapp.gamelog.BindingAdaptersKt.updateLatestLogEntry(this.latestGameLogEntry.getRoot(), viewModelLogEntriesGetValue);
        }
        // Includes run after this binding's own updates, so a model handed to them above is bound
        // in this same pass.
        executeBindingsOn(leftToolbarButtons);
        executeBindingsOn(rightToolbarButtons);
        executeBindingsOn(board);
        executeBindingsOn(topPiecesCounters);
        executeBindingsOn(bottomPiecesCounters);
        executeBindingsOn(latestGameLogEntry);
        executeBindingsOn(countdown);
        executeBindingsOn(gameTypeName);
        executeBindingsOn(propositionAnswer);
        executeBindingsOn(afterGameSummary);
        executeBindingsOn(unrecoverableError);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffff_ffffffffL;
    /* flag mapping
        flag 0 (0x1L): gameTypeName
        flag 1 (0x2L): leftToolbarButtons
        flag 2 (0x4L): afterGameSummary
        flag 3 (0x8L): gameLogAndSummary
        flag 4 (0x10L): unrecoverableError
        flag 5 (0x20L): viewModel.gameSummary
        flag 6 (0x40L): countdown
        flag 7 (0x80L): board
        flag 8 (0x100L): topPiecesCounters
        flag 9 (0x200L): rightToolbarButtons
        flag 10 (0x400L): viewModel.logEntries
        flag 11 (0x800L): bottomPiecesCounters
        flag 12 (0x1000L): latestGameLogEntry
        flag 13 (0x2000L): propositionAnswer
        flag 14 (0x4000L): viewModel
        flag 15 (0x8000L): invalidateAll
        flag 16 (0x10000L): viewModel.remoteMode ? View.VISIBLE : View.GONE
        flag 17 (0x20000L): viewModel.remoteMode ? View.VISIBLE : View.GONE
        flag 18 (0x40000L): viewModel.getShowPiecesCounters() ? View.VISIBLE : View.GONE
        flag 19 (0x80000L): viewModel.getShowPiecesCounters() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
