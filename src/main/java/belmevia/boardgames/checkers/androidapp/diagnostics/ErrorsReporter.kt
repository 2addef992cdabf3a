package belmevia.boardgames.checkers.androidapp.diagnostics

import android.util.Log
import app.hilt.preferences.AppPreferences
import belmevia.boardgames.checkers.androidapp.ApplicationVersionProvider
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Records errors met while playing, with the application version.
 */
@Singleton
class ErrorsReporter @Inject constructor(
    private val preferences: AppPreferences,
    private val applicationVersionProvider: ApplicationVersionProvider
) {
    /**
     * Logs [error] at once; the caller neither waits for nor hears back from the report.
     */
    fun reportAndForget(error: Error) {
        Log.e(ErrorsReporter::class.simpleName,
            "Error report (version ${applicationVersionProvider.getApplicationVersion()}): " +
                "type ${error.type}, game type ${error.gameType}, context ${error.context}, action ${error.action}")
    }
}
