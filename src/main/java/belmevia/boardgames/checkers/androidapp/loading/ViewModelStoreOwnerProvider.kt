/*
 * Turns a supplier of Any into a ViewModelStoreOwner supplier by casting its result; a non-owner
 * result throws ClassCastException.
 */
package belmevia.boardgames.checkers.androidapp.loading

import androidx.lifecycle.ViewModelStoreOwner

data class ViewModelStoreOwnerProvider(
    private val variant: Int,
    private val storeOwnerProvider: () -> Any
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return storeOwnerProvider.invoke() as ViewModelStoreOwner
    }
}
