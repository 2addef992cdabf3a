package app.billing

import com.android.billingclient.api.queryPurchasesAsync

/**
 * Queries the current purchases with the query parameters held by [repository].
 */
class QueryPurchasesLambda(private val repository: ShopBilling) {
    /**
     * Suspends until both the result and the purchase list arrive.
     */
    suspend operator fun invoke() = repository.billingClient.queryPurchasesAsync(repository.purchaseQueryParams)
}
