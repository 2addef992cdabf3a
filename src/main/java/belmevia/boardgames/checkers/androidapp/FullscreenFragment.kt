/*
 * Base fragment that hides the action bar on start and, when fullscreen is required, enters
 * fullscreen mode. A decor-view listener re-enters fullscreen whenever the system reports the
 * status bar shown again. Re-entry waits a fixed delay and is skipped if the fragment has dropped
 * below STARTED by then. onStop removes the listener so a stopped fragment no longer reacts.
 */
package belmevia.boardgames.checkers.androidapp

import android.content.res.Configuration
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.hilt.preferences.AppPreferences
import javax.inject.Inject
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class FullscreenFragment : Fragment() {

    private companion object {
        /**
         * Pause between the bars reappearing and hiding them again, 1.1 seconds.
         */
        private val delayBeforeReEnteringFullscreen = 1100.toDuration(DurationUnit.MILLISECONDS)
    }

    @Inject lateinit var preferences: AppPreferences

    /**
     * True when the stored preference, or its resource default, is on, or when the device is
     * landscape with a screen below the large size class. For example, a normal-size phone in
     * landscape is fullscreen whatever the preference says.
     */
    val fullscreenRequired: Boolean
        get() = preferences.sharedPreferences.getBoolean(
            preferences.context.getString(R.string.preferences_aesthetics_fullscreen_key),
            preferences.context.resources.getBoolean(R.bool.preferences_aesthetics_fullscreen_default_value)
        ) || (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
                && (resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) < Configuration.SCREENLAYOUT_SIZE_LARGE
                )

    override fun onStart() {
        super.onStart()
        val activity = requireActivity()
        if (activity is AppCompatActivity) {
            // Hide action bar
            activity.supportActionBar?.hide()
        }

        // Go fullscreen if it's required
        if (!fullscreenRequired) {
            return
        }

        // Wait for exiting fullscreen state and enter it again
        requireActivity().window.decorView.setOnSystemUiVisibilityChangeListener {
            // Reacts only when the flags no longer contain SYSTEM_UI_FLAG_FULLSCREEN, that is,
            // when the status bar has been revealed.
            if ((it and View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                // Wait a second and make sure that the fragment is still active
                lifecycleScope.launch {
                    delay(delayBeforeReEnteringFullscreen)
                    // Checked after the delay so a fragment stopped in the meantime does not force
                    // fullscreen; activity is read nullably because the fragment may be detached.
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                        this@FullscreenFragment.activity?.window?.enterFullscreenMode()
                    }
                }
            }
        }
        // First entry happens immediately; the listener covers only later reveals of the status
        // bar.
        requireActivity().window.enterFullscreenMode()
    }

    override fun onStop() {
        // Cleared before super.onStop so the listener, which captures this fragment, stops acting
        // once the fragment is no longer started.
        activity?.window?.decorView?.setOnSystemUiVisibilityChangeListener(null)
        super.onStop()
    }
}
