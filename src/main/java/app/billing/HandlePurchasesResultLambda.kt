package app.billing

import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

/**
 * Publishes the shop items built from [purchases] when [result] succeeded,
 * otherwise the cached products.
 */
class HandlePurchasesResultLambda(
    private val repository: ShopBilling,
    private val result: BillingResult,
    private val productIds: List<String>,
    private val purchases: List<Purchase>?
) {
    suspend operator fun invoke() {
        // Any response code other than OK falls back to the cached products for productIds.
        repository.productDetailsLiveData.value = if (result.responseCode == BillingResponseCode.OK) {
            // A null purchase list becomes empty, so an OK result still builds items.
            repository.buildShopItems(purchases.orEmpty(), productIds, null)
        } else {
            repository.loadCachedProducts(productIds)
        }
    }
}
