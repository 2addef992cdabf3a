package belmevia.boardgames.checkers.androidapp.setup

import ai.Difficulty
import api.ApiClient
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
import navargs.SetupArgs
import app.hilt.preferences.AppPreferences
import app.hilt.preferences.GameTypeHolder

@HiltViewModel
class ViewModel @Inject constructor(
    state: SavedStateHandle,
    dispatcher: ApiClient,
    preferences: AppPreferences
) : androidx.lifecycle.ViewModel(), GameTypeHolder {

    val preferences: AppPreferences
    val mutex: Mutex
    val gameMode: GameMode
    val remoteContext: RemoteContext
    val isRemote: Boolean

    override val gameType: MutableLiveData<GameType>
    val skillLevel: MutableLiveData<Difficulty>
    val ready: MutableLiveData<Boolean>
    val waitInGame: MutableLiveData<Boolean>
    val loading: MutableLiveData<Boolean>
    val result: MutableLiveData<StandardGameSetup>
    val options: MutableLiveData<Map<*, *>>

    init {
        this.preferences = preferences
        this.mutex = Mutex()
        this.gameMode = SetupArgs.fromSavedStateHandle(state).gameMode
        this.remoteContext = SetupArgs.fromSavedStateHandle(state).remoteContext
        // A remote game started by creating a friends game counts as not remote here, so it skips
        // the availability load.
        this.isRemote = (gameMode == GameMode.Remote) && (remoteContext !is CreateFriendsGameContext)
        this.gameType = MutableLiveData(preferences.gameType)
        this.skillLevel = MutableLiveData(preferences.skillLevel)
        this.ready = MutableLiveData(false)
        // Key and default both come from resources, so an unset preference falls back to the
        // resource default.
        this.waitInGame = MutableLiveData(preferences.sharedPreferences.getBoolean(
                preferences.context.getString(R.string.preferences_online_wait_ingame_key),
                preferences.context.resources.getBoolean(R.bool.preferences_online_wait_ingame_default_value)
        ))
        this.loading = MutableLiveData(false)
        this.result = MutableLiveData()
        this.options = MutableLiveData(mapOf<Any, Any>())

        if (isRemote) {
            // Runs in viewModelScope, so it is cancelled when this view model is cleared.
            viewModelScope.launch(block = AvailabilityLoader(this, dispatcher, null))
        }
    }

    override fun setGameType(gameType: GameType) {
        this.gameType.value = gameType
    }

    fun setSkillLevel(skillLevel: Difficulty) {
        this.skillLevel.value = skillLevel
    }

    /**
     * Each !! throws if its LiveData was set to null; init gives ready, skillLevel and gameType
     * starting values.
     */
    fun startGame() {
        val ready: Boolean = this.ready.value!!
        val gameType: GameType = this.gameType.value!!
        val skillLevel: Difficulty = this.skillLevel.value!!
        // Values are passed in, so the save uses this snapshot even if the LiveData changes later.
        viewModelScope.launch(block = SaveSetupCoroutine(this, ready, gameType, skillLevel, null))
        val waitInGame: Boolean = this.waitInGame.value!!
        // Set right after launching the save, without waiting for it to finish.
        result.value = StandardGameSetup(gameType, skillLevel, waitInGame, remoteContext)
    }
}
