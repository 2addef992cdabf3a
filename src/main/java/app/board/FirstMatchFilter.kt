package app.board

/**
 * Matches a pair when its first element, cast to Number, equals target; a non-Number first throws.
 */
class FirstMatchFilter(private val target: Int) : suspend (Pair<*, *>) -> Boolean {
    override suspend fun invoke(pair: Pair<*, *>): Boolean {
        return (pair.first as Number).toInt() == target
    }
}
