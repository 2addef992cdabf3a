// Stand-in for Google Play Billing's Kotlin extensions (billing-ktx): the Play Store's billing service is not here;
// answers unpaid. Suspend forms of the calls the app makes, with the result classes of billing-ktx.
package com.android.billingclient.api

data class ProductDetailsResult(
    val billingResult: BillingResult,
    val productDetailsList: List<ProductDetails>?
)

data class PurchasesResult(
    val billingResult: BillingResult,
    val purchasesList: List<Purchase>
)

suspend fun BillingClient.queryProductDetails(params: QueryProductDetailsParams): ProductDetailsResult {
    val result = connectionResult()
    return if (result.responseCode == BillingClient.BillingResponseCode.OK) {
        ProductDetailsResult(result, productDetailsFor(params))
    } else {
        ProductDetailsResult(result, null)
    }
}

suspend fun BillingClient.queryPurchasesAsync(params: QueryPurchasesParams): PurchasesResult {
    val result = connectionResult()
    return if (result.responseCode == BillingClient.BillingResponseCode.OK) {
        PurchasesResult(result, purchasesOf(params.productType))
    } else {
        PurchasesResult(result, listOf())
    }
}

suspend fun BillingClient.acknowledgePurchase(params: AcknowledgePurchaseParams): BillingResult =
    acknowledge(params.purchaseToken)
