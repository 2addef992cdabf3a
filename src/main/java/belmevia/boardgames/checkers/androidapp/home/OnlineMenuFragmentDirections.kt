/*
 * Provides the online menu's navigation directions: one argument-free action back to the main
 * menu, exposed through the companion.
 */
package belmevia.boardgames.checkers.androidapp.home

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import belmevia.boardgames.checkers.androidapp.R

class OnlineMenuFragmentDirections private constructor() {
    companion object {
        fun backToMainMenu(): NavDirections = ActionOnlyNavDirections(R.id.back_to_main_menu)
    }
}
