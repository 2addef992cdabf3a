package pgn

/**
 * Represents the pgn-mandatory ‘Game’ section of a PGN file.
 */
data class Game2(
        @JvmField val header: Header,
        val preGameComment: String?,
        val turns: List<Turn>
) {
  /**
   * Prints with the label Game rather than Game2, unlike the generated form.
   */
  override fun toString(): String =
          "Game(header=$header, preGameComment=$preGameComment, turns=$turns)"

  companion object {
    /** Marks a count of turns written after each turn number (1 numbers every turn). */
    @Retention(AnnotationRetention.SOURCE)
    annotation class TurnNumbering
  }
}
