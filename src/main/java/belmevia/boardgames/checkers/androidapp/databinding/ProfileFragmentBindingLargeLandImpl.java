/*
 * Binds a profile screen layout, which includes three game-summary sub-bindings, to a profile
 * ViewModel whose properties are LiveData values. The constructor locates the views with
 * mapBindings and hands them to ProfileFragmentBinding. setViewModel, invalidateAll and LiveData
 * callbacks routed through onFieldChange each set bits in mDirtyFlags and request a rebind.
 * executeBindings later consumes those bits, reads only the affected LiveData values, and pushes
 * them to the views and the included bindings. Visibility of the sign-in area, signed-in content,
 * avatar and progress indicators comes from loading, playStoreDataLoading, signedIn and avatar,
 * and a later operand is read only when the earlier ones leave the result open. Every method that
 * reads or writes mDirtyFlags does so inside synchronized(this).
 */
package belmevia.boardgames.checkers.androidapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import belmevia.boardgames.checkers.androidapp.R;

/**
 * Concrete binding for one layout of the profile fragment: it fills the view fields passed to
 * ProfileFragmentBinding and runs the observe, mark-dirty and rebind cycle for them.
 */
public class ProfileFragmentBindingLargeLandImpl extends ProfileFragmentBinding  {

    /**
     * Describes the included layouts, so that mapBindings creates a child binding for each of them
     * instead of storing a plain view.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view IDs to binding-array slots for views that have an ID but no binding expression;
     * mapBindings finds these by ID rather than by binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 22 is the total slot count of the array mapBindings fills: slots 0 to 16 hold tagged
        // views and includes, and slots 17 to 21 hold the ID-only views below. The same count must
        // be passed to mapBindings in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        // All three includes sit inside the view at slot 1, which is later cast to
        // ConstraintLayout. They use the same summary layout and land in slots 14, 15 and 16, each
        // becoming a ProfileGamesByModeSummaryIncludeBinding.
        sIncludes.setIncludes(1, 
            new String[] {"profile_games_by_mode_summary_include", "profile_games_by_mode_summary_include", "profile_games_by_mode_summary_include"},
            new int[] {14, 15, 16},
            new int[] {R.layout.profile_games_by_mode_summary_include,
                R.layout.profile_games_by_mode_summary_include,
                R.layout.profile_games_by_mode_summary_include});
        // Slots 17 to 21 hold two barriers, a divider and two guidelines. No expression targets
        // them, so they are only handed to the base constructor and never updated by
        // executeBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sign_in_data_barrier, 17);
        sViewsWithIds.put(R.id.main_divider, 18);
        sViewsWithIds.put(R.id.games_summaries_barrier, 19);
        sViewsWithIds.put(R.id.loading_start_guideline, 20);
        sViewsWithIds.put(R.id.loading_end_guideline, 21);
    }

    /**
     * Entry point after inflation: mapBindings walks root, fills a 22-slot array from the binding
     * tags and from sViewsWithIds, and creates the child bindings described by sIncludes, before
     * the private constructor takes over.
     */
    public ProfileFragmentBindingLargeLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array is built before this object exists, so the private constructor can pass the
        // cast views straight to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type for the base class, then strips the binding tags, adopts
     * the child bindings, tags the root and schedules the first bind, in that order.
     */
    private ProfileFragmentBindingLargeLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 19 is the number of local observable fields this binding tracks, namely the ids 0 to 18
        // dispatched in onFieldChange. Two arguments are null, so no view from the array is given
        // for those slots.
        super(bindingComponent, root, 19
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            , (belmevia.boardgames.checkers.androidapp.databinding.ProfileGamesByModeSummaryIncludeBinding) bindings[16]
            , null
            , null
            , (androidx.constraintlayout.widget.Barrier) bindings[19]
            , (android.view.View) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (android.view.View) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (belmevia.boardgames.checkers.androidapp.databinding.ProfileGamesByModeSummaryIncludeBinding) bindings[15]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[13]
            , (belmevia.boardgames.checkers.androidapp.databinding.ProfileGamesByModeSummaryIncludeBinding) bindings[14]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.Button) bindings[5]
            , (androidx.constraintlayout.widget.Barrier) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.Button) bindings[9]
            );
        // Clearing the tag removes the marker mapBindings used to locate this view once the view
        // is stored in its field.
        this.additionalDivider1.setTag(null);
        this.additionalDivider2.setTag(null);
        // Registers the included binding as a child of this one; the private-online and
        // public-online summaries get the same call below.
        setContainedBinding(this.aiGamesSummary);
        this.headerDivider.setTag(null);
        this.mainLayout.setTag(null);
        this.onlineRankingMessage.setTag(null);
        this.playerAvatar.setTag(null);
        this.playerName.setTag(null);
        setContainedBinding(this.privateOnlineGamesSummary);
        this.progressBar.setTag(null);
        setContainedBinding(this.publicOnlineGamesSummary);
        this.rootLayout.setTag(null);
        this.signInButton.setTag(null);
        this.signInMessage.setTag(null);
        this.signInProgressBar.setTag(null);
        this.unlockedAchievementsMessage.setTag(null);
        this.viewAchievementsButton.setTag(null);
        // Associates root with this binding so the binding can be found again from the view.
        setRootTag(root);
        // Sets the full-invalidate bit and requests a rebind, so the first executeBindings pass
        // fills every view, including the constant summary titles.
        invalidateAll();
    }

    /**
     * Marks everything stale. Flag 20 (0x100000) is part of every mask in executeBindings that
     * tests flags 0 to 20, so the next pass re-reads every LiveData and sets every view; the
     * children are invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because flag 20 already covers every other bit. The
                // first call, from the constructor, also replaces the all-ones starting value of
                // mDirtyFlags.
                mDirtyFlags = 0x100000L;
        }
        // Each included binding is invalidated too, so its own views are rebound when
        // executeBindingsOn runs it at the end of the next pass.
        publicOnlineGamesSummary.invalidateAll();
        privateOnlineGamesSummary.invalidateAll();
        aiGamesSummary.invalidateAll();
        // Only schedules a pass; no view changes until executeBindings runs.
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit, including bits set only by a child
     * change, or if any child still has pending bindings. The own check runs under the lock, and
     * the child checks run outside it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (publicOnlineGamesSummary.hasPendingBindings()) {
            return true;
        }
        if (privateOnlineGamesSummary.hasPendingBindings()) {
            return true;
        }
        if (aiGamesSummary.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Variable id 14 is the only id accepted. Any other id returns false, which tells the caller
     * the variable does not belong to this layout. A value of the wrong type fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 14 here uses the variable numbering, not the local field ids of onFieldChange, where
        // 14 means latestAiGame.
        if (14 == variableId) {
            setViewModel((belmevia.boardgames.checkers.androidapp.profile.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replacing the view model does not unregister the old LiveData here. Flag 19 (0x80000)
     * reaches every read block in executeBindings, either directly or through the branch bits, so
     * the next pass re-fetches each LiveData and updateLiveDataRegistration moves each observer. A
     * null view model leaves every LiveData local null, which drops all registrations and binds
     * null or false values.
     */
    @Override
    public void setViewModel(@Nullable belmevia.boardgames.checkers.androidapp.profile.ViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORs rather than assigns, so bits already pending from LiveData changes are kept for
            // the same pass.
            mDirtyFlags |= 0x80000L;
        }
        // Notifies observers of this binding that variable 14 changed, using the same id numbering
        // as setVariable.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * LiveData is observed only while a lifecycle owner is set, so the owner is forwarded to every
     * child. Without it, LiveData changes would trigger no rebinds here or in the summaries.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        publicOnlineGamesSummary.setLifecycleOwner(lifecycleOwner);
        privateOnlineGamesSummary.setLifecycleOwner(lifecycleOwner);
        aiGamesSummary.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observed object changes. Ids 0, 5 and 8 are the three included bindings, and
     * the other ids are the LiveData values registered in executeBindings. Each handler sets bit 1
     * << localFieldId; for example, unlockedAchievements arrives as id 10 and sets 0x400.
     * Returning true makes the base class schedule a rebind, and an unknown id returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePrivateOnlineGamesSummary((belmevia.boardgames.checkers.androidapp.databinding.ProfileGamesByModeSummaryIncludeBinding) object, fieldId);
            case 1 :
                return onChangeViewModelPublicOnlineGamesCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelLatestPrivateOnlineGame((androidx.lifecycle.MutableLiveData<belmevia.boardgames.checkers.androidapp.profile.GameSummary>) object, fieldId);
            case 3 :
                return onChangeViewModelTotalAchievements((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelPlayStoreDataLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeAiGamesSummary((belmevia.boardgames.checkers.androidapp.databinding.ProfileGamesByModeSummaryIncludeBinding) object, fieldId);
            case 6 :
                return onChangeViewModelWonPrivateOnlineGamesCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelWonPublicOnlineGamesCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangePublicOnlineGamesSummary((belmevia.boardgames.checkers.androidapp.databinding.ProfileGamesByModeSummaryIncludeBinding) object, fieldId);
            case 9 :
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelUnlockedAchievements((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 11 :
                return onChangeViewModelWonAiGamesCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 12 :
                return onChangeViewModelLatestPublicOnlineGame((androidx.lifecycle.MutableLiveData<belmevia.boardgames.checkers.androidapp.profile.GameSummary>) object, fieldId);
            case 13 :
                return onChangeViewModelSignedIn((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangeViewModelLatestAiGame((androidx.lifecycle.MutableLiveData<belmevia.boardgames.checkers.androidapp.profile.GameSummary>) object, fieldId);
            case 15 :
                return onChangeViewModelAiGamesCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 16 :
                return onChangeViewModelPrivateOnlineGamesCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 17 :
                return onChangeViewModelAvatar((androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 18 :
                return onChangeViewModelName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePrivateOnlineGamesSummary(belmevia.boardgames.checkers.androidapp.databinding.ProfileGamesByModeSummaryIncludeBinding PrivateOnlineGamesSummary, int fieldId) {
        // Only fieldId 0, a whole-object change, marks the bit; a change reported for one named
        // property of the child is ignored. No update mask in executeBindings contains 0x1, so
        // this bit only makes hasPendingBindings true and forces a pass that ends with
        // executeBindingsOn for the child.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPublicOnlineGamesCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelPublicOnlineGamesCount, int fieldId) {
        // LiveData observers report with fieldId 0, so every value change of
        // publicOnlineGamesCount takes this branch and sets 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLatestPrivateOnlineGame(androidx.lifecycle.MutableLiveData<belmevia.boardgames.checkers.androidapp.profile.GameSummary> ViewModelLatestPrivateOnlineGame, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotalAchievements(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelTotalAchievements, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * playStoreDataLoading (0x10) is part of the masks for both sign-in visibilities and the
     * sign-in progress bar. Its value is read only when loading is false.
     */
    private boolean onChangeViewModelPlayStoreDataLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPlayStoreDataLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * As with the other two child handlers, 0x20 is part of no update mask, so it only forces a
     * pass that rebinds the AI summary's own pending changes.
     */
    private boolean onChangeAiGamesSummary(belmevia.boardgames.checkers.androidapp.databinding.ProfileGamesByModeSummaryIncludeBinding AiGamesSummary, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWonPrivateOnlineGamesCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelWonPrivateOnlineGamesCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWonPublicOnlineGamesCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelWonPublicOnlineGamesCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x100 for the public-online summary behaves like 0x1 and 0x20: it schedules a pass but
     * selects no view update in this binding.
     */
    private boolean onChangePublicOnlineGamesSummary(belmevia.boardgames.checkers.androidapp.databinding.ProfileGamesByModeSummaryIncludeBinding PublicOnlineGamesSummary, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * loading (0x200) feeds the most outputs. The loading progress bar, the dividers, player name
     * and summary roots, the avatar visibility, the sign-in progress bar and both sign-in
     * visibilities all recompute when it changes.
     */
    private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * unlockedAchievements (0x400) and totalAchievements (0x8) share one read block and one text
     * update, because a single message formats both.
     */
    private boolean onChangeViewModelUnlockedAchievements(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelUnlockedAchievements, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWonAiGamesCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelWonAiGamesCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLatestPublicOnlineGame(androidx.lifecycle.MutableLiveData<belmevia.boardgames.checkers.androidapp.profile.GameSummary> ViewModelLatestPublicOnlineGame, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * signedIn (0x2000) drives both sign-in visibilities and the avatar grayscale flag.
     */
    private boolean onChangeViewModelSignedIn(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSignedIn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLatestAiGame(androidx.lifecycle.MutableLiveData<belmevia.boardgames.checkers.androidapp.profile.GameSummary> ViewModelLatestAiGame, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAiGamesCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelAiGamesCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPrivateOnlineGamesCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelPrivateOnlineGamesCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * avatar (0x20000) updates the avatar image and, through a separate null check, its
     * visibility.
     */
    private boolean onChangeViewModelAvatar(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> ViewModelAvatar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one bind pass. It takes and clears the pending flags, reads the LiveData values those
     * flags name, derives the combined visibilities, applies only the updates whose masks match,
     * and then runs the children's pending bindings. A mask ORs a property's bit with 0x80000
     * (view model replaced) and 0x100000 (full invalidate); for example, 0x180002 fires on a new
     * view model, on a full invalidate, or on a publicOnlineGamesCount change.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change that arrives during this pass sets
            // fresh bits in mDirtyFlags and is handled by the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass uses one view model, even if setViewModel
        // replaces the field during the pass.
        belmevia.boardgames.checkers.androidapp.profile.ViewModel viewModel = mViewModel;
        // Each value starts as null, false or 0. Views receive those defaults when the view model,
        // a LiveData or its value is null.
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelPublicOnlineGamesCount = null;
        java.lang.Integer viewModelPublicOnlineGamesCountGetValue = null;
        androidx.lifecycle.MutableLiveData<belmevia.boardgames.checkers.androidapp.profile.GameSummary> viewModelLatestPrivateOnlineGame = null;
        belmevia.boardgames.checkers.androidapp.profile.GameSummary viewModelLatestPrivateOnlineGameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelTotalAchievements = null;
        java.lang.Integer vModelTotalAchievementsGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelUnlockedAchievements = null;
        java.lang.Integer viewModelUnlockedAchievementsGetValue = null;
        java.lang.String viewModelUnlockedAchievementsMessageJavaLangStringViewGetContextGetStringR1111641126VModelUnlockedAchievementsGetValueViewModelTotalAchievementsGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelWonPrivateOnlineGamesCount = null;
        java.lang.Integer viewModelWonPrivateOnlineGamesCountGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelWonPublicOnlineGamesCount = null;
        java.lang.Integer viewModelWonPublicOnlineGamesCountGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoading = null;
        java.lang.Boolean viewModelLoadingGetValue = null;
        boolean viewModelLoadingGetValueBoolean = false;
        int viewModelLoadingGetValueViewVISIBLEViewGONE = 0;
        int viewModelLoadingGetValueViewGONEViewVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelWonAiGamesCount = null;
        java.lang.Integer viewModelWonAiGamesCountGetValue = null;
        androidx.lifecycle.MutableLiveData<belmevia.boardgames.checkers.androidapp.profile.GameSummary> viewModelLatestPublicOnlineGame = null;
        belmevia.boardgames.checkers.androidapp.profile.GameSummary viewModelLatestPublicOnlineGameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelSignedIn = null;
        java.lang.Boolean viewModelSignedInGetValue = null;
        boolean viewModelSignedInGetValueBoolean = false;
        boolean viewModelSignedInGetValueNot = false;
        boolean viewModelSignedInGetValueNotBoolean = false;
        androidx.lifecycle.MutableLiveData<belmevia.boardgames.checkers.androidapp.profile.GameSummary> viewModelLatestAiGame = null;
        belmevia.boardgames.checkers.androidapp.profile.GameSummary viewModelLatestAiGameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelAiGamesCount = null;
        java.lang.Integer viewModelAiGamesCountGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelPrivateOnlineGamesCount = null;
        java.lang.Integer viewModelPrivateOnlineGamesCountGetValue = null;
        androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> viewModelAvatar = null;
        android.graphics.drawable.Drawable viewModelAvatarGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelName = null;
        java.lang.String viewModelNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelPlayStoreDataLoading = null;
        java.lang.Boolean viewModelPlayStoreDataLoadingGetValue = null;
        boolean viewModelPlayStoreDataLoadingGetValueBoolean = false;
        boolean viewModelPlayStoreDataLoadingGetValueNot = false;
        android.graphics.drawable.Drawable vModelAvatarViewModelDrawable = null;
        boolean viewModelAvatarGetValueViewModelNull = false;
        boolean viewModelLoadingOrPlayStoreDataLoading = false;
        boolean viewModelLoadingOrAvatarNull = false;
        int playerAvatarVisibility = 0;
        boolean viewModelLoadingOrNotPlayStoreDataLoading = false;
        int signInProgressBarVisibility = 0;
        boolean viewModelBusyOrSignedIn = false;
        boolean viewModelBusyOrNotSignedIn = false;
        int signInVisibility = 0;
        int signedInContentVisibility = 0;

        // Skips every view-model read when only the children's bits are dirty: 0x1ffede is bits 1
        // to 20 without bits 5 and 8.
        if ((dirtyFlags & 0x1ffedeL) != 0) {


            // Each block below fetches one LiveData from the view model, registers it under its
            // local field id, and reads its current value. A null view model or a null LiveData
            // leaves the value null.
            if ((dirtyFlags & 0x180002L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.publicOnlineGamesCount
                        viewModelPublicOnlineGamesCount = viewModel.getPublicOnlineGamesCount();
                    }
                    // Registering the LiveData just fetched moves the observer when the view model
                    // or its LiveData instance has changed, and passing null removes the observer
                    // for id 1.
                    updateLiveDataRegistration(1, viewModelPublicOnlineGamesCount);


                    if (viewModelPublicOnlineGamesCount != null) {
                        // read ViewModel.publicOnlineGamesCount.getValue()
                        viewModelPublicOnlineGamesCountGetValue = viewModelPublicOnlineGamesCount.getValue();
                    }
            }
            if ((dirtyFlags & 0x180004L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.latestPrivateOnlineGame
                        viewModelLatestPrivateOnlineGame = viewModel.getLatestPrivateOnlineGame();
                    }
                    updateLiveDataRegistration(2, viewModelLatestPrivateOnlineGame);


                    if (viewModelLatestPrivateOnlineGame != null) {
                        // read ViewModel.latestPrivateOnlineGame.getValue()
                        viewModelLatestPrivateOnlineGameGetValue = viewModelLatestPrivateOnlineGame.getValue();
                    }
            }
            // Either achievement change (0x400 or 0x8) re-reads both values and rebuilds the whole
            // string.
            if ((dirtyFlags & 0x180408L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.totalAchievements
                        viewModelTotalAchievements = viewModel.getTotalAchievements();
                        // read ViewModel.unlockedAchievements
                        viewModelUnlockedAchievements = viewModel.getUnlockedAchievements();
                    }
                    updateLiveDataRegistration(3, viewModelTotalAchievements);
                    updateLiveDataRegistration(10, viewModelUnlockedAchievements);


                    if (viewModelTotalAchievements != null) {
                        // read ViewModel.totalAchievements.getValue()
                        vModelTotalAchievementsGetValue = viewModelTotalAchievements.getValue();
                    }
                    // The message is formatted from unlockedAchievementsMessage's resources with
                    // the unlocked count as first argument and the total as second. Either
                    // argument may be null when its LiveData or the view model is null.
                    if (viewModelUnlockedAchievements != null) {
                        // read ViewModel.unlockedAchievements.getValue()
                        viewModelUnlockedAchievementsGetValue = viewModelUnlockedAchievements.getValue();
                    }


                        // read @string/profile_unlocked_achievements_message
                        viewModelUnlockedAchievementsMessageJavaLangStringViewGetContextGetStringR1111641126VModelUnlockedAchievementsGetValueViewModelTotalAchievementsGetValue = unlockedAchievementsMessage.getResources().getString(R.string.profile_unlocked_achievements_message, viewModelUnlockedAchievementsGetValue, vModelTotalAchievementsGetValue);
            }
            if ((dirtyFlags & 0x180040L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.wonPrivateOnlineGamesCount
                        viewModelWonPrivateOnlineGamesCount = viewModel.getWonPrivateOnlineGamesCount();
                    }
                    updateLiveDataRegistration(6, viewModelWonPrivateOnlineGamesCount);


                    if (viewModelWonPrivateOnlineGamesCount != null) {
                        // read ViewModel.wonPrivateOnlineGamesCount.getValue()
                        viewModelWonPrivateOnlineGamesCountGetValue = viewModelWonPrivateOnlineGamesCount.getValue();
                    }
            }
            if ((dirtyFlags & 0x180080L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.wonPublicOnlineGamesCount
                        viewModelWonPublicOnlineGamesCount = viewModel.getWonPublicOnlineGamesCount();
                    }
                    updateLiveDataRegistration(7, viewModelWonPublicOnlineGamesCount);


                    if (viewModelWonPublicOnlineGamesCount != null) {
                        // read ViewModel.wonPublicOnlineGamesCount.getValue()
                        viewModelWonPublicOnlineGamesCountGetValue = viewModelWonPublicOnlineGamesCount.getValue();
                    }
            }
            // loading is read for its own bit and also when playStoreDataLoading (0x10), signedIn
            // (0x2000) or avatar (0x20000) changes. Each combined visibility starts with loading ?
            // true : …, so it needs loading's value.
            if ((dirtyFlags & 0x1a2210L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    updateLiveDataRegistration(9, viewModelLoading);


                    if (viewModelLoading != null) {
                        // read ViewModel.loading.getValue()
                        viewModelLoadingGetValue = viewModelLoading.getValue();
                    }


                    // safeUnbox turns a null Boolean into false, so an unset loading value counts
                    // as not loading.
                    viewModelLoadingGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
                // These branches record, as bits above bit 20, which side of each loading ternary
                // applies. The bits live only in the local dirtyFlags, and later steps test some
                // of them so that a second operand is read only when loading is false.
                if((dirtyFlags & 0x182210L) != 0) {
                    if(viewModelLoadingGetValueBoolean) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            // With loading false, loadingOrPlayStoreDataLoading needs the
                            // playStoreDataLoading value; 0x2000000 asks for that read further
                            // down.
                            dirtyFlags |= 0x2000000L;
                    }
                }
                if((dirtyFlags & 0x180200L) != 0) {
                    if(viewModelLoadingGetValueBoolean) {
                            dirtyFlags |= 0x40000000L;
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                            dirtyFlags |= 0x200000000L;
                    }
                }
                if((dirtyFlags & 0x1a0200L) != 0) {
                    if(viewModelLoadingGetValueBoolean) {
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            // With loading false, 0x800000000 asks for the avatar null check. When
                            // loading is true the avatar is hidden anyway, and the avatar value is
                            // not read for visibility.
                            dirtyFlags |= 0x800000000L;
                    }
                }
                if((dirtyFlags & 0x180210L) != 0) {
                    if(viewModelLoadingGetValueBoolean) {
                            dirtyFlags |= 0x10000000000L;
                    }
                    else {
                            // 0x8000000000 asks for playStoreDataLoading and its negation, which
                            // the sign-in progress bar needs.
                            dirtyFlags |= 0x8000000000L;
                    }
                }

                // The two loading visibilities are exact opposites. With loading true, the loading
                // progress bar is VISIBLE and the dividers, name and summary roots are GONE; with
                // loading false, it is the other way round.
                if((dirtyFlags & 0x180200L) != 0) {
                    // read ViewModel.loading.getValue() ? View.VISIBLE : View.GONE
                    viewModelLoadingGetValueViewVISIBLEViewGONE = (viewModelLoadingGetValueBoolean) ? (View.VISIBLE) : (View.GONE);
                    // read ViewModel.loading.getValue() ? View.GONE : View.VISIBLE
                    viewModelLoadingGetValueViewGONEViewVISIBLE = (viewModelLoadingGetValueBoolean) ? (View.GONE) : (View.VISIBLE);
                }
            }
            if ((dirtyFlags & 0x180800L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.wonAiGamesCount
                        viewModelWonAiGamesCount = viewModel.getWonAiGamesCount();
                    }
                    updateLiveDataRegistration(11, viewModelWonAiGamesCount);


                    if (viewModelWonAiGamesCount != null) {
                        // read ViewModel.wonAiGamesCount.getValue()
                        viewModelWonAiGamesCountGetValue = viewModelWonAiGamesCount.getValue();
                    }
            }
            if ((dirtyFlags & 0x181000L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.latestPublicOnlineGame
                        viewModelLatestPublicOnlineGame = viewModel.getLatestPublicOnlineGame();
                    }
                    updateLiveDataRegistration(12, viewModelLatestPublicOnlineGame);


                    if (viewModelLatestPublicOnlineGame != null) {
                        // read ViewModel.latestPublicOnlineGame.getValue()
                        viewModelLatestPublicOnlineGameGetValue = viewModelLatestPublicOnlineGame.getValue();
                    }
            }
            // signedIn is read here when its own bit, the view model or a full invalidate is set.
            // It may be read again below when only loading or playStoreDataLoading changed and
            // neither is true.
            if ((dirtyFlags & 0x182000L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.signedIn
                        viewModelSignedIn = viewModel.getSignedIn();
                    }
                    updateLiveDataRegistration(13, viewModelSignedIn);


                    if (viewModelSignedIn != null) {
                        // read ViewModel.signedIn.getValue()
                        viewModelSignedInGetValue = viewModelSignedIn.getValue();
                    }


                    // A null signedIn value unboxes to false, so the not-signed-in value becomes
                    // true and the avatar is grayscaled.
                    viewModelSignedInGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSignedInGetValue);

                    // read !ViewModel.signedIn.getValue()
                    viewModelSignedInGetValueNot = !viewModelSignedInGetValueBoolean;


                    viewModelSignedInGetValueNotBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSignedInGetValueNot);
            }
            if ((dirtyFlags & 0x184000L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.latestAiGame
                        viewModelLatestAiGame = viewModel.getLatestAiGame();
                    }
                    updateLiveDataRegistration(14, viewModelLatestAiGame);


                    if (viewModelLatestAiGame != null) {
                        // read ViewModel.latestAiGame.getValue()
                        viewModelLatestAiGameGetValue = viewModelLatestAiGame.getValue();
                    }
            }
            if ((dirtyFlags & 0x188000L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.aiGamesCount
                        viewModelAiGamesCount = viewModel.getAiGamesCount();
                    }
                    updateLiveDataRegistration(15, viewModelAiGamesCount);


                    if (viewModelAiGamesCount != null) {
                        // read ViewModel.aiGamesCount.getValue()
                        viewModelAiGamesCountGetValue = viewModelAiGamesCount.getValue();
                    }
            }
            if ((dirtyFlags & 0x190000L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.privateOnlineGamesCount
                        viewModelPrivateOnlineGamesCount = viewModel.getPrivateOnlineGamesCount();
                    }
                    updateLiveDataRegistration(16, viewModelPrivateOnlineGamesCount);


                    if (viewModelPrivateOnlineGamesCount != null) {
                        // read ViewModel.privateOnlineGamesCount.getValue()
                        viewModelPrivateOnlineGamesCountGetValue = viewModelPrivateOnlineGamesCount.getValue();
                    }
            }
            // This avatar read supplies the image only; a separate read below feeds the null test
            // for visibility.
            if ((dirtyFlags & 0x1a0000L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.avatar
                        viewModelAvatar = viewModel.getAvatar();
                    }
                    updateLiveDataRegistration(17, viewModelAvatar);


                    if (viewModelAvatar != null) {
                        // read ViewModel.avatar.getValue()
                        viewModelAvatarGetValue = viewModelAvatar.getValue();
                    }
            }
            // The player name text follows only name (0x40000) and the two global bits; loading
            // controls its visibility.
            if ((dirtyFlags & 0x1c0000L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.name
                        viewModelName = viewModel.getName();
                    }
                    updateLiveDataRegistration(18, viewModelName);


                    if (viewModelName != null) {
                        // read ViewModel.name.getValue()
                        viewModelNameGetValue = viewModelName.getValue();
                    }
            }
        }

        // Reads playStoreDataLoading only when a loading branch bit asked for it. For example, a
        // signedIn change with loading false sets 0x2000000, so the value is read. With loading
        // true the read is skipped, and the value stays false, which no ternary then uses.
        if ((dirtyFlags & 0x8002000000L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.playStoreDataLoading
                    viewModelPlayStoreDataLoading = viewModel.getPlayStoreDataLoading();
                }
                updateLiveDataRegistration(4, viewModelPlayStoreDataLoading);


                if (viewModelPlayStoreDataLoading != null) {
                    // read ViewModel.playStoreDataLoading.getValue()
                    viewModelPlayStoreDataLoadingGetValue = viewModelPlayStoreDataLoading.getValue();
                }


                viewModelPlayStoreDataLoadingGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPlayStoreDataLoadingGetValue);
            // The negation is computed only when the sign-in progress bar branch requested it.
            if((dirtyFlags & 0x8000000000L) != 0) {

                // read !ViewModel.playStoreDataLoading.getValue()
                viewModelPlayStoreDataLoadingGetValueNot = !viewModelPlayStoreDataLoadingGetValueBoolean;
            }
        }

        // The avatar is re-read here only for the null test, into a separate local, and is
        // registered again under the same id 17.
        if ((dirtyFlags & 0x800000000L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.avatar
                    viewModelAvatar = viewModel.getAvatar();
                }
                updateLiveDataRegistration(17, viewModelAvatar);


                if (viewModelAvatar != null) {
                    // read ViewModel.avatar.getValue()
                    vModelAvatarViewModelDrawable = viewModelAvatar.getValue();
                }


                // True when the view model, the LiveData or its value is null; with loading false,
                // this alone hides the avatar.
                viewModelAvatarGetValueViewModelNull = (vModelAvatarViewModelDrawable) == (null);
        }
        // Busy means loading or playStoreDataLoading is true. With loading true the second value
        // is not consulted, which matches the skipped read above.
        if((dirtyFlags & 0x182210L) != 0) {

                // read ViewModel.loading.getValue() ? true : ViewModel.playStoreDataLoading.getValue()
                viewModelLoadingOrPlayStoreDataLoading = (viewModelLoadingGetValueBoolean) ? (true) : (viewModelPlayStoreDataLoadingGetValueBoolean);
            // When not busy, 0x8000000 and 0x80000000 ask for signedIn and its negation below.
            if((dirtyFlags & 0x182210L) != 0) {
                if(viewModelLoadingOrPlayStoreDataLoading) {
                        dirtyFlags |= 0x10000000L;
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                        dirtyFlags |= 0x80000000L;
                }
            }
        }
        // Avatar visibility is GONE while loading or when there is no drawable, and VISIBLE
        // otherwise.
        if((dirtyFlags & 0x1a0200L) != 0) {

                // read ViewModel.loading.getValue() ? true : ViewModel.avatar.getValue() == null
                viewModelLoadingOrAvatarNull = (viewModelLoadingGetValueBoolean) ? (true) : (viewModelAvatarGetValueViewModelNull);
            if((dirtyFlags & 0x1a0200L) != 0) {
                if(viewModelLoadingOrAvatarNull) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }


                // Example: loading false with a null avatar value gives true, so the avatar is
                // GONE; loading false with a drawable present gives VISIBLE.
                playerAvatarVisibility = (viewModelLoadingOrAvatarNull) ? (View.GONE) : (View.VISIBLE);
        }
        // The sign-in progress bar is VISIBLE only when loading is false and playStoreDataLoading
        // is true; a true loading value hides it.
        if((dirtyFlags & 0x180210L) != 0) {

                // read ViewModel.loading.getValue() ? true : !ViewModel.playStoreDataLoading.getValue()
                viewModelLoadingOrNotPlayStoreDataLoading = (viewModelLoadingGetValueBoolean) ? (true) : (viewModelPlayStoreDataLoadingGetValueNot);
            if((dirtyFlags & 0x180210L) != 0) {
                if(viewModelLoadingOrNotPlayStoreDataLoading) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }


                signInProgressBarVisibility = (viewModelLoadingOrNotPlayStoreDataLoading) ? (View.GONE) : (View.VISIBLE);
        }
        // Second read of signedIn, requested only when neither loading value is true. It makes
        // sure the signed-in value is fresh even when signedIn's own bit was not dirty.
        if ((dirtyFlags & 0x88000000L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.signedIn
                    viewModelSignedIn = viewModel.getSignedIn();
                }
                updateLiveDataRegistration(13, viewModelSignedIn);


                if (viewModelSignedIn != null) {
                    // read ViewModel.signedIn.getValue()
                    viewModelSignedInGetValue = viewModelSignedIn.getValue();
                }


                viewModelSignedInGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSignedInGetValue);
            // The negation is needed only for signedInContentVisibility, whose branch bit
            // 0x80000000 was set when not busy.
            if((dirtyFlags & 0x80000000L) != 0) {

                    // read !ViewModel.signedIn.getValue()
                    viewModelSignedInGetValueNot = !viewModelSignedInGetValueBoolean;
            }
        }

        // When busy, both sign-in groups are GONE. Otherwise signedIn picks one group: true shows
        // the signed-in content and hides the sign-in views, and false does the reverse. Example:
        // loading false, playStoreDataLoading false and signedIn null give false, so
        // signInVisibility is VISIBLE and signedInContentVisibility is GONE.
        if((dirtyFlags & 0x182210L) != 0) {

                viewModelBusyOrSignedIn = (viewModelLoadingOrPlayStoreDataLoading) ? (true) : (viewModelSignedInGetValueBoolean);
                viewModelBusyOrNotSignedIn = (viewModelLoadingOrPlayStoreDataLoading) ? (true) : (viewModelSignedInGetValueNot);
            if((dirtyFlags & 0x182210L) != 0) {
                if(viewModelBusyOrSignedIn) {
                        dirtyFlags |= 0x4000000000L;
                }
                else {
                        dirtyFlags |= 0x2000000000L;
                }
            }
            if((dirtyFlags & 0x182210L) != 0) {
                if(viewModelBusyOrNotSignedIn) {
                        dirtyFlags |= 0x40000000000L;
                }
                else {
                        dirtyFlags |= 0x20000000000L;
                }
            }


                signInVisibility = (viewModelBusyOrSignedIn) ? (View.GONE) : (View.VISIBLE);
                signedInContentVisibility = (viewModelBusyOrNotSignedIn) ? (View.GONE) : (View.VISIBLE);
        }
        // Applies the two loading visibilities to the dividers, the player name, the three summary
        // roots and the loading progress bar.
        if ((dirtyFlags & 0x180200L) != 0) {

            this.additionalDivider1.setVisibility(viewModelLoadingGetValueViewGONEViewVISIBLE);
            this.additionalDivider2.setVisibility(viewModelLoadingGetValueViewGONEViewVISIBLE);
            this.aiGamesSummary.getRoot().setVisibility(viewModelLoadingGetValueViewGONEViewVISIBLE);
            this.playerName.setVisibility(viewModelLoadingGetValueViewGONEViewVISIBLE);
            this.privateOnlineGamesSummary.getRoot().setVisibility(viewModelLoadingGetValueViewGONEViewVISIBLE);
            this.progressBar.setVisibility(viewModelLoadingGetValueViewVISIBLEViewGONE);
            this.publicOnlineGamesSummary.getRoot().setVisibility(viewModelLoadingGetValueViewGONEViewVISIBLE);
        }
        // The titles are constant strings, so they are set only on a full invalidate and never on
        // later value changes.
        if ((dirtyFlags & 0x100000L) != 0) {

            this.aiGamesSummary.setTitle(getRoot().getResources().getString(R.string.profile_ai_games_summary_title));
            this.privateOnlineGamesSummary.setTitle(getRoot().getResources().getString(R.string.profile_private_online_games_summary_title));
            this.publicOnlineGamesSummary.setTitle(getRoot().getResources().getString(R.string.profile_public_online_games_summary_title));
        }
        // Each summary receives its played count, won count and latest game through separate
        // setters, each behind its own property's mask, so one LiveData change touches only one
        // setter.
        if ((dirtyFlags & 0x188000L) != 0) {

            this.aiGamesSummary.setPlayedGames(viewModelAiGamesCountGetValue);
        }
        if ((dirtyFlags & 0x180800L) != 0) {

            this.aiGamesSummary.setWonGames(viewModelWonAiGamesCountGetValue);
        }
        if ((dirtyFlags & 0x184000L) != 0) {

            this.aiGamesSummary.setLatestGameSummary(viewModelLatestAiGameGetValue);
        }
        // Both sign-in groups use mask 0x182210: loading, playStoreDataLoading, signedIn, a new
        // view model or a full invalidate.
        if ((dirtyFlags & 0x182210L) != 0) {

            this.headerDivider.setVisibility(signedInContentVisibility);
            this.onlineRankingMessage.setVisibility(signedInContentVisibility);
            this.signInButton.setVisibility(signInVisibility);
            this.signInMessage.setVisibility(signInVisibility);
            this.unlockedAchievementsMessage.setVisibility(signedInContentVisibility);
            this.viewAchievementsButton.setVisibility(signedInContentVisibility);
        }
        // Passes the avatar drawable, which may be null, to the app's setSrcCompat adapter.
        if ((dirtyFlags & 0x1a0000L) != 0) {

            belmevia.boardgames.checkers.androidapp.BindingAdaptersKt.setSrcCompat(this.playerAvatar, viewModelAvatarGetValue);
        }
        // Grayscale depends on signedIn alone: it is true whenever the user is not signed in or
        // the value is null.
        if ((dirtyFlags & 0x182000L) != 0) {

            belmevia.boardgames.checkers.androidapp.BindingAdaptersKt.setGrayscaled(this.playerAvatar, viewModelSignedInGetValueNotBoolean);
        }
        // Uses the value derived from loading and the avatar null test, under the same mask that
        // selected it.
        if ((dirtyFlags & 0x1a0200L) != 0) {

            this.playerAvatar.setVisibility(playerAvatarVisibility);
        }
        // The library adapter leaves the text untouched when it is unchanged and accepts a null
        // name.
        if ((dirtyFlags & 0x1c0000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playerName, viewModelNameGetValue);
        }
        if ((dirtyFlags & 0x190000L) != 0) {

            this.privateOnlineGamesSummary.setPlayedGames(viewModelPrivateOnlineGamesCountGetValue);
        }
        if ((dirtyFlags & 0x180040L) != 0) {

            this.privateOnlineGamesSummary.setWonGames(viewModelWonPrivateOnlineGamesCountGetValue);
        }
        if ((dirtyFlags & 0x180004L) != 0) {

            this.privateOnlineGamesSummary.setLatestGameSummary(viewModelLatestPrivateOnlineGameGetValue);
        }
        if ((dirtyFlags & 0x180002L) != 0) {

            this.publicOnlineGamesSummary.setPlayedGames(viewModelPublicOnlineGamesCountGetValue);
        }
        if ((dirtyFlags & 0x180080L) != 0) {

            this.publicOnlineGamesSummary.setWonGames(viewModelWonPublicOnlineGamesCountGetValue);
        }
        if ((dirtyFlags & 0x181000L) != 0) {

            this.publicOnlineGamesSummary.setLatestGameSummary(viewModelLatestPublicOnlineGameGetValue);
        }
        // Applied under mask 0x180210: loading, playStoreDataLoading, a new view model or a full
        // invalidate.
        if ((dirtyFlags & 0x180210L) != 0) {

            this.signInProgressBar.setVisibility(signInProgressBarVisibility);
        }
        // Set under the shared achievements mask, so a change to either count replaces the whole
        // formatted message.
        if ((dirtyFlags & 0x180408L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unlockedAchievementsMessage, viewModelUnlockedAchievementsMessageJavaLangStringViewGetContextGetStringR1111641126VModelUnlockedAchievementsGetValueViewModelTotalAchievementsGetValue);
        }
        // Runs each child's pending bindings now, after this pass has called its setters, so the
        // new titles, counts and latest games appear in the same pass. This also covers passes
        // triggered only by a child's own change.
        executeBindingsOn(publicOnlineGamesSummary);
        executeBindingsOn(privateOnlineGamesSummary);
        executeBindingsOn(aiGamesSummary);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): privateOnlineGamesSummary
        flag 1 (0x2L): viewModel.publicOnlineGamesCount
        flag 2 (0x4L): viewModel.latestPrivateOnlineGame
        flag 3 (0x8L): viewModel.totalAchievements
        flag 4 (0x10L): viewModel.playStoreDataLoading
        flag 5 (0x20L): aiGamesSummary
        flag 6 (0x40L): viewModel.wonPrivateOnlineGamesCount
        flag 7 (0x80L): viewModel.wonPublicOnlineGamesCount
        flag 8 (0x100L): publicOnlineGamesSummary
        flag 9 (0x200L): viewModel.loading
        flag 10 (0x400L): viewModel.unlockedAchievements
        flag 11 (0x800L): viewModel.wonAiGamesCount
        flag 12 (0x1000L): viewModel.latestPublicOnlineGame
        flag 13 (0x2000L): viewModel.signedIn
        flag 14 (0x4000L): viewModel.latestAiGame
        flag 15 (0x8000L): viewModel.aiGamesCount
        flag 16 (0x10000L): viewModel.privateOnlineGamesCount
        flag 17 (0x20000L): viewModel.avatar
        flag 18 (0x40000L): viewModel.name
        flag 19 (0x80000L): viewModel
        flag 20 (0x100000L): null
    flag mapping end*/
}
