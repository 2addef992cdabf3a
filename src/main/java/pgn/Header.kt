package pgn

/** A PGN game header. */
data class Header(
        @JvmField val event: String,
        @JvmField val site: String,
        @JvmField val gameType: String, // Not part of standard PGN.
        @JvmField val date: String,
        @JvmField val result: GameResult,
        @JvmField val round: String,
        @JvmField val white: String,
        @JvmField val black: String,
        @JvmField val fen: String?
)
