/*
 * Returns the host activity's default view model factory, looked up per call, so the fragment must
 * be attached by then.
 */
package belmevia.boardgames.checkers.androidapp.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProducer(private val owner: Fragment) :
    (() -> ViewModelProvider.Factory) {
    override fun invoke(): ViewModelProvider.Factory =
        owner.requireActivity().defaultViewModelProviderFactory
}
