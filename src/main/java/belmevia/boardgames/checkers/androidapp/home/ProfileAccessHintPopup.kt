/*
 * After a one-second delay, shows a popup hint below the app bar's profile item, and records the
 * hint as acknowledged in the fragment's profile when its button is pressed.
 */
package belmevia.boardgames.checkers.androidapp.home

import android.view.Gravity
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.widget.PopupWindowCompat
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds
import belmevia.boardgames.checkers.androidapp.R
import belmevia.boardgames.checkers.androidapp.databinding.HomeProfileAccessHintPopupBinding

internal class ProfileAccessHintPopup(
    private val fragment: MainFragment
) {
    suspend fun run() {
        // If the calling coroutine is cancelled during this delay, the popup is never created.
        delay(1.seconds)
        val popupBinding = HomeProfileAccessHintPopupBinding.inflate(
            fragment.layoutInflater
        )
        val popupLayout = popupBinding.root
        // The width is 750 pixels, the height wraps its content, and the last argument makes the
        // window focusable.
        val popupWindow = PopupWindow(
            popupLayout,
            750,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )
        // The popup is aligned to the end edge of the profile view and shifted up by 12 pixels.
        PopupWindowCompat.showAsDropDown(
            popupWindow,
            fragment.requireActivity().findViewById(
                R.id.home_app_bar_profile
            ),
            0,
            -12,
            Gravity.END
        )
        // Only this button sets acknowledged; closing the popup any other way leaves the flag
        // unchanged.
        popupBinding.acknowledgeButton.setOnClickListener {
            popupWindow.dismiss()
            fragment.profile.acknowledged = true
        }
    }
}
