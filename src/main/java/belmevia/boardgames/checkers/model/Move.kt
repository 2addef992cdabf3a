package belmevia.boardgames.checkers.model

import errors.ShortcutHolder

/**
 * Represents a **CheckersGame** move.
 *
 * @property hash contains compressed information
 *                   about the move.
 *
 *                   Other properties of [Move] that
 *                   uses this hash are just getting
 *                   information from it.
 *
 *                   The lowest 20 bits hold
 *                   sourceSquare * 10000 + targetSquare * 100 + captureSquare,
 *                   bit 25 holds the shortcut flag and the bits
 *                   from 26 up hold the serialized direction.
 *
 * @see MOVE_WITHOUT_DIRECTION_MASK
 * @see MOVE_WITHOUT_SHORTCUT_MASK
 * @see SHORTCUT_MOVE_MASK
 */
class Move(
    sourceSquare: Int,
    targetSquare: Int,
    captureSquare: Int? = null,
    shortcut: Boolean = false,
    direction: MoveDirection? = null
) : ShortcutHolder {

    /**
     * Example: source 32, target 23, capture 28, shortcut, TopLeft gives 322328 + (1 shl 25) + (8
     * shl 26) = 570747672. The three squares stay separable while their decimal sum stays below
     * 2^20, which holds for every square under 100.
     */
    private val hash = (if(shortcut) SHORTCUT_MOVE_MASK else 0)
            .let { specials ->
                specials or (serializeDirection(direction) shl 26)
            }.let { specialsAndDirection ->
                    specialsAndDirection or
                    (sourceSquare * 10_000 + targetSquare * 100 + (captureSquare ?: 0))
            }

    /**
     * Square of the captured piece, or null when this [Move] captures nothing.
     */
    val captureSquare : Int?
        get() = ((hash and MOVE_WITHOUT_SHORTCUT_MASK) % 100)
            .let {
                // A capture on square 0 encodes the same as no capture, so it reads back as null.
                if(it == 0) null
                else it
            }

    /**
     * Source square.
     *
     * It's the first square from which a piece moved at this move.
     */
    val sourceSquare : Int
        get() = (hash and MOVE_WITHOUT_SHORTCUT_MASK) / 10_000

    /**
     * Target square.
     *
     * After ending this [Move], a piece that moved will be placed at this square.
     */

    val targetSquare : Int
        get() = (hash and MOVE_WITHOUT_SHORTCUT_MASK) / 100 % 100

    /**
     * Used to denote the [MoveDirection] of the move.
     */
    val direction : MoveDirection?
        get() = (hash shr 26)
            .run(Companion::deserializeDirection)

    override val shortcut : Boolean
        get() = (hash and SHORTCUT_MOVE_MASK) != 0

    /**
     * Moves that differ only in direction or shortcut flag are equal and share a hash code, so a
     * set keeps only one of them.
     */
    override fun equals(other : Any?) : Boolean {
        if (this === other) return true
        return other?.javaClass == javaClass && (other as Move).let {
            (hash and MOVE_WITHOUT_DIRECTION_MASK) == (it.hash and MOVE_WITHOUT_DIRECTION_MASK)
        }
    }

    override fun hashCode() : Int {
        return hash and MOVE_WITHOUT_DIRECTION_MASK
    }

    /**
     * The shortcut marker wins over the capture marker, and the capture square itself is never
     * printed, e.g. Move(☠32↖23).
     */
    override fun toString() : String {
        return buildString {
            append("Move(")
            append(when {
                shortcut -> "⚡"
                captureSquare != null -> "☠"
                else -> ""
            })
            append(sourceSquare)
            append(when(direction) {
                MoveDirection.Top -> "↑"
                MoveDirection.TopRight -> "↗"
                MoveDirection.Right -> "→"
                MoveDirection.BottomRight -> "↘"
                MoveDirection.Bottom -> "↓"
                MoveDirection.BottomLeft -> "↙"
                MoveDirection.Left -> "←"
                MoveDirection.TopLeft -> "↖"
                null -> "↝"
            })
            append(targetSquare)
            append(")")
        }
    }

    private companion object {
        /**
         * Mask of the bits compared by [equals] and [hashCode];
         * it leaves out the shortcut flag and the direction.
         */
        @Deprecated("")
        private const val MOVE_WITHOUT_DIRECTION_MASK = (1 shl 21) - 1

        /**
         * Bit that marks a shortcut move.
         */
        @Deprecated("")
        private const val SHORTCUT_MOVE_MASK = 1 shl 25 /* 33_554_432 */

        /**
         * Mask of the bits that hold the source, target
         * and capture squares.
         */
        @Deprecated("")
        private const val MOVE_WITHOUT_SHORTCUT_MASK = (1 shl 20) - 1
        
        /**
         * Serializes [MoveDirection]
         * into [Int] form.
         */
        fun serializeDirection(moveDirection : MoveDirection?) : Int {
            // Codes must mirror deserializeDirection; 0 stands for no direction, and the largest
            // code, 8, fits above bit 26 without reaching the sign bit.
            return when(moveDirection) {
                MoveDirection.Top -> 1
                MoveDirection.TopRight -> 2
                MoveDirection.Right -> 3
                MoveDirection.BottomRight -> 4
                MoveDirection.Bottom -> 5
                MoveDirection.BottomLeft -> 6
                MoveDirection.Left -> 7
                MoveDirection.TopLeft -> 8
                null -> 0
            }
        }

        /**
         * Deserializes number
         * into [MoveDirection] form.
         */
        fun deserializeDirection(rawDirection : Int) : MoveDirection? = when(rawDirection) {
            // Any other value, including 0, decodes to no direction.
            1 -> MoveDirection.Top
            2 -> MoveDirection.TopRight
            3 -> MoveDirection.Right
            4 -> MoveDirection.BottomRight
            5 -> MoveDirection.Bottom
            6 -> MoveDirection.BottomLeft
            7 -> MoveDirection.Left
            8 -> MoveDirection.TopLeft
            else -> null
        }
    }
}
