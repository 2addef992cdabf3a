/*
 * Yields the store of a lazily resolved owner, which defers resolving the owner until the store is
 * first requested.
 */
package belmevia.boardgames.checkers.androidapp.loading

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreLambda(private val ownerLazy: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return ownerLazy.value.viewModelStore
    }

}
