/*
 * Enumerates the three outcomes a round end can be classified as.
 */
package belmevia.boardgames.checkers.androidapp.playing

enum class RoundEndOutcome {
  Victory,
  Defeat,
  Neutral
}
