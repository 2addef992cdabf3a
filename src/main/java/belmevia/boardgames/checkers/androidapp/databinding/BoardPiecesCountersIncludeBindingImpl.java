/*
 * Keeps a four-view piece counter (men count and icon, kings count and icon) in step with a board
 * ViewModel. It shows either the bottom player's or the top player's LiveData, depending on a
 * nullable bottomOriented flag. Setters and LiveData change callbacks only OR bits into a shared
 * dirty mask under the object lock. executeBindings later takes and clears that mask, decides
 * which side each view must read, reads and re-registers only those LiveData, and pushes the
 * unboxed values into view helpers. Each view owns a mask covering its two LiveData plus the flag,
 * ViewModel and full-refresh bits, so one change only redraws the views it feeds.
 */
package belmevia.boardgames.checkers.androidapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import belmevia.boardgames.checkers.androidapp.R;

public class BoardPiecesCountersIncludeBindingImpl extends BoardPiecesCountersIncludeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The separator is never written by executeBindings, so it is located by id and stored at
        // index 5, the last of the six entries mapBindings fills.
        sViewsWithIds.put(R.id.separator, 5);
    }
    /**
     * Bits 0x1 to 0x80 each mark a change in one of the eight LiveData slots: 0x1 bottom men
     * count, 0x2 top men count, 0x4 top men drawable, 0x8 bottom kings count, 0x10 top kings
     * drawable, 0x20 top kings count, 0x40 bottom men drawable and 0x80 bottom kings drawable.
     * 0x100 marks the orientation flag, 0x200 the ViewModel and 0x400 a full refresh. Starting at
     * -1 sets every bit, so hasPendingBindings reports true even before the constructor's
     * invalidateAll replaces it with 0x400.
     */
    private long mDirtyFlags = -1L;

    public BoardPiecesCountersIncludeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The view count 6 and the id table decide how many views mapBindings collects, and the
        // private constructor casts each array slot to its view type, so slot indexes and casts
        // must stay in step with the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BoardPiecesCountersIncludeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of LiveData slots, matching cases 0 to 7 of onFieldChange and the
        // slot numbers passed to updateLiveDataRegistration.
        super(bindingComponent, root, 8
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            );
        this.kingsCount.setTag(null);
        this.kingsIcon.setTag(null);
        this.menCount.setTag(null);
        this.menIcon.setTag("true");
        this.rootLayout.setTag(null);
        // setRootTag ties the root view to this binding, and invalidateAll then schedules the
        // first full pass so every view is filled without waiting for a change.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigning 0x400 instead of OR-ing is enough, because 0x400 lies inside all four per-view
     * masks (0x703, 0x744, 0x728, 0x790); the next pass therefore re-chooses sides and redraws
     * every view whatever other bits were pending.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * Any set bit, including the initial -1, counts as pending work; the read is made under the
     * same lock the writers use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ids 2 and 14 are the same ids the two setters pass to notifyPropertyChanged. Any other id is
     * ignored and reported with false, and a value of the wrong type fails the cast with a
     * ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setBottomOriented((Boolean) variable);
        }
        else if (14 == variableId) {
            setViewModel((belmevia.boardgames.checkers.androidapp.board.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null flag is accepted; executeBindings unboxes it with safeUnbox, which yields false, so
     * the counters then show the top side. Bit 0x100 sits in all four view masks, so flipping
     * orientation redraws every view.
     */
    public void setBottomOriented(@Nullable Boolean BottomOriented) {
        this.mBottomOriented = BottomOriented;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Bit 0x200 is in all four view masks, so a new ViewModel, or null, makes every view re-read
     * its LiveData; with null every read yields null and each view receives 0.
     */
    public void setViewModel(@Nullable belmevia.boardgames.checkers.androidapp.board.ViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number given to updateLiveDataRegistration when that LiveData was
     * read, and each handler maps its slot to one dirty bit. LiveData changes arrive with fieldId
     * 0; other field ids and unknown slots return false and set no bit.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBottomMenCount((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelTopMenCount((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelTopMenDrawable((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelBottomKingsCount((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelTopKingsDrawable((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelTopKingsCount((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelBottomMenDrawable((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelBottomKingsDrawable((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 belongs only to the men count mask 0x703, so a new bottom men count redraws only the
     * men count view.
     */
    private boolean onChangeViewModelBottomMenCount(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelBottomMenCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTopMenCount(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelTopMenCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTopMenDrawable(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelTopMenDrawable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBottomKingsCount(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelBottomKingsCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTopKingsDrawable(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelTopKingsDrawable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTopKingsCount(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelTopKingsCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 belongs only to the men icon mask 0x744; its top-side partner is 0x4, set by
     * onChangeViewModelTopMenDrawable.
     */
    private boolean onChangeViewModelBottomMenDrawable(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelBottomMenDrawable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBottomKingsDrawable(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelBottomKingsDrawable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the mask in one locked step means a change arriving while views are
        // being written sets fresh bits and leads to another pass, instead of being erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelBottomMenCountGet = null;
        java.lang.Integer viewModelTopMenCountGet = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelTopKingsDrawable = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelTopMenDrawable = null;
        java.lang.Integer viewModelTopKingsDrawableGet = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelTopKingsCount = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelBottomMenCount = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelTopMenCount = null;
        java.lang.Integer viewModelBottomKingsCountGet = null;
        java.lang.Integer viewModelTopMenDrawableGet = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelBottomKingsCount = null;
        // This default of false survives only when no bit of 0x7ff is set, and in that case none
        // of the per-view blocks below run either.
        boolean bottomOriented = false;
        java.lang.Integer viewModelBottomKingsDrawableGet = null;
        java.lang.Integer viewModelBottomMenDrawableGet = null;
        java.lang.Integer viewModelTopKingsCountGet = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelBottomMenDrawable = null;
        // Fields are copied into locals once, so a setter running meanwhile cannot change them
        // halfway through the pass.
        java.lang.Boolean bottomOriented1 = mBottomOriented;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelBottomKingsDrawable = null;
        belmevia.boardgames.checkers.androidapp.board.ViewModel viewModel = mViewModel;

        // 0x7ff is the union of every input bit; inside, the flag is unboxed with safeUnbox, where
        // null gives false, before any side is chosen.
        if ((dirtyFlags & 0x7ffL) != 0) {

                // read bottomOriented
                bottomOriented = androidx.databinding.ViewDataBinding.safeUnbox(bottomOriented1);

            // mark which side's (bottom or top) LiveData has to be read for each view
            if((dirtyFlags & 0x703L) != 0) {
                // For each view whose mask is hit, one side bit is added: the bits from 0x800 to
                // 0x40000 say which LiveData to read, the top one when the flag is false and the
                // bottom one when it is true. Example: top men count changes (0x2) with the flag
                // false; 0x2 & 0x703 is nonzero, so 0x800 is added and only topMenCount is read
                // below, while the other masks miss 0x2.
                if(bottomOriented) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            // With the flag true, a change to a top-side LiveData such as 0x4 still passes its
            // mask, so the men icon is rewritten with the bottom value it already showed.
            if((dirtyFlags & 0x744L) != 0) {
                if(bottomOriented) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x728L) != 0) {
                if(bottomOriented) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x790L) != 0) {
                if(bottomOriented) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
        }
        // 0x7f800 is the union of the eight side bits. Each inner block reads one LiveData,
        // registers it in its slot so later changes return through onFieldChange, and takes its
        // current value, which stays null if the ViewModel or the LiveData is null.
        if ((dirtyFlags & 0x7f800L) != 0) {

                if ((dirtyFlags & 0x1000L) != 0) {
                        // read viewModel.bottomMenCount
                        viewModelBottomMenCount = viewModel != null ? viewModel.getBottomMenCount() : null;
                        updateLiveDataRegistration(0, viewModelBottomMenCount);


                        if (viewModelBottomMenCount != null) {
                            // read viewModel.bottomMenCount.get()
                            viewModelBottomMenCountGet = viewModelBottomMenCount.getValue();
                        }
                }
                if ((dirtyFlags & 0x800L) != 0) {
                        // read viewModel.topMenCount
                        viewModelTopMenCount = (viewModel != null) ? viewModel.getTopMenCount() : null;
                        // Slot 1 must agree with case 1 of onFieldChange, which turns a change
                        // here into bit 0x2; the other reads follow the same pairing.
                        updateLiveDataRegistration(1, viewModelTopMenCount);


                        if (viewModelTopMenCount != null) {
                            // read viewModel.topMenCount.get()
                            viewModelTopMenCountGet = viewModelTopMenCount.getValue();
                        }
                }
                if ((dirtyFlags & 0x2000L) != 0) {
                        // read viewModel.topMenDrawable
                        viewModelTopMenDrawable = (viewModel != null) ? viewModel.getTopMenDrawable() : null;
                        updateLiveDataRegistration(2, viewModelTopMenDrawable);


                        if (viewModelTopMenDrawable != null) {
                            // read viewModel.topMenDrawable.get()
                            viewModelTopMenDrawableGet = viewModelTopMenDrawable.getValue();
                        }
                }
                if ((dirtyFlags & 0x10000L) != 0) {
                        // read viewModel.bottomKingsCount
                        viewModelBottomKingsCount = (viewModel != null) ? viewModel.getBottomKingsCount() : null;
                        updateLiveDataRegistration(3, viewModelBottomKingsCount);


                        if (viewModelBottomKingsCount != null) {
                            // read viewModel.bottomKingsCount.get()
                            viewModelBottomKingsCountGet = viewModelBottomKingsCount.getValue();
                        }
                }
                if ((dirtyFlags & 0x20000L) != 0) {
                        // read viewModel.topKingsDrawable
                        viewModelTopKingsDrawable = (viewModel != null) ? viewModel.getTopKingsDrawable() : null;
                        updateLiveDataRegistration(4, viewModelTopKingsDrawable);


                        if (viewModelTopKingsDrawable != null) {
                            // read viewModel.topKingsDrawable.get()
                            viewModelTopKingsDrawableGet = viewModelTopKingsDrawable.getValue();
                        }
                }
                if ((dirtyFlags & 0x8000L) != 0) {
                        // read viewModel.topKingsCount
                        viewModelTopKingsCount = (viewModel != null) ? viewModel.getTopKingsCount() : null;
                        updateLiveDataRegistration(5, viewModelTopKingsCount);


                        if (viewModelTopKingsCount != null) {
                            // read viewModel.topKingsCount.get()
                            viewModelTopKingsCountGet = viewModelTopKingsCount.getValue();
                        }
                }
                if ((dirtyFlags & 0x4000L) != 0) {
                        // read viewModel.bottomMenDrawable
                        viewModelBottomMenDrawable = (viewModel != null) ? viewModel.getBottomMenDrawable() : null;
                        updateLiveDataRegistration(6, viewModelBottomMenDrawable);


                        if (viewModelBottomMenDrawable != null) {
                            // read viewModel.bottomMenDrawable.get()
                            viewModelBottomMenDrawableGet = viewModelBottomMenDrawable.getValue();
                        }
                }
                if ((dirtyFlags & 0x40000L) != 0) {
                        // read viewModel.bottomKingsDrawable
                        viewModelBottomKingsDrawable = (viewModel != null) ? viewModel.getBottomKingsDrawable() : null;
                        updateLiveDataRegistration(7, viewModelBottomKingsDrawable);


                        if (viewModelBottomKingsDrawable != null) {
                            // read viewModel.bottomKingsDrawable.get()
                            viewModelBottomKingsDrawableGet = viewModelBottomKingsDrawable.getValue();
                        }
                }
        }

        // Each view value defaults to 0 and is only computed when its mask is hit, and safeUnbox
        // turns a null LiveData value into 0. Example: flag true and bottomMenCount holding 7 give
        // 7; flag true with no ViewModel gives 0.
        int menCountViewModelTopMenCountInt0 = 0;

            if((dirtyFlags & 0x703L) != 0) {
                if(bottomOriented) {
                        menCountViewModelTopMenCountInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBottomMenCountGet);
                }
                else {
                        menCountViewModelTopMenCountInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTopMenCountGet);
                }
            }
        int menIconViewModelTopMenDrawableViewModelBottomMenDrawableInt0 = 0;

            if((dirtyFlags & 0x744L) != 0) {
                // The icon blocks test !bottomOriented with the branches swapped, which selects
                // the same side as the count blocks: top when the flag is false, bottom when it is
                // true.
                if(!bottomOriented) {
                        menIconViewModelTopMenDrawableViewModelBottomMenDrawableInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTopMenDrawableGet);
                }
                else {
                        menIconViewModelTopMenDrawableViewModelBottomMenDrawableInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBottomMenDrawableGet);
                }
            }
        int kingsCountViewModelTopKingsCountInt0 = 0;

            if((dirtyFlags & 0x728L) != 0) {
                if(bottomOriented) {
                        kingsCountViewModelTopKingsCountInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBottomKingsCountGet);
                }
                else {
                        kingsCountViewModelTopKingsCountInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTopKingsCountGet);
                }
            }
        int kingsIconViewModelTopKingsDrawableViewModelBottomKingsDrawableInt0 = 0;

            if((dirtyFlags & 0x790L) != 0) {
                if(!bottomOriented) {
                        kingsIconViewModelTopKingsDrawableViewModelBottomKingsDrawableInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTopKingsDrawableGet);
                }
                else {
                        kingsIconViewModelTopKingsDrawableViewModelBottomKingsDrawableInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBottomKingsDrawableGet);
                }
            }
        // Views are written last, each behind the same mask that chose its side, so a view whose
        // inputs did not change is left untouched; counts go to updatePiecesCount and drawables to
        // updatePiecesCountDrawable.
        if ((dirtyFlags & 0x728L) != 0) {

                belmevia.boardgames.checkers.androidapp.playing.BindingAdaptersKt.updatePiecesCount(this.kingsCount, kingsCountViewModelTopKingsCountInt0);
        }
        if ((dirtyFlags & 0x790L) != 0) {

                belmevia.boardgames.checkers.androidapp.playing.BindingAdaptersKt.updatePiecesCountDrawable(this.kingsIcon, kingsIconViewModelTopKingsDrawableViewModelBottomKingsDrawableInt0);
        }
        if ((dirtyFlags & 0x703L) != 0) {

                belmevia.boardgames.checkers.androidapp.playing.BindingAdaptersKt.updatePiecesCount(this.menCount, menCountViewModelTopMenCountInt0);
        }
        if ((dirtyFlags & 0x744L) != 0) {

                belmevia.boardgames.checkers.androidapp.playing.BindingAdaptersKt.updatePiecesCountDrawable(this.menIcon, menIconViewModelTopMenDrawableViewModelBottomMenDrawableInt0);
        }
    }
}
