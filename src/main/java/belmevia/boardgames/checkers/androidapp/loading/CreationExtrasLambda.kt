/*
 * Returns the owner's default creation extras, resolving the lazy owner when called rather than at
 * construction, for use wherever a () -> CreationExtras lambda is expected.
 */
package belmevia.boardgames.checkers.androidapp.loading

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasLambda(private val ownerLazy: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        val owner = ownerLazy.value

        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            // Owners without a default factory get no extras at all.
            CreationExtras.Empty
        }
    }

}
