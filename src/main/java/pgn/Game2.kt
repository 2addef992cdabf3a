package pgn

/**
 * Represents the pgn-mandatory ‘Game’ section of a PGN file.
 */
internal data class Game2(
        val header: Header,
        val preGameComment: String?,
        val turns: List<Turn>
) {
  /**
   * Prints with the label Game rather than Game2, unlike the generated form.
   */
  override fun toString(): String =
          "Game(header=$header, preGameComment=$preGameComment, turns=$turns)"
}
