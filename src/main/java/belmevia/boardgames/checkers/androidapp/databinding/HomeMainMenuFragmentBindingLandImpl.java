/*
 * Binds the landscape-style variant of the home main-menu layout to a home ViewModel; this variant
 * maps no guidelines, so both guideline fields of the base binding stay null. The view model and
 * the two observed LiveData (available public games and player count) each own one bit of
 * mDirtyFlags. Setters and observer callbacks set bits and request a rebind. executeBindings
 * snapshots the bits, refreshes only the affected LiveData reads and registrations, and hands the
 * results to the showNotification and updateOnlinePlayersCount adapters.
 */
package belmevia.boardgames.checkers.androidapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import belmevia.boardgames.checkers.androidapp.R;

public class HomeMainMenuFragmentBindingLandImpl extends HomeMainMenuFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the three buttons and the two resume icons are looked up by id, at slots 3 to 7;
        // slots 0 to 2 go to the root, the players text and the indicator.
        sViewsWithIds.put(R.id.play_online_button, 3);
        sViewsWithIds.put(R.id.play_vs_ai_button, 4);
        sViewsWithIds.put(R.id.play_vs_self_button, 5);
        sViewsWithIds.put(R.id.resume_ai_game_icon, 6);
        sViewsWithIds.put(R.id.resume_self_game_icon, 7);
    }

    public HomeMainMenuFragmentBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots cover indexes 0 to 7, two fewer than HomeMainMenuFragmentBindingImpl because no
        // guideline is mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private HomeMainMenuFragmentBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two nulls fill leftGuideline and rightGuideline, so code working through the base
        // binding must null-check them for this layout; 2 is the count of observed LiveData slots.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[2]
            , null
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Tags of the mapped expression views are reset, the root is tied to this binding, and the
        // first full bind is scheduled.
        this.availableGamesIndicator.setTag(null);
        this.onlinePlayers.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites every bit with bit 3 only; since 0xd and 0xe both include bit 3, the
                // next bind refreshes both the indicator and the player count.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work whenever any dirty bit remains.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 14 is the only variable handled; it goes to setViewModel and returns true, while
        // other ids return false.
        if (14 == variableId) {
            setViewModel((belmevia.boardgames.checkers.androidapp.home.ViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable belmevia.boardgames.checkers.androidapp.home.ViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 2 is part of both 0xd and 0xe, so swapping the view model re-reads and
            // re-registers both LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches an observer callback by slot: 0 for available public games, 1 for player
        // count; other slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAvailablePublicGames((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelPlayersCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAvailablePublicGames(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelAvailablePublicGames, int fieldId) {
        // Field id 0 marks the public-games slot dirty with bit 0 and returns true; other ids are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPlayersCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelPlayersCount, int fieldId) {
        // Same handling for the player-count slot, using bit 1.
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
            // Flags are taken and zeroed in one locked step; a change arriving after this point
            // sets new bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelPlayersCountGetValue = null;
        boolean viewModelAvailablePublicGamesValueBoolean = false;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelAvailablePublicGames = null;
        belmevia.boardgames.checkers.androidapp.home.ViewModel viewModel = mViewModel;
        java.lang.Integer viewModelAvailablePublicGamesValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelPlayersCount = null;
        int viewModelAvailablePublicGamesValueUnboxed = 0;

        if ((dirtyFlags & 0xfL) != 0) {


            // Entered when bit 0, 2 or 3 is set.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getAvailablePublicGames()
                        viewModelAvailablePublicGames = viewModel.getAvailablePublicGames();
                    }
                    // Called whether or not the LiveData is null, so the slot-0 registration
                    // always matches the current view model.
                    updateLiveDataRegistration(0, viewModelAvailablePublicGames);


                    // Example: a value of 5 unboxes to 5 and passes true to showNotification; a
                    // null value, from a missing view model or LiveData, unboxes to 0 and passes
                    // false.
                    if (viewModelAvailablePublicGames != null) {
                        // read viewModel.getAvailablePublicGames().getValue()
                        viewModelAvailablePublicGamesValue = viewModelAvailablePublicGames.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getAvailablePublicGames().getValue())
                    viewModelAvailablePublicGamesValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAvailablePublicGamesValue);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getAvailablePublicGames().getValue()) > 0
                    viewModelAvailablePublicGamesValueBoolean = (viewModelAvailablePublicGamesValueUnboxed) > (0);
            }
            // Entered when bit 1, 2 or 3 is set.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getPlayersCount()
                        viewModelPlayersCount = viewModel.getPlayersCount();
                    }
                    updateLiveDataRegistration(1, viewModelPlayersCount);


                    // The count stays null when the view model or LiveData is null, and it is
                    // handed to the adapter as is.
                    if (viewModelPlayersCount != null) {
                        // read viewModel.getPlayersCount().getValue()
                        viewModelPlayersCountGetValue = viewModelPlayersCount.getValue();
                    }
            }
        }

        // Views are updated under the same masks that computed their values, so a group whose bits
        // were not set keeps its current display.
        if ((dirtyFlags & 0xdL) != 0) {

            belmevia.boardgames.checkers.androidapp.BindingAdaptersKt.showNotification(this.availableGamesIndicator, viewModelAvailablePublicGamesValueBoolean);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            belmevia.boardgames.checkers.androidapp.BindingAdaptersKt.updateOnlinePlayersCount(this.onlinePlayers, true, viewModelPlayersCountGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.availablePublicGames
        flag 1 (0x2L): viewModel.playersCount
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
