package belmevia.utils.nio

import java.nio.ByteBuffer

/**
 * Gets the first byte of buffer as size of the string and reads string based on that size.
 */
val ByteBuffer.string: String
    get() {
        // The length byte is read unsigned, so 0..255 bytes; byte 0xC8 gives 200.
        val size = get().toUByte().toInt()
        return ByteArray(size)
            .also { bytes -> get(bytes) }
            .decodeToString()
    }

/**
 * Puts the given string value as a single byte for the size and value as bytes of UTF-8 encoded string.
 */
fun ByteBuffer.putString(string: String) {
    string.toByteArray(Charsets.UTF_8).let {
        // The length is the UTF-8 byte count, not the character count: "é" writes 2.
        put(it.size.toByte())
        put(it)
    }
}
