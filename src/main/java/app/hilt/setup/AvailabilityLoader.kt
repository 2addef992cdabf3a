package app.hilt.setup

import android.util.Log

import api.GameApiClient

import belmevia.boardgames.checkers.androidapp.setup.ViewModel

/**
 * Helper class to load the availability of each game type. A game type is available when its
 * count returned by the [GameApiClient] is greater than zero.
 *
 * @property viewModel the [ViewModel] to write the results into.
 * @property availabilityService the [GameApiClient] to query.
 */
class AvailabilityLoader(
        private val viewModel: ViewModel,
        private val availabilityService: GameApiClient
) {
    suspend fun load() {
        try {
            val lv = viewModel.options
            val availableData = availabilityService.getAvailableGamesCounts()
            // Each game type key maps to true only when its count is above zero, so a count of 0
            // gives false.
            val results = availableData.countsByGameType.entries.associateBy(
                Map.Entry<String, Int>::key){ it.value > 0 }
            lv.value = results
        } catch (e: Exception) {
            Log.e(ViewModel::class.simpleName,
                "Error while getting games availabilities: ${e.message}")
        }
    }
}
