/*
 * Binds a playing-board screen to a ViewModel. The screen has seven views: a board, two side
 * frames, two side pickers and two stand-up buttons. Each of nineteen observed LiveData values
 * sets its own bit in a lock-guarded dirty mask through onFieldChange. setViewModel sets bit 19
 * and invalidateAll sets bit 20, and both request a rebind. executeBindings takes and clears the
 * mask, then re-reads and re-registers only the sources whose bits are set. It derives the side
 * widths and the remote-mode rankings and pushes the results into the views. Clicks on either
 * stand-up button come back through _internalCallbackOnClick and reach the view model's
 * requestRestart.
 */
package belmevia.boardgames.checkers.androidapp.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.game.board.Side;

import ai.Actor;

import evaluation.Evaluated;

import app.billing.DispatchLambda;

import kotlin.Unit;

import belmevia.boardgames.checkers.androidapp.R;
import belmevia.boardgames.checkers.androidapp.board.BoardCharacteristics;
import belmevia.boardgames.checkers.androidapp.playing.ViewModel;
import belmevia.boardgames.checkers.androidapp.playing.SideActionInvoker;
import belmevia.boardgames.checkers.androidapp.playing.MoveHandlerLambda;

import app.hilt.preferences.InputMode;

/**
 * Implements the click Listener interface so that both stand-up callbacks call back into this
 * instance with their source id (1 or 2).
 */
public class PlayingBoardMergeBindingImpl extends PlayingBoardMergeBinding implements belmevia.boardgames.checkers.androidapp.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null, so mapBindings has no included layouts or id-to-index table to consult
     * and finds the seven views by their binding tags alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Fixed click callbacks, created once in the constructor. Each one reads mViewModel at click
     * time, so replacing the view model never requires attaching them again.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    /**
     * The layout can have several root views, so the views arrive as an array. mapBindings fills
     * seven slots from them: slot 3 is the board, slots 4–6 are the bottom frame, picker and
     * stand-up button, and slots 0–2 are their top counterparts.
     */
    public PlayingBoardMergeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 7, sIncludes, sViewsWithIds));
    }
    private PlayingBoardMergeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The 19 passed up is the number of observable local fields. It matches the ids 0–18 that
        // onFieldChange dispatches and that executeBindings passes to updateLiveDataRegistration.
        super(bindingComponent, roots[0]
            , 19
            , (belmevia.boardgames.checkers.androidapp.board.BoardView) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (belmevia.boardgames.checkers.androidapp.board.SidePickerView) bindings[5]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.FrameLayout) bindings[0]
            , (belmevia.boardgames.checkers.androidapp.board.SidePickerView) bindings[1]
            , (android.widget.ImageButton) bindings[2]
            );
        // Each view's binding tag is cleared once the lookup is done, which leaves the tag free
        // for other use.
        this.board.setTag(null);
        this.bottomSide.setTag(null);
        this.bottomSidePicker.setTag(null);
        this.bottomSideStandUp.setTag(null);
        this.topSide.setTag(null);
        this.topSidePicker.setTag(null);
        this.topSideStandUp.setTag(null);
        // Marks the root views as belonging to this binding so the binding can be found from them
        // later.
        setRootTag(roots);
        // listeners
        mCallback9 = new belmevia.boardgames.checkers.androidapp.generated.callback.OnClickListener(this, 2);
        // Source id 1 belongs to mCallback8, which goes on the top stand-up button. Source id 2
        // belongs to mCallback9, which goes on the bottom one. _internalCallbackOnClick switches
        // on these ids.
        mCallback8 = new belmevia.boardgames.checkers.androidapp.generated.callback.OnClickListener(this, 1);
        // Runs last so that the first pass binds everything. It replaces the all-ones starting
        // mask with bit 20 alone, and bit 20 is included in every block test in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The write happens under the same lock that executeBindings uses to take and clear the
        // mask, so a concurrent bind cannot lose this bit.
        synchronized(this) {
                mDirtyFlags = 0x100000L;
        }
        // Only schedules the work. The views change when executeBindings runs later.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means some source changed since the last bind, or a full bind is still owed.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable id 14 is the only id this binding accepts. Any other id leaves everything
        // unchanged and returns false, so the caller can tell the variable is not part of this
        // layout.
        boolean variableSet = true;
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
        // The field is assigned outside the lock. Only the dirty bit needs the lock, because
        // executeBindings copies mViewModel into a local once per pass.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 19 is included in every block test in executeBindings. So a new view model, or
            // null, causes each observed LiveData slot to be re-read and re-registered against the
            // new owner on the next pass, except for the two ranking slots, which are also
            // conditioned on remote mode.
            mDirtyFlags |= 0x80000L;
        }
        // Notifies observers of this binding under the same id 14 that setVariable accepts.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number that executeBindings used when it registered the source.
        // Each slot sets exactly one of bits 0–18, in the same order. An unknown slot returns
        // false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTopRemainingDuration((androidx.lifecycle.LiveData<java.lang.Long>) object, fieldId);
            case 1 :
                return onChangeViewModelHintTextTick((androidx.lifecycle.MutableLiveData<kotlin.Unit>) object, fieldId);
            case 2 :
                return onChangeViewModelTopPlayerAvatar((androidx.lifecycle.LiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 3 :
                return onChangeViewModelGameStates((androidx.lifecycle.LiveData<evaluation.Evaluated>) object, fieldId);
            case 4 :
                return onChangeViewModelBottomRemainingDuration((androidx.lifecycle.LiveData<java.lang.Long>) object, fieldId);
            case 5 :
                return onChangeViewModelBottomSideActive((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelTopSideLeavable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelTopSideActive((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelTopPlayer((androidx.lifecycle.LiveData<ai.Actor>) object, fieldId);
            case 9 :
                return onChangeViewModelBottomSide((androidx.lifecycle.LiveData<Side>) object, fieldId);
            case 10 :
                return onChangeViewModelBoardRotated((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeViewModelBottomPlayerAvatar((androidx.lifecycle.LiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 12 :
                return onChangeViewModelSidePickingDisabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeViewModelBottomSideLeavable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangeViewModelTopSide((androidx.lifecycle.LiveData<Side>) object, fieldId);
            case 15 :
                return onChangeViewModelTopPlayerRanking((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 16 :
                return onChangeViewModelShowSquaresNumbers((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 17 :
                return onChangeViewModelBottomPlayerRanking((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 18 :
                return onChangeViewModelBottomPlayer((androidx.lifecycle.LiveData<ai.Actor>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTopRemainingDuration(androidx.lifecycle.LiveData<java.lang.Long> ViewModelTopRemainingDuration, int fieldId) {
        // A bit is set only for field id 0, the id that LiveData changes report. Any other id
        // returns false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    // Example of the full path: a new remaining duration for the top side sets bit
                    // 0. The next executeBindings matches mask 0x180001, reads the value again and
                    // passes it to setDuration on the top picker, and touches nothing else.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHintTextTick(androidx.lifecycle.MutableLiveData<kotlin.Unit> ViewModelHintTextTick, int fieldId) {
        // The tick carries no data (Unit), so only the fact that it fired matters. Bit 1 leads to
        // animateHint on both pickers.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTopPlayerAvatar(androidx.lifecycle.LiveData<android.graphics.drawable.Drawable> ViewModelTopPlayerAvatar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGameStates(androidx.lifecycle.LiveData<evaluation.Evaluated> ViewModelGameStates, int fieldId) {
        // Bit 3 leads only to the board's setGameState in the next pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBottomRemainingDuration(androidx.lifecycle.LiveData<java.lang.Long> ViewModelBottomRemainingDuration, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBottomSideActive(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelBottomSideActive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTopSideLeavable(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelTopSideLeavable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTopSideActive(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelTopSideActive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTopPlayer(androidx.lifecycle.LiveData<ai.Actor> ViewModelTopPlayer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBottomSide(androidx.lifecycle.LiveData<Side> ViewModelBottomSide, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBoardRotated(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelBoardRotated, int fieldId) {
        // Bit 10 leads only to setBoardRotated on the board.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBottomPlayerAvatar(androidx.lifecycle.LiveData<android.graphics.drawable.Drawable> ViewModelBottomPlayerAvatar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSidePickingDisabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSidePickingDisabled, int fieldId) {
        // Bit 12 updates both pickers at once, because they share this one source.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBottomSideLeavable(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelBottomSideLeavable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTopSide(androidx.lifecycle.LiveData<Side> ViewModelTopSide, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTopPlayerRanking(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelTopPlayerRanking, int fieldId) {
        // Bit 15 leads to a new top ranking read only when remote mode is on. Otherwise the top
        // picker receives null.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowSquaresNumbers(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowSquaresNumbers, int fieldId) {
        // Bit 16 leads only to setShowSquaresNumbers on the board.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBottomPlayerRanking(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelBottomPlayerRanking, int fieldId) {
        // Bit 17 is the bottom counterpart of bit 15 and is gated by remote mode in the same way.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBottomPlayer(androidx.lifecycle.LiveData<ai.Actor> ViewModelBottomPlayer, int fieldId) {
        // Bit 18 leads only to setPlayer on the bottom picker.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The mask is copied and zeroed in one locked step. A change that arrives during this pass
        // then sets a fresh bit and schedules another pass, instead of being wiped out by a late
        // clear.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so that the whole pass sees a single view model even if setViewModel runs at
        // the same time.
        final ViewModel viewModel = mViewModel;
        // These defaults are what the views receive when the view model, a LiveData or its value
        // is null: null for objects and false or 0 for primitives. A local changes only inside a
        // block whose mask matches, so views outside any matching block are not touched at all.
        java.lang.Integer viewModelTopPlayerRankingGetValue = null;
        java.lang.Integer viewModelBottomPlayerRankingGetValue = null;
        java.lang.Long viewModelTopRemainingDurationGetValue = null;
        java.lang.Long viewModelBottomRemainingDurationGetValue = null;
        Unit viewModelHintTextTickGetValue = null;
        Drawable viewModelTopPlayerAvatarGetValue = null;
        Drawable viewModelBottomPlayerAvatarGetValue = null;
        Evaluated viewModelGameStatesGetValue = null;
        Actor viewModelTopPlayerGetValue = null;
        Actor viewModelBottomPlayerGetValue = null;
        Side viewModelTopSideGetValue = null;
        Side viewModelBottomSideGetValue = null;
        boolean viewModelTopSideActiveGetValue = false;
        boolean viewModelBottomSideActiveGetValue = false;
        boolean viewModelTopSideLeavableGetValue = false;
        boolean viewModelBottomSideLeavableGetValue = false;
        boolean viewModelBoardRotatedGetValue = false;
        boolean viewModelSidePickingDisabledGetValue = false;
        boolean viewModelShowSquaresNumbersGetValue = false;
        LiveData<java.lang.Integer> viewModelTopPlayerRanking = null;
        LiveData<java.lang.Integer> viewModelBottomPlayerRanking = null;
        LiveData<java.lang.Long> viewModelTopRemainingDuration = null;
        LiveData<java.lang.Long> viewModelBottomRemainingDuration = null;
        LiveData<Unit> viewModelHintTextTick = null;
        LiveData<Drawable> viewModelTopPlayerAvatar = null;
        LiveData<Drawable> viewModelBottomPlayerAvatar = null;
        LiveData<Evaluated> viewModelGameStates = null;
        LiveData<Actor> viewModelTopPlayer = null;
        LiveData<Actor> viewModelBottomPlayer = null;
        LiveData<Side> viewModelTopSide = null;
        LiveData<Side> viewModelBottomSide = null;
        LiveData<java.lang.Boolean> viewModelTopSideActive = null;
        LiveData<java.lang.Boolean> viewModelBottomSideActive = null;
        LiveData<java.lang.Boolean> viewModelTopSideLeavable = null;
        LiveData<java.lang.Boolean> viewModelBottomSideLeavable = null;
        LiveData<java.lang.Boolean> viewModelBoardRotated = null;
        LiveData<java.lang.Boolean> viewModelSidePickingDisabled = null;
        LiveData<java.lang.Boolean> viewModelShowSquaresNumbers = null;
        // These plain view model members are not observed. They are read only when bit 19 or bit
        // 20 is set, so a later change to them is not shown until setViewModel or invalidateAll
        // runs.
        MoveHandlerLambda viewModelOnGameEnded = null;
        BoardCharacteristics viewModelBoardCharacteristics = null;
        DispatchLambda viewModelOnSpotsChanged = null;
        SideActionInvoker viewModelOnSideChanged = null;
        SideActionInvoker viewModelOnPlayerChanged = null;
        InputMode viewModelSquaresNumberingMode = null;
        boolean viewModelShowBorder = false;
        boolean viewModelUseRedInsteadOfBlack = false;
        boolean viewModelUseYellowInsteadOfWhite = false;
        boolean viewModelUseGreenSquaresInsteadOfBlack = false;
        boolean viewModelFastAnimations = false;
        boolean viewModelAutoplayOnDoubleTapSources = false;
        boolean viewModelAutoplayOnDoubleTapTargets = false;
        boolean viewModelHasOptions = false;
        boolean viewModelShowGridInsteadOfSquares = false;
        boolean viewModelRemoteMode = false;
        long viewModelMoveTimeLimit = 0;
        long viewModelTurnTimeLimit = 0;
        int viewModelBoardCharacteristicsColumns = 0;
        // True when the board is wider than four columns. It chooses between the large and the
        // compact side widths.
        boolean viewModelBoardCharacteristicsColumnsInt4 = false;
        // Widths in pixels, as returned by Resources.getDimension. They are applied to the top and
        // bottom side frames.
        float viewModelTopSideLayoutWidth = 0f;
        float viewModelBottomSideLayoutWidth = 0f;

        // 0x1fffff covers bits 0–20, which are all the bits that onFieldChange, setViewModel and
        // invalidateAll can set. Bits 21–28 are only ever added to the local copy further down.
        if ((dirtyFlags & 0x1fffffL) != 0) {

                // 0x180000 is bit 19 plus bit 20: a new view model or a full invalidation. Each
                // observed block below also tests these two bits, so either one refreshes
                // everything.
                if ((dirtyFlags & 0x180000L) != 0) {
                    // With a null view model every member keeps its default. The board then gets
                    // null characteristics and false or 0 settings, and the side widths fall back
                    // to compact.
                    if (viewModel != null) {
                        viewModelOnGameEnded = viewModel.onGameEnded;
                        viewModelBoardCharacteristics = viewModel.getBoardCharacteristics();
                        viewModelOnSpotsChanged = viewModel.onSpotsChanged;
                        viewModelShowBorder = viewModel.getShowBorder();
                        viewModelUseRedInsteadOfBlack = viewModel.getUseRedInsteadOfBlack();
                        viewModelOnSideChanged = viewModel.onSideChanged;
                        viewModelFastAnimations = viewModel.getFastAnimations();
                        viewModelAutoplayOnDoubleTapSources = viewModel.autoplayOnDoubleTapSources;
                        viewModelSquaresNumberingMode = viewModel.getSquaresNumberingMode();
                        viewModelMoveTimeLimit = viewModel.moveTimeLimit;
                        viewModelUseYellowInsteadOfWhite = viewModel.getUseYellowInsteadOfWhite();
                        viewModelAutoplayOnDoubleTapTargets = viewModel.autoplayOnDoubleTapTargets;
                        viewModelOnPlayerChanged = viewModel.onPlayerChanged;
                        viewModelHasOptions = viewModel.hasOptions;
                        viewModelUseGreenSquaresInsteadOfBlack = viewModel.getUseGreenSquaresInsteadOfBlack();
                        viewModelTurnTimeLimit = viewModel.turnTimeLimit;
                        viewModelShowGridInsteadOfSquares = viewModel.getShowGridInsteadOfSquares();
                    }
                    // Null characteristics leave columns at 0. Since 0 is not above 4, the compact
                    // width is chosen.
                    if (viewModelBoardCharacteristics != null) {
                        // read viewModel.getBoardCharacteristics().getColumns()
                        viewModelBoardCharacteristicsColumns = viewModelBoardCharacteristics.getColumns();
                    }


                    // read viewModel.getBoardCharacteristics().getColumns() > 4
                    viewModelBoardCharacteristicsColumnsInt4 = (viewModelBoardCharacteristicsColumns) > (4);

                    // The derived bits record which width branch was taken. They go only into the
                    // local dirtyFlags and never into mDirtyFlags.
                    if((dirtyFlags & 0x180000L) != 0) {
                        if(viewModelBoardCharacteristicsColumnsInt4) {
                                dirtyFlags |= 0x400000L;
                                dirtyFlags |= 0x10000000L;
                        }
                        else {
                                dirtyFlags |= 0x200000L;
                                dirtyFlags |= 0x8000000L;
                        }
                    }

                    // boards wider than 4 columns get the large side picker width
                    if (viewModelBoardCharacteristicsColumnsInt4) {
                        // Example: 8 columns gives 8 > 4, so both frames get
                        // playing_side_picker_width_large_board. Exactly 4 columns is not above 4,
                        // so both take the compact dimension instead.
                        viewModelTopSideLayoutWidth = this.topSide.getResources().getDimension(R.dimen.playing_side_picker_width_large_board);
                        viewModelBottomSideLayoutWidth = this.bottomSide.getResources().getDimension(R.dimen.playing_side_picker_width_large_board);
                    }
                    else {
                        viewModelTopSideLayoutWidth = this.topSide.getResources().getDimension(R.dimen.playing_side_picker_width_compact_board);
                        viewModelBottomSideLayoutWidth = this.bottomSide.getResources().getDimension(R.dimen.playing_side_picker_width_compact_board);
                    }
                }

            // 0x190000 is bit 16 plus bits 19 and 20. The same pattern repeats below for each
            // observed source: its own bit, or a new view model, or a full invalidation.
            if ((dirtyFlags & 0x190000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showSquaresNumbers
                        viewModelShowSquaresNumbers = viewModel.getShowSquaresNumbers();
                    }
                    // Attaches slot 16's observer to the current LiveData, or detaches it when the
                    // LiveData is null. Later value changes then come back as onFieldChange(16, …)
                    // and set bit 16.
                    updateLiveDataRegistration(16, viewModelShowSquaresNumbers);

                    // read viewModel.showSquaresNumbers.getValue()
                    viewModelShowSquaresNumbersGetValue = ViewDataBinding.safeUnbox((viewModelShowSquaresNumbers != null ? viewModelShowSquaresNumbers.getValue() : null));
            }
            if ((dirtyFlags & 0x180002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hintTextTick
                        viewModelHintTextTick = viewModel.hintTextTick;
                    }
                    // The tick is registered like every other source. Registering it is what lets
                    // each new tick set bit 1 and trigger a pass.
                    updateLiveDataRegistration(1, viewModelHintTextTick);

                    // read viewModel.hintTextTick.getValue()
                    viewModelHintTextTickGetValue = (viewModelHintTextTick != null ? viewModelHintTextTick.getValue() : null);
            }
            if ((dirtyFlags & 0x180001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.topRemainingDuration
                        viewModelTopRemainingDuration = viewModel.topRemainingDuration;
                    }
                    // Registering here, before the value is read, keeps the observer tied to
                    // whichever LiveData the current view model exposes.
                    updateLiveDataRegistration(0, viewModelTopRemainingDuration);

                    // read viewModel.topRemainingDuration.getValue()
                    viewModelTopRemainingDurationGetValue = (viewModelTopRemainingDuration != null ? viewModelTopRemainingDuration.getValue() : null);
            }
            if ((dirtyFlags & 0x180004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.topPlayerAvatar
                        viewModelTopPlayerAvatar = viewModel.getTopPlayerAvatar();
                    }
                    updateLiveDataRegistration(2, viewModelTopPlayerAvatar);

                    // read viewModel.topPlayerAvatar.getValue()
                    viewModelTopPlayerAvatarGetValue = (viewModelTopPlayerAvatar != null ? viewModelTopPlayerAvatar.getValue() : null);
            }
            if ((dirtyFlags & 0x180008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.gameStates
                        viewModelGameStates = viewModel.getGameStates();
                    }
                    // The game state is passed through unchanged. A null LiveData or a null value
                    // reaches setGameState as null.
                    updateLiveDataRegistration(3, viewModelGameStates);

                    // read viewModel.gameStates.getValue()
                    viewModelGameStatesGetValue = (viewModelGameStates != null ? viewModelGameStates.getValue() : null);
            }
            if ((dirtyFlags & 0x180010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bottomRemainingDuration
                        viewModelBottomRemainingDuration = viewModel.bottomRemainingDuration;
                    }
                    updateLiveDataRegistration(4, viewModelBottomRemainingDuration);

                    // read viewModel.bottomRemainingDuration.getValue()
                    viewModelBottomRemainingDurationGetValue = (viewModelBottomRemainingDuration != null ? viewModelBottomRemainingDuration.getValue() : null);
            }
            if ((dirtyFlags & 0x180020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bottomSideActive
                        viewModelBottomSideActive = viewModel.getBottomSideActive();
                    }
                    updateLiveDataRegistration(5, viewModelBottomSideActive);

                    // read viewModel.bottomSideActive.getValue()
                    viewModelBottomSideActiveGetValue = ViewDataBinding.safeUnbox((viewModelBottomSideActive != null ? viewModelBottomSideActive.getValue() : null));
            }
            if ((dirtyFlags & 0x180040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.topSideLeavable
                        viewModelTopSideLeavable = viewModel.topSideLeavable;
                    }
                    updateLiveDataRegistration(6, viewModelTopSideLeavable);

                    // read viewModel.topSideLeavable.getValue()
                    viewModelTopSideLeavableGetValue = ViewDataBinding.safeUnbox((viewModelTopSideLeavable != null ? viewModelTopSideLeavable.getValue() : null));
            }
            if ((dirtyFlags & 0x180080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.topSideActive
                        viewModelTopSideActive = viewModel.getTopSideActive();
                    }
                    updateLiveDataRegistration(7, viewModelTopSideActive);

                    // read viewModel.topSideActive.getValue()
                    viewModelTopSideActiveGetValue = ViewDataBinding.safeUnbox((viewModelTopSideActive != null ? viewModelTopSideActive.getValue() : null));
            }
            if ((dirtyFlags & 0x180100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.topPlayer
                        viewModelTopPlayer = viewModel.getTopPlayer();
                    }
                    // Actors, sides, avatars and durations are objects, so a missing value is
                    // pushed to the picker as null rather than replaced by a default.
                    updateLiveDataRegistration(8, viewModelTopPlayer);

                    // read viewModel.topPlayer.getValue()
                    viewModelTopPlayerGetValue = (viewModelTopPlayer != null ? viewModelTopPlayer.getValue() : null);
            }
            if ((dirtyFlags & 0x180200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bottomSide
                        viewModelBottomSide = viewModel.getBottomSide();
                    }
                    updateLiveDataRegistration(9, viewModelBottomSide);

                    // read viewModel.bottomSide.getValue()
                    viewModelBottomSideGetValue = (viewModelBottomSide != null ? viewModelBottomSide.getValue() : null);
            }
            if ((dirtyFlags & 0x180400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getBoardRotated()
                        viewModelBoardRotated = viewModel.getBoardRotated();
                    }
                    updateLiveDataRegistration(10, viewModelBoardRotated);

                    // read viewModel.getBoardRotated().getValue()
                    viewModelBoardRotatedGetValue = ViewDataBinding.safeUnbox((viewModelBoardRotated != null ? viewModelBoardRotated.getValue() : null));
            }
            if ((dirtyFlags & 0x180800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getBottomPlayerAvatar()
                        viewModelBottomPlayerAvatar = viewModel.getBottomPlayerAvatar();
                    }
                    updateLiveDataRegistration(11, viewModelBottomPlayerAvatar);

                    // read viewModel.getBottomPlayerAvatar().getValue()
                    viewModelBottomPlayerAvatarGetValue = (viewModelBottomPlayerAvatar != null ? viewModelBottomPlayerAvatar.getValue() : null);
            }
            if ((dirtyFlags & 0x181000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sidePickingDisabled
                        viewModelSidePickingDisabled = viewModel.sidePickingDisabled;
                    }
                    updateLiveDataRegistration(12, viewModelSidePickingDisabled);

                    // read viewModel.sidePickingDisabled.getValue()
                    viewModelSidePickingDisabledGetValue = ViewDataBinding.safeUnbox((viewModelSidePickingDisabled != null ? viewModelSidePickingDisabled.getValue() : null));
            }
            if ((dirtyFlags & 0x182000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bottomSideLeavable
                        viewModelBottomSideLeavable = viewModel.bottomSideLeavable;
                    }
                    updateLiveDataRegistration(13, viewModelBottomSideLeavable);

                    // read viewModel.bottomSideLeavable.getValue()
                    viewModelBottomSideLeavableGetValue = ViewDataBinding.safeUnbox((viewModelBottomSideLeavable != null ? viewModelBottomSideLeavable.getValue() : null));
            }
            if ((dirtyFlags & 0x184000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.topSide
                        viewModelTopSide = viewModel.getTopSide();
                    }
                    updateLiveDataRegistration(14, viewModelTopSide);

                    // read viewModel.topSide.getValue()
                    viewModelTopSideGetValue = (viewModelTopSide != null ? viewModelTopSide.getValue() : null);
            }
            // 0x1a8000 is bit 15, bit 17, bit 19 and bit 20. Remote mode is read whenever either
            // ranking or the view model might have changed, because both ranking results depend on
            // it.
            if ((dirtyFlags & 0x1a8000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.remoteMode
                        viewModelRemoteMode = viewModel.remoteMode;
                    }

                // 0x1a0000 is bit 17 plus bits 19 and 20, the triggers for the bottom ranking.
                // When remote mode is on this sets bit 24, which enables the bottom ranking read.
                // Otherwise it sets bit 23.
                if((dirtyFlags & 0x1a0000L) != 0) {
                    if(viewModelRemoteMode) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                // 0x188000 is bit 15 plus bits 19 and 20, the triggers for the top ranking. When
                // remote mode is on this sets bit 26. Otherwise it sets bit 25.
                if((dirtyFlags & 0x188000L) != 0) {
                    if(viewModelRemoteMode) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
            }
            // 0x1c0000 is bit 18 plus bits 19 and 20. Bit 18 sits outside the 0x18xxxx range that
            // the other sources share.
            if ((dirtyFlags & 0x1c0000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bottomPlayer
                        viewModelBottomPlayer = viewModel.getBottomPlayer();
                    }
                    updateLiveDataRegistration(18, viewModelBottomPlayer);

                    // read viewModel.bottomPlayer.getValue()
                    viewModelBottomPlayerGetValue = (viewModelBottomPlayer != null ? viewModelBottomPlayer.getValue() : null);
            }
        }
        // Example: in remote mode, a change to the top ranking sets bit 15. The 0x1a8000 test
        // matches, so remote mode is read, and the 0x188000 test then adds bit 26. This block
        // reads the new value, and setPlayerRanking on the top picker receives it.
        if ((dirtyFlags & 0x4000000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.topPlayerRanking
                    viewModelTopPlayerRanking = viewModel.topPlayerRanking;
                }
                // The ranking observer is registered only inside this remote-mode path.
                updateLiveDataRegistration(15, viewModelTopPlayerRanking);


            // A null ranking LiveData leaves the value null, and null is what the picker receives.
            if (viewModelTopPlayerRanking != null) {
                // read viewModel.topPlayerRanking.getValue()
                viewModelTopPlayerRankingGetValue = viewModelTopPlayerRanking.getValue();
            }
        }
        if ((dirtyFlags & 0x1000000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.bottomPlayerRanking
                    viewModelBottomPlayerRanking = viewModel.bottomPlayerRanking;
                }
                updateLiveDataRegistration(17, viewModelBottomPlayerRanking);


            if (viewModelBottomPlayerRanking != null) {
                // read viewModel.bottomPlayerRanking.getValue()
                viewModelBottomPlayerRankingGetValue = viewModelBottomPlayerRanking.getValue();
            }
        }

            // rankings are only shown in remote mode
            if((dirtyFlags & 0x1a0000L) == 0 || !viewModelRemoteMode) {
                // Example: with remote mode off, a new view model still sets 0x1a0000, but remote
                // mode is false. The bottom picker therefore gets setPlayerRanking(null).
                viewModelBottomPlayerRankingGetValue = null;
            }
            // Also covers a pass with no top ranking trigger. The value then stays null, but it is
            // not pushed because the later 0x188000 test fails.
            if((dirtyFlags & 0x188000L) == 0 || !viewModelRemoteMode) {
                viewModelTopPlayerRankingGetValue = null;
            }
        // Plain configuration is applied only on a new view model or a full invalidation. Both
        // pickers get the same colour flags as the board, so the side colours stay consistent with
        // it.
        if ((dirtyFlags & 0x180000L) != 0) {
            // The characteristics are set first, and the rest of the board settings follow in this
            // same pass.
            this.board.setBoardCharacteristics(viewModelBoardCharacteristics);
            this.board.setFastAnimations(viewModelFastAnimations);
            this.board.setMoveAnimationDurationInMillis(viewModelTurnTimeLimit);
            this.board.setBoardSetUpAnimationDurationInMillis(viewModelMoveTimeLimit);
            this.board.setAutoplayOnSourcesDoubleTap(viewModelAutoplayOnDoubleTapSources);
            this.board.setAutoplayOnTargetsDoubleTap(viewModelAutoplayOnDoubleTapTargets);
            this.board.setUseRedInsteadOfBlack(viewModelUseRedInsteadOfBlack);
            this.board.setUseYellowInsteadOfWhite(viewModelUseYellowInsteadOfWhite);
            this.board.setUseGreenSquaresInsteadOfBlack(viewModelUseGreenSquaresInsteadOfBlack);
            this.board.setPlayerSideChecker((kotlin.jvm.functions.Function1) viewModelOnSpotsChanged);
            this.board.setMovesPerformer((kotlin.jvm.functions.Function2) viewModelOnGameEnded);
            // The top side claimer comes from onPlayerChanged and the bottom one from
            // onSideChanged. The top and bottom pickers below receive the same pair, so the board
            // and the pickers claim sides through the same invokers.
            this.board.setTopSideClaimer(viewModelOnPlayerChanged);
            this.board.setBottomSideClaimer(viewModelOnSideChanged);
            this.board.setShowBorder(viewModelShowBorder);
            this.board.setShowGridInsteadOfSquares(viewModelShowGridInsteadOfSquares);
            this.board.setSquaresNumberingMode(viewModelSquaresNumberingMode);
            // Applies the width chosen earlier from the column count to the bottom frame.
            belmevia.boardgames.checkers.androidapp.BindingAdaptersKt.setLayoutWidth(this.bottomSide, viewModelBottomSideLayoutWidth);
            this.bottomSidePicker.setUseRedInsteadOfBlack(viewModelUseRedInsteadOfBlack);
            this.bottomSidePicker.setUseYellowInsteadOfWhite(viewModelUseYellowInsteadOfWhite);
            this.bottomSidePicker.setShowRemainingDuration(viewModelHasOptions);
            this.bottomSidePicker.setSideClaimer(viewModelOnSideChanged);
            // Both pickers follow remote mode for player info placement, the same flag that
            // decides whether rankings are shown.
            this.bottomSidePicker.setShiftPlayerInfo(viewModelRemoteMode);
            belmevia.boardgames.checkers.androidapp.BindingAdaptersKt.setLayoutWidth(this.topSide, viewModelTopSideLayoutWidth);
            this.topSidePicker.setUseRedInsteadOfBlack(viewModelUseRedInsteadOfBlack);
            this.topSidePicker.setUseYellowInsteadOfWhite(viewModelUseYellowInsteadOfWhite);
            this.topSidePicker.setShowRemainingDuration(viewModelHasOptions);
            this.topSidePicker.setSideClaimer(viewModelOnPlayerChanged);
            this.topSidePicker.setShiftPlayerInfo(viewModelRemoteMode);
        }
        // The settings below depend on LiveData. Each one is pushed only when its own bit, bit 19
        // or bit 20 is set, so an unrelated change leaves the other views alone.
        if ((dirtyFlags & 0x180400L) != 0) {
            this.board.setBoardRotated(viewModelBoardRotatedGetValue);
        }
        if ((dirtyFlags & 0x190000L) != 0) {
            this.board.setShowSquaresNumbers(viewModelShowSquaresNumbersGetValue);
        }
        if ((dirtyFlags & 0x180008L) != 0) {
            this.board.setGameState(viewModelGameStatesGetValue);
        }
        // Both pickers get the same flag from the one source registered at slot 12.
        if ((dirtyFlags & 0x181000L) != 0) {
            this.bottomSidePicker.setSidePickingDisabled(viewModelSidePickingDisabledGetValue);
            this.topSidePicker.setSidePickingDisabled(viewModelSidePickingDisabledGetValue);
        }
        if ((dirtyFlags & 0x180010L) != 0) {
            // The duration is passed as a possibly null Long to setDuration, a method outside this
            // class, for the bottom picker.
            belmevia.boardgames.checkers.androidapp.board.BindingAdaptersKt.setDuration(this.bottomSidePicker, viewModelBottomRemainingDurationGetValue);
        }
        if ((dirtyFlags & 0x180002L) != 0) {
            // A single tick animates the hints on both pickers together.
            belmevia.boardgames.checkers.androidapp.board.BindingAdaptersKt.animateHint(this.bottomSidePicker, viewModelHintTextTickGetValue);
            belmevia.boardgames.checkers.androidapp.board.BindingAdaptersKt.animateHint(this.topSidePicker, viewModelHintTextTickGetValue);
        }
        if ((dirtyFlags & 0x180200L) != 0) {
            // The side value drives both the picker and the colour of the matching stand-up
            // button, so the two stay in step.
            this.bottomSidePicker.setSide(viewModelBottomSideGetValue);
            belmevia.boardgames.checkers.androidapp.playing.BindingAdaptersKt.colorStandUpButton(this.bottomSideStandUp, viewModelBottomSideGetValue);
        }
        if ((dirtyFlags & 0x180020L) != 0) {
            this.bottomSidePicker.setActive(viewModelBottomSideActiveGetValue);
        }
        if ((dirtyFlags & 0x1c0000L) != 0) {
            this.bottomSidePicker.setPlayer(viewModelBottomPlayerGetValue);
        }
        if ((dirtyFlags & 0x180800L) != 0) {
            this.bottomSidePicker.setPlayerAvatar(viewModelBottomPlayerAvatarGetValue);
        }
        if ((dirtyFlags & 0x1a0000L) != 0) {
            this.bottomSidePicker.setPlayerRanking(viewModelBottomPlayerRankingGetValue);
        }
        // Bit 20 is set only by invalidateAll, so the listeners are attached on the first pass and
        // again on each full invalidation. A new view model does not need them attached again.
        if ((dirtyFlags & 0x100000L) != 0) {
            this.bottomSideStandUp.setOnClickListener(mCallback9);
            this.topSideStandUp.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0x182000L) != 0) {
            // The leavable flag, with null read as false, is passed to fadeStandUpButton for the
            // bottom button.
            belmevia.boardgames.checkers.androidapp.playing.BindingAdaptersKt.fadeStandUpButton(this.bottomSideStandUp, viewModelBottomSideLeavableGetValue);
        }
        if ((dirtyFlags & 0x180001L) != 0) {
            belmevia.boardgames.checkers.androidapp.board.BindingAdaptersKt.setDuration(this.topSidePicker, viewModelTopRemainingDurationGetValue);
        }
        if ((dirtyFlags & 0x184000L) != 0) {
            this.topSidePicker.setSide(viewModelTopSideGetValue);
            belmevia.boardgames.checkers.androidapp.playing.BindingAdaptersKt.colorStandUpButton(this.topSideStandUp, viewModelTopSideGetValue);
        }
        if ((dirtyFlags & 0x180080L) != 0) {
            this.topSidePicker.setActive(viewModelTopSideActiveGetValue);
        }
        if ((dirtyFlags & 0x180100L) != 0) {
            this.topSidePicker.setPlayer(viewModelTopPlayerGetValue);
        }
        if ((dirtyFlags & 0x180004L) != 0) {
            this.topSidePicker.setPlayerAvatar(viewModelTopPlayerAvatarGetValue);
        }
        // The value here is either the ranking read in remote mode or the null forced earlier.
        if ((dirtyFlags & 0x188000L) != 0) {
            this.topSidePicker.setPlayerRanking(viewModelTopPlayerRankingGetValue);
        }
        if ((dirtyFlags & 0x180040L) != 0) {
            belmevia.boardgames.checkers.androidapp.playing.BindingAdaptersKt.fadeStandUpButton(this.topSideStandUp, viewModelTopSideLeavableGetValue);
        }
    }
    // Listeners
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 is the top stand-up button and id 2 the bottom one. Both ids call the same
        // requestRestart, and the view model is copied into a local first. With no view model
        // bound, a click does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                belmevia.boardgames.checkers.androidapp.playing.ViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.requestRestart();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                belmevia.boardgames.checkers.androidapp.playing.ViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.requestRestart();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.topRemainingDuration
        flag 1 (0x2L): viewModel.hintTextTick
        flag 2 (0x4L): viewModel.topPlayerAvatar
        flag 3 (0x8L): viewModel.gameStates
        flag 4 (0x10L): viewModel.bottomRemainingDuration
        flag 5 (0x20L): viewModel.bottomSideActive
        flag 6 (0x40L): viewModel.topSideLeavable
        flag 7 (0x80L): viewModel.topSideActive
        flag 8 (0x100L): viewModel.topPlayer
        flag 9 (0x200L): viewModel.bottomSide
        flag 10 (0x400L): viewModel.getBoardRotated()
        flag 11 (0x800L): viewModel.getBottomPlayerAvatar()
        flag 12 (0x1000L): viewModel.sidePickingDisabled
        flag 13 (0x2000L): viewModel.bottomSideLeavable
        flag 14 (0x4000L): viewModel.topSide
        flag 15 (0x8000L): viewModel.topPlayerRanking
        flag 16 (0x10000L): viewModel.showSquaresNumbers
        flag 17 (0x20000L): viewModel.bottomPlayerRanking
        flag 18 (0x40000L): viewModel.bottomPlayer
        flag 19 (0x80000L): viewModel
        flag 20 (0x100000L): null
        flag 21 (0x200000L): viewModel.getBoardCharacteristics().getColumns() > 4 ? @dimen/playing_side_picker_width_large_board : @dimen/playing_side_picker_width_compact_board
        flag 22 (0x400000L): viewModel.getBoardCharacteristics().getColumns() > 4 ? @dimen/playing_side_picker_width_large_board : @dimen/playing_side_picker_width_compact_board
        flag 23 (0x800000L): viewModel.remoteMode ? viewModel.bottomPlayerRanking.getValue() : null
        flag 24 (0x1000000L): viewModel.remoteMode ? viewModel.bottomPlayerRanking.getValue() : null
        flag 25 (0x2000000L): viewModel.remoteMode ? viewModel.topPlayerRanking.getValue() : null
        flag 26 (0x4000000L): viewModel.remoteMode ? viewModel.topPlayerRanking.getValue() : null
        flag 27 (0x8000000L): viewModel.getBoardCharacteristics().getColumns() > 4 ? @dimen/playing_side_picker_width_large_board : @dimen/playing_side_picker_width_compact_board
        flag 28 (0x10000000L): viewModel.getBoardCharacteristics().getColumns() > 4 ? @dimen/playing_side_picker_width_large_board : @dimen/playing_side_picker_width_compact_board
    flag mapping end*/
}
