/*
 * Binds the home online-menu layout to a home ViewModel. Four LiveData values drive an
 * availability indicator, the join-friend button and the spacer beside it, the online players
 * label, and the text of the ranked-game button. Each LiveData change or ViewModel swap sets a bit
 * in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits,
 * re-reads only the affected values, re-registers their observers and updates only the matching
 * views. Bits 0x1, 0x2, 0x4 and 0x8 belong to the four LiveData fields, 0x10 to the ViewModel and
 * 0x20 to a full refresh, so every per-view mask contains the last two.
 */
package belmevia.boardgames.checkers.androidapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import belmevia.boardgames.checkers.androidapp.R;

public class HomeOnlineMenuFragmentBindingLandImpl extends HomeOnlineMenuFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but no binding expression are placed by id into slots 7 to 9 of
        // the bindings array, beside the slots cast in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back_button, 7);
        sViewsWithIds.put(R.id.buttons_container, 8);
        sViewsWithIds.put(R.id.invite_friend_button, 9);
    }
    /**
     * Two Space views reachable only through the bindings array; their visibility follows the
     * public-games and join-friend state in executeBindings.
     */
    @NonNull
    private final android.widget.Space mboundView3;
    @NonNull
    private final android.widget.Space mboundView6;

    public HomeOnlineMenuFragmentBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, indexes 0 to 9, exactly the ones the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private HomeOnlineMenuFragmentBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observed LiveData fields, matching local field ids 0 to 3 in
        // onFieldChange; the three null arguments leave those superclass views unset for this
        // layout.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[5]
            , (android.widget.Button) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[2]
            , null
            , null
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[4]
            , null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the tags mapBindings used to locate these views, now that they are held in
        // fields.
        this.availableGamesIndicator.setTag(null);
        this.joinFriendButton.setTag(null);
        this.mboundView3 = (android.widget.Space) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.Space) bindings[6];
        this.mboundView6.setTag(null);
        this.onlinePlayers.setTag(null);
        this.playRankedGameButton.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts with a full refresh so the first executeBindings pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x20 alone is enough because every view mask (0x31,
                // 0x32, 0x34, 0x38) contains it, so any pending bits are covered.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 14 is the ViewModel variable; any other id returns false so the caller knows this
        // binding does not own it.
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
            // Because 0x10 is in every mask, a new ViewModel makes all four LiveData getters be
            // read again and re-registered.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration in executeBindings; true asks
        // the base class to schedule a rebind, false ignores the event.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAvailablePublicGames((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelFriendsGamesAsGuest((androidx.lifecycle.MutableLiveData<java.util.Collection<belmevia.boardgames.onlinegames.searchingmodel.FriendsGame>>) object, fieldId);
            case 2 :
                return onChangeViewModelSignedIn((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelPlayersCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAvailablePublicGames(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelAvailablePublicGames, int fieldId) {
        // Field id 0 is the whole-value change a LiveData reports; only that sets bit 0x1, which
        // feeds mask 0x31.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFriendsGamesAsGuest(androidx.lifecycle.MutableLiveData<java.util.Collection<belmevia.boardgames.onlinegames.searchingmodel.FriendsGame>> ViewModelFriendsGamesAsGuest, int fieldId) {
        // Sets 0x2, which feeds mask 0x32 for the join-friend button and its spacer.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSignedIn(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSignedIn, int fieldId) {
        // Sets 0x4, which feeds mask 0x34 for the ranked-game button text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPlayersCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelPlayersCount, int fieldId) {
        // Sets 0x8, which feeds mask 0x38 for the online players label.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Take and clear the flags under the lock, so changes arriving during this pass set fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.Collection<belmevia.boardgames.onlinegames.searchingmodel.FriendsGame> viewModelFriendsGamesAsGuestGetValue = null;
        java.lang.Integer viewModelPlayersCountGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSignedIn = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelPlayersCount = null;
        java.lang.String playRankedGameButtonAndroidStringHomePlayRandomEncounterButtonMViewModelSignedInBooleanGetValueBooleanTrueAndroidStringHomePlayRandomEncounterButtonAndroidStringHomePlayRankedButton = null;
        androidx.lifecycle.LiveData<java.util.Collection<belmevia.boardgames.onlinegames.searchingmodel.FriendsGame>> viewModelFriendsGamesAsGuest = null;
        belmevia.boardgames.checkers.androidapp.home.ViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelAvailablePublicGames = null;
        java.lang.Integer viewModelAvailablePublicGamesGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelAvailablePublicGamesGetValueInt0 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelFriendsGamesAsGuestGetValue = false;
        java.lang.Boolean viewModelSignedInGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSignedInGetValue = false;

        // 0x3f covers all six source bits; the branch bits are added to the local copy only inside
        // these blocks.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.availablePublicGames
                        viewModelAvailablePublicGames = viewModel.getAvailablePublicGames();
                    }
                    // Registering on every pass moves the observer to the new LiveData when the
                    // ViewModel changes, or drops it when the ViewModel or getter gives null.
                    updateLiveDataRegistration(0, viewModelAvailablePublicGames);


                    if (viewModelAvailablePublicGames != null) {
                        // read ViewModel.availablePublicGames.getValue()
                        viewModelAvailablePublicGamesGetValue = viewModelAvailablePublicGames.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.availablePublicGames.getValue()) > 0
                    androidxDatabindingViewDataBindingSafeUnboxViewModelAvailablePublicGamesGetValueInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAvailablePublicGamesGetValue) > 0;
                // Example: a value of 3 gives true and bit 0x800, hiding mboundView6; a null
                // LiveData or value unboxes to 0, gives false and bit 0x400, and the spacer stays
                // visible.
                if((dirtyFlags & 0x31L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelAvailablePublicGamesGetValueInt0) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }

            if ((dirtyFlags & 0x32L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.friendsGamesAsGuest
                        viewModelFriendsGamesAsGuest = viewModel.getFriendsGamesAsGuest();
                    }
                    updateLiveDataRegistration(1, viewModelFriendsGamesAsGuest);


                    if (viewModelFriendsGamesAsGuest != null) {
                        // read ViewModel.friendsGamesAsGuest.getValue()
                        viewModelFriendsGamesAsGuestGetValue = viewModelFriendsGamesAsGuest.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.friendsGamesAsGuest.getValue().isEmpty())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelFriendsGamesAsGuestGetValue = ViewDataBinding.safeUnbox(viewModelFriendsGamesAsGuestGetValue != null ? viewModelFriendsGamesAsGuestGetValue.isEmpty() : null);
                // A null collection yields null, which safeUnbox turns into false, so the button
                // and spacer show; only a non-null empty collection sets 0x200 and hides both.
                if((dirtyFlags & 0x32L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelFriendsGamesAsGuestGetValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }

            if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.signedIn
                        viewModelSignedIn = viewModel.getSignedIn();
                    }
                    updateLiveDataRegistration(2, viewModelSignedIn);


                    if (viewModelSignedIn != null) {
                        // read ViewModel.signedIn.getValue()
                        viewModelSignedInGetValue = viewModelSignedIn.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.signedIn.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelSignedInGetValue = ViewDataBinding.safeUnbox(viewModelSignedInGetValue);
                // A missing LiveData, a null value or false all unbox to false, which selects the
                // random-encounter text below.
                if((dirtyFlags & 0x34L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelSignedInGetValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // signed-in players get ranked games, others random encounters
                playRankedGameButtonAndroidStringHomePlayRandomEncounterButtonMViewModelSignedInBooleanGetValueBooleanTrueAndroidStringHomePlayRandomEncounterButtonAndroidStringHomePlayRankedButton = ((androidxDatabindingViewDataBindingSafeUnboxViewModelSignedInGetValue) ? (playRankedGameButton.getResources().getString(R.string.home_play_ranked_button)) : (playRankedGameButton.getResources().getString(R.string.home_play_random_encounter_button)));
            }

            // Only the raw Integer is kept here; no boolean or branch bit is derived for this
            // value.
            if ((dirtyFlags & 0x38L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.playersCount
                        viewModelPlayersCount = viewModel.getPlayersCount();
                    }
                    updateLiveDataRegistration(3, viewModelPlayersCount);


                    if (viewModelPlayersCount != null) {
                        // read ViewModel.playersCount.getValue()
                        viewModelPlayersCountGetValue = viewModelPlayersCount.getValue();
                    }
            }
        }
        // The indicator receives the same boolean that chose between 0x800 and 0x400, so it and
        // the spacer always change together.
        if ((dirtyFlags & 0x31L) != 0) {

            belmevia.boardgames.checkers.androidapp.BindingAdaptersKt.showNotification(this.availableGamesIndicator, androidxDatabindingViewDataBindingSafeUnboxViewModelAvailablePublicGamesGetValueInt0);
            this.mboundView6.setVisibility(((dirtyFlags & 0x800L) != 0) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.joinFriendButton.setVisibility(((dirtyFlags & 0x200L) != 0) ? (View.GONE) : (View.VISIBLE));
            // The spacer follows the join-friend button, disappearing only when the guest
            // friends-games collection is empty.
            this.mboundView3.setVisibility(((dirtyFlags & 0x200L) != 0) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The count may be null when the ViewModel, its LiveData or the value is absent;
            // updateOnlinePlayersCount receives it unchanged, with the flag set to true.
            belmevia.boardgames.checkers.androidapp.BindingAdaptersKt.updateOnlinePlayersCount(this.onlinePlayers, true, viewModelPlayersCountGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playRankedGameButton, playRankedGameButtonAndroidStringHomePlayRandomEncounterButtonMViewModelSignedInBooleanGetValueBooleanTrueAndroidStringHomePlayRandomEncounterButtonAndroidStringHomePlayRankedButton);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
