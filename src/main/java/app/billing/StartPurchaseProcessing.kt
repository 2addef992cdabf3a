package app.billing

import com.android.billingclient.api.Purchase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Handles each of the [purchases] in turn on an IO coroutine.
 */
class StartPurchaseProcessing(private val purchases: List<Purchase>?, private val repository: ShopBilling) {
    operator fun invoke() {
        // Each call creates a new scope that nothing here cancels.
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {
            // A null list means no work, and purchases are acknowledged one after another.
            purchases.orEmpty().forEach { purchase ->
                repository.acknowledgePurchase(purchase)
            }
        }
    }
}
