/*
 * Increases a Play Games event by one, reading the event ID from a string resource.
 */
package app.billing

import android.content.Context
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.games.PlayGames

class EventReporter(val context: Context) {
    fun incrementEvent(activity: FragmentActivity, eventIdResource: Int) {
        val eventId = context.getString(eventIdResource)
        Log.d(EventReporter::class.simpleName, "Registering Google Play event $eventId")
        // An exception thrown by the increment call is logged instead of reaching the caller.
        try {
            PlayGames.getEventsClient(activity).increment(eventId, 1)
        } catch (e: Exception) {
            Log.e(EventReporter::class.simpleName, "Could not update Google Play event")
        }
    }
}
