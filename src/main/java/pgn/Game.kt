package pgn

/**
 * Represents the pgn-mandatory ‘Game’ section of a PGN file.
 */
data class Game(
        @JvmField val header: Header,
        val preGameComment: String?,
        val turns: List<Turn>
) {
  companion object {
    /** Marks a count of turns written after each turn number (1 numbers every turn). */
    @Retention(AnnotationRetention.SOURCE)
    annotation class TurnNumbering
  }
}
