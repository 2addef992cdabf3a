/*
 * Saves the current game through the fragment's savedGames helper, using the fragment's activity.
 */
package belmevia.boardgames.checkers.androidapp.playing

class LoadSavedGamesCoroutine(private val fragment: GameFragment) {
    suspend fun execute() {
        val savedGames = fragment.savedGames
        savedGames.saveGame(fragment.requireActivity())
    }
}
