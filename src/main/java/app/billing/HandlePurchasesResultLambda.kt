package app.billing

import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase

/**
 * Publishes the shop items built from [purchases] when [result] succeeded,
 * otherwise the cached products.
 */
class HandlePurchasesResultLambda(
    private val repository: ShopBilling,
    private val result: BillingResult,
    private val productDetails: List<ProductDetails>?,
    private val purchases: List<Purchase>?
) {
    suspend operator fun invoke() {
        // Any response code other than OK falls back to the cached products.
        repository.productDetailsLiveData.value = if (result.responseCode == BillingResponseCode.OK) {
            // A null purchase list becomes empty, so an OK result still builds items.
            repository.buildShopItems(productDetails.orEmpty(), purchases.orEmpty(), null)
        } else {
            repository.loadCachedProducts(purchases.orEmpty())
        }
    }
}
