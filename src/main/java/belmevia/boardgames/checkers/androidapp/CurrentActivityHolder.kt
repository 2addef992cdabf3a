/*
 * Keeps a single injected, app-wide reference to an Activity, null until assigned.
 */
package belmevia.boardgames.checkers.androidapp

import android.app.Activity
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CurrentActivityHolder @Inject constructor() {

    var currentActivity: Activity? = null

}
