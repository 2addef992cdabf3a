/*
 * Binds the playing-game screen's layout to a playing ViewModel, holding the root view, a toolbar,
 * a send-message button, a spacer and eleven included sub-layout bindings. The constructor maps
 * the view tree into a 17-slot array using the static include table, passes those slots to the
 * superclass, clears view tags and then invalidates everything. Pending work is tracked as bits in
 * the shared mDirtyFlags word, always changed under the object's lock. setViewModel and
 * invalidateAll set bits and request a rebind. executeBindings then takes and clears the bits,
 * pushes the view model and derived visibilities, and has every included binding run its own
 * pending bindings.
 */
package belmevia.boardgames.checkers.androidapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import belmevia.boardgames.checkers.androidapp.R;

/**
 * Each included sub-layout binding is registered as contained, so requests to rebind it reach this
 * parent and run through this class's executeBindings.
 */
public class PlayingGameFragmentBindingImpl extends PlayingGameFragmentBinding {

    /**
     * Tells mapBindings which child views are include placeholders, which array slot each fills
     * and which layout inflates it; the three setIncludes calls name parent views by slot 0, 1 and
     * 2.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 17 matches the slot count passed to mapBindings: slots 0–15 come from tagged views and
        // includes, and slot 16 from the id table below.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"game_log_and_summary_include", "playing_countdown_merge", "board_game_type_name_merge", "playing_proposition_include", "playing_after_game_summary_include", "playing_unrecoverable_error_include"},
            new int[] {10, 11, 12, 13, 14, 15},
            new int[] {R.layout.game_log_and_summary_include, R.layout.playing_countdown_merge, R.layout.board_game_type_name_merge, R.layout.playing_proposition_include, R.layout.playing_after_game_summary_include, R.layout.playing_unrecoverable_error_include});
        // The counters layout is included twice, at slots 7 and 9, which become the top and bottom
        // counters; only the orientation set in executeBindings tells them apart.
        sIncludes.setIncludes(1, 
            new String[] {"board_pieces_counters_include", "playing_board_merge", "board_pieces_counters_include"},
            new int[] {7, 8, 9},
            new int[] {R.layout.board_pieces_counters_include, R.layout.playing_board_merge, R.layout.board_pieces_counters_include});
        sIncludes.setIncludes(2, 
            new String[] {"playing_left_toolbar_merge", "board_right_toolbar_merge"},
            new int[] {5, 6},
            new int[] {R.layout.playing_left_toolbar_merge, R.layout.board_right_toolbar_merge});
        // Views found by resource id rather than by tag; the toolbar container lands in slot 16
        // and is passed to the superclass as an AppBarLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_container, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * The spacer at slot 4 has no public field; its visibility follows remote mode together with
     * the send-message button.
     */
    @NonNull
    private final android.widget.Space mboundView4;

    public PlayingGameFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and fills a 17-element array using the include and
        // id tables, so every cast in the private constructor depends on those slot numbers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private PlayingGameFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the number of observed local fields, matching cases 0–11 in onFieldChange; the
        // null arguments leave those superclass fields without a view in this layout.
        super(bindingComponent, root, 12
            , (belmevia.boardgames.checkers.androidapp.databinding.PlayingAfterGameSummaryIncludeBinding) bindings[14]
            , (belmevia.boardgames.checkers.androidapp.databinding.PlayingBoardMergeBinding) bindings[8]
            , null
            , (belmevia.boardgames.checkers.androidapp.databinding.BoardPiecesCountersIncludeBinding) bindings[9]
            , (belmevia.boardgames.checkers.androidapp.databinding.PlayingCountdownMergeBinding) bindings[11]
            , (belmevia.boardgames.checkers.androidapp.databinding.GameLogAndSummaryIncludeBinding) bindings[10]
            , null
            , (belmevia.boardgames.checkers.androidapp.databinding.BoardGameTypeNameMergeBinding) bindings[12]
            , null
            , null
            , (belmevia.boardgames.checkers.androidapp.databinding.PlayingLeftToolbarMergeBinding) bindings[5]
            , null
            , (belmevia.boardgames.checkers.androidapp.databinding.PlayingPropositionIncludeBinding) bindings[13]
            , null
            , (belmevia.boardgames.checkers.androidapp.databinding.BoardRightToolbarMergeBinding) bindings[6]
            , null
            , (android.view.View) bindings[0]
            , (android.widget.ImageButton) bindings[3]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[2]
            , (com.google.android.material.appbar.AppBarLayout) bindings[16]
            , (belmevia.boardgames.checkers.androidapp.databinding.BoardPiecesCountersIncludeBinding) bindings[7]
            , (belmevia.boardgames.checkers.androidapp.databinding.PlayingUnrecoverableErrorIncludeBinding) bindings[15]
            );
        // Each contained binding must be registered before invalidateAll runs at the end, so that
        // the child invalidations it triggers are routed through this parent.
        setContainedBinding(this.afterGameSummary);
        setContainedBinding(this.board);
        setContainedBinding(this.bottomPiecesCounters);
        setContainedBinding(this.countdown);
        setContainedBinding(this.gameLogAndSummary);
        setContainedBinding(this.gameTypeName);
        setContainedBinding(this.leftToolbarButtons);
        // The LinearLayout at slot 1 is the parent of the top counters, board and bottom counters
        // includes, and is kept only so its tag can be cleared.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.Space) bindings[4];
        this.mboundView4.setTag(null);
        setContainedBinding(this.propositionAnswer);
        setContainedBinding(this.rightToolbarButtons);
        // Clearing these tags removes the markers mapBindings used to find the views, leaving the
        // tags free for other use.
        this.rootLayout.setTag(null);
        this.sendMessageButton.setTag(null);
        this.toolbar.setTag(null);
        setContainedBinding(this.topPiecesCounters);
        setContainedBinding(this.unrecoverableError);
        // Stores this binding on the root view so the binding can later be looked up from its
        // root.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Resets the parent's bits to just 0x2000, which is enough for a full pass because
     * executeBindings tests both 0x3000 and 0x2000, and 0x2000 matches each. Each child is then
     * invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: any child-change bits 0x1–0x800 are dropped, and only
                // hasPendingBindings reads those bits.
                mDirtyFlags = 0x2000L;
        }
        leftToolbarButtons.invalidateAll();
        rightToolbarButtons.invalidateAll();
        topPiecesCounters.invalidateAll();
        board.invalidateAll();
        bottomPiecesCounters.invalidateAll();
        gameLogAndSummary.invalidateAll();
        countdown.invalidateAll();
        gameTypeName.invalidateAll();
        propositionAnswer.invalidateAll();
        afterGameSummary.invalidateAll();
        unrecoverableError.invalidateAll();
        requestRebind();
    }

    /**
     * Reports true as soon as this object or any included binding has work queued, checking the
     * parent's own bits first under the lock.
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
     * Id 14 is the only variable this layout accepts; any other id returns false so the caller can
     * tell the variable was ignored, while a non-ViewModel object under id 14 fails on the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 14: variable id of viewModel
        if (14 == variableId) {
            setViewModel((belmevia.boardgames.checkers.androidapp.playing.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before bit 0x1000 is set, so the next executeBindings reads the new
     * model. The property-change notice and the rebind request follow.
     */
    @Override
    public void setViewModel(@Nullable belmevia.boardgames.checkers.androidapp.playing.ViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * The owner is passed on to every included binding so each one can observe lifecycle-aware
     * data itself, not just the parent.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        leftToolbarButtons.setLifecycleOwner(lifecycleOwner);
        rightToolbarButtons.setLifecycleOwner(lifecycleOwner);
        topPiecesCounters.setLifecycleOwner(lifecycleOwner);
        board.setLifecycleOwner(lifecycleOwner);
        bottomPiecesCounters.setLifecycleOwner(lifecycleOwner);
        gameLogAndSummary.setLifecycleOwner(lifecycleOwner);
        countdown.setLifecycleOwner(lifecycleOwner);
        gameTypeName.setLifecycleOwner(lifecycleOwner);
        propositionAnswer.setLifecycleOwner(lifecycleOwner);
        afterGameSummary.setLifecycleOwner(lifecycleOwner);
        unrecoverableError.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Each local field id n maps to one included binding and sets bit 1 << n. For example, id 7 is
     * the board and sets 0x80. Returning true asks the framework for a rebind, while unknown ids
     * return false.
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
                return onChangeCountdown((belmevia.boardgames.checkers.androidapp.databinding.PlayingCountdownMergeBinding) object, fieldId);
            case 6 :
                return onChangeTopPiecesCounters((belmevia.boardgames.checkers.androidapp.databinding.BoardPiecesCountersIncludeBinding) object, fieldId);
            case 7 :
                return onChangeBoard((belmevia.boardgames.checkers.androidapp.databinding.PlayingBoardMergeBinding) object, fieldId);
            case 8 :
                return onChangeRightToolbarButtons((belmevia.boardgames.checkers.androidapp.databinding.BoardRightToolbarMergeBinding) object, fieldId);
            case 9 :
                return onChangeBottomPiecesCounters((belmevia.boardgames.checkers.androidapp.databinding.BoardPiecesCountersIncludeBinding) object, fieldId);
            case 10 :
                return onChangeLatestGameLogEntry((belmevia.boardgames.checkers.androidapp.databinding.GameLogEntryBinding) object, fieldId);
            case 11 :
                return onChangePropositionAnswer((belmevia.boardgames.checkers.androidapp.databinding.PlayingPropositionIncludeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGameTypeName(belmevia.boardgames.checkers.androidapp.databinding.BoardGameTypeNameMergeBinding GameTypeName, int fieldId) {
        // Only field id 0 marks the binding as changed; any other property id from the child is
        // ignored and returns false.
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
    private boolean onChangeCountdown(belmevia.boardgames.checkers.androidapp.databinding.PlayingCountdownMergeBinding Countdown, int fieldId) {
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
    private boolean onChangeBoard(belmevia.boardgames.checkers.androidapp.databinding.PlayingBoardMergeBinding Board, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
                return true;
        }
                return false;
    }
    private boolean onChangeRightToolbarButtons(belmevia.boardgames.checkers.androidapp.databinding.BoardRightToolbarMergeBinding RightToolbarButtons, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
                return true;
        }
                return false;
    }
    private boolean onChangeBottomPiecesCounters(belmevia.boardgames.checkers.androidapp.databinding.BoardPiecesCountersIncludeBinding BottomPiecesCounters, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
                return true;
        }
                return false;
    }
    /**
     * Field 10 is cast to a game-log-entry binding; like the other handlers it reacts only to
     * field id 0, here setting bit 0x400.
     */
    private boolean onChangeLatestGameLogEntry(belmevia.boardgames.checkers.androidapp.databinding.GameLogEntryBinding LatestGameLogEntry, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
                return true;
        }
                return false;
    }
    private boolean onChangePropositionAnswer(belmevia.boardgames.checkers.androidapp.databinding.PlayingPropositionIncludeBinding PropositionAnswer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
                return true;
        }
                return false;
    }

    /**
     * Runs on rebind: takes the pending bits, recomputes values that depend on the view model,
     * applies them to views and included bindings, and then runs each child's bindings.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        int viewModelShowPiecesCountersViewGONEViewVISIBLE = 0;
        boolean viewModelRemoteMode = false;
        // Snapshotting and clearing under the lock means a change that arrives while this method
        // runs sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        belmevia.boardgames.checkers.androidapp.playing.ViewModel viewModel = mViewModel;
        int viewModelRemoteModeViewVISIBLEViewGONE = 0;
        boolean viewModelShowPiecesCounters = false;

        // 0x3000 is the view-model bit 0x1000 together with the full-invalidate bit 0x2000, so a
        // new model or invalidateAll both recompute the visibilities.
        if ((dirtyFlags & 0x3000L) != 0) {



                // With a null model both booleans keep their false defaults, so the send button,
                // spacer and both counters become GONE and every child receives null.
                if (viewModel != null) {
                    // read viewModel.remoteMode
                    viewModelRemoteMode = viewModel.remoteMode;
                    // read viewModel.getShowPiecesCounters()
                    viewModelShowPiecesCounters = viewModel.getShowPiecesCounters();
                }
            if((dirtyFlags & 0x3000L) != 0) {
                if(viewModelRemoteMode) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x3000L) != 0) {
                if(viewModelShowPiecesCounters) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }

                // read viewModel.remoteMode ? View.VISIBLE : View.GONE
                viewModelRemoteModeViewVISIBLEViewGONE = ((viewModelRemoteMode) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.getShowPiecesCounters() ? View.VISIBLE : View.GONE
                viewModelShowPiecesCountersViewGONEViewVISIBLE = ((viewModelShowPiecesCounters) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3000L) != 0) {

            this.afterGameSummary.setViewModel(viewModel);
            this.board.setViewModel(viewModel);
            this.bottomPiecesCounters.setViewModel(viewModel);
            // The top and bottom counter roots take the same visibility, so they are always shown
            // or hidden together.
            this.bottomPiecesCounters.getRoot().setVisibility(viewModelShowPiecesCountersViewGONEViewVISIBLE);
            this.countdown.setViewModel(viewModel);
            this.gameLogAndSummary.setViewModel(viewModel);
            this.gameTypeName.setViewModel(viewModel);
            this.leftToolbarButtons.setViewModel(viewModel);
            // The spacer and the send-message button share one visibility, so the spacer only
            // takes room while the button is shown.
            this.mboundView4.setVisibility(viewModelRemoteModeViewVISIBLEViewGONE);
            this.propositionAnswer.setViewModel(viewModel);
            this.rightToolbarButtons.setViewModel(viewModel);
            this.sendMessageButton.setVisibility(viewModelRemoteModeViewVISIBLEViewGONE);
            this.topPiecesCounters.setViewModel(viewModel);
            this.topPiecesCounters.getRoot().setVisibility(viewModelShowPiecesCountersViewGONEViewVISIBLE);
            this.unrecoverableError.setViewModel(viewModel);
        }
        // Bit 0x2000 is set only by invalidateAll, so these fixed orientations are pushed on a
        // full invalidate and not on a model change. The bottom counters get true and the top
        // counters false.
        if ((dirtyFlags & 0x2000L) != 0) {

            this.bottomPiecesCounters.setBottomOriented(Boolean.TRUE);
            this.topPiecesCounters.setBottomOriented(Boolean.FALSE);
        }
        // Children run after the parent so each one binds against the view model the parent has
        // just given it.
        executeBindingsOn(leftToolbarButtons);
        executeBindingsOn(rightToolbarButtons);
        executeBindingsOn(topPiecesCounters);
        executeBindingsOn(board);
        executeBindingsOn(bottomPiecesCounters);
        executeBindingsOn(gameLogAndSummary);
        executeBindingsOn(countdown);
        executeBindingsOn(gameTypeName);
        executeBindingsOn(propositionAnswer);
        executeBindingsOn(afterGameSummary);
        executeBindingsOn(unrecoverableError);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): gameTypeName
        flag 1 (0x2L): leftToolbarButtons
        flag 2 (0x4L): afterGameSummary
        flag 3 (0x8L): gameLogAndSummary
        flag 4 (0x10L): unrecoverableError
        flag 5 (0x20L): countdown
        flag 6 (0x40L): topPiecesCounters
        flag 7 (0x80L): board
        flag 8 (0x100L): rightToolbarButtons
        flag 9 (0x200L): bottomPiecesCounters
        flag 10 (0x400L): latestGameLogEntry
        flag 11 (0x800L): propositionAnswer
        flag 12 (0x1000L): viewModel
        flag 13 (0x2000L): null
        flag 14 (0x4000L): viewModel.remoteMode ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): viewModel.remoteMode ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): viewModel.getShowPiecesCounters() ? View.VISIBLE : View.GONE
        flag 17 (0x20000L): viewModel.getShowPiecesCounters() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
