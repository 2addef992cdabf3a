package pgn

/** A PGN game header. */
data class Header(
        val gameEvent: String,
        val gameSite: String,
        val gameType: String, // Not part of standard PGN.
        val gameDate: String,
        val gameResult: GameResult,
        val round: String,
        val whitePlayer: String,
        val blackPlayer: String,
        val fen: String?
)
