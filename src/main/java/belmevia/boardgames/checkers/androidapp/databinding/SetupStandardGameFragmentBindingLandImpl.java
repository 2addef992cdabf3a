/*
 * Connects the landscape standard-game setup layout to a setup ViewModel using Android data
 * binding. Views and the two included sub-bindings are found once at construction. After that,
 * each change sets a bit in mDirtyFlags: a new ViewModel, a LiveData emission, or a full
 * invalidation. executeBindings later reads and clears those bits and refreshes only the views
 * whose inputs changed. Data also flows back the other way: the play button calls startGame, and
 * the two checkboxes write their checked state into the ViewModel's LiveData through inverse
 * listeners.
 */
package belmevia.boardgames.checkers.androidapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import belmevia.boardgames.checkers.androidapp.R;
import belmevia.boardgames.checkers.androidapp.generated.callback.OnClickListener;

/**
 * Also implements the click-callback listener, so the play button's clicks come back to
 * _internalCallbackOnClick with the source id the callback was built with.
 */
public class SetupStandardGameFragmentBindingLandImpl extends SetupStandardGameFragmentBinding implements OnClickListener.Listener {

    /**
     * Describes the two included layouts, so that mapBindings can create their bindings in slots 7
     * and 8 of the 9-slot bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The game-type tiles layout is included inside the view at index 1, and its binding is
        // stored at bindings[7].
        sIncludes.setIncludes(1, 
            new String[] {"setup_game_types_tiles_include"},
            new int[] {7},
            new int[] {R.layout.setup_game_types_tiles_include});
        // The skill-level buttons layout is included inside the view at index 2, and its binding
        // is stored at bindings[8].
        sIncludes.setIncludes(2, 
            new String[] {"setup_skill_levels_buttons_include"},
            new int[] {8},
            new int[] {R.layout.setup_skill_levels_buttons_include});
        sViewsWithIds = null;
    }
    /**
     * One shared play-button listener, created with source id 1; executeBindings attaches it on a
     * full invalidation.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * mapBindings walks the inflated hierarchy and fills a 9-entry array, indexed by the views'
     * binding tags, which the private constructor then unpacks.
     */
    public SetupStandardGameFragmentBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SetupStandardGameFragmentBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 6 must match the local field ids 0 to 5 handled in onFieldChange. The nulls
        // are views of the base binding that this landscape layout does not contain, so those
        // fields stay null here.
        super(bindingComponent, root, 6
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.view.View) bindings[1]
            , (belmevia.boardgames.checkers.androidapp.databinding.SetupGameTypesTilesIncludeBinding) bindings[7]
            , null
            , (android.widget.ImageView) bindings[3]
            , null
            , (android.widget.Button) bindings[6]
            , (android.widget.CheckBox) bindings[5]
            , null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (belmevia.boardgames.checkers.androidapp.databinding.SetupSkillLevelsButtonsIncludeBinding) bindings[8]
            , (android.widget.CheckBox) bindings[4]
            );
        // Tags were used only by mapBindings to find views, so they are cleared once the views are
        // captured.
        this.buttonsContainer.setTag(null);
        this.gameTypesTiles.setTag(null);
        // Registers the included binding as a child, so the parent's rebinds and lifecycle reach
        // it.
        setContainedBinding(this.gamesTypes);
        this.logo.setTag(null);
        this.playButton.setTag(null);
        this.rememberCheckbox.setTag(null);
        this.rootLayout.setTag(null);
        setContainedBinding(this.skillLevels);
        this.waitOpponentIngameCheckbox.setTag(null);
        // Tags the root with this binding, so a later bind or getBinding on the root returns this
        // instance.
        setRootTag(root);
        // listeners
        mCallback1 = new belmevia.boardgames.checkers.androidapp.generated.callback.OnClickListener(this, 1);
        // Forces the first full bind; without it, no listeners or initial values would ever be
        // applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits with 0x80 only. Every executeBindings mask tests 0x80,
                // so this one bit refreshes every view and also reattaches listeners.
                mDirtyFlags = 0x80L;
        }
        // The included bindings keep their own dirty state, so each must be invalidated
        // separately.
        gamesTypes.invalidateAll();
        skillLevels.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding or either included binding still has dirty bits; the own flags
     * are read under the same lock that writers use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (gamesTypes.hasPendingBindings()) {
            return true;
        }
        if (skillLevels.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns false for any id other than the ViewModel's, telling the caller this layout has no
     * such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 14 is the id of the viewModel variable
        if (14 == variableId) {
            setViewModel((belmevia.boardgames.checkers.androidapp.setup.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable belmevia.boardgames.checkers.androidapp.setup.ViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is in every ViewModel-dependent mask (0xc0, 0xc1, 0xc4, 0xc8, 0xd0). A new
            // ViewModel therefore re-reads every LiveData and re-registers its observers.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * Called when an observed object changes; localFieldId is the slot passed to
     * updateLiveDataRegistration. Returning true asks for a rebind, and each handler reacts only
     * to fieldId 0.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSavingPreferences((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeSkillLevels((belmevia.boardgames.checkers.androidapp.databinding.SetupSkillLevelsButtonsIncludeBinding) object, fieldId);
            case 2 :
                return onChangeViewModelRemember((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelWaitOpponentIngame((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelGameType((androidx.lifecycle.MutableLiveData<belmevia.boardgames.checkers.model.GameType>) object, fieldId);
            case 5 :
                return onChangeGamesTypes((belmevia.boardgames.checkers.androidapp.databinding.SetupGameTypesTilesIncludeBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0, the ViewModel's loading LiveData, sets bit 0x1, which masks 0xc1 pick up to refresh
     * the play button's enabled state.
     */
    private boolean onChangeViewModelSavingPreferences(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSavingPreferences, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2. No executeBindings mask includes 0x2, so this only marks the binding as dirty.
     */
    private boolean onChangeSkillLevels(belmevia.boardgames.checkers.androidapp.databinding.SetupSkillLevelsButtonsIncludeBinding SkillLevels, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, the ViewModel's ready LiveData, sets bit 0x4, which mask 0xc4 uses to refresh the
     * remember checkbox.
     */
    private boolean onChangeViewModelRemember(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelRemember, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, the waitInGame LiveData, sets bit 0x8, which mask 0xc8 uses to refresh the
     * wait-opponent checkbox.
     */
    private boolean onChangeViewModelWaitOpponentIngame(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelWaitOpponentIngame, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, the game type LiveData, sets bit 0x10, which mask 0xd0 uses to scroll the tiles and
     * update the play button icon.
     */
    private boolean onChangeViewModelGameType(androidx.lifecycle.MutableLiveData<belmevia.boardgames.checkers.model.GameType> ViewModelGameType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x20. Like 0x2, it appears in no executeBindings mask.
     */
    private boolean onChangeGamesTypes(belmevia.boardgames.checkers.androidapp.databinding.SetupGameTypesTilesIncludeBinding GamesTypes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases: first it reads ViewModel values for each dirty group, then it writes to
     * views. For example, if only the ready LiveData emitted, dirtyFlags is 0x4. Only the 0xc4
     * blocks run, so the remember checkbox is updated and the other views are left alone.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives during binding
        // then sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        belmevia.boardgames.checkers.androidapp.setup.ViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelSavingPreferences = null;
        boolean viewModelSafeUnboxViewModelSavingPreferencesViewModel = false;
        boolean viewModelLoading = false;
        belmevia.boardgames.checkers.androidapp.GameMode viewModelGameMode = null;
        boolean viewModelIsRemote = false;
        boolean viewModelGameModeGameModeAi = false;
        boolean viewModelGameModeNotGameModeAi = false;
        int viewModelIsRemoteViewVISIBLEViewGONE = 0;
        int viewModelGameModeGameModeAiViewVISIBLEViewGONE = 0;
        int viewModelGameModeNotGameModeAiViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelRemember = null;
        boolean viewModelSafeUnboxViewModelRememberViewModel = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelWaitInGame = null;
        boolean viewModelWaitInGameViewModel = false;
        androidx.lifecycle.LiveData<belmevia.boardgames.checkers.model.GameType> viewModelGameType = null;
        belmevia.boardgames.checkers.model.GameType viewModelGameTypeValue = null;

        // Runs for a full invalidation, a new ViewModel, or a change in the loading LiveData.
        if ((dirtyFlags & 0xc1L) != 0) {


                if (viewModel != null) {
                    // read viewModel.savingPreferences
                    ViewModelSavingPreferences = viewModel.loading;
                }
                // Re-points the slot 0 observer at the current LiveData, or detaches it when the
                // ViewModel is null, so a replaced ViewModel stops driving this view.
                updateLiveDataRegistration(0, ViewModelSavingPreferences);

                // safeUnbox turns a null Boolean into false. So with no ViewModel, or a null
                // loading value, the negation below yields true and the play button is enabled.
                if (ViewModelSavingPreferences != null) {
                    // read viewModel.savingPreferences.getValue()
                    viewModelSafeUnboxViewModelSavingPreferencesViewModel = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelSavingPreferences.getValue());
                }


                // read !viewModel.savingPreferences.getValue()
                viewModelLoading = androidx.databinding.ViewDataBinding.safeUnbox(!viewModelSafeUnboxViewModelSavingPreferencesViewModel);
        }
        // isRemote and gameMode are plain fields, not LiveData. They are read only on a full
        // invalidation or when the ViewModel is set, so a later change to them reaches no view
        // until then.
        if ((dirtyFlags & 0xc0L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isRemote
                    viewModelIsRemote = viewModel.isRemote;
                    // read viewModel.gameMode
                    viewModelGameMode = viewModel.gameMode;
                }
                // These local bits record which branch was taken. They are set only on the local
                // copy, so they never reach mDirtyFlags.
                if(viewModelIsRemote) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }


                // read viewModel.isRemote ? View.VISIBLE : View.GONE
                viewModelIsRemoteViewVISIBLEViewGONE = ((viewModelIsRemote) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // read viewModel.gameMode != GameMode.Ai
                viewModelGameModeNotGameModeAi = (viewModelGameMode) != (belmevia.boardgames.checkers.androidapp.GameMode.Ai);
                // read viewModel.gameMode == GameMode.Ai
                viewModelGameModeGameModeAi = (viewModelGameMode) == (belmevia.boardgames.checkers.androidapp.GameMode.Ai);
                // Worked case: with a null ViewModel, gameMode is null, so "not Ai" is true. The
                // logo becomes VISIBLE and the skill levels GONE; isRemote is false, so the wait
                // checkbox is GONE.
                if(viewModelGameModeNotGameModeAi) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
                if(viewModelGameModeGameModeAi) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }


                // read viewModel.gameMode != GameMode.Ai ? View.VISIBLE : View.GONE
                viewModelGameModeNotGameModeAiViewVISIBLEViewGONE = ((viewModelGameModeNotGameModeAi) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.gameMode == GameMode.Ai ? View.VISIBLE : View.GONE
                viewModelGameModeGameModeAiViewVISIBLEViewGONE = ((viewModelGameModeGameModeAi) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Bound to the ViewModel's ready LiveData; slot 2 keeps it observed.
        if ((dirtyFlags & 0xc4L) != 0) {


                if (viewModel != null) {
                    // read viewModel.remember
                    ViewModelRemember = viewModel.ready;
                }
                updateLiveDataRegistration(2, ViewModelRemember);

                if (ViewModelRemember != null) {
                    // read viewModel.remember.getValue()
                    viewModelSafeUnboxViewModelRememberViewModel = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelRemember.getValue());
                }
        }
        // Bound to the waitInGame LiveData; slot 3 keeps it observed.
        if ((dirtyFlags & 0xc8L) != 0) {


                if (viewModel != null) {
                    // read viewModel.waitInGame
                    viewModelWaitInGame = viewModel.waitInGame;
                }
                updateLiveDataRegistration(3, viewModelWaitInGame);

                if (viewModelWaitInGame != null) {
                    // read viewModel.waitInGame.getValue()
                    viewModelWaitInGameViewModel = androidx.databinding.ViewDataBinding.safeUnbox(viewModelWaitInGame.getValue());
                }
        }
        // Game type is reached through getGameType(), not a field. A null LiveData or a null value
        // leaves viewModelGameTypeValue null, and that null is still passed to the helpers below.
        if ((dirtyFlags & 0xd0L) != 0) {


                if (viewModel != null) {
                    // read viewModel.gameType
                    viewModelGameType = viewModel.getGameType();
                }
                updateLiveDataRegistration(4, viewModelGameType);


                if (viewModelGameType != null) {
                    // read viewModel.gameType.getValue()
                    viewModelGameTypeValue = viewModelGameType.getValue();
                }
        }

        // View writes begin here, in the same groups as the reads above, so each view is touched
        // only when its inputs were dirty.
        if ((dirtyFlags & 0xd0L) != 0) {

            // The cast requires the gameTypesTiles view in this landscape layout to be a
            // ScrollView; any other type throws ClassCastException here.
            belmevia.boardgames.checkers.androidapp.loading.BoardHelpers.scrollToGameTypeVertical((android.widget.ScrollView) this.gameTypesTiles, viewModelGameTypeValue);
            belmevia.boardgames.checkers.androidapp.loading.BoardHelpers.setGameTypeIcon(this.playButton, viewModelGameTypeValue);
        }
        // The ViewModel is passed down to both included bindings, so their own bindings use the
        // same instance.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.gamesTypes.setViewModel(viewModel);
            this.logo.setVisibility(viewModelGameModeNotGameModeAiViewVISIBLEViewGONE);
            this.skillLevels.setViewModel(viewModel);
            // The visibility is set on the root of the included skill-level layout, which hides or
            // shows the whole button group.
            this.skillLevels.getRoot().setVisibility(viewModelGameModeGameModeAiViewVISIBLEViewGONE);
            this.waitOpponentIngameCheckbox.setVisibility(viewModelIsRemoteViewVISIBLEViewGONE);
        }
        // One-time setup, done only on a full invalidation: the tile mode flags, the click
        // listener and the checkbox inverse listeners.
        if ((dirtyFlags & 0x80L) != 0) {

            this.gamesTypes.setForceHorizontalMode(false);
            this.gamesTypes.setExpandedInitially(false);
            this.playButton.setOnClickListener(mCallback1);
            // The null OnCheckedChangeListener leaves no user listener; the InverseBindingListener
            // alone pushes each toggle back into the ViewModel.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.rememberCheckbox, (android.widget.CompoundButton.OnCheckedChangeListener)null, rememberCheckboxandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.waitOpponentIngameCheckbox, (android.widget.CompoundButton.OnCheckedChangeListener)null, waitOpponentIngameCheckboxandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // Enabled when the loading value is false or missing, and disabled while it is true.
            this.playButton.setEnabled(viewModelLoading);
        }
        // Writing the checked state here can fire the inverse listener, which writes the same
        // value back into ready.
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rememberCheckbox, viewModelSafeUnboxViewModelRememberViewModel);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.waitOpponentIngameCheckbox, viewModelWaitInGameViewModel);
        }
        // Included bindings rebind after the parent has set their variables, so they see this
        // pass's ViewModel.
        executeBindingsOn(gamesTypes);
        executeBindingsOn(skillLevels);
    }

    /**
     * The shared play-button callback; sourceId is ignored because this binding has only one
     * callback. A click made while no ViewModel is set does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // viewModel
        belmevia.boardgames.checkers.androidapp.setup.ViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.startGame();
        }
    }
    /**
     * Included bindings need the same owner; without one their LiveData bindings would not observe
     * changes.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        gamesTypes.setLifecycleOwner(lifecycleOwner);
        skillLevels.setLifecycleOwner(lifecycleOwner);
    }
    /**
     * Runs when the remember checkbox is toggled, copying isChecked into the ViewModel's ready
     * LiveData. It does nothing if the ViewModel or ready is null.
     */
    private InverseBindingListener rememberCheckboxandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean rememberCheckboxAndroidCheckedAttrChanged = rememberCheckbox.isChecked();
            // viewModel
            belmevia.boardgames.checkers.androidapp.setup.ViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            // viewModel.remember != null
            boolean viewModelRememberJavaLangObjectNull = false;
            // viewModel.remember
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelRemember = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelRemember = viewModel.ready;
                viewModelRememberJavaLangObjectNull = (viewModelRemember) != (null);
                if (viewModelRememberJavaLangObjectNull) {


                    // setValue on MutableLiveData must run on the main thread. The resulting
                    // emission returns through slot 2 and leads to a rebind of the checkbox.
                    viewModelRemember.setValue(((java.lang.Boolean)(rememberCheckboxAndroidCheckedAttrChanged)));
                }
            }
        }
    };
    /**
     * Same as the remember listener, but it writes the wait-opponent checkbox state into
     * waitInGame.
     */
    private InverseBindingListener waitOpponentIngameCheckboxandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean waitOpponentIngameCheckboxAndroidCheckedAttrChanged = waitOpponentIngameCheckbox.isChecked();
            // viewModel
            belmevia.boardgames.checkers.androidapp.setup.ViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            // viewModel.waitInGame != null
            boolean viewModelWaitInGameJavaLangObjectNull = false;
            // viewModel.waitInGame
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelWaitInGame = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelWaitInGame = viewModel.waitInGame;
                viewModelWaitInGameJavaLangObjectNull = (viewModelWaitInGame) != (null);
                if (viewModelWaitInGameJavaLangObjectNull) {


                    // This emission comes back through slot 3, which sets bit 0x8 for the next
                    // executeBindings.
                    viewModelWaitInGame.setValue(((java.lang.Boolean)(waitOpponentIngameCheckboxAndroidCheckedAttrChanged)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.savingPreferences
        flag 1 (0x2L): skillLevels
        flag 2 (0x4L): viewModel.remember
        flag 3 (0x8L): viewModel.waitInGame
        flag 4 (0x10L): viewModel.gameType
        flag 5 (0x20L): gamesTypes
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.gameMode != GameMode.Ai ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.gameMode != GameMode.Ai ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.isRemote ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.isRemote ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): viewModel.gameMode == GameMode.Ai ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): viewModel.gameMode == GameMode.Ai ? View.VISIBLE : View.GONE
    flag mapping end*/
}
