/*
 * Room converters that store a Side as its code string. toSide maps only the darks and whites
 * codes back to those objects, and returns null for null or any other string.
 */
package belmevia.boardgames.checkers.androidapp.utils

import androidx.room.TypeConverter
import app.game.board.Side
import belmevia.boardgames.checkers.model.darks
import belmevia.boardgames.checkers.model.whites

class SideConverter {
    @TypeConverter
    fun fromSide(side: Side?): String? {
        return side?.code
    }

    @TypeConverter
    fun toSide(rawSide: String?): Side? {
        return when (rawSide) {
            darks.code -> darks
            whites.code -> whites
            else -> null
        }
    }
}
