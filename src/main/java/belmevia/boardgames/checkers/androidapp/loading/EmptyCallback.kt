package belmevia.boardgames.checkers.androidapp.loading

import ai.Accreditation
import java.nio.ByteBuffer

// Does nothing beyond requiring an argument of the expected type.
class EmptyCallback(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Kinds 0 and 1 require a CallbackHolder; any other kind requires a ByteBuffer. A null or
        // mismatched argument throws.
        when (kind) {
            0 -> {
                p1 as Accreditation
            }
            1 -> {
                p1 as Accreditation
            }
            else -> {
                p1 as ByteBuffer
            }
        }
    }

    companion object {
        val FIRST = EmptyCallback(0)

        init {
            // The instance for kind 1 is created but not kept.
            EmptyCallback(1)
        }

        /**
         * Kind 2 falls to the else branch, so this instance checks for a ByteBuffer.
         */
        val SECOND = EmptyCallback(2)
    }
}
