package app.billing

import com.android.billingclient.api.Purchase

/**
 * Rebuilds the shop items from the known product details and [purchases] and publishes them.
 */
class UpdatePurchasesLambda(private val repository: ShopBilling, private val purchases: List<Purchase>?) {
    operator fun invoke() {
        // A null purchase list counts as no purchases.
        repository.productDetailsLiveData.value = repository.buildShopItems(
            repository.productDetailsList, purchases.orEmpty(), null)
    }
}
