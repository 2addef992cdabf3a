/*
 * Persists small items in app storage. The latest avatar is kept as a JPEG in filesDir and
 * reloaded as a circular drawable. Product name, description and price are written and read back
 * as three strings through an asynchronous file channel, in the same order both ways.
 */
package belmevia.boardgames.checkers.androidapp.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.annotation.DimenRes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.nio.ByteBuffer
import java.nio.channels.AsynchronousFileChannel
import java.nio.file.StandardOpenOption
import belmevia.utils.nio.putString
import belmevia.utils.nio.readAsync
import belmevia.utils.nio.string
import belmevia.utils.nio.writeAsync

fun writeAvatar(context: Context, bitmap: Bitmap) {
    // Quality 100 is the highest JPEG setting. use closes the stream even if compress throws.
    FileOutputStream(File(context.filesDir, "cache-latest-avatar")).use {
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
    }
}

fun readAvatar(context: Context, @DimenRes dimensionResource: Int): Drawable? {
    val avatarFile = File(context.filesDir, "cache-latest-avatar")

    // Returns null when no avatar has been written yet or when the path is not a regular file.
    if (!avatarFile.isFile) return null

    return getAvatar(
        context,
        BitmapDrawable(
            context.resources,
            avatarFile.absolutePath
        ),
        dimensionResource
    )
}

suspend fun writeProduct(
    file: File,
    name: String,
    description: String,
    humanReadablePrice: String
) {
    // Opening is done on the IO dispatcher. TRUNCATE_EXISTING removes leftover bytes from an
    // earlier, longer product file.
    val channel = withContext(Dispatchers.IO) {
        AsynchronousFileChannel.open(
            file.toPath(),
            StandardOpenOption.CREATE,
            StandardOpenOption.TRUNCATE_EXISTING,
            StandardOpenOption.WRITE
        )
    }
    channel.use {
        // The capacity is the UTF-8 byte lengths of the three strings plus 3 extra bytes. For
        // example, name "ab", description "cde" and price "12" give 2+3+3+2 = 10 bytes.
        val byteBuffer = ByteBuffer.allocate(
            name.toByteArray().size + 3 +
                    description.toByteArray().size +
                    humanReadablePrice.toByteArray().size
        )
        byteBuffer.putString(name)
        byteBuffer.putString(description)
        byteBuffer.putString(humanReadablePrice)
        // rewind sets the position back to 0, so the write covers the buffer from the first string
        // onward.
        byteBuffer.rewind()
        channel.writeAsync(byteBuffer, 0).await()
    }
}

suspend fun readProduct(file: File): Triple<String, String, String> {
    val channel = withContext(Dispatchers.IO) {
        AsynchronousFileChannel.open(file.toPath(), StandardOpenOption.READ)
    }
    return channel.use {
        // At most the first 500 bytes of the file are read.
        val byteBuffer = ByteBuffer.allocate(500) // Fixed byte buffer.
        channel.readAsync(byteBuffer, 0).await()
        // rewind moves back to position 0, so the three strings are decoded in the order
        // writeProduct wrote them.
        byteBuffer.rewind()
        Triple(
            byteBuffer.string,
            byteBuffer.string,
            byteBuffer.string
        )
    }
}
