/*
 * Binds a replay-viewing view model to five views: a board view, two side picker views and the two
 * frame layouts that hold the pickers. It keeps those views in step as the view model's LiveData
 * values change. All pending work is kept in one bit mask, mDirtyFlags. Bits 0x1 through 0x800
 * each stand for one observed LiveData, 0x1000 for the view model reference and 0x2000 for a full
 * refresh. invalidateAll, setViewModel and onFieldChange only set bits under the object's lock and
 * request a rebind. executeBindings later takes and clears the mask, reads only the values whose
 * bits are set, re-registers their observers and pushes the values into the views.
 */
package belmevia.boardgames.checkers.androidapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.game.board.Side;

import belmevia.boardgames.checkers.androidapp.R;
import belmevia.boardgames.checkers.model.Move;

import app.hilt.preferences.InputMode;

/**
 * Binding for a layout with several top-level views. The view fields and mViewModel are inherited,
 * and this class decides when and what gets written into them.
 */
public class ReplaysViewingBoardMergeBindingImpl extends ReplaysViewingBoardMergeBinding {

    /**
     * There are no included layouts, so mapBindings has no nested bindings to build.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * No view is found by ID alone; every bound view is located through its binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Entry point for a layout with several root views. mapBindings walks every root and fills a
     * five-slot array, one slot per bound view, which the private constructor then unpacks.
     */
    public ReplaysViewingBoardMergeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 5, sIncludes, sViewsWithIds));
    }
    private ReplaysViewingBoardMergeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] becomes the binding's root view. 12 is the number of observable slots and
        // matches local field ids 0 to 11 in onFieldChange. The array slots map as 0 topSide, 1
        // topSidePicker, 2 board, 3 bottomSide and 4 bottomSidePicker.
        super(bindingComponent, roots[0], 12
            , (belmevia.boardgames.checkers.androidapp.board.BoardView) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (belmevia.boardgames.checkers.androidapp.board.SidePickerView) bindings[4]
            , (android.widget.FrameLayout) bindings[0]
            , (belmevia.boardgames.checkers.androidapp.board.SidePickerView) bindings[1]
            );
        // Clears the tags mapBindings used to locate the views, so the views carry no leftover
        // binding markers.
        this.board.setTag(null);
        this.bottomSide.setTag(null);
        this.bottomSidePicker.setTag(null);
        this.topSide.setTag(null);
        this.topSidePicker.setTag(null);
        // Attaches this binding to the root views so it can be looked up from them later.
        setRootTag(roots);
        // Makes the first executeBindings pass run every block, including the fixed settings at
        // the end, even before any view model is set.
        invalidateAll();
    }

    /**
     * Replaces the mask rather than OR-ing into it. The single bit 0x2000 is enough because every
     * read and write block in executeBindings tests a mask that includes it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000L;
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
        // 14 is the binding id of the viewModel variable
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
            mDirtyFlags |= 0x1000L;
        }
        // Tells listeners on this binding that the variable with id 14 changed, before the views
        // themselves are refreshed.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTopPlayerAvatar((androidx.lifecycle.LiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 1 :
                return onChangeViewModelGameStates((androidx.lifecycle.LiveData<evaluation.Evaluated>) object, fieldId);
            case 2 :
                return onChangeViewModelBottomSideActive((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelTopSideActive((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelTopPlayer((androidx.lifecycle.LiveData<ai.Actor>) object, fieldId);
            case 5 :
                return onChangeViewModelBottomSide((androidx.lifecycle.LiveData<Side>) object, fieldId);
            case 6 :
                return onChangeViewModelBoardRotated((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelBottomPlayerAvatar((androidx.lifecycle.LiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 8 :
                return onChangeViewModelTopSide((androidx.lifecycle.LiveData<Side>) object, fieldId);
            case 9 :
                return onChangeViewModelShowSquaresNumbers((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelHighlightedSquares((androidx.lifecycle.MutableLiveData<java.util.Set<java.lang.Integer>>) object, fieldId);
            case 11 :
                return onChangeViewModelBottomPlayer((androidx.lifecycle.LiveData<ai.Actor>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the whole value, marks slot 0 dirty. Returning true lets the
     * base class schedule a rebind. Every handler below follows this pattern with its own bit.
     */
    private boolean onChangeViewModelTopPlayerAvatar(androidx.lifecycle.LiveData<android.graphics.drawable.Drawable> ViewModelTopPlayerAvatar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, bit 0x2: a new game state re-runs only the read of gameStates and the board's
     * setGameState call.
     */
    private boolean onChangeViewModelGameStates(androidx.lifecycle.LiveData<evaluation.Evaluated> ViewModelGameStates, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, bit 0x4, feeds only bottomSidePicker.setActive.
     */
    private boolean onChangeViewModelBottomSideActive(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelBottomSideActive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTopSideActive(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelTopSideActive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTopPlayer(androidx.lifecycle.LiveData<ai.Actor> ViewModelTopPlayer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBottomSide(androidx.lifecycle.LiveData<Side> ViewModelBottomSide, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, bit 0x40, feeds only board.setBoardRotated.
     */
    private boolean onChangeViewModelBoardRotated(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelBoardRotated, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBottomPlayerAvatar(androidx.lifecycle.LiveData<android.graphics.drawable.Drawable> ViewModelBottomPlayerAvatar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTopSide(androidx.lifecycle.LiveData<Side> ViewModelTopSide, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowSquaresNumbers(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowSquaresNumbers, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10, bit 0x400, feeds only board.setSquaresToHighlight.
     */
    private boolean onChangeViewModelHighlightedSquares(androidx.lifecycle.MutableLiveData<java.util.Set<java.lang.Integer>> ViewModelHighlightedSquares, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBottomPlayer(androidx.lifecycle.LiveData<ai.Actor> ViewModelBottomPlayer, int fieldId) {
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
        long dirtyFlags = 0;
        // Takes a snapshot of the mask and zeroes it under the lock. A change that arrives while
        // this pass runs sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.Set<java.lang.Integer> viewModelHighlightedSquaresValue = null;
        android.graphics.drawable.Drawable viewModelBottomPlayerAvatarValue = null;
        androidx.lifecycle.LiveData<evaluation.Evaluated> viewModelGameStates = null;
        androidx.lifecycle.MutableLiveData<java.util.Set<java.lang.Integer>> viewModelHighlightedSquares = null;
        ai.Actor viewModelBottomPlayerValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelBoardRotated = null;
        Side viewModelBottomSideValue = null;
        androidx.lifecycle.LiveData<android.graphics.drawable.Drawable> viewModelTopPlayerAvatar = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelBottomSideActive = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowSquaresNumbers = null;
        java.lang.Boolean viewModelBottomSideActiveGetValue = null;
        float viewModelTopSideMenuWidth = 0f;
        float viewModelBottomSideMenuWidth = 0f;
        java.lang.Boolean viewModelBoardRotatedGetValue = null;
        java.lang.Boolean viewModelShowSquaresNumbersGetValue = null;
        Side viewModelTopSideValue = null;
        java.lang.Boolean viewModelTopSideActiveGetValue = null;
        // Read once into a local, so every block in this pass uses the same model even if
        // mViewModel is replaced meanwhile.
        belmevia.boardgames.checkers.androidapp.replays.ViewingViewModel viewModel = mViewModel;
        android.graphics.drawable.Drawable viewModelTopPlayerAvatarValue = null;
        boolean viewModelBottomSideActiveGetValueUnbox = false;
        androidx.lifecycle.LiveData<Side> viewModelTopSide = null;
        androidx.lifecycle.LiveData<ai.Actor> viewModelBottomPlayer = null;
        int viewModelBoardCharacteristicsColumns = 0;
        boolean viewModelBoardRotatedGetValueUnbox = false;
        boolean viewModelShowSquaresNumbersGetValueUnbox = false;
        evaluation.Evaluated viewModelGameStatesValue = null;
        boolean viewModelTopSideActiveGetValueUnbox = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelTopSideActive = null;
        androidx.lifecycle.LiveData<Side> viewModelBottomSide = null;
        boolean viewModelShowBorder = false;
        androidx.lifecycle.LiveData<ai.Actor> viewModelTopPlayer = null;
        ai.Actor viewModelTopPlayerValue = null;
        androidx.lifecycle.LiveData<android.graphics.drawable.Drawable> viewModelBottomPlayerAvatar = null;
        boolean viewModelUseRedInsteadOfBlack = false;
        boolean viewModelFastAnimations = false;
        InputMode viewModelSquaresNumberingMode = null;
        long viewModelBoardSetUpAnimationDurationInMillis = 0;
        boolean viewModelUseYellowInsteadOfWhite = false;
        belmevia.boardgames.checkers.androidapp.board.BoardCharacteristics viewModelBoardCharacteristics = null;
        kotlin.jvm.functions.Function2<Move, kotlin.jvm.functions.Function0<kotlin.Unit>, kotlin.Unit> viewModelMovesPerformer = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelTopSideClaimer = null;
        boolean viewModelUseGreenSquaresInsteadOfBlack = false;
        long viewModelMoveAnimationDurationInMillis = 0;
        kotlin.jvm.functions.Function1<Side, java.lang.Boolean> viewModelPlayerSideChecker = null;
        boolean viewModelShowGridInsteadOfSquares = false;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelBottomSideClaimer = null;

        // 0x3fff covers bits 0x1 through 0x2000. If none are set, all reads are skipped and only
        // the write blocks' own masks decide what runs.
        if ((dirtyFlags & 0x3fffL) != 0) {


            // These plain properties are not observed. They are re-read only when the model is set
            // or everything is invalidated, so changing them on an existing model does not reach
            // the views by itself. With a null model they stay false, zero or null.
            if ((dirtyFlags & 0x3000L) != 0) {
                    // read viewModel != null
                if (viewModel != null) {
                    // read viewModel.movesPerformer
                    viewModelMovesPerformer = viewModel.getMovesPerformer();
                    // read viewModel.boardCharacteristics
                    viewModelBoardCharacteristics = viewModel.getBoardCharacteristics();
                    // read viewModel.playerSideChecker
                    viewModelPlayerSideChecker = viewModel.getPlayerSideChecker();
                    // read viewModel.showBorder
                    viewModelShowBorder = viewModel.getShowBorder();
                    // read viewModel.useRedInsteadOfBlack
                    viewModelUseRedInsteadOfBlack = viewModel.getUseRedInsteadOfBlack();
                    // read viewModel.bottomSideClaimer
                    viewModelBottomSideClaimer = viewModel.getBottomSideClaimer();
                    // read viewModel.fastAnimations
                    viewModelFastAnimations = viewModel.getFastAnimations();
                    // read viewModel.squaresNumberingMode
                    viewModelSquaresNumberingMode = viewModel.getSquaresNumberingMode();
                    // read viewModel.boardSetUpAnimationDurationInMillis
                    viewModelBoardSetUpAnimationDurationInMillis = viewModel.getBoardSetUpAnimationDurationInMillis();
                    // read viewModel.useYellowInsteadOfWhite
                    viewModelUseYellowInsteadOfWhite = viewModel.getUseYellowInsteadOfWhite();
                    // read viewModel.topSideClaimer
                    viewModelTopSideClaimer = viewModel.getTopSideClaimer();
                    // read viewModel.useGreenSquaresInsteadOfBlack
                    viewModelUseGreenSquaresInsteadOfBlack = viewModel.getUseGreenSquaresInsteadOfBlack();
                    // read viewModel.moveAnimationDurationInMillis
                    viewModelMoveAnimationDurationInMillis = viewModel.getMoveAnimationDurationInMillis();
                    // read viewModel.showGridInsteadOfSquares
                    viewModelShowGridInsteadOfSquares = viewModel.getShowGridInsteadOfSquares();
                }


                    // read viewModel.boardCharacteristics != null
                if (viewModelBoardCharacteristics != null) {
                    // read viewModel.boardCharacteristics.columns
                    viewModelBoardCharacteristicsColumns = viewModelBoardCharacteristics.getColumns();
                }


                // batch finished
                if ((dirtyFlags & 0x3000L) != 0) {
                        if (viewModelBoardCharacteristicsColumns > 4) {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                        } else {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                        }

                }


                // read viewModel.boardCharacteristics.columns > 4
                boolean viewModelBoardCharacteristicsColumnsGt4 = viewModelBoardCharacteristicsColumns > 4;
                // read viewModel.boardCharacteristics.columns > 4 ? @dimen/playing_side_picker_width_large_board : @dimen/playing_side_picker_width_compact_board
                viewModelTopSideMenuWidth = (viewModelBoardCharacteristicsColumnsGt4) ? (this.topSide.getResources().getDimension(R.dimen.playing_side_picker_width_large_board)) : (this.topSide.getResources().getDimension(R.dimen.playing_side_picker_width_compact_board));
                // read viewModel.boardCharacteristics.columns > 4 ? @dimen/playing_side_picker_width_large_board : @dimen/playing_side_picker_width_compact_board
                viewModelBottomSideMenuWidth = (viewModelBoardCharacteristicsColumnsGt4) ? (this.bottomSide.getResources().getDimension(R.dimen.playing_side_picker_width_large_board)) : (this.bottomSide.getResources().getDimension(R.dimen.playing_side_picker_width_compact_board));

            }

            // Repeats the pattern used for all twelve observed values: fetch the LiveData from the
            // model, register it under its slot, then read its current value, or null if there is
            // no LiveData.
            if ((dirtyFlags & 0x3001L) != 0) {


                    // read viewModel != null
                if (viewModel != null) {
                    // read viewModel.topPlayerAvatar
                    viewModelTopPlayerAvatar = viewModel.getTopPlayerAvatar();
                }
                // Moves the slot-0 observer to the current LiveData. Passing null when there is no
                // model drops the old observer, so the previous model can no longer mark this
                // binding dirty.
                updateLiveDataRegistration(0, viewModelTopPlayerAvatar);


                    // read viewModel.topPlayerAvatar.getValue()
                viewModelTopPlayerAvatarValue = (viewModelTopPlayerAvatar != null) ? viewModelTopPlayerAvatar.getValue() : null;
            }
            if ((dirtyFlags & 0x3002L) != 0) {



                    // read viewModel != null
                if (viewModel != null) {
                    // read viewModel.gameStates
                    viewModelGameStates = viewModel.getGameStates();
                }
                // Registers gameStates under slot 1, matching case 1 in onFieldChange.
                updateLiveDataRegistration(1, viewModelGameStates);


                    // read viewModel.gameStates.getValue()
                viewModelGameStatesValue = (viewModelGameStates != null) ? viewModelGameStates.getValue() : null;
            }
            if ((dirtyFlags & 0x3004L) != 0) {


                    // read viewModel != null
                if (viewModel != null) {
                    // read viewModel.bottomSideActive
                    viewModelBottomSideActive = viewModel.getBottomSideActive();
                }
                // Registers bottomSideActive under slot 2, and the value below is unboxed with
                // safeUnbox. A LiveData that has not emitted yet, or a missing model, gives null,
                // which safeUnbox turns into false, so the bottom picker is inactive by default.
                updateLiveDataRegistration(2, viewModelBottomSideActive);


                    // read viewModel.bottomSideActive.getValue()
                viewModelBottomSideActiveGetValue = (viewModelBottomSideActive != null) ? viewModelBottomSideActive.getValue() : null;


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.bottomSideActive.getValue())
                viewModelBottomSideActiveGetValueUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBottomSideActiveGetValue);
            }
            if ((dirtyFlags & 0x3008L) != 0) {



                    // read viewModel != null
                if (viewModel != null) {
                    // read viewModel.topSideActive
                    viewModelTopSideActive = viewModel.getTopSideActive();
                }
                // Slot 3 for topSideActive. As with the bottom side, a null value becomes false.
                updateLiveDataRegistration(3, viewModelTopSideActive);


                    // read viewModel.topSideActive.getValue()
                viewModelTopSideActiveGetValue = (viewModelTopSideActive != null) ? viewModelTopSideActive.getValue() : null;


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.topSideActive.getValue())
                viewModelTopSideActiveGetValueUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTopSideActiveGetValue);
            }
            if ((dirtyFlags & 0x3010L) != 0) {


                    // read viewModel != null
                if (viewModel != null) {
                    // read viewModel.topPlayer
                    viewModelTopPlayer = viewModel.getTopPlayer();
                }
                // Slot 4 for topPlayer. A null Actor is passed through to the picker unchanged.
                updateLiveDataRegistration(4, viewModelTopPlayer);


                    // read viewModel.topPlayer.getValue()
                viewModelTopPlayerValue = (viewModelTopPlayer != null) ? viewModelTopPlayer.getValue() : null;
            }
            if ((dirtyFlags & 0x3020L) != 0) {


                    // read viewModel != null
                if (viewModel != null) {
                    // read viewModel.bottomSide
                    viewModelBottomSide = viewModel.getBottomSide();
                }
                // Slot 5 for bottomSide. A null Side is passed through unchanged.
                updateLiveDataRegistration(5, viewModelBottomSide);


                    // read viewModel.bottomSide.getValue()
                viewModelBottomSideValue = (viewModelBottomSide != null) ? viewModelBottomSide.getValue() : null;
            }
            if ((dirtyFlags & 0x3040L) != 0) {


                    // read viewModel != null
                if (viewModel != null) {
                    // read viewModel.boardRotated
                    viewModelBoardRotated = viewModel.getBoardRotated();
                }
                // Slot 6 for boardRotated. Until it holds a value the board is drawn unrotated,
                // because the null value unboxes to false.
                updateLiveDataRegistration(6, viewModelBoardRotated);


                    // read viewModel.boardRotated.getValue()
                viewModelBoardRotatedGetValue = (viewModelBoardRotated != null) ? viewModelBoardRotated.getValue() : null;


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.boardRotated.getValue())
                viewModelBoardRotatedGetValueUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBoardRotatedGetValue);
            }
            if ((dirtyFlags & 0x3080L) != 0) {



                    // read viewModel != null
                if (viewModel != null) {
                    // read viewModel.bottomPlayerAvatar
                    viewModelBottomPlayerAvatar = viewModel.getBottomPlayerAvatar();
                }
                // Slot 7 for bottomPlayerAvatar. A null Drawable is passed through to the picker.
                updateLiveDataRegistration(7, viewModelBottomPlayerAvatar);


                    // read viewModel.bottomPlayerAvatar.getValue()
                viewModelBottomPlayerAvatarValue = (viewModelBottomPlayerAvatar != null) ? viewModelBottomPlayerAvatar.getValue() : null;
            }
            if ((dirtyFlags & 0x3100L) != 0) {


                    // read viewModel != null
                if (viewModel != null) {
                    // read viewModel.topSide
                    viewModelTopSide = viewModel.getTopSide();
                }
                // Slot 8 for topSide, read the same way as bottomSide in slot 5.
                updateLiveDataRegistration(8, viewModelTopSide);


                    // read viewModel.topSide.getValue()
                viewModelTopSideValue = (viewModelTopSide != null) ? viewModelTopSide.getValue() : null;
            }
            if ((dirtyFlags & 0x3200L) != 0) {


                    // read viewModel != null
                if (viewModel != null) {
                    // read viewModel.showSquaresNumbers
                    viewModelShowSquaresNumbers = viewModel.getShowSquaresNumbers();
                }
                // Slot 9 for showSquaresNumbers. A null value unboxes to false, which hides the
                // numbers.
                updateLiveDataRegistration(9, viewModelShowSquaresNumbers);


                    // read viewModel.showSquaresNumbers.getValue()
                viewModelShowSquaresNumbersGetValue = (viewModelShowSquaresNumbers != null) ? viewModelShowSquaresNumbers.getValue() : null;


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showSquaresNumbers.getValue())
                viewModelShowSquaresNumbersGetValueUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowSquaresNumbersGetValue);
            }
            if ((dirtyFlags & 0x3400L) != 0) {


                    // read viewModel != null
                if (viewModel != null) {
                    // read viewModel.highlightedSquares
                    viewModelHighlightedSquares = viewModel.getHighlightedSquares();
                }
                // Slot 10 for highlightedSquares. The Set is handed to the board as is, and may be
                // null.
                updateLiveDataRegistration(10, viewModelHighlightedSquares);


                    // read viewModel.highlightedSquares.getValue()
                viewModelHighlightedSquaresValue = (viewModelHighlightedSquares != null) ? viewModelHighlightedSquares.getValue() : null;
            }
            if ((dirtyFlags & 0x3800L) != 0) {


                    // read viewModel != null
                if (viewModel != null) {
                    // read viewModel.bottomPlayer
                    viewModelBottomPlayer = viewModel.getBottomPlayer();
                }
                // Slot 11, the last slot, for bottomPlayer, which matches case 11 in
                // onFieldChange.
                updateLiveDataRegistration(11, viewModelBottomPlayer);


                    // read viewModel.bottomPlayer.getValue()
                viewModelBottomPlayerValue = (viewModelBottomPlayer != null) ? viewModelBottomPlayer.getValue() : null;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3000L) != 0) {

            // Pushes the unobserved model settings into the board: geometry, colour choices,
            // animation timings and the callbacks it uses to check sides, perform moves and claim
            // a side.
            this.board.setBoardCharacteristics(viewModelBoardCharacteristics);
            this.board.setFastAnimations(viewModelFastAnimations);
            this.board.setMoveAnimationDurationInMillis(viewModelMoveAnimationDurationInMillis);
            this.board.setBoardSetUpAnimationDurationInMillis(viewModelBoardSetUpAnimationDurationInMillis);
            this.board.setUseRedInsteadOfBlack(viewModelUseRedInsteadOfBlack);
            this.board.setUseYellowInsteadOfWhite(viewModelUseYellowInsteadOfWhite);
            this.board.setUseGreenSquaresInsteadOfBlack(viewModelUseGreenSquaresInsteadOfBlack);
            this.board.setPlayerSideChecker(viewModelPlayerSideChecker);
            // The board receives the model's move-performing function, which takes a Move and a
            // completion callback. This binding does not call it itself.
            this.board.setMovesPerformer(viewModelMovesPerformer);
            this.board.setTopSideClaimer(viewModelTopSideClaimer);
            this.board.setBottomSideClaimer(viewModelBottomSideClaimer);
            this.board.setShowBorder(viewModelShowBorder);
            this.board.setShowGridInsteadOfSquares(viewModelShowGridInsteadOfSquares);
            this.board.setSquaresNumberingMode(viewModelSquaresNumberingMode);
            // Uses the width worked out above. A board whose characteristics report 8 columns
            // exceeds 4 and gets the large-board picker width, while 4 columns gets the compact
            // width. A null model or null characteristics leaves columns at 0, which also gives
            // the compact width.
            belmevia.boardgames.checkers.androidapp.BindingAdaptersKt.setLayoutWidth(this.bottomSide, viewModelBottomSideMenuWidth);
            // Each side picker gets the same colour switches as the board, so its pieces match the
            // board's colours.
            this.bottomSidePicker.setUseRedInsteadOfBlack(viewModelUseRedInsteadOfBlack);
            this.bottomSidePicker.setUseYellowInsteadOfWhite(viewModelUseYellowInsteadOfWhite);
            belmevia.boardgames.checkers.androidapp.BindingAdaptersKt.setLayoutWidth(this.topSide, viewModelTopSideMenuWidth);
            this.topSidePicker.setUseRedInsteadOfBlack(viewModelUseRedInsteadOfBlack);
            this.topSidePicker.setUseYellowInsteadOfWhite(viewModelUseYellowInsteadOfWhite);
        }
        // Fixed settings that do not depend on the model. Only 0x2000, from invalidateAll or the
        // initial all-ones mask, applies them, so setting a new model does not apply them again.
        if ((dirtyFlags & 0x2000L) != 0) {

            this.board.setAutoplayOnSourcesDoubleTap(false);
            this.board.setAutoplayOnTargetsDoubleTap(false);
            this.bottomSidePicker.setShowRemainingDuration(false);
            // Both pickers are told to disable side picking and to hide the remaining-duration
            // display.
            this.bottomSidePicker.setSidePickingDisabled(true);
            this.bottomSidePicker.setShiftPlayerInfo(false);
            this.topSidePicker.setShowRemainingDuration(false);
            this.topSidePicker.setSidePickingDisabled(true);
            this.topSidePicker.setShiftPlayerInfo(false);
        }
        // Runs on a rotation change, a model change or a full refresh, each after the board
        // settings above.
        if ((dirtyFlags & 0x3040L) != 0) {

            this.board.setBoardRotated(viewModelBoardRotatedGetValueUnbox);
        }
        if ((dirtyFlags & 0x3200L) != 0) {

            this.board.setShowSquaresNumbers(viewModelShowSquaresNumbersGetValueUnbox);
        }
        if ((dirtyFlags & 0x3002L) != 0) {

            // The game state reaches the board after its characteristics, whenever both are
            // written in the same pass.
            this.board.setGameState(viewModelGameStatesValue);
        }
        if ((dirtyFlags & 0x3400L) != 0) {

            // Applies the highlighted-square set, which may be null when there is no model or no
            // value yet.
            this.board.setSquaresToHighlight(viewModelHighlightedSquaresValue);
        }
        if ((dirtyFlags & 0x3020L) != 0) {

            // Bottom picker updates below are independent of one another, and each runs only on
            // its own bit or a model change.
            this.bottomSidePicker.setSide(viewModelBottomSideValue);
        }
        if ((dirtyFlags & 0x3004L) != 0) {

            this.bottomSidePicker.setActive(viewModelBottomSideActiveGetValueUnbox);
        }
        if ((dirtyFlags & 0x3800L) != 0) {

            this.bottomSidePicker.setPlayer(viewModelBottomPlayerValue);
        }
        if ((dirtyFlags & 0x3080L) != 0) {

            this.bottomSidePicker.setPlayerAvatar(viewModelBottomPlayerAvatarValue);
        }
        // Top picker updates mirror the bottom ones, using slots 8, 3, 4 and 0.
        if ((dirtyFlags & 0x3100L) != 0) {

            this.topSidePicker.setSide(viewModelTopSideValue);
        }
        if ((dirtyFlags & 0x3008L) != 0) {

            this.topSidePicker.setActive(viewModelTopSideActiveGetValueUnbox);
        }
        if ((dirtyFlags & 0x3010L) != 0) {

            this.topSidePicker.setPlayer(viewModelTopPlayerValue);
        }
        // Bit 0x1 is slot 0, topPlayerAvatar. This is the last write of the pass, and the mask was
        // already cleared at the start.
        if ((dirtyFlags & 0x3001L) != 0) {

            this.topSidePicker.setPlayerAvatar(viewModelTopPlayerAvatarValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
