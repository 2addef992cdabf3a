package belmevia.boardgames.checkers.androidapp.board

/** Matches a square against the given one. */
internal class SquareMatcher(private val square: Int) : (Int) -> Boolean {

    /**
     * The parameter shadows the property; this.square is the stored one.
     */
    override fun invoke(square: Int) = square == this.square
}
