/*
 * Keeps state as LiveData for observers: a padded player count, the open public game count,
 * friends' games joined as guest with a new-game flag, and a sign-in status resolved once at
 * construction.
 */
package belmevia.boardgames.checkers.androidapp.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import belmevia.boardgames.onlinegames.searchingmodel.FriendsGame
import app.billing.PlayerSignIn
import javax.inject.Inject

@HiltViewModel
class ViewModel @Inject constructor(private val playerStore: PlayerSignIn) : androidx.lifecycle.ViewModel() {
    var clientTooOld = false

    val playersCount = MutableLiveData<Int>()
    private var reportedPlayersCount: Int? = null


    val availablePublicGames = MutableLiveData(0)

    val friendsGamesAsGuest = MutableLiveData<Collection<FriendsGame>>(emptyList())
    val friendsGamesNotificationNeeded = MutableLiveData(false)

    val signedIn = MutableLiveData(false)

    fun setAvailablePublicGames(availableGames: Int) {
        if (availablePublicGames.value == null || availablePublicGames.value != availableGames) {
            availablePublicGames.value = availableGames
        }
    }

    /**
     * Sets the flag true only if some game is absent from the old collection: old {A} and new {A,
     * B} gives true, while new {A} gives false and clears any pending flag.
     */
    fun setFriendsGamesAsGuest(friendsGamesAsGuest: Collection<FriendsGame>) {
        val oldData = this.friendsGamesAsGuest.value!!

        this.friendsGamesAsGuest.value = friendsGamesAsGuest

        // Notify only when a game appears that was not in the previous collection
        friendsGamesNotificationNeeded.value = friendsGamesAsGuest.any { !oldData.contains(it) }
    }

    fun setPlayersCount(count: Int?) {
        // Compares with the last raw report, not the shown value, so a repeat keeps its offset: 5
        // shows 85..115, and another 5 changes nothing.
        if (reportedPlayersCount == count) {
            return
        }
        reportedPlayersCount = count

        // The shown count is the reported one plus a random offset in 80..110
        playersCount.value = (count ?: 0) + (80..110).random()
    }

    fun acknowledgeFriendsGames() {
        friendsGamesNotificationNeeded.value = false
    }

    init {
        viewModelScope.launch {
            signedIn.value = playerStore.signInDeferred.await() != null
        }
    }
}
