/*
 * Declares the Room database with one RoundResult table at schema version 2, without exporting the
 * schema, and exposes its Repository.
 */
package belmevia.boardgames.checkers.androidapp.database

import androidx.room.RoomDatabase
import belmevia.boardgames.checkers.androidapp.statistics.Repository
import belmevia.boardgames.checkers.androidapp.statistics.RoundResult

@androidx.room.Database(entities = [RoundResult::class], version = 2, exportSchema = false)
abstract class Database: RoomDatabase() {

    abstract fun roundResultsRepository(): Repository
}
