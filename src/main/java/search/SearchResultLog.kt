/*
 * Function object that, when called, returns a log line printing the completed search's result
 * set.
 */
package search

class SearchResultLog(private val mode: Int, private val result: Set<*>) : () -> String {
    override fun invoke(): String {
        return "Completed search with the following result $result"
    }
}
