package belmevia.boardgames.checkers.model

/**
 * An enumeration of existing **CheckersGames** variants.
 *
 * @property type represents unique number of each game variant
 *                that can be used as a name (identifier) of a game
 */
enum class GameType(val type : String) {
    /**
     * The two loserWins variants carry negative numbers, the negations of the
     * InternationalCheckers and RussianShashki numbers.
     */
    InternationalCheckers("20"), EnglishDraughts("21"), ItalianDama("22"),
    PoolCheckers("23"), SpanishDamas("24"), RussianShashki("25"),
    BrazilianCheckers("26"), TurkishDama("30"), ThaiMakhos("31"),
    AntiInternationalCheckers("-20"), Poddavki("-25")
}
