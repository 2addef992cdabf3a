/*
 * Returns the host activity's view model store, so fragments share view models scoped to that
 * activity.
 */
package belmevia.boardgames.checkers.androidapp.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(private val owner: Fragment) : (() -> ViewModelStore) {
    override fun invoke(): ViewModelStore = owner.requireActivity().viewModelStore
}
