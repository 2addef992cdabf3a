/*
 * Binds the large-landscape replay list layout to a SummaryViewModel. Four included summary
 * layouts each get a title from string resources and the latest GameSummary from one of four
 * LiveData. While the view model's loading LiveData holds true, those four layouts and the two
 * vertical dividers are hidden. Setters and change callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings later snapshots the bits, reads only the view-model values
 * whose bits are set, re-registers their observers, writes the results, and then runs each
 * included binding's own pending work. invalidateAll, hasPendingBindings and setLifecycleOwner are
 * passed on to the four included bindings, so they stay in step with this one.
 */
package belmevia.boardgames.checkers.androidapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import belmevia.boardgames.checkers.androidapp.R;

public class ReplaysPersonalGamesListBindingLargeLandImpl extends ReplaysPersonalGamesListBinding  {

    /**
     * Describes the four include tags. All sit under the view at binding slot 0, fill slots 3 to
     * 6, and are inflated from the same summary layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that have an id but no binding expression to slots 7 to 10, so mapBindings finds
     * them by id rather than by tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"replays_summary_latest_game_by_mode_summary_include", "replays_summary_latest_game_by_mode_summary_include", "replays_summary_latest_game_by_mode_summary_include", "replays_summary_latest_game_by_mode_summary_include"},
            new int[] {3, 4, 5, 6},
            new int[] {belmevia.boardgames.checkers.androidapp.R.layout.replays_summary_latest_game_by_mode_summary_include,
                belmevia.boardgames.checkers.androidapp.R.layout.replays_summary_latest_game_by_mode_summary_include,
                belmevia.boardgames.checkers.androidapp.R.layout.replays_summary_latest_game_by_mode_summary_include,
                belmevia.boardgames.checkers.androidapp.R.layout.replays_summary_latest_game_by_mode_summary_include});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(belmevia.boardgames.checkers.androidapp.R.id.first_row_barrier, 7);
        sViewsWithIds.put(belmevia.boardgames.checkers.androidapp.R.id.horizontal_divider1, 8);
        sViewsWithIds.put(belmevia.boardgames.checkers.androidapp.R.id.horizontal_divider2, 9);
        sViewsWithIds.put(belmevia.boardgames.checkers.androidapp.R.id.second_row_barrier, 10);
    }

    public ReplaysPersonalGamesListBindingLargeLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills an array of 11 slots: the root and
        // two tagged views at 0 to 2, the included bindings at 3 to 6 and the id-only views at 7
        // to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ReplaysPersonalGamesListBindingLargeLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observable local field ids, 0 to 8, that onFieldChange dispatches
        // on. Slots given null receive no view from this layout. Each other slot is cast to its
        // expected type, so a layout edit that changes a view's type fails here with a
        // ClassCastException.
        super(bindingComponent, root, 9
            , null
            , null
            , null
            , (belmevia.boardgames.checkers.androidapp.databinding.ReplaysSummaryLatestGameByModeSummaryIncludeBinding) bindings[5]
            , (belmevia.boardgames.checkers.androidapp.databinding.ReplaysSummaryLatestGameByModeSummaryIncludeBinding) bindings[6]
            , (androidx.constraintlayout.widget.Barrier) bindings[7]
            , null
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            , (belmevia.boardgames.checkers.androidapp.databinding.ReplaysSummaryLatestGameByModeSummaryIncludeBinding) bindings[4]
            , (belmevia.boardgames.checkers.androidapp.databinding.ReplaysSummaryLatestGameByModeSummaryIncludeBinding) bindings[3]
            , (android.view.View) bindings[0]
            , (androidx.constraintlayout.widget.Barrier) bindings[10]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            );
        // Makes this binding the container of each included binding, so their rebind requests are
        // handled through this one.
        setContainedBinding(this.aiGamesSummary);
        setContainedBinding(this.duelGamesSummary);
        setContainedBinding(this.privateOnlineGamesSummary);
        setContainedBinding(this.publicOnlineGamesSummary);
        // Drops the binding tags that mapBindings relied on, since the views are already located.
        this.rootLayout.setTag(null);
        this.verticalDivider1.setTag(null);
        this.verticalDivider2.setTag(null);
        // Stores this binding on the root view, so a later bind or getBinding on that view finds
        // it instead of creating another.
        setRootTag(root);
        // Until this call mDirtyFlags is all ones. invalidateAll replaces that with the single
        // full-refresh bit 0x400, so the first pass sets titles, visibility and summaries.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x400, and that bit alone matches every mask tested in
     * executeBindings. The included bindings are invalidated before the one requestRebind, so the
     * closing executeBindingsOn calls refresh them in the same pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        publicOnlineGamesSummary.invalidateAll();
        privateOnlineGamesSummary.invalidateAll();
        aiGamesSummary.invalidateAll();
        duelGamesSummary.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding has any bit set or any included binding has pending work. The
     * own-flag read takes the same lock the setters and change handlers use to write mDirtyFlags.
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
        if (duelGamesSummary.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Entry point for setting a variable by id. Only 14, the id setViewModel also notifies, is
     * accepted; a value of the wrong type throws ClassCastException. Any other id returns false,
     * telling the caller this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (14 == variableId) {
            setViewModel((belmevia.boardgames.checkers.androidapp.replays.SummaryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x200 is in every view-model mask (0x602, 0x604, 0x610, 0x640, 0x700), so the next pass
     * re-reads all five LiveData but not the titles, which need 0x400. A null view model leaves
     * every value null: loading unboxes to false, the summaries are set to null and the views are
     * shown.
     */
    @Override
    public void setViewModel(@Nullable belmevia.boardgames.checkers.androidapp.replays.SummaryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * The owner governs when the LiveData observers registered by updateLiveDataRegistration
     * deliver changes. Passing it on keeps the four included bindings observing under the same
     * owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        publicOnlineGamesSummary.setLifecycleOwner(lifecycleOwner);
        privateOnlineGamesSummary.setLifecycleOwner(lifecycleOwner);
        aiGamesSummary.setLifecycleOwner(lifecycleOwner);
        duelGamesSummary.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Each local field id maps to the dirty bit 1 shifted left by the id; for example id 4, the
     * private online summary LiveData, sets 0x10. Returning true asks for a rebind, and an unknown
     * id returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDuelGamesSummary((belmevia.boardgames.checkers.androidapp.databinding.ReplaysSummaryLatestGameByModeSummaryIncludeBinding) object, fieldId);
            case 1 :
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelLatestAiGameSummary((androidx.lifecycle.MutableLiveData<belmevia.boardgames.checkers.androidapp.replays.GameSummary>) object, fieldId);
            case 3 :
                return onChangePrivateOnlineGamesSummary((belmevia.boardgames.checkers.androidapp.databinding.ReplaysSummaryLatestGameByModeSummaryIncludeBinding) object, fieldId);
            case 4 :
                return onChangeViewModelLatestPrivateOnlineGameSummary((androidx.lifecycle.MutableLiveData<belmevia.boardgames.checkers.androidapp.replays.GameSummary>) object, fieldId);
            case 5 :
                return onChangeAiGamesSummary((belmevia.boardgames.checkers.androidapp.databinding.ReplaysSummaryLatestGameByModeSummaryIncludeBinding) object, fieldId);
            case 6 :
                return onChangeViewModelLatestPublicOnlineGameSummary((androidx.lifecycle.MutableLiveData<belmevia.boardgames.checkers.androidapp.replays.GameSummary>) object, fieldId);
            case 7 :
                return onChangePublicOnlineGamesSummary((belmevia.boardgames.checkers.androidapp.databinding.ReplaysSummaryLatestGameByModeSummaryIncludeBinding) object, fieldId);
            case 8 :
                return onChangeViewModelLatestDuelGameSummary((androidx.lifecycle.MutableLiveData<belmevia.boardgames.checkers.androidapp.replays.GameSummary>) object, fieldId);
        }
        return false;
    }
    /**
     * Ids 0, 3, 5 and 7 belong to the included bindings. No mask in executeBindings tests their
     * bits; the included bindings apply their own changes through executeBindingsOn.
     */
    private boolean onChangeDuelGamesSummary(belmevia.boardgames.checkers.androidapp.databinding.ReplaysSummaryLatestGameByModeSummaryIncludeBinding DuelGamesSummary, int fieldId) {
        // Only fieldId 0, a change of the whole object, sets the bit; any other field id returns
        // false without dirtying.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 appears, among the masks, only in 0x602 (and in the outer 0x756), so a loading
     * change redoes visibility and nothing else.
     */
    private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLatestAiGameSummary(androidx.lifecycle.MutableLiveData<belmevia.boardgames.checkers.androidapp.replays.GameSummary> ViewModelLatestAiGameSummary, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePrivateOnlineGamesSummary(belmevia.boardgames.checkers.androidapp.databinding.ReplaysSummaryLatestGameByModeSummaryIncludeBinding PrivateOnlineGamesSummary, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLatestPrivateOnlineGameSummary(androidx.lifecycle.MutableLiveData<belmevia.boardgames.checkers.androidapp.replays.GameSummary> ViewModelLatestPrivateOnlineGameSummary, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAiGamesSummary(belmevia.boardgames.checkers.androidapp.databinding.ReplaysSummaryLatestGameByModeSummaryIncludeBinding AiGamesSummary, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLatestPublicOnlineGameSummary(androidx.lifecycle.MutableLiveData<belmevia.boardgames.checkers.androidapp.replays.GameSummary> ViewModelLatestPublicOnlineGameSummary, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePublicOnlineGamesSummary(belmevia.boardgames.checkers.androidapp.databinding.ReplaysSummaryLatestGameByModeSummaryIncludeBinding PublicOnlineGamesSummary, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLatestDuelGameSummary(androidx.lifecycle.MutableLiveData<belmevia.boardgames.checkers.androidapp.replays.GameSummary> ViewModelLatestDuelGameSummary, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears mDirtyFlags under the lock, so a change arriving while views are written
     * sets a fresh bit and triggers another pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
        java.lang.Boolean viewModelLoadingGetValue = null;
        androidx.lifecycle.LiveData<belmevia.boardgames.checkers.androidapp.replays.GameSummary> viewModelLatestPrivateOnlineGameSummary = null;
        // Reading the view model once into a local makes every branch below use the same instance,
        // even if setViewModel runs meanwhile.
        belmevia.boardgames.checkers.androidapp.replays.SummaryViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValueBooleanBooleanViewVISIBLEViewGONE = false;
        int viewModelLoadingGetValueBooleanViewGONEViewVISIBLE = 0;
        belmevia.boardgames.checkers.androidapp.replays.GameSummary viewModelLatestDuelGameSummaryGetValue = null;
        androidx.lifecycle.LiveData<belmevia.boardgames.checkers.androidapp.replays.GameSummary> viewModelLatestDuelGameSummary = null;
        androidx.lifecycle.LiveData<belmevia.boardgames.checkers.androidapp.replays.GameSummary> viewModelLatestPublicOnlineGameSummary = null;
        belmevia.boardgames.checkers.androidapp.replays.GameSummary viewModelLatestPublicOnlineGameSummaryGetValue = null;
        belmevia.boardgames.checkers.androidapp.replays.GameSummary viewModelLatestAiGameSummaryGetValue = null;
        androidx.lifecycle.LiveData<belmevia.boardgames.checkers.androidapp.replays.GameSummary> viewModelLatestAiGameSummary = null;
        belmevia.boardgames.checkers.androidapp.replays.GameSummary viewModelLatestPrivateOnlineGameSummaryGetValue = null;

        // 0x756 combines every bit that needs the view model read: the five LiveData bits, 0x200
        // and 0x400.
        if ((dirtyFlags & 0x756L) != 0) {


            // After setViewModel the flags are 0x200, which matches this mask and the four below,
            // so all five LiveData are read. After only a loading change the flags are 0x2, and
            // just this branch runs.
            if ((dirtyFlags & 0x602L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    // Moves local field 1 onto the current loading LiveData, or clears it when
                    // null, so later changes reach onFieldChange with id 1 even after the view
                    // model is replaced.
                    updateLiveDataRegistration(1, viewModelLoading);


                    // A missing view model, LiveData or value leaves null, which safeUnbox turns
                    // into false, so the views stay shown until loading is true.
                    if (viewModelLoading != null) {
                        // read viewModel.loading.getValue()
                        viewModelLoadingGetValue = viewModelLoading.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValueBooleanBooleanViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValue);

                    if((dirtyFlags & 0x602L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValueBooleanBooleanViewVISIBLEViewGONE) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue()) ? View.GONE : View.VISIBLE
                    viewModelLoadingGetValueBooleanViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValueBooleanBooleanViewVISIBLEViewGONE) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
            // The summary branches repeat one pattern with local ids 2 (AI), 4 (private online), 6
            // (public online) and 8 (duel). Each is ORed with 0x600, so a new view model or a full
            // refresh re-reads it too.
            if ((dirtyFlags & 0x604L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.latestAiGameSummary
                        viewModelLatestAiGameSummary = viewModel.getLatestAiGameSummary();
                    }
                    updateLiveDataRegistration(2, viewModelLatestAiGameSummary);


                    if (viewModelLatestAiGameSummary != null) {
                        // read viewModel.latestAiGameSummary.getValue()
                        viewModelLatestAiGameSummaryGetValue = viewModelLatestAiGameSummary.getValue();
                    }
                }
            if ((dirtyFlags & 0x610L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.latestPrivateOnlineGameSummary
                        viewModelLatestPrivateOnlineGameSummary = viewModel.getLatestPrivateOnlineGameSummary();
                    }
                    updateLiveDataRegistration(4, viewModelLatestPrivateOnlineGameSummary);


                    if (viewModelLatestPrivateOnlineGameSummary != null) {
                        // read viewModel.latestPrivateOnlineGameSummary.getValue()
                        viewModelLatestPrivateOnlineGameSummaryGetValue = viewModelLatestPrivateOnlineGameSummary.getValue();
                    }
                }
            if ((dirtyFlags & 0x640L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.latestPublicOnlineGameSummary
                        viewModelLatestPublicOnlineGameSummary = viewModel.getLatestPublicOnlineGameSummary();
                    }
                    updateLiveDataRegistration(6, viewModelLatestPublicOnlineGameSummary);


                    if (viewModelLatestPublicOnlineGameSummary != null) {
                        // read viewModel.latestPublicOnlineGameSummary.getValue()
                        viewModelLatestPublicOnlineGameSummaryGetValue = viewModelLatestPublicOnlineGameSummary.getValue();
                    }
                }
            if ((dirtyFlags & 0x700L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.latestDuelGameSummary
                        viewModelLatestDuelGameSummary = viewModel.getLatestDuelGameSummary();
                    }
                    updateLiveDataRegistration(8, viewModelLatestDuelGameSummary);


                    if (viewModelLatestDuelGameSummary != null) {
                        // read viewModel.latestDuelGameSummary.getValue()
                        viewModelLatestDuelGameSummaryGetValue = viewModelLatestDuelGameSummary.getValue();
                    }
                }
        }

        // When loading is true, the four summary roots and both vertical dividers become GONE. The
        // horizontal dividers and barriers are not changed here.
        if ((dirtyFlags & 0x602L) != 0) {

                this.aiGamesSummary.getRoot().setVisibility(viewModelLoadingGetValueBooleanViewGONEViewVISIBLE);
                this.duelGamesSummary.getRoot().setVisibility(viewModelLoadingGetValueBooleanViewGONEViewVISIBLE);
                this.privateOnlineGamesSummary.getRoot().setVisibility(viewModelLoadingGetValueBooleanViewGONEViewVISIBLE);
                this.publicOnlineGamesSummary.getRoot().setVisibility(viewModelLoadingGetValueBooleanViewGONEViewVISIBLE);
                this.verticalDivider1.setVisibility(viewModelLoadingGetValueBooleanViewGONEViewVISIBLE);
                this.verticalDivider2.setVisibility(viewModelLoadingGetValueBooleanViewGONEViewVISIBLE);
        }
        // Titles depend on no view-model value, so they are set only on 0x400, at construction and
        // on invalidateAll.
        if ((dirtyFlags & 0x400L) != 0) {

                this.aiGamesSummary.setTitle(getRoot().getResources().getString(R.string.profile_ai_games_summary_title));
                this.duelGamesSummary.setTitle(getRoot().getResources().getString(R.string.replays_duel_games_summary_title));
                this.privateOnlineGamesSummary.setTitle(getRoot().getResources().getString(R.string.replays_private_online_games_summary_title));
                this.publicOnlineGamesSummary.setTitle(getRoot().getResources().getString(R.string.replays_public_online_games_summary_title));
        }
        if ((dirtyFlags & 0x604L) != 0) {

                // A null summary, for example before the LiveData has a value, is passed on
                // unchanged.
                this.aiGamesSummary.setLatestGameSummary(viewModelLatestAiGameSummaryGetValue);
        }
        if ((dirtyFlags & 0x700L) != 0) {

                this.duelGamesSummary.setLatestGameSummary(viewModelLatestDuelGameSummaryGetValue);
        }
        if ((dirtyFlags & 0x610L) != 0) {

                this.privateOnlineGamesSummary.setLatestGameSummary(viewModelLatestPrivateOnlineGameSummaryGetValue);
        }
        if ((dirtyFlags & 0x640L) != 0) {

                this.publicOnlineGamesSummary.setLatestGameSummary(viewModelLatestPublicOnlineGameSummaryGetValue);
        }
        // Runs each included binding's pending work after the title and summary were handed to it
        // above, so its views show them in this same pass.
        executeBindingsOn(publicOnlineGamesSummary);
        executeBindingsOn(privateOnlineGamesSummary);
        executeBindingsOn(aiGamesSummary);
        executeBindingsOn(duelGamesSummary);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
