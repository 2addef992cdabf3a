/*
 * Handles two callbacks for the game fragment. The first takes the Uri returned by the
 * save-document picker and starts the save. The second moves toolbar buttons clear of a display
 * cutout. Only the first cutout rectangle is checked. The right margin is set only in landscape.
 */
package belmevia.boardgames.checkers.androidapp.playing

import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import androidx.activity.result.ActivityResultCallback
import androidx.core.hardware.display.DisplayManagerCompat
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class GameFragmentResultListener(private val fragment: GameFragment) : ActivityResultCallback<Uri?>,
    OnApplyWindowInsetsListener {

    override fun onActivityResult(uri: Uri?) {
        // A null Uri means the picker returned no document, so nothing is saved. Persistable read
        // and write permission is taken before the save job starts. The job runs on the view
        // lifecycle scope.
        if (uri != null) {
            fragment.requireContext().contentResolver.takePersistableUriPermission(
                uri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            )
            fragment.viewLifecycleOwner.lifecycleScope.launch { SaveGameToUriJob(fragment, uri).run() }
        }
    }

    // Moves the toolbar buttons out from under a display cutout.
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        insets.displayCutout?.let { cutout ->
            if (fragment.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                cutout.boundingRects.firstOrNull()?.let { cutoutRect ->
                    if (cutoutRect.top < 30 && cutoutRect.left < 90) {
                        val toolbarButtonLayoutParams =
                            fragment.binding.leftToolbarButtons.backButton.layoutParams as MarginLayoutParams
                        toolbarButtonLayoutParams.setMargins(
                            cutoutRect.right + 30,
                            toolbarButtonLayoutParams.topMargin,
                            toolbarButtonLayoutParams.rightMargin,
                            toolbarButtonLayoutParams.bottomMargin
                        )
                    }
                }
            } else {
                // Landscape: the screen width comes from the real metrics of the first display.
                // That width is needed to find cutouts near the right edge.
                cutout.boundingRects.firstOrNull()?.let { cutoutRect ->
                    val screenWidth = DisplayManagerCompat.getInstance(fragment.requireContext()).displays.first()
                        .let { DisplayMetrics().apply { it.getRealMetrics(this) } }
                        .widthPixels

                    // A cutout with top < 80 is handled only when it is within 90 pixels of the
                    // left or right edge. Any other cutout changes nothing.
                    if (cutoutRect.top < 80) {
                        if (cutoutRect.left < 90) {
                            val toolbarButtonParam =
                                fragment.binding.leftToolbarButtons.backButton.layoutParams as MarginLayoutParams
                            toolbarButtonParam.setMargins(
                                cutoutRect.right + 30,
                                toolbarButtonParam.topMargin,
                                toolbarButtonParam.rightMargin,
                                toolbarButtonParam.bottomMargin
                            )
                        } else if (cutoutRect.right > screenWidth - 90) {
                            val toolbarButtonParam =
                                fragment.binding.rightToolbarButtons.rotateBoardButton.layoutParams as MarginLayoutParams
                            toolbarButtonParam.setMargins(
                                toolbarButtonParam.leftMargin,
                                toolbarButtonParam.topMargin,
                                screenWidth - cutoutRect.left + 30,
                                toolbarButtonParam.bottomMargin
                            )
                        }
                    }
                }
            }
        }
        // The insets are returned unchanged, so views further down still receive them.
        return insets
    }
}
