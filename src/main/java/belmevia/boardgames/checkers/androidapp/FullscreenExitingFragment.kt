/*
 * Base fragment that, on every resume, shows the action bar and may restore the status and
 * navigation bars. The decision reads a stored fullscreen preference through the injected
 * AppPreferences, with a resource default, plus the screen orientation and size class. The
 * preferences field therefore has to be injected before onResume runs.
 */
package belmevia.boardgames.checkers.androidapp

import android.content.res.Configuration
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import app.hilt.preferences.AppPreferences
import javax.inject.Inject

abstract class FullscreenExitingFragment : Fragment() {

    @Inject lateinit var preferences: AppPreferences

    private fun exitFullscreenModeIfNeeded() {
        val activity = requireActivity()
        if (activity is AppCompatActivity) {
            // Show action bar
            activity.supportActionBar?.show()
        }

        // Leave full screen mode if it's not required
        if (!preferences.sharedPreferences.getBoolean(
                preferences.context.getString(R.string.preferences_aesthetics_fullscreen_key),
                preferences.context.resources.getBoolean(R.bool.preferences_aesthetics_fullscreen_default_value)
            ) &&
            (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
                    || (resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
                    )
        ) {
            // Returns early when the preference is off and the screen is portrait or at least
            // large. Otherwise, when the preference is on or a smaller-than-large screen is not
            // portrait, the bars are restored. These are roughly the cases in which a fullscreen
            // fragment could have hidden them.
            return
        }
        val activityWindow = requireActivity().window
        // Lets the window content be inset by the system bars again before the bars are shown.
        WindowCompat.setDecorFitsSystemWindows(activityWindow, true)
        WindowInsetsControllerCompat(activityWindow, activityWindow.decorView).run {
            show(WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.navigationBars())
        }
    }

    /**
     * Runs on each resume, so coming back from a fullscreen screen puts the bars back.
     */
    override fun onResume() {
        super.onResume()
        exitFullscreenModeIfNeeded()
    }
}
