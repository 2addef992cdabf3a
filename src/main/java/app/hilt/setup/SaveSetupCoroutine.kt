package app.hilt.setup

import ai.Difficulty

import androidx.core.content.edit

import belmevia.boardgames.checkers.androidapp.R
import belmevia.boardgames.checkers.androidapp.setup.ViewModel
import belmevia.boardgames.checkers.model.GameType

/**
 * Helper class to save the game setup while the [ViewModel] is marked as loading. Does nothing if the
 * [ViewModel] is already loading.
 *
 * @property viewModel the [ViewModel] to access the resources of the ViewModel layer.
 * @property waitOpponentIngame if true, the game type, the skill level and the wait-ingame option
 * are saved to the shared preferences.
 * @property gameType the chosen [GameType].
 * @property skillLevel the chosen [Difficulty].
 */
class SaveSetupCoroutine(
        private val viewModel: ViewModel,
        private val waitOpponentIngame: Boolean,
        private val gameType: GameType,
        private val skillLevel: Difficulty
) {
    suspend fun save() {
        val mutex = viewModel.mutex
        // The check and the set happen under one lock, so two concurrent saves cannot both pass;
        // the second returns without saving.
        mutex.lock()
        try {
            if (viewModel.loading.value == true) {
                return
            }
            viewModel.loading.value = true
        } finally {
            // The lock is released before the writes, and the loading flag alone keeps other saves
            // out until it is cleared.
            mutex.unlock()
        }
        if (waitOpponentIngame) {
            val preferences = viewModel.preferences
            preferences.setGameType(gameType)
            preferences.sharedPreferences.edit {
                this.putString(preferences.context.getString(R.string.preferences_setup_skill_level_key),
                    skillLevel.name)
            }
            // The stored wait option comes from the view model, not from waitOpponentIngame, and
            // must hold a value here.
            val waitOption = viewModel.waitInGame.value!!
            preferences.sharedPreferences.edit {
                this.putBoolean(preferences.context.getString(R.string.preferences_online_wait_ingame_key),
                    waitOption)
            }
            preferences.sharedPreferences.edit {
                this.putBoolean(preferences.context.getString(R.string.preferences_setup_explicit_key),
                    false)
            }
        }
        // Cleared whether or not anything was written.
        viewModel.loading.value = false
    }
}
