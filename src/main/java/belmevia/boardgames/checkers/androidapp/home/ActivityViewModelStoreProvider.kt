/*
 * Hands a fragment its hosting activity's ViewModelStore, so ViewModels obtained through it are
 * scoped to the activity.
 */
package belmevia.boardgames.checkers.androidapp.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(
    private val fragment: Fragment,
) : (() -> ViewModelStore) {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
