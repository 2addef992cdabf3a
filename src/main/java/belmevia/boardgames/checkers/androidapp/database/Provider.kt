/*
 * Builds the Room database file named "database" from the application context once per singleton
 * and hands its round-result Repository to injected consumers.
 */
package belmevia.boardgames.checkers.androidapp.database

import android.content.Context
import androidx.room.Room
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import belmevia.boardgames.checkers.androidapp.statistics.Repository

@Singleton
class Provider @Inject constructor(@ApplicationContext private val context: Context) {

    /**
     * Upgrading from version 1 drops and recreates the tables, losing stored round results,
     * instead of requiring a migration.
     */
    private val database =  Room.databaseBuilder(context, Database::class.java, "database").fallbackToDestructiveMigrationFrom(1).build()
    val roundResultsRepository: Repository = database.roundResultsRepository()
}
