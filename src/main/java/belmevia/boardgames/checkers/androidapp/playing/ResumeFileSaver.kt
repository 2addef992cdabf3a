/*
 * Writes the resume file from the fragment's game context and the view model's local side. Now and
 * then it also syncs saved games to the cloud.
 */
package belmevia.boardgames.checkers.androidapp.playing

import app.lobby.Position
import belmevia.boardgames.checkers.androidapp.GameMode
import belmevia.boardgames.checkers.androidapp.utils.writeGameResumeFile

internal class ResumeFileSaver(
    private val fragment: GameFragment, private val files: List<Position>
) {
    suspend operator fun invoke() {
        writeGameResumeFile(
            fragment.resumeFile,
            fragment.gameContext.gameType,
            fragment.gameContext.skillLevel,
            fragment.viewModel.getLocalSide(),
            fragment.viewModel.aiAvailable,
            files
        )
        // Runs only with cloud sync on in AI mode, and then about one call in five: a roll in
        // 1..100 passes for 20 of its 100 values.
        if (fragment.preferences.isCloudSyncGames && fragment.gameContext.gameMode == GameMode.Ai && (1..100).random() <= 20) {
            fragment.savedGames.saveGame(fragment.requireActivity())
        }
    }
}
