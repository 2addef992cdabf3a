package pgn

/**
 * An exception that occurs when a PGN string is parsed or serialized.
 *
 * @property error What happened?
 */
internal class PgnException(val error: PgnParseError) : RuntimeException()
