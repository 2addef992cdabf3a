/*
 * Drives the home online-menu views from a home ViewModel: the public-games indicator, the
 * join-friend button's visibility, the ranked or random-encounter button text, and the online
 * player count. Four LiveData are observed in slots 0 to 3. Each slot, the view model and a full
 * invalidate own bits 0 to 5 of mDirtyFlags. Setters and observer callbacks set bits and request a
 * rebind. executeBindings takes and clears them under the lock, then for each set group re-reads
 * the LiveData, re-registers its observer and writes only the views that depend on it.
 */
package belmevia.boardgames.checkers.androidapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import belmevia.boardgames.checkers.androidapp.R;

public class HomeOnlineMenuFragmentBindingImpl extends HomeOnlineMenuFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views without expressions are found by id at slots 5 to 9; slots 0 to 4 (root, players
        // text, indicator, ranked button, join button) are not listed here.
        sViewsWithIds.put(R.id.invite_friend_button, 5);
        sViewsWithIds.put(R.id.back_button, 6);
        sViewsWithIds.put(R.id.left_guideline, 7);
        sViewsWithIds.put(R.id.right_guideline, 8);
        sViewsWithIds.put(R.id.middle_guideline, 9);
    }

    public HomeOnlineMenuFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 10 slots, indexes 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private HomeOnlineMenuFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observed slots: 0 public games, 1 friends' games as guest, 2 signed in, 3 player
        // count. buttonsContainer receives null because no slot is mapped for it.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Button) bindings[6]
            , null
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // The five views with expressions have their tags reset after mapping; the root is then
        // linked to this binding, and a full bind is scheduled.
        this.availableGamesIndicator.setTag(null);
        this.joinFriendButton.setTag(null);
        this.onlinePlayers.setTag(null);
        this.playRankedGameButton.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 5 alone, replacing the all-ones initial value; all four group masks
                // (0x31, 0x32, 0x34, 0x38) contain bit 5, so every view is refreshed.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including those for the view model or a full invalidate, means a
            // bind is due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 14 is handled, via setViewModel; others return false and nothing is stored.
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
            // Bit 4 is in every group mask, so a new view model re-reads all four LiveData and
            // moves each observer to the new instances.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the first argument of each updateLiveDataRegistration call in
        // executeBindings; an unknown slot reports no change.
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
        // For each slot only field id 0 counts: it sets that slot's bit (0x1 here, 0x2, 0x4 or 0x8
        // below) and returns true; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFriendsGamesAsGuest(androidx.lifecycle.MutableLiveData<java.util.Collection<belmevia.boardgames.onlinegames.searchingmodel.FriendsGame>> ViewModelFriendsGamesAsGuest, int fieldId) {
        // Friends' games slot: bit 1, tested by mask 0x32.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSignedIn(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSignedIn, int fieldId) {
        // Signed-in slot: bit 2, tested by mask 0x34.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPlayersCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelPlayersCount, int fieldId) {
        // Player-count slot: bit 3, tested by mask 0x38.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared atomically, so a change after this point starts a new
            // pass rather than being lost; bits 6 to 9 set later go only into this local copy.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.util.Collection<belmevia.boardgames.onlinegames.searchingmodel.FriendsGame>> viewModelFriendsGamesAsGuest = null;
        boolean viewModelAvailablePublicGamesValueBoolean = false;
        java.util.Collection<belmevia.boardgames.onlinegames.searchingmodel.FriendsGame> viewModelFriendsGamesAsGuestGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelAvailablePublicGames = null;
        java.lang.Integer viewModelPlayersCountGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSignedIn = null;
        belmevia.boardgames.checkers.androidapp.home.ViewModel viewModel = mViewModel;
        java.lang.String viewModelSignedInValueViewModelPlayRankedGameButtonViewModelPlayRandomEncounterButton = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelPlayersCount = null;
        java.lang.Integer viewModelAvailablePublicGamesValue = null;
        java.lang.Boolean viewModelSignedInValue = null;
        boolean viewModelSignedInValueUnboxed = false;
        int viewModelFriendsGamesAsGuestValueEmptyViewGONEViewVISIBLE = 0;
        boolean viewModelFriendsGamesAsGuestValueEmpty = false;
        int viewModelAvailablePublicGamesValueUnboxed = 0;

        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 means bit 0 (public games), bit 4 (view model) or bit 5 (full invalidate) is
            // set.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getAvailablePublicGames()
                        viewModelAvailablePublicGames = viewModel.getAvailablePublicGames();
                    }
                    // Done even for a null LiveData, so the slot-0 observer always follows the
                    // current view model.
                    updateLiveDataRegistration(0, viewModelAvailablePublicGames);


                    // A null value becomes 0 through safeUnbox, so the indicator flag is true only
                    // for a count above 0: 2 gives true, while null or 0 gives false.
                    if (viewModelAvailablePublicGames != null) {
                        // read viewModel.getAvailablePublicGames().getValue()
                        viewModelAvailablePublicGamesValue = viewModelAvailablePublicGames.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getAvailablePublicGames().getValue())
                    viewModelAvailablePublicGamesValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAvailablePublicGamesValue);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getAvailablePublicGames().getValue()) > 0
                    viewModelAvailablePublicGamesValueBoolean = (viewModelAvailablePublicGamesValueUnboxed) > (0);
            }
            // 0x32 means bit 1, 4 or 5 is set.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getFriendsGamesAsGuest()
                        viewModelFriendsGamesAsGuest = viewModel.getFriendsGamesAsGuest();
                    }
                    updateLiveDataRegistration(1, viewModelFriendsGamesAsGuest);


                    // A null collection, whether from a missing view model, LiveData or value,
                    // counts as not empty and leaves the join button visible; only a non-null
                    // empty collection yields 0x8 (GONE).
                    if (viewModelFriendsGamesAsGuest != null) {
                        // read viewModel.getFriendsGamesAsGuest().getValue()
                        viewModelFriendsGamesAsGuestGetValue = viewModelFriendsGamesAsGuest.getValue();
                    }


                    // read viewModel.getFriendsGamesAsGuest().getValue().isEmpty(), false when the value is null
                    viewModelFriendsGamesAsGuestValueEmpty = (viewModelFriendsGamesAsGuestGetValue) != (null) ? viewModelFriendsGamesAsGuestGetValue.isEmpty() : false;
                // Records the chosen branch in the local flags: bit 9 for empty, bit 8 otherwise.
                // The same mask was already tested, so this always runs inside this block.
                if((dirtyFlags & 0x32L) != 0) {
                    if(viewModelFriendsGamesAsGuestValueEmpty) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }



                    // read viewModel.getFriendsGamesAsGuest().getValue().isEmpty() ? View.GONE : View.VISIBLE
                    viewModelFriendsGamesAsGuestValueEmptyViewGONEViewVISIBLE = ((viewModelFriendsGamesAsGuestValueEmpty) ? (0x8) : (0x0));
            }
            // 0x34 means bit 2, 4 or 5 is set.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getSignedIn()
                        viewModelSignedIn = viewModel.getSignedIn();
                    }
                    updateLiveDataRegistration(2, viewModelSignedIn);


                    // A null signed-in value unboxes to false, so the button gets the
                    // random-encounter string until the value is true.
                    if (viewModelSignedIn != null) {
                        // read viewModel.getSignedIn().getValue()
                        viewModelSignedInValue = viewModelSignedIn.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getSignedIn().getValue())
                    viewModelSignedInValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSignedInValue);
                // Bit 7 marks the signed-in text branch and bit 6 the other, in the local copy
                // only; both strings are looked up through the button's resources each time this
                // group runs.
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewModelSignedInValueUnboxed) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getSignedIn().getValue()) ? @string/home_play_ranked_button : @string/home_play_random_encounter_button
                    viewModelSignedInValueViewModelPlayRankedGameButtonViewModelPlayRandomEncounterButton = ((viewModelSignedInValueUnboxed) ? (this.playRankedGameButton.getResources().getString(R.string.home_play_ranked_button)) : (this.playRankedGameButton.getResources().getString(R.string.home_play_random_encounter_button)));
            }
            // 0x38 means bit 3, 4 or 5 is set.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getPlayersCount()
                        viewModelPlayersCount = viewModel.getPlayersCount();
                    }
                    // Keeps the slot-3 registration on the current view model's LiveData,
                    // replacing any earlier one.
                    updateLiveDataRegistration(3, viewModelPlayersCount);


                    // The count may stay null, and it is passed to the adapter unchanged.
                    if (viewModelPlayersCount != null) {
                        // read viewModel.getPlayersCount().getValue()
                        viewModelPlayersCountGetValue = viewModelPlayersCount.getValue();
                    }
            }
        }

        // Each view is written under the same mask that computed its value, so untouched groups
        // keep their current state; writes run in the order indicator, join button, player count,
        // button text.
        if ((dirtyFlags & 0x31L) != 0) {

            belmevia.boardgames.checkers.androidapp.BindingAdaptersKt.showNotification(this.availableGamesIndicator, viewModelAvailablePublicGamesValueBoolean);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.joinFriendButton.setVisibility(viewModelFriendsGamesAsGuestValueEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            belmevia.boardgames.checkers.androidapp.BindingAdaptersKt.updateOnlinePlayersCount(this.onlinePlayers, true, viewModelPlayersCountGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playRankedGameButton, viewModelSignedInValueViewModelPlayRankedGameButtonViewModelPlayRandomEncounterButton);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.availablePublicGames
        flag 1 (0x2L): viewModel.friendsGamesAsGuest
        flag 2 (0x4L): viewModel.signedIn
        flag 3 (0x8L): viewModel.playersCount
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.signedIn.getValue()) is false
        flag 7 (0x80L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.signedIn.getValue()) is true
        flag 8 (0x100L): viewModel.friendsGamesAsGuest.getValue() is not empty
        flag 9 (0x200L): viewModel.friendsGamesAsGuest.getValue() is empty
    flag mapping end*/
}
