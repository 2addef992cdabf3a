/*
 * Holds the state of the standard game setup screen: game type and skill level seeded from
 * AppPreferences, readiness, loading and wait-in-game flags, and an options map. The game mode and
 * remote context come from the navigation arguments in the SavedStateHandle. startGame reads the
 * current selections, launches SaveSetupCoroutine to persist them, and publishes a
 * StandardGameSetup on result for the fragment to observe.
 */
package belmevia.boardgames.checkers.androidapp.setup

import ai.Difficulty
import api.GameApiClient
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import app.hilt.setup.AvailabilityLoader
import app.hilt.setup.SaveSetupCoroutine
import app.hilt.setup.StandardGameSetup
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import belmevia.boardgames.checkers.androidapp.CreateFriendsGameContext
import belmevia.boardgames.checkers.androidapp.GameMode
import belmevia.boardgames.checkers.androidapp.R
import belmevia.boardgames.checkers.androidapp.RemoteContext
import belmevia.boardgames.checkers.model.GameType
import app.hilt.setup.StandardGameSetupFragmentArgs
import app.hilt.preferences.AppPreferences
import app.hilt.preferences.GameTypeHolder

@HiltViewModel
class ViewModel @Inject constructor(
    state: SavedStateHandle,
    dispatcher: GameApiClient,
    preferences: AppPreferences
) : androidx.lifecycle.ViewModel(), GameTypeHolder {

    val preferences: AppPreferences
    val mutex: Mutex
    @JvmField val gameMode: GameMode
    val remoteContext: RemoteContext?
    @JvmField val isRemote: Boolean

    override val gameType: MutableLiveData<GameType>
    @JvmField val skillLevel: MutableLiveData<Difficulty>
    @JvmField val ready: MutableLiveData<Boolean>
    @JvmField val waitInGame: MutableLiveData<Boolean>
    @JvmField val loading: MutableLiveData<Boolean>
    val result: MutableLiveData<StandardGameSetup>
    @JvmField val options: MutableLiveData<Map<String, Boolean>>

    init {
        this.preferences = preferences
        this.mutex = Mutex()
        this.gameMode = StandardGameSetupFragmentArgs.fromSavedStateHandle(state).gameMode
        this.remoteContext = StandardGameSetupFragmentArgs.fromSavedStateHandle(state).remoteContext
        // True only in Remote mode when the context is not a CreateFriendsGameContext, which
        // includes a null context. For example, Remote with a CreateFriendsGameContext gives
        // false, so no availability load is started.
        this.isRemote = (gameMode == GameMode.Remote) && (remoteContext !is CreateFriendsGameContext)
        this.gameType = MutableLiveData(preferences.gameType)
        this.skillLevel = MutableLiveData(preferences.skillLevel)
        this.ready = MutableLiveData(false)
        // Reads the stored wait-in-game flag, falling back to the boolean resource default when
        // the key has never been written.
        this.waitInGame = MutableLiveData(preferences.sharedPreferences.getBoolean(
                preferences.context.getString(R.string.preferences_online_wait_ingame_key),
                preferences.context.resources.getBoolean(R.bool.preferences_online_wait_ingame_default_value)
        ))
        this.loading = MutableLiveData(false)
        this.result = MutableLiveData()
        this.options = MutableLiveData(mapOf<String, Boolean>())

        if (isRemote) {
            // Runs in viewModelScope, so the load is cancelled when the ViewModel is cleared. It
            // receives this instance and the API client.
            viewModelScope.launch { AvailabilityLoader(this@ViewModel, dispatcher).load() }
        }
    }

    override fun setGameType(gameType: GameType) {
        this.gameType.value = gameType
    }

    fun setSkillLevel(skillLevel: Difficulty) {
        this.skillLevel.value = skillLevel
    }

    fun startGame() {
        // Each !! throws NullPointerException if that LiveData holds null when startGame is
        // called.
        val ready: Boolean = this.ready.value!!
        val gameType: GameType = this.gameType.value!!
        val skillLevel: Difficulty = this.skillLevel.value!!
        // The save runs asynchronously, so result below is set before it finishes. The values were
        // captured first, so later LiveData changes do not affect what is saved.
        viewModelScope.launch { SaveSetupCoroutine(this@ViewModel, ready, gameType, skillLevel).save() }
        val waitInGame: Boolean = this.waitInGame.value!!
        // remoteContext is passed through as is, and may be null outside remote games.
        result.value = StandardGameSetup(gameType, skillLevel, waitInGame, remoteContext)
    }
}
