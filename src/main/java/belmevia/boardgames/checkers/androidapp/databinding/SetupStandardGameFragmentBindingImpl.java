/*
 * Drives the standard game setup screen from a setup view model. executeBindings reads the model's
 * LiveData and plain fields, then sets the play button's state and icon, both checkboxes, the
 * visibilities and the tiles' scroll. It then hands the model to the two included bindings and
 * runs their passes. Edits flow back through inverse listeners on the checkboxes, which write into
 * the model's LiveData, and through the play button, which calls startGame. Observed values set
 * dirty bits by local field id, and each pass takes and clears the bits under the object's lock.
 */
package belmevia.boardgames.checkers.androidapp.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import java.util.Map;

import belmevia.boardgames.checkers.androidapp.GameMode;
import belmevia.boardgames.checkers.androidapp.generated.callback.OnClickListener;
import belmevia.boardgames.checkers.androidapp.loading.BoardHelpers;
import belmevia.boardgames.checkers.model.GameType;

public class SetupStandardGameFragmentBindingImpl extends SetupStandardGameFragmentBinding implements belmevia.boardgames.checkers.androidapp.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are eleven binding slots. The tiles layout included inside slot 1 fills slot 6,
        // and the skill level buttons included inside slot 2 fill slot 7. The three guidelines are
        // found by id into slots 8 to 10. Slots 0 to 5 hold the root, the tiles view, the buttons
        // container, the two checkboxes and the play button, as the constructor casts them.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"setup_game_types_tiles_include"},
            new int[] {6},
            new int[] {belmevia.boardgames.checkers.androidapp.R.layout.setup_game_types_tiles_include});
        sIncludes.setIncludes(2, 
            new String[] {"setup_skill_levels_buttons_include"},
            new int[] {7},
            new int[] {belmevia.boardgames.checkers.androidapp.R.layout.setup_skill_levels_buttons_include});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(belmevia.boardgames.checkers.androidapp.R.id.left_guideline, 8);
        sViewsWithIds.put(belmevia.boardgames.checkers.androidapp.R.id.right_guideline, 9);
        sViewsWithIds.put(belmevia.boardgames.checkers.androidapp.R.id.middle_guideline, 10);
    }
    /**
     * The play button's click listener is built with source id 1 and attached only on a full
     * rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener rememberCheckboxandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // When the user toggles the remember checkbox, the new state is written into
        // viewModel.ready. Nothing is written if the model or that LiveData is null. The write
        // reaches the observer on local field 2, so the next pass pushes the same value back to
        // the checkbox.
        @Override
        public void onChange() {
            // viewModel.remember.setValue(rememberCheckbox.isChecked())
            boolean newVal = rememberCheckbox.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            belmevia.boardgames.checkers.androidapp.setup.ViewModel viewModel = mViewModel;
            // viewModel.remember != null
            boolean viewModelRememberJavaLangObjectNull = false;
            // viewModel.remember
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelRemember = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelRemember = viewModel.ready;

                viewModelRememberJavaLangObjectNull = (viewModelRemember) != (null);
                if (viewModelRememberJavaLangObjectNull) {

                    viewModelRemember.setValue(((boolean) (newVal)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener waitOpponentIngameCheckboxandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // When the user toggles the wait checkbox, the new state is written into
        // viewModel.waitInGame, the LiveData observed as local field 4. Nothing is written if
        // either is null.
        @Override
        public void onChange() {
            // viewModel.waitOpponentIngame.setValue(waitOpponentIngameCheckbox.isChecked())
            boolean newVal = waitOpponentIngameCheckbox.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            belmevia.boardgames.checkers.androidapp.setup.ViewModel viewModel = mViewModel;
            // viewModel.waitOpponentIngame != null
            boolean viewModelWaitOpponentIngameJavaLangObjectNull = false;
            // viewModel.waitOpponentIngame
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelWaitOpponentIngame = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelWaitOpponentIngame = viewModel.waitInGame;

                viewModelWaitOpponentIngameJavaLangObjectNull = (viewModelWaitOpponentIngame) != (null);
                if (viewModelWaitOpponentIngameJavaLangObjectNull) {

                    viewModelWaitOpponentIngame.setValue(((boolean) (newVal)));
                }
            }
        }
    };
    // dirty flags: 0x1 viewModel.savingPreferences, 0x2 skillLevels, 0x4 viewModel.remember,
    // 0x8 viewModel.onlineGamesByTypeAvailabilities, 0x10 viewModel.waitOpponentIngame,
    // 0x20 viewModel.gameType, 0x40 gamesTypes, 0x80 viewModel, 0x100 full rebind
    private long mDirtyFlags = -1L;

    public SetupStandardGameFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private SetupStandardGameFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 7 covers ids 0 to 6 handled in onFieldChange. The logo is passed as
        // null rather than taken from a slot, so this binding never touches it.
        super(bindingComponent, root, 7
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.view.View) bindings[1]
            , (belmevia.boardgames.checkers.androidapp.databinding.SetupGameTypesTilesIncludeBinding) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.ImageView) null
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (android.widget.Button) bindings[5]
            , (android.widget.CheckBox) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (belmevia.boardgames.checkers.androidapp.databinding.SetupSkillLevelsButtonsIncludeBinding) bindings[7]
            , (android.widget.CheckBox) bindings[3]
            );
        this.buttonsContainer.setTag(null);
        this.gameTypesTiles.setTag(null);
        // Both included bindings become children of this one. The methods below forward
        // invalidation, pending checks, the lifecycle owner and execution to them explicitly.
        setContainedBinding(this.gamesTypes);
        this.playButton.setTag(null);
        this.rememberCheckbox.setTag(null);
        this.rootLayout.setTag(null);
        setContainedBinding(this.skillLevels);
        this.waitOpponentIngameCheckbox.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new OnClickListener(this, 1);
        // The full rebind (0x100) requested here is the only pass that attaches the click and
        // checkbox listeners and forces horizontal mode off.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is in every mask executeBindings tests, so replacing pending bits loses
                // nothing. Both includes are invalidated too, so their own next pass is full.
                mDirtyFlags = 0x100L;
        }
        gamesTypes.invalidateAll();
        skillLevels.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding or either included binding has dirty bits, checking
        // its own flags first.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 14 is the only one accepted, the same id setViewModel reports. Any other id
        // returns false.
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
            // Bit 0x80 is in every data mask. A new model therefore makes the next pass re-read
            // every LiveData and the plain isRemote and gameMode fields, and pass the model on to
            // both includes.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included bindings get the same owner, so their LiveData observers follow the same
        // lifecycle as this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        gamesTypes.setLifecycleOwner(lifecycleOwner);
        skillLevels.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id maps to dirty bit 1 shifted left by the id. 0 gives 0x1 for
        // viewModel.loading, 2 gives 0x4 for ready, 3 gives 0x8 for options, 4 gives 0x10 for
        // waitInGame and 5 gives 0x20 for getGameType's LiveData. Ids 1 (0x2) and 6 (0x40) are the
        // skill level and tiles includes. Each handler sets its bit only for property id 0.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSavingPreferences((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeSkillLevels((belmevia.boardgames.checkers.androidapp.databinding.SetupSkillLevelsButtonsIncludeBinding) object, fieldId);
            case 2 :
                return onChangeViewModelRemember((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelOnlineGamesByTypeAvailabilities((androidx.lifecycle.MutableLiveData<java.util.Map<java.lang.String, java.lang.Boolean>>) object, fieldId);
            case 4 :
                return onChangeViewModelWaitOpponentIngame((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelGameType((androidx.lifecycle.MutableLiveData<belmevia.boardgames.checkers.model.GameType>) object, fieldId);
            case 6 :
                return onChangeGamesTypes((belmevia.boardgames.checkers.androidapp.databinding.SetupGameTypesTilesIncludeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSavingPreferences(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSavingPreferences, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSkillLevels(belmevia.boardgames.checkers.androidapp.databinding.SetupSkillLevelsButtonsIncludeBinding SkillLevels, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRemember(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelRemember, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOnlineGamesByTypeAvailabilities(androidx.lifecycle.MutableLiveData<java.util.Map<java.lang.String, java.lang.Boolean>> ViewModelOnlineGamesByTypeAvailabilities, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWaitOpponentIngame(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelWaitOpponentIngame, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGameType(androidx.lifecycle.MutableLiveData<belmevia.boardgames.checkers.model.GameType> ViewModelGameType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGamesTypes(belmevia.boardgames.checkers.androidapp.databinding.SetupGameTypesTilesIncludeBinding GamesTypes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step, so a change arriving mid-pass sets new
        // bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        belmevia.boardgames.checkers.androidapp.setup.ViewModel viewModel = mViewModel;
        // viewModel.savingPreferences
        MutableLiveData<Boolean> viewModelSavingPreferences = null;
        // viewModel.remember
        MutableLiveData<Boolean> viewModelRemember = null;
        // viewModel.onlineGamesByTypeAvailabilities
        MutableLiveData<Map<String, Boolean>> viewModelOnlineGamesByTypeAvailabilities = null;
        // viewModel.waitOpponentIngame
        MutableLiveData<Boolean> viewModelWaitOpponentIngame = null;
        // viewModel.gameType
        MutableLiveData<GameType> viewModelGameType = null;
        // viewModel.isRemote
        boolean viewModelIsRemote = false;
        // viewModel.gameMode
        GameMode viewModelGameMode = null;
        boolean viewModelGameModeAi = false;
        boolean playButtonEnabled = false;
        boolean rememberChecked = false;
        boolean waitOpponentIngameChecked = false;
        boolean gamesTypesExpandedInitially = false;
        int waitOpponentIngameVisibility = 0;
        int skillLevelsVisibility = 0;
        Map<String, Boolean> viewModelOnlineGamesByTypeAvailabilitiesValue = null;
        GameType viewModelGameTypeValue = null;

        // For example, if only ready changed (0x4), then 0x1bd & 0x4 is nonzero and this block is
        // entered. Of the blocks below only the 0x184 one runs, and later only the remember
        // checkbox is updated.
        if ((dirtyFlags & 0x1bdL) != 0) {
            // The enabled state comes from viewModel.loading, observed as local field 0. safeUnbox
            // turns null into false, so a null value or missing model enables the button, while
            // true disables it.
            if ((dirtyFlags & 0x181L) != 0) {
                if (viewModel != null) {
                    // read viewModel.savingPreferences
                    viewModelSavingPreferences = viewModel.loading;
                }
                updateLiveDataRegistration(0, viewModelSavingPreferences);
                // the play button is enabled while preferences are not being saved
                playButtonEnabled = ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(viewModelSavingPreferences != null
                        ? viewModelSavingPreferences.getValue() : null)));
            }
            // isRemote and gameMode are plain fields, not observed. Changing them later updates
            // nothing until setViewModel or invalidateAll runs.
            if ((dirtyFlags & 0x180L) != 0) {
                if (viewModel != null) {
                    viewModelIsRemote = viewModel.isRemote;
                    viewModelGameMode = viewModel.gameMode;
                }
                if ((dirtyFlags & 0x180L) != 0) {
                    dirtyFlags |= viewModelIsRemote ? 0x400L : 0x200L;
                }
                // read viewModel.isRemote ? View.VISIBLE : View.GONE
                waitOpponentIngameVisibility = viewModelIsRemote ? View.VISIBLE : View.GONE;
                // With no model, gameMode is null. The tiles then start expanded, the skill levels
                // are GONE, and because isRemote stays false the wait checkbox is GONE too.
                gamesTypesExpandedInitially = viewModelGameMode != GameMode.Ai;
                viewModelGameModeAi = viewModelGameMode == GameMode.Ai;
                if ((dirtyFlags & 0x180L) != 0) {
                    dirtyFlags |= viewModelGameModeAi ? 0x1000L : 0x800L;
                }
                // read viewModel.gameMode == GameMode.Ai ? View.VISIBLE : View.GONE
                skillLevelsVisibility = viewModelGameModeAi ? View.VISIBLE : View.GONE;
            }
            // The remember checkbox reads viewModel.ready, observed as local field 2; a null value
            // unboxes to unchecked.
            if ((dirtyFlags & 0x184L) != 0) {
                if (viewModel != null) {
                    // read viewModel.remember
                    viewModelRemember = viewModel.ready;
                }
                updateLiveDataRegistration(2, viewModelRemember);
                rememberChecked = ViewDataBinding.safeUnbox(viewModelRemember != null ? viewModelRemember.getValue() : null);
            }
            // The availability map comes from viewModel.options, observed as local field 3; the
            // value may stay null.
            if ((dirtyFlags & 0x188L) != 0) {
                if (viewModel != null) {
                    // read viewModel.onlineGamesByTypeAvailabilities
                    viewModelOnlineGamesByTypeAvailabilities = viewModel.options;
                }
                updateLiveDataRegistration(3, viewModelOnlineGamesByTypeAvailabilities);
                if (viewModelOnlineGamesByTypeAvailabilities != null) {
                    viewModelOnlineGamesByTypeAvailabilitiesValue = viewModelOnlineGamesByTypeAvailabilities.getValue();
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {
                if (viewModel != null) {
                    // read viewModel.waitOpponentIngame
                    viewModelWaitOpponentIngame = viewModel.waitInGame;
                }
                updateLiveDataRegistration(4, viewModelWaitOpponentIngame);
                waitOpponentIngameChecked = ViewDataBinding.safeUnbox(viewModelWaitOpponentIngame != null ? viewModelWaitOpponentIngame.getValue() : null);
            }
            // Unlike the other reads, the game type LiveData comes from a getGameType() call. It
            // is observed as local field 5.
            if ((dirtyFlags & 0x1a0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.gameType
                    viewModelGameType = viewModel.getGameType();
                }
                updateLiveDataRegistration(5, viewModelGameType);
                if (viewModelGameType != null) {
                    viewModelGameTypeValue = viewModelGameType.getValue();
                }
            }
        }

        // The same game type value, which may be null, drives both the tiles' scroll position and
        // the play button's icon. The cast fails at run time if the view in slot 1 is not a
        // HorizontalScrollView.
        if ((dirtyFlags & 0x1a0L) != 0) {
            BoardHelpers.scrollToGameType((HorizontalScrollView) this.gameTypesTiles, viewModelGameTypeValue);
            BoardHelpers.setGameTypeIcon(this.playButton, viewModelGameTypeValue);
        }
        // The includes receive the model here but only update their own views when
        // executeBindingsOn runs them at the end of this pass.
        if ((dirtyFlags & 0x180L) != 0) {
            this.gamesTypes.setViewModel(viewModel);
            this.gamesTypes.setExpandedInitially(gamesTypesExpandedInitially);
            this.skillLevels.setViewModel(viewModel);
            this.skillLevels.getRoot().setVisibility(skillLevelsVisibility);
            this.waitOpponentIngameCheckbox.setVisibility(waitOpponentIngameVisibility);
        }
        // Listeners attach once, on the full rebind. The inverse listeners and the click stub read
        // mViewModel when fired, so a later setViewModel needs no re-attach.
        if ((dirtyFlags & 0x100L) != 0) {
            this.gamesTypes.setForceHorizontalMode(Boolean.FALSE);
            this.playButton.setOnClickListener(mCallback13);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.rememberCheckbox, null, rememberCheckboxandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.waitOpponentIngameCheckbox, null, waitOpponentIngameCheckboxandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            // The map is passed as read, including null when there is no model or no value.
            this.gamesTypes.setOnlineGamesByTypeAvailabilities(viewModelOnlineGamesByTypeAvailabilitiesValue);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            this.playButton.setEnabled(playButtonEnabled);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rememberCheckbox, rememberChecked);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.waitOpponentIngameCheckbox, waitOpponentIngameChecked);
        }
        // The included passes run last, after they received the new model and flags above, so they
        // see this pass's state in the same frame.
        executeBindingsOn(gamesTypes);
        executeBindingsOn(skillLevels);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        belmevia.boardgames.checkers.androidapp.setup.ViewModel viewModel = mViewModel;

        // The only click source is the play button. With no model set the click is ignored;
        // otherwise it starts the game.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.startGame();
        }
    }
}
