/*
 * Hilt-enabled application class whose setup runs once per process in onCreate. It initializes the
 * Play Games SDK. It then tracks the most recently started activity in the shared
 * CurrentActivityHolder. It also pauses the SoundsPlayer music when the whole app leaves the
 * foreground and resumes it on return.
 */
package belmevia.boardgames.checkers.androidapp

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.games.PlayGamesSdk
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import belmevia.boardgames.checkers.androidapp.utils.SoundsPlayer

@HiltAndroidApp
class Application : Hilt_Application() {

    @Inject
    lateinit var currentActivityHolder: CurrentActivityHolder

    @Inject
    lateinit var soundsPlayer: SoundsPlayer

    private fun handleActivityLifecycle() {
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            }

            // A started activity becomes current, so the holder points to the latest visible
            // activity even before it resumes.
            override fun onActivityStarted(activity: Activity) {
                currentActivityHolder.currentActivity = activity
            }

            override fun onActivityResumed(activity: Activity) = Unit

            override fun onActivityPaused(activity: Activity) = Unit

            override fun onActivityStopped(activity: Activity) {
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            override fun onActivityDestroyed(activity: Activity) {
                // Destroying an activity clears the holder only if it still holds that activity.
                if (currentActivityHolder.currentActivity === activity) {
                    currentActivityHolder.currentActivity = null
                }
            }
        })
    }

    private fun handleProcessLifecycle() {
        // These are process-level events, so moving between the app's own activities does not
        // pause the music.
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {

            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                soundsPlayer.resumeCurrentMusic()
            }

            override fun onPause(owner: LifecycleOwner) {
                super.onPause(owner)
                soundsPlayer.pauseCurrentMusic()
            }
        })
    }

    private fun initializePlayGames() {
        PlayGamesSdk.initialize(this)
    }

    override fun onCreate() {
        // This must come first: Hilt injects the lateinit fields here, and reading them earlier
        // would throw UninitializedPropertyAccessException.
        super.onCreate()
        initializePlayGames()
        handleActivityLifecycle()
        handleProcessLifecycle()
    }
}
