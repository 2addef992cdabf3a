/*
 * Keeps the home main-menu views in step with a home ViewModel: the indicator icon reflects
 * whether any public games are available, and the players text reflects the player count. Setting
 * the view model, or a change in either observed LiveData, sets a bit in mDirtyFlags and requests
 * a rebind. executeBindings then takes and clears those bits under the lock. It re-reads only the
 * affected values, re-registers the two LiveData observers and passes the results to the app's
 * binding adapters.
 */
package belmevia.boardgames.checkers.androidapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import belmevia.boardgames.checkers.androidapp.R;

public class HomeMainMenuFragmentBindingImpl extends HomeMainMenuFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views without binding expressions are found by id and placed at fixed slots 3 to 9 of
        // the bindings array; slots 0 to 2 hold the root, the players text and the indicator,
        // which are not listed here.
        sViewsWithIds.put(R.id.play_online_button, 3);
        sViewsWithIds.put(R.id.play_vs_ai_button, 4);
        sViewsWithIds.put(R.id.play_vs_self_button, 5);
        sViewsWithIds.put(R.id.resume_ai_game_icon, 6);
        sViewsWithIds.put(R.id.resume_self_game_icon, 7);
        sViewsWithIds.put(R.id.left_guideline, 8);
        sViewsWithIds.put(R.id.right_guideline, 9);
    }

    public HomeMainMenuFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array, one slot for each index 0 to 9 read by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private HomeMainMenuFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields, matching registration slots 0 (available
        // public games) and 1 (players count) used in executeBindings and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // The three expression views have their tags reset to null once mapped; setRootTag then
        // links the root view to this binding, and invalidateAll schedules the first full bind.
        this.availableGamesIndicator.setTag(null);
        this.onlinePlayers.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not OR-ed, so it replaces the all-ones field initializer with bit 3
                // alone; every mask in executeBindings (0xd, 0xe, 0xf) contains bit 3, so a full
                // invalidate recomputes both values.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change is still waiting for executeBindings to clear the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 14 is accepted, and it is routed to setViewModel; any other id returns
        // false so the caller knows nothing was set here. A value of the wrong type fails the
        // cast.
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
            // Bit 2 marks the view model itself as replaced, and both masks 0xd and 0xe include
            // it, so both LiveData are re-read and re-registered on the next bind.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 for available public
        // games, 1 for players count; an unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAvailablePublicGames((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelPlayersCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAvailablePublicGames(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelAvailablePublicGames, int fieldId) {
        // Only fieldId 0 counts as a change: it sets bit 0 and returns true so a rebind follows;
        // any other field id leaves the flags untouched and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPlayersCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelPlayersCount, int fieldId) {
        // Same rule for the players-count slot, setting bit 1.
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
            // Copy and clear under the lock, so that changes arriving during this bind set fresh
            // bits and cause another pass instead of being lost.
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


            // 0xd is bits 0, 2 and 3: the public-games value changed, the view model was replaced,
            // or a full invalidate was requested.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getAvailablePublicGames()
                        viewModelAvailablePublicGames = viewModel.getAvailablePublicGames();
                    }
                    // Runs even when viewModel is null, so slot 0 always tracks the current view
                    // model's LiveData, and a new registration replaces the old one.
                    updateLiveDataRegistration(0, viewModelAvailablePublicGames);


                    // When the view model or its LiveData is null, the value stays null, safeUnbox
                    // turns it into 0 and the indicator flag becomes false; a value of 3 gives
                    // true, while 0 or a negative value gives false.
                    if (viewModelAvailablePublicGames != null) {
                        // read viewModel.getAvailablePublicGames().getValue()
                        viewModelAvailablePublicGamesValue = viewModelAvailablePublicGames.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getAvailablePublicGames().getValue())
                    viewModelAvailablePublicGamesValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAvailablePublicGamesValue);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getAvailablePublicGames().getValue()) > 0
                    viewModelAvailablePublicGamesValueBoolean = (viewModelAvailablePublicGamesValueUnboxed) > (0);
            }
            // 0xe is bits 1, 2 and 3: the players count changed, the view model was replaced, or a
            // full invalidate was requested.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getPlayersCount()
                        viewModelPlayersCount = viewModel.getPlayersCount();
                    }
                    updateLiveDataRegistration(1, viewModelPlayersCount);


                    // A null view model or LiveData leaves the count null, and that null is passed
                    // on to the adapter unchanged.
                    if (viewModelPlayersCount != null) {
                        // read viewModel.getPlayersCount().getValue()
                        viewModelPlayersCountGetValue = viewModelPlayersCount.getValue();
                    }
            }
        }

        // Views are written only for the groups whose bits were set, using the values computed
        // above; for any other group the local defaults are never applied.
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
