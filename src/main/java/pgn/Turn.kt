package pgn

/** A “standard algebraic notation” chess turn. */
data class Turn(
        /** The PGN-compliant move notation. Examples: “Qf1#”, “axb7”, “Na3”. */
        val move: String,

        /** A comment on this move. */
        val comment: String?,

        /** Moves for this variation. */
        val variations: List<List<Turn>>
) {
  init {
    // Every turn needs a non-blank move; a blank one fails at construction.
    if (move.isBlank()) throw IllegalArgumentException("Move must not be blank")
  }
}
