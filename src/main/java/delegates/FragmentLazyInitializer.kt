package delegates

import androidx.fragment.app.Fragment
import belmevia.boardgames.checkers.androidapp.R

/**
 * Initializer of a fragment's lazy value. Kind 3, the only one used, reads the PGN replays product
 * id from the fragment's resources, so the value may be read only once the fragment is attached.
 */
class FragmentLazyInitializer(private val fragment: Fragment, private val kind: Int) : () -> String {
    override fun invoke(): String = fragment.getString(R.string.technical_pgn_replays_product_id)
}
