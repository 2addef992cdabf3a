/*
 * Holds the selected game type for a screen, seeded from stored preferences, and records whether
 * the user changed it.
 */
package belmevia.boardgames.checkers.androidapp.preferences

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.hilt.preferences.AppPreferences
import app.hilt.preferences.GameTypeHolder
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import belmevia.boardgames.checkers.model.GameType

@HiltViewModel
class SimpleGameTypeViewModel @Inject constructor(
    private val preferences: AppPreferences
    ) : ViewModel(), GameTypeHolder {

    override val gameType: MutableLiveData<GameType> =
        MutableLiveData(preferences.gameType)
    val changed: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Updates the observable value, saves it, then sets changed. Assigning LiveData.value must
     * happen on the main thread, and changed is never set back to false here.
     */
    override fun setGameType(gameType: GameType) {
        this.gameType.value = gameType
        preferences.setGameType(gameType)
        changed.value = true
    }
}
