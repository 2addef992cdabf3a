/*
 * Navigation action to the open_shop destination that carries an optional product id. The
 * arguments bundle is built anew on each read, and a null id is still stored under
 * productIdToPurchase.
 */
package belmevia.boardgames.checkers.androidapp.playing

import android.os.Bundle
import androidx.navigation.NavDirections
import belmevia.boardgames.checkers.androidapp.R

data class OpenShopAction(
    val productIdToPurchase: String?
) : NavDirections {
    override val arguments: Bundle
        get() {
        val __result = Bundle()
        __result.putString("productIdToPurchase", this.productIdToPurchase)
        return __result
    }

    override val actionId: Int = R.id.open_shop

    override fun toString(): String = "OpenShop(productIdToPurchase=$productIdToPurchase)"
}
