/*
 * Binds a SimpleGameTypeViewModel to a landscape preferences layout whose game-type tiles include
 * sits inside a scrolling view. Setters and change callbacks only OR bits into mDirtyFlags and
 * request a rebind. executeBindings later takes the flags and zeroes them under the lock, then
 * uses them to pick which views to update. The view model's gameType LiveData is observed as local
 * field 1 and the nested tiles binding as local field 0. The nested binding gets the same view
 * model and lifecycle owner and is executed at the end of every pass.
 */
package belmevia.boardgames.checkers.androidapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PreferencesGameTypeFragmentBindingNormalLandImpl extends PreferencesGameTypeFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three binding slots; the tiles layout included under slot 1 is placed in slot 2 and
        // becomes gamesTypes.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(1, 
            new String[] {"setup_game_types_tiles_include"},
            new int[] {2},
            new int[] {belmevia.boardgames.checkers.androidapp.R.layout.setup_game_types_tiles_include});
        sViewsWithIds = null;
    }

    public PreferencesGameTypeFragmentBindingNormalLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills a three-slot array that the private constructor
        // unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PreferencesGameTypeFragmentBindingNormalLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 matches the two observed fields: 0 for the nested binding and 1 for
        // the gameType LiveData.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[1]
            , (belmevia.boardgames.checkers.androidapp.databinding.SetupGameTypesTilesIncludeBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.gameTypesTiles.setTag(null);
        // Registers the nested binding so its changes arrive in onFieldChange as local field 0.
        setContainedBinding(this.gamesTypes);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags; 0x8 alone already passes every mask tested
                // in executeBindings (0xe, 0xc and 0x8).
                mDirtyFlags = 0x8L;
        }
        gamesTypes.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending pass in the nested binding also counts, because executeBindings is what runs
        // it.
        if (gamesTypes.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 14 is accepted; any other id leaves the binding untouched and returns
        // false.
        if (14 == variableId) {
            setViewModel((belmevia.boardgames.checkers.androidapp.preferences.SimpleGameTypeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable belmevia.boardgames.checkers.androidapp.preferences.SimpleGameTypeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        // Only schedules a rebind, so the views change on the next executeBindings, not here.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested binding gets the same owner so its LiveData observers follow the same
        // lifecycle.
        this.gamesTypes.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGamesTypes((belmevia.boardgames.checkers.androidapp.databinding.SetupGameTypesTilesIncludeBinding) object, fieldId);
            case 1 :
                return onChangeViewModelGameType((androidx.lifecycle.MutableLiveData<belmevia.boardgames.checkers.model.GameType>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGamesTypes(belmevia.boardgames.checkers.androidapp.databinding.SetupGameTypesTilesIncludeBinding GamesTypes, int fieldId) {
        // Only fieldId 0 marks the binding dirty; any other id returns false with no flag set.
        if (fieldId == 0) {
            synchronized(this) {
                    // No mask in executeBindings includes 0x1; the bit only keeps
                    // hasPendingBindings true until the next pass clears it.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGameType(androidx.lifecycle.MutableLiveData<belmevia.boardgames.checkers.model.GameType> ViewModelGameType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 triggers a re-read of the LiveData value and a new scroll position.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a change arriving mid-pass
            // sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        belmevia.boardgames.checkers.androidapp.preferences.SimpleGameTypeViewModel viewModel = mViewModel;
        belmevia.boardgames.checkers.model.GameType viewModelGameTypeGetValue = null;

        // 0xe is 0x2|0x4|0x8: a new LiveData value, a new view model or a full invalidation. For
        // example setViewModel alone leaves 0x4, and 0x4 & 0xe is non-zero, so gameType is read
        // again.
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.lifecycle.LiveData<belmevia.boardgames.checkers.model.GameType> viewModelGameType = null;

            if (viewModel != null) {
                // read viewModel.gameType
                viewModelGameType = viewModel.getGameType();
            }
            // a null registration releases the previously observed LiveData
            updateLiveDataRegistration(1, viewModelGameType);


            // With no view model or no LiveData the value stays null and is still passed to the
            // scroll helper below.
            if (viewModelGameType != null) {
                // read viewModel.gameType.getValue()
                viewModelGameTypeGetValue = viewModelGameType.getValue();
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The cast needs gameTypesTiles to be a ScrollView in this layout, though the base
            // class types it as a View.
            belmevia.boardgames.checkers.androidapp.loading.BoardHelpers.scrollToGameTypeVertical((android.widget.ScrollView) this.gameTypesTiles, viewModelGameTypeGetValue);
        }
        // 0xc is 0x4|0x8, so a LiveData value change alone (0x2) does not hand the view model to
        // the nested binding again.
        if ((dirtyFlags & 0xcL) != 0) {

            this.gamesTypes.setViewModel(viewModel);
        }
        // These fixed values are set only on a full invalidation, such as the first pass started
        // by the constructor.
        if ((dirtyFlags & 0x8L) != 0) {

            this.gamesTypes.setForceHorizontalMode(false);
            this.gamesTypes.setExpandedInitially(false);
        }
        // Runs after the nested variables are set, so its pass binds with the values just given.
        executeBindingsOn(gamesTypes);
    }
    /**
     * The all-ones start value is replaced by 0x8 when the constructor calls invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
