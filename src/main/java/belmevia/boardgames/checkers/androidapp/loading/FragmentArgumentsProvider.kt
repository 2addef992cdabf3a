/*
 * Returns either the fragment's argument bundle or the fragment itself, depending on the variant
 * number.
 */
package belmevia.boardgames.checkers.androidapp.loading

import android.os.Bundle
import androidx.fragment.app.Fragment

data class FragmentArgumentsProvider(
    private val variant: Int,
    private val fragment: Fragment
) : () -> Any {

    override fun invoke(): Any {
        return when(variant) {
            // These variants throw IllegalStateException when the fragment has no arguments.
            0, 2, 5, 7 -> arguments()
            else -> fragment
        }
    }

    private fun arguments(): Bundle =
        fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
