/*
 * Room type converters that store an Instant as epoch milliseconds in a Long column and read it
 * back. Null passes through unchanged in both directions.
 */
package belmevia.boardgames.checkers.androidapp.utils

import androidx.room.TypeConverter
import kotlinx.datetime.Instant

class InstantConverter {
    @TypeConverter
    fun fromInstant(instant: Instant?): Long? {
        return instant?.toEpochMilliseconds()
    }

    @TypeConverter
    fun toInstant(epoch: Long?): Instant? {
        return epoch?.let { Instant.fromEpochMilliseconds(epoch) }
    }
}
