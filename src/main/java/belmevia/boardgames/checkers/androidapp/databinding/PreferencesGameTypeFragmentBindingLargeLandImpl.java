/*
 * Binds a SimpleGameTypeViewModel to a layout in which an included tiles binding sits inside a
 * scroll container. Setting a ViewModel hands it on to the included binding, the container scrolls
 * to the current gameType value, and a full invalidation puts the included binding into
 * horizontal, initially expanded mode. mDirtyFlags records changes as bits (0x1 included binding,
 * 0x2 gameType LiveData, 0x4 ViewModel, 0x8 full invalidation), and executeBindings clears them,
 * applies the matching updates and then executes the included binding's pending bindings.
 */
package belmevia.boardgames.checkers.androidapp.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import belmevia.boardgames.checkers.androidapp.loading.BoardHelpers;

public class PreferencesGameTypeFragmentBindingLargeLandImpl extends PreferencesGameTypeFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for three slots; the view in slot 1 contains the include, and its binding goes to
        // slot 2. No view is looked up by id, as sViewsWithIds is null.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(1, 
            new String[] {"setup_game_types_tiles_include"},
            new int[] {2},
            new int[] {belmevia.boardgames.checkers.androidapp.R.layout.setup_game_types_tiles_include});
        sViewsWithIds = null;
    }

    public PreferencesGameTypeFragmentBindingLargeLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills slots 0 to 2 from the view tree before the private constructor passes
        // them on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PreferencesGameTypeFragmentBindingLargeLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed, slot 0 for the included binding and slot 1 for gameType;
        // the casts take [1] as the container, [2] as the included binding and [0] as the root
        // LinearLayout.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[1]
            , (belmevia.boardgames.checkers.androidapp.databinding.SetupGameTypesTilesIncludeBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.gameTypesTiles.setTag(null);
        // The included binding is registered as contained here before invalidateAll runs.
        setContainedBinding(this.gamesTypes);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 replaces any earlier bits, and invalidating the included binding
                // too makes both redo everything.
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
        // This binding counts as pending while the included binding has work, even if its own bits
        // are clear.
        if (gamesTypes.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts only variable id 14, casting the value to SimpleGameTypeViewModel; other ids
        // return false.
        boolean variableSet = true;
        // 14 is the id of the viewModel variable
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
            // 0x4 falls in masks 0xe and 0xc, so the scroll target is recomputed and the new
            // ViewModel reaches the included binding.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The lifecycle owner is passed on so LiveData in the included binding follow the same
        // lifecycle.
        this.gamesTypes.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by observed slot: 0 included binding, 1 gameType LiveData.
        switch (localFieldId) {
            case 0 :
                return onChangeGamesTypes((belmevia.boardgames.checkers.androidapp.databinding.SetupGameTypesTilesIncludeBinding) object, fieldId);
            case 1 :
                return onChangeViewModelGameType((androidx.lifecycle.MutableLiveData<belmevia.boardgames.checkers.model.GameType>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGamesTypes(belmevia.boardgames.checkers.androidapp.databinding.SetupGameTypesTilesIncludeBinding GamesTypes, int fieldId) {
        // Only fieldId 0 marks bit 0x1, and the true result tells the base class to rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGameType(androidx.lifecycle.MutableLiveData<belmevia.boardgames.checkers.model.GameType> ViewModelGameType, int fieldId) {
        // Only fieldId 0 marks bit 0x2 for the gameType LiveData.
        if (fieldId == 0) {
            synchronized(this) {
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
            // Snapshot and reset under the lock, so bits set during this pass survive for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        belmevia.boardgames.checkers.androidapp.preferences.SimpleGameTypeViewModel viewModel = mViewModel;
        belmevia.boardgames.checkers.model.GameType viewModelGameTypeGetValue = null;
        androidx.lifecycle.LiveData<belmevia.boardgames.checkers.model.GameType> viewModelGameType = null;

        // Runs for bits 0x2, 0x4 or 0x8; a null ViewModel leaves the LiveData null, its
        // registration is redone with null and the scroll gets a null game type.
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.gameType
                    viewModelGameType = viewModel.getGameType();
                }
                updateLiveDataRegistration(1, viewModelGameType);


                if (viewModelGameType != null) {
                    // read viewModel.gameType.getValue()
                    viewModelGameTypeGetValue = viewModelGameType.getValue();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Casting to HorizontalScrollView depends on the slot 1 view in this layout being of
            // that type.
            BoardHelpers.scrollToGameType((HorizontalScrollView) this.gameTypesTiles, viewModelGameTypeGetValue);
        }
        // Only a ViewModel change or full invalidation resends the ViewModel; a gameType value
        // change does not.
        if ((dirtyFlags & 0xcL) != 0) {

            this.gamesTypes.setViewModel(viewModel);
        }
        // Bit 0x8 is set only by invalidateAll, including the call from the constructor, so both
        // mode flags are reapplied on each full invalidation only.
        if ((dirtyFlags & 0x8L) != 0) {

            this.gamesTypes.setForceHorizontalMode(true);
            this.gamesTypes.setExpandedInitially(true);
        }
        // Executes the included binding last so it applies the ViewModel and flags just set.
        executeBindingsOn(gamesTypes);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
