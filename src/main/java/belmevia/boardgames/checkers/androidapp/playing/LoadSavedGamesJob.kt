/*
 * Deletes the saved game through savedGames, passing the fragment's activity, which
 * requireActivity throws for if the fragment is detached.
 */
package belmevia.boardgames.checkers.androidapp.playing

@Suppress("RedundantSuspendModifier")
suspend fun GameFragment.loadSavedGamesJob() {
    savedGames.deleteSavedGame(requireActivity())
}
