/*
 * Supplies creation extras for a fragment's view models, preferring the optional producer's
 * non-null result and falling back to the host activity's defaults.
 */
package belmevia.boardgames.checkers.androidapp.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val owner: Fragment,
) : (() -> CreationExtras) {
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: owner.requireActivity().defaultViewModelCreationExtras
}
