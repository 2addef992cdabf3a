/*
 * Provides the one navigation action out of the main menu, an argument-free
 * ActionOnlyNavDirections with the open_online_menu action id.
 */
package belmevia.boardgames.checkers.androidapp.home

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import belmevia.boardgames.checkers.androidapp.R

class MainMenuFragmentDirections private constructor() {
    companion object {
        fun openOnlineMenu(): NavDirections =
            ActionOnlyNavDirections(R.id.open_online_menu)
    }
}
