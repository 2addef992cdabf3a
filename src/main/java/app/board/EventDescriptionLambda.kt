/*
 * Builds a log message from the top three bits of an eight-bit binary type and a five-bit padded
 * binary detail.
 */
package app.board

class EventDescriptionLambda(private val type: Int, private val detail: Int) : () -> String {
    override fun invoke(): String {
        val bits = type.toString(2).padStart(8, '0')
        val mostSigBits = bits.subSequence(0..2)
        val detailString = detail.toString(2).padStart(5, '0')
        return "Handling event of type $mostSigBits" +
                "XXXXX with detail $detailString"
    }
}
