/*
 * Binds the profile screen to a profile ViewModel whose values are all LiveData: player name and
 * avatar, sign-in state, two loading flags, achievement counts, and played, won and latest games
 * for three game modes, each shown in an included summary layout. Each observed LiveData slot and
 * each included binding owns one bit of mDirtyFlags. onFieldChange sets that bit, and setViewModel
 * and invalidateAll set broad bits. executeBindings then takes and clears the bits, re-reads only
 * the affected LiveData, moves each observation to the current object, and writes only the views
 * whose inputs changed. The three included bindings are invalidated, given the lifecycle owner and
 * executed together with this binding.
 */
package belmevia.boardgames.checkers.androidapp.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import belmevia.boardgames.checkers.androidapp.BR;
import belmevia.boardgames.checkers.androidapp.BindingAdaptersKt;
import belmevia.boardgames.checkers.androidapp.R;
import belmevia.boardgames.checkers.androidapp.profile.GameSummary;
import belmevia.boardgames.checkers.androidapp.profile.ViewModel;

/**
 * Concrete binding for ProfileFragmentBinding; every view and include field it uses is filled
 * through the superclass constructor call in the private constructor.
 */
public class ProfileFragmentBindingImpl extends ProfileFragmentBinding  {

    /**
     * Describes the 23-slot layout map: slot 10 contains three includes of the same summary
     * layout, which land in slots 14, 15 and 16 and arrive in the constructor as include bindings
     * rather than plain views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no binding expressions are mapped to slots 17 to 22, so mapBindings
     * can still hand them over: a ConstraintLayout, a Barrier, a plain View, a ScrollView and two
     * Guidelines.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 23 is the total slot count: slots 0 to 16 hold views and includes touched by bindings,
        // and 17 to 22 hold the id-only views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(10
            , new String[] {"profile_games_by_mode_summary_include", "profile_games_by_mode_summary_include", "profile_games_by_mode_summary_include"}
            , new int[] {14, 15, 16}
            , new int[] {R.layout.profile_games_by_mode_summary_include, R.layout.profile_games_by_mode_summary_include,
                R.layout.profile_games_by_mode_summary_include});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main_layout, 17);
        sViewsWithIds.put(R.id.sign_in_data_barrier, 18);
        sViewsWithIds.put(R.id.main_divider, 19);
        sViewsWithIds.put(R.id.games_scroll, 20);
        sViewsWithIds.put(R.id.loading_start_guideline, 21);
        sViewsWithIds.put(R.id.loading_end_guideline, 22);
    }

    /**
     * Inflation entry point: mapBindings walks the root view once and fills a 23-entry array using
     * the two tables above, then the private constructor casts each entry into its field.
     */
    public ProfileFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * The 19 passed to the superclass is the number of observable slots, which matches
     * onFieldChange cases 0 to 18. The argument after the ScrollView is null here.
     */
    private ProfileFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 19
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            , (belmevia.boardgames.checkers.androidapp.databinding.ProfileGamesByModeSummaryIncludeBinding) bindings[16]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ScrollView) bindings[20]
            , null
            , (android.view.View) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (android.view.View) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (belmevia.boardgames.checkers.androidapp.databinding.ProfileGamesByModeSummaryIncludeBinding) bindings[15]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[13]
            , (belmevia.boardgames.checkers.androidapp.databinding.ProfileGamesByModeSummaryIncludeBinding) bindings[14]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.Button) bindings[4]
            , (androidx.constraintlayout.widget.Barrier) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[8]
            );
        // mapBindings located these views through their inflation tags; clearing each tag leaves
        // the view's tag free for other use.
        this.additionalDivider1.setTag(null);
        this.additionalDivider2.setTag(null);
        // Registers each included summary binding as a child of this one. The methods below also
        // invalidate, configure and execute the includes explicitly.
        setContainedBinding(this.aiGamesSummary);
        this.gamesContainer.setTag(null);
        this.headerDivider.setTag(null);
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
        // Stores this binding on the root view so it can be found from the view. invalidateAll
        // then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x100000, which every mask in executeBindings includes, so
     * the next pass recomputes every value. It also sets the fixed summary titles, which only this
     * bit triggers. Plain assignment loses nothing because this one bit already covers every other
     * bit. The includes are invalidated too, then one rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100000L;
        }
        publicOnlineGamesSummary.invalidateAll();
        privateOnlineGamesSummary.invalidateAll();
        aiGamesSummary.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or if any included binding has its
     * own pending work. Dirty bits here include 0x1, 0x20 and 0x100, which only record include
     * changes. Right after construction this returns true, because invalidateAll leaves 0x100000
     * set.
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
     * Only variable id 14 is handled, and it is routed to setViewModel; any other id returns false
     * and changes nothing. A non-null value of another type throws ClassCastException at the cast,
     * while null is accepted and clears the model.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (14 == variableId) {
                setViewModel((belmevia.boardgames.checkers.androidapp.profile.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x80000, which every view-model group mask in executeBindings includes, so the next
     * pass fetches each LiveData from the new model and re-points every observation slot. With
     * null, no getter runs: counts and text bind null, booleans fall back to false, sign-in views
     * show and the avatar is hidden.
     */
    @Override
    public void setViewModel(@Nullable belmevia.boardgames.checkers.androidapp.profile.ViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        // Uses the same id 14 that setVariable accepts.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * Hands the same owner to the three included bindings, so the whole screen shares one
     * lifecycle owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        publicOnlineGamesSummary.setLifecycleOwner(lifecycleOwner);
        privateOnlineGamesSummary.setLifecycleOwner(lifecycleOwner);
        aiGamesSummary.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change notification by slot. Slots 0, 5 and 8 hold the included summaries, and the
     * rest hold the LiveData slots registered in executeBindings with the same numbers. Each
     * handler sets bit 1 << slot, for example slot 9 → 0x200 and slot 18 → 0x40000, and returns
     * true only for BR._all. Any other fieldId, or an unknown slot, returns false and marks
     * nothing.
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
    /**
     * Slot 0 → bit 0x1. No mask in executeBindings tests this bit, so it only makes
     * hasPendingBindings true; the include itself runs through executeBindingsOn at the end of
     * each pass.
     */
    private boolean onChangePrivateOnlineGamesSummary(belmevia.boardgames.checkers.androidapp.databinding.ProfileGamesByModeSummaryIncludeBinding PrivateOnlineGamesSummary, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 → bit 0x2, the bit in mask 0x180002 that re-reads and rebinds the public online
     * played count.
     */
    private boolean onChangeViewModelPublicOnlineGamesCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelPublicOnlineGamesCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLatestPrivateOnlineGame(androidx.lifecycle.MutableLiveData<belmevia.boardgames.checkers.androidapp.profile.GameSummary> ViewModelLatestPrivateOnlineGame, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 → bit 0x8. It shares mask 0x180408 with the unlocked count, so either change rebuilds
     * the whole achievements message.
     */
    private boolean onChangeViewModelTotalAchievements(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelTotalAchievements, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 → bit 0x10. It lies in masks 0x1a2210, 0x182210 and 0x180210, so it re-evaluates
     * loading, the any-loading visibility and the sign-in progress bar.
     */
    private boolean onChangeViewModelPlayStoreDataLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPlayStoreDataLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 → bit 0x20. Like bit 0x1, it is tested by no mask and only marks pending work.
     */
    private boolean onChangeAiGamesSummary(belmevia.boardgames.checkers.androidapp.databinding.ProfileGamesByModeSummaryIncludeBinding AiGamesSummary, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWonPrivateOnlineGamesCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelWonPrivateOnlineGamesCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWonPublicOnlineGamesCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelWonPublicOnlineGamesCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 → bit 0x100. Like bits 0x1 and 0x20, it is tested by no mask.
     */
    private boolean onChangePublicOnlineGamesSummary(belmevia.boardgames.checkers.androidapp.databinding.ProfileGamesByModeSummaryIncludeBinding PublicOnlineGamesSummary, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 → bit 0x200, the widest-reaching bit. It drives the progress bar, the games area and
     * name, the avatar, the sign-in progress bar, and the sign-in and account views.
     */
    private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUnlockedAchievements(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelUnlockedAchievements, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWonAiGamesCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelWonAiGamesCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLatestPublicOnlineGame(androidx.lifecycle.MutableLiveData<belmevia.boardgames.checkers.androidapp.profile.GameSummary> ViewModelLatestPublicOnlineGame, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13 → bit 0x2000, which drives sign-in versus account visibility (mask 0x182210) and
     * avatar greying (mask 0x182000).
     */
    private boolean onChangeViewModelSignedIn(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSignedIn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLatestAiGame(androidx.lifecycle.MutableLiveData<belmevia.boardgames.checkers.androidapp.profile.GameSummary> ViewModelLatestAiGame, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAiGamesCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelAiGamesCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPrivateOnlineGamesCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelPrivateOnlineGamesCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 17 → bit 0x20000, which drives the avatar image (mask 0x1a0000) and its visibility
     * (mask 0x1a0200).
     */
    private boolean onChangeViewModelAvatar(androidx.lifecycle.MutableLiveData<android.graphics.drawable.Drawable> ViewModelAvatar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots and clears the dirty bits, then runs only the groups whose mask matches: each
     * fetches its LiveData from the model, re-points that slot's observation, reads the value, and
     * finally writes only the matching views. Bits above 0x100000 are OR-ed into the local copy
     * only; they record which way the loading, any-loading and avatar checks went, for later
     * blocks in this same pass.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock means a change that arrives while views are being written
            // sets a fresh bit and gets its own pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every group in this pass works against the same model.
        ViewModel viewModel = mViewModel;
        // Locals keep their defaults (null, false or 0) when their group is skipped; each is
        // written to a view only under the same mask that computed it.
        java.lang.Integer viewModelPublicOnlineGamesCountGetValue = null;
        GameSummary viewModelLatestPrivateOnlineGameGetValue = null;
        java.lang.String unlockedAchievementsText = null;
        java.lang.Integer viewModelWonPrivateOnlineGamesCountGetValue = null;
        java.lang.Integer viewModelWonPublicOnlineGamesCountGetValue = null;
        boolean viewModelLoadingSafeUnbox = false;
        int progressBarVisibility = 0;
        int gamesVisibility = 0;
        java.lang.Integer viewModelWonAiGamesCountGetValue = null;
        GameSummary viewModelLatestPublicOnlineGameGetValue = null;
        LiveData<java.lang.Boolean> viewModelSignedIn = null;
        java.lang.Boolean viewModelSignedInGetValue = null;
        boolean signedIn = false;
        boolean notSignedIn = false;
        boolean avatarGrayscaled = false;
        GameSummary viewModelLatestAiGameGetValue = null;
        java.lang.Integer viewModelAiGamesCountGetValue = null;
        java.lang.Integer viewModelPrivateOnlineGamesCountGetValue = null;
        LiveData<Drawable> viewModelAvatar = null;
        Drawable viewModelAvatarGetValue = null;
        java.lang.String viewModelNameGetValue = null;

        // 0x1ffede covers every bit from 0x2 to 0x100000 except the include bits 0x1, 0x20 and
        // 0x100, so a change inside an included layout alone reads no LiveData.
        if ((dirtyFlags & 0x1ffedeL) != 0) {
            // Each group mask is 0x180000 (full invalidation or a new model) plus the slot's own
            // bit, here 0x2 for slot 1.
            if ((dirtyFlags & 0x180002L) != 0) {
                LiveData<java.lang.Integer> viewModelPublicOnlineGamesCount = null;
                if (viewModel != null) {
                    viewModelPublicOnlineGamesCount = viewModel.getPublicOnlineGamesCount();
                }
                // Called even with null, so clearing the model also moves slot 1 off the old
                // LiveData.
                updateLiveDataRegistration(1, viewModelPublicOnlineGamesCount);
                if (viewModelPublicOnlineGamesCount != null) {
                    viewModelPublicOnlineGamesCountGetValue = viewModelPublicOnlineGamesCount.getValue();
                }
            }
            if ((dirtyFlags & 0x180004L) != 0) {
                LiveData<GameSummary> viewModelLatestPrivateOnlineGame = null;
                if (viewModel != null) {
                    viewModelLatestPrivateOnlineGame = viewModel.getLatestPrivateOnlineGame();
                }
                updateLiveDataRegistration(2, viewModelLatestPrivateOnlineGame);
                if (viewModelLatestPrivateOnlineGame != null) {
                    viewModelLatestPrivateOnlineGameGetValue = viewModelLatestPrivateOnlineGame.getValue();
                }
            }
            // Total (slot 3) and unlocked (slot 10) share one mask because both feed one message,
            // so a change to either re-reads both.
            if ((dirtyFlags & 0x180408L) != 0) {
                LiveData<java.lang.Integer> viewModelTotalAchievements = null;
                LiveData<java.lang.Integer> viewModelUnlockedAchievements = null;
                if (viewModel != null) {
                    viewModelTotalAchievements = viewModel.getTotalAchievements();
                    viewModelUnlockedAchievements = viewModel.getUnlockedAchievements();
                }
                updateLiveDataRegistration(3, viewModelTotalAchievements);
                updateLiveDataRegistration(10, viewModelUnlockedAchievements);
                java.lang.Integer viewModelTotalAchievementsGetValue = viewModelTotalAchievements != null ? viewModelTotalAchievements.getValue() : null;
                java.lang.Integer viewModelUnlockedAchievementsGetValue = viewModelUnlockedAchievements != null ? viewModelUnlockedAchievements.getValue() : null;
                // The unlocked count is the first format argument and the total the second. Either
                // can be null when there is no model or no value yet.
                unlockedAchievementsText = unlockedAchievementsMessage.getResources()
                        .getString(R.string.profile_unlocked_achievements_message, viewModelUnlockedAchievementsGetValue, viewModelTotalAchievementsGetValue);
            }
            if ((dirtyFlags & 0x180040L) != 0) {
                LiveData<java.lang.Integer> viewModelWonPrivateOnlineGamesCount = null;
                if (viewModel != null) {
                    viewModelWonPrivateOnlineGamesCount = viewModel.getWonPrivateOnlineGamesCount();
                }
                updateLiveDataRegistration(6, viewModelWonPrivateOnlineGamesCount);
                if (viewModelWonPrivateOnlineGamesCount != null) {
                    viewModelWonPrivateOnlineGamesCountGetValue = viewModelWonPrivateOnlineGamesCount.getValue();
                }
            }
            if ((dirtyFlags & 0x180080L) != 0) {
                LiveData<java.lang.Integer> viewModelWonPublicOnlineGamesCount = null;
                if (viewModel != null) {
                    viewModelWonPublicOnlineGamesCount = viewModel.getWonPublicOnlineGamesCount();
                }
                updateLiveDataRegistration(7, viewModelWonPublicOnlineGamesCount);
                if (viewModelWonPublicOnlineGamesCount != null) {
                    viewModelWonPublicOnlineGamesCountGetValue = viewModelWonPublicOnlineGamesCount.getValue();
                }
            }
            // 0x1a2210 is loading (0x200) plus every input whose result depends on it: Play Store
            // loading 0x10, signed-in 0x2000, avatar 0x20000 and the two broad bits. safeUnbox
            // turns a null value into false.
            if ((dirtyFlags & 0x1a2210L) != 0) {
                LiveData<java.lang.Boolean> viewModelLoading = null;
                if (viewModel != null) {
                    viewModelLoading = viewModel.getLoading();
                }
                updateLiveDataRegistration(9, viewModelLoading);
                viewModelLoadingSafeUnbox = ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
                // For the any-loading group, 0x2000000 marks "not loading", the only case where
                // the Play Store flag still matters and is read below.
                if ((dirtyFlags & 0x182210L) != 0) {
                    if (viewModelLoadingSafeUnbox) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                if ((dirtyFlags & 0x180200L) != 0) {
                    if (viewModelLoadingSafeUnbox) {
                            dirtyFlags |= 0x40000000L;
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                            dirtyFlags |= 0x200000000L;
                    }
                }
                // For the avatar group, 0x800000000 marks "not loading", the only case where the
                // drawable itself decides whether the avatar is hidden.
                if ((dirtyFlags & 0x1a0200L) != 0) {
                    if (viewModelLoadingSafeUnbox) {
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                    }
                }
                // For the sign-in progress group, 0x8000000000 marks "not loading"; only then is
                // hideSignInProgress taken from the Play Store flag.
                if ((dirtyFlags & 0x180210L) != 0) {
                    if (viewModelLoadingSafeUnbox) {
                            dirtyFlags |= 0x10000000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000000L;
                    }
                }
                if ((dirtyFlags & 0x180200L) != 0) {
                    // Loading shows the progress bar and hides the games area and player name; not
                    // loading does the reverse.
                    progressBarVisibility = viewModelLoadingSafeUnbox ? View.VISIBLE : View.GONE;
                    gamesVisibility = viewModelLoadingSafeUnbox ? View.GONE : View.VISIBLE;
                }
            }
            if ((dirtyFlags & 0x180800L) != 0) {
                LiveData<java.lang.Integer> viewModelWonAiGamesCount = null;
                if (viewModel != null) {
                    viewModelWonAiGamesCount = viewModel.getWonAiGamesCount();
                }
                updateLiveDataRegistration(11, viewModelWonAiGamesCount);
                if (viewModelWonAiGamesCount != null) {
                    viewModelWonAiGamesCountGetValue = viewModelWonAiGamesCount.getValue();
                }
            }
            if ((dirtyFlags & 0x181000L) != 0) {
                LiveData<GameSummary> viewModelLatestPublicOnlineGame = null;
                if (viewModel != null) {
                    viewModelLatestPublicOnlineGame = viewModel.getLatestPublicOnlineGame();
                }
                updateLiveDataRegistration(12, viewModelLatestPublicOnlineGame);
                if (viewModelLatestPublicOnlineGame != null) {
                    viewModelLatestPublicOnlineGameGetValue = viewModelLatestPublicOnlineGame.getValue();
                }
            }
            // The LiveData reference is kept at method level so the later signed-in read can reuse
            // it when there is no model.
            if ((dirtyFlags & 0x182000L) != 0) {
                if (viewModel != null) {
                    viewModelSignedIn = viewModel.getSignedIn();
                }
                updateLiveDataRegistration(13, viewModelSignedIn);
                if (viewModelSignedIn != null) {
                    viewModelSignedInGetValue = viewModelSignedIn.getValue();
                }
                signedIn = ViewDataBinding.safeUnbox(viewModelSignedInGetValue);
                // Greying depends on the signed-in value alone. Signed out, or null (unboxed to
                // false), greys the avatar whatever the loading state.
                notSignedIn = !signedIn;
                avatarGrayscaled = ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(notSignedIn));
            }
            if ((dirtyFlags & 0x184000L) != 0) {
                LiveData<GameSummary> viewModelLatestAiGame = null;
                if (viewModel != null) {
                    viewModelLatestAiGame = viewModel.getLatestAiGame();
                }
                updateLiveDataRegistration(14, viewModelLatestAiGame);
                if (viewModelLatestAiGame != null) {
                    viewModelLatestAiGameGetValue = viewModelLatestAiGame.getValue();
                }
            }
            if ((dirtyFlags & 0x188000L) != 0) {
                LiveData<java.lang.Integer> viewModelAiGamesCount = null;
                if (viewModel != null) {
                    viewModelAiGamesCount = viewModel.getAiGamesCount();
                }
                updateLiveDataRegistration(15, viewModelAiGamesCount);
                if (viewModelAiGamesCount != null) {
                    viewModelAiGamesCountGetValue = viewModelAiGamesCount.getValue();
                }
            }
            if ((dirtyFlags & 0x190000L) != 0) {
                LiveData<java.lang.Integer> viewModelPrivateOnlineGamesCount = null;
                if (viewModel != null) {
                    viewModelPrivateOnlineGamesCount = viewModel.getPrivateOnlineGamesCount();
                }
                updateLiveDataRegistration(16, viewModelPrivateOnlineGamesCount);
                if (viewModelPrivateOnlineGamesCount != null) {
                    viewModelPrivateOnlineGamesCountGetValue = viewModelPrivateOnlineGamesCount.getValue();
                }
            }
            // The drawable is bound whenever it or the model changed, even while loading; whether
            // the avatar shows is decided separately below.
            if ((dirtyFlags & 0x1a0000L) != 0) {
                if (viewModel != null) {
                    viewModelAvatar = viewModel.getAvatar();
                }
                updateLiveDataRegistration(17, viewModelAvatar);
                if (viewModelAvatar != null) {
                    viewModelAvatarGetValue = viewModelAvatar.getValue();
                }
            }
            if ((dirtyFlags & 0x1c0000L) != 0) {
                LiveData<java.lang.String> viewModelName = null;
                if (viewModel != null) {
                    viewModelName = viewModel.getName();
                }
                updateLiveDataRegistration(18, viewModelName);
                if (viewModelName != null) {
                    viewModelNameGetValue = viewModelName.getValue();
                }
            }
        }

        // playStoreDataLoading stays false unless loading is false, because a true loading value
        // already settles every result that uses it.
        boolean playStoreDataLoading = false;
        boolean hideSignInProgress = false;
        // 0x8002000000 is either "not loading" marker, from the sign-in progress group or from the
        // any-loading group.
        if ((dirtyFlags & 0x8002000000L) != 0) {
            LiveData<java.lang.Boolean> viewModelPlayStoreDataLoading = null;
            if (viewModel != null) {
                viewModelPlayStoreDataLoading = viewModel.getPlayStoreDataLoading();
            }
            updateLiveDataRegistration(4, viewModelPlayStoreDataLoading);
            playStoreDataLoading = ViewDataBinding.safeUnbox(viewModelPlayStoreDataLoading != null
                    ? viewModelPlayStoreDataLoading.getValue() : null);
            if ((dirtyFlags & 0x8000000000L) != 0) {
                // Example: loading=false and playStoreDataLoading=true give
                // hideSignInProgress=false, so the sign-in progress bar becomes VISIBLE.
                hideSignInProgress = !playStoreDataLoading;
            }
        }
        boolean hideAvatar = false;
        // Reached only when not loading. Slot 17 is registered and read again, and a null drawable
        // hides the avatar.
        if ((dirtyFlags & 0x800000000L) != 0) {
            if (viewModel != null) {
                viewModelAvatar = viewModel.getAvatar();
            }
            updateLiveDataRegistration(17, viewModelAvatar);
            if (viewModelAvatar != null) {
                viewModelAvatarGetValue = viewModelAvatar.getValue();
            }
            hideAvatar = viewModelAvatarGetValue == null;
        }

        // the profile is still loading or the Play Store data is still loading
        boolean anyLoading = false;
        // 0x8000000 and 0x80000000 mark anyLoading false, the only case in which the signed-in
        // value is read again below.
        if ((dirtyFlags & 0x182210L) != 0) {
            anyLoading = viewModelLoadingSafeUnbox || playStoreDataLoading;
            if (anyLoading) {
                    dirtyFlags |= 0x10000000L;
                    dirtyFlags |= 0x100000000L;
            }
            else {
                    dirtyFlags |= 0x8000000L;
                    dirtyFlags |= 0x80000000L;
            }
        }
        int avatarVisibility = 0;
        // Examples: loading=true gives GONE; loading=false with a null drawable gives
        // hideAvatar=true and GONE; loading=false with a drawable gives VISIBLE.
        if ((dirtyFlags & 0x1a0200L) != 0) {
            if (viewModelLoadingSafeUnbox) {
                hideAvatar = true;
            }
            dirtyFlags |= hideAvatar ? 0x1000000L : 0x800000L;
            avatarVisibility = hideAvatar ? View.GONE : View.VISIBLE;
        }
        int signInProgressBarVisibility = 0;
        // Loading hides the sign-in progress bar outright; otherwise hideSignInProgress was
        // already set above from the Play Store flag.
        if ((dirtyFlags & 0x180210L) != 0) {
            if (viewModelLoadingSafeUnbox) {
                hideSignInProgress = true;
            }
            dirtyFlags |= hideSignInProgress ? 0x400000L : 0x200000L;
            signInProgressBarVisibility = hideSignInProgress ? View.GONE : View.VISIBLE;
        }
        // Runs only when nothing is loading. It reads signedIn from the current model, falling
        // back to the earlier reference and value when there is no model. It re-registers slot 13
        // and then derives notSignedIn.
        if ((dirtyFlags & 0x88000000L) != 0) {
            LiveData<java.lang.Boolean> viewModelSignedInRead = viewModel != null ? viewModel.getSignedIn() : viewModelSignedIn;
            updateLiveDataRegistration(13, viewModelSignedInRead);
            signedIn = ViewDataBinding.safeUnbox(viewModelSignedInRead != null ? viewModelSignedInRead.getValue() : viewModelSignedInGetValue);
            if ((dirtyFlags & 0x80000000L) != 0) {
                notSignedIn = !signedIn;
            }
        }
        int signInVisibility = 0;
        int accountVisibility = 0;
        // When not loading, signedIn=true gives sign-in views GONE and account views VISIBLE,
        // while false or null gives the reverse.
        if ((dirtyFlags & 0x182210L) != 0) {
            // while anything is loading both the sign-in views and the account views are hidden
            if (anyLoading) {
                signedIn = true;
                notSignedIn = true;
            }
            dirtyFlags |= signedIn ? 0x4000000000L : 0x2000000000L;
            dirtyFlags |= notSignedIn ? 0x40000000000L : 0x20000000000L;
            signInVisibility = signedIn ? View.GONE : View.VISIBLE;
            accountVisibility = notSignedIn ? View.GONE : View.VISIBLE;
        }

        // Applied under the loading-only mask that computed these values; the summaries are shown
        // or hidden through their root views.
        if ((dirtyFlags & 0x180200L) != 0) {
            this.additionalDivider1.setVisibility(gamesVisibility);
            this.additionalDivider2.setVisibility(gamesVisibility);
            this.aiGamesSummary.getRoot().setVisibility(gamesVisibility);
            this.playerName.setVisibility(gamesVisibility);
            this.privateOnlineGamesSummary.getRoot().setVisibility(gamesVisibility);
            this.progressBar.setVisibility(progressBarVisibility);
            this.publicOnlineGamesSummary.getRoot().setVisibility(gamesVisibility);
        }
        // The titles are fixed string resources, so they are set only on full invalidation, not
        // when the model changes.
        if ((dirtyFlags & 0x100000L) != 0) {
            this.aiGamesSummary.setTitle(getRoot().getResources().getString(R.string.profile_ai_games_summary_title));
            this.privateOnlineGamesSummary.setTitle(getRoot().getResources().getString(R.string.profile_private_online_games_summary_title));
            this.publicOnlineGamesSummary.setTitle(getRoot().getResources().getString(R.string.profile_public_online_games_summary_title));
        }
        if ((dirtyFlags & 0x188000L) != 0) {
            this.aiGamesSummary.setPlayedGames(viewModelAiGamesCountGetValue);
        }
        if ((dirtyFlags & 0x180800L) != 0) {
            this.aiGamesSummary.setWonGames(viewModelWonAiGamesCountGetValue);
        }
        if ((dirtyFlags & 0x184000L) != 0) {
            this.aiGamesSummary.setLatestGameSummary(viewModelLatestAiGameGetValue);
        }
        if ((dirtyFlags & 0x182210L) != 0) {
            this.headerDivider.setVisibility(accountVisibility);
            this.onlineRankingMessage.setVisibility(accountVisibility);
            this.signInButton.setVisibility(signInVisibility);
            this.signInMessage.setVisibility(signInVisibility);
            this.unlockedAchievementsMessage.setVisibility(accountVisibility);
            this.viewAchievementsButton.setVisibility(accountVisibility);
        }
        if ((dirtyFlags & 0x1a0000L) != 0) {
            // The drawable, including null, is handed to the app's adapter whenever its group is
            // dirty, regardless of the avatar's visibility.
            BindingAdaptersKt.setSrcCompat(this.playerAvatar, viewModelAvatarGetValue);
        }
        if ((dirtyFlags & 0x182000L) != 0) {
            BindingAdaptersKt.setGrayscaled(this.playerAvatar, avatarGrayscaled);
        }
        if ((dirtyFlags & 0x1a0200L) != 0) {
            this.playerAvatar.setVisibility(avatarVisibility);
        }
        if ((dirtyFlags & 0x1c0000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playerName, viewModelNameGetValue);
        }
        // Each summary gets its played, won and latest-game values from its own three slots; null
        // values are passed on unchanged.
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
        // Written under 0x180210, the same mask that computed signInProgressBarVisibility.
        if ((dirtyFlags & 0x180210L) != 0) {
            this.signInProgressBar.setVisibility(signInProgressBarVisibility);
        }
        // Shares mask 0x180408 with the format call, so the text changes exactly when it was
        // rebuilt.
        if ((dirtyFlags & 0x180408L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unlockedAchievementsMessage, unlockedAchievementsText);
        }
        // The included summaries execute their own pending bindings last, after this pass has
        // handed them their titles and values.
        executeBindingsOn(publicOnlineGamesSummary);
        executeBindingsOn(privateOnlineGamesSummary);
        executeBindingsOn(aiGamesSummary);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
