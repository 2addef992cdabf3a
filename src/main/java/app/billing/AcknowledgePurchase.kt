/*
 * Builds acknowledgement parameters from the purchase token, acknowledges the purchase through the
 * repository's billing client without blocking, and logs the result.
 */
package app.billing

import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.acknowledgePurchase

/**
 * Acknowledges [purchase] through the billing client of [repository] and logs the result.
 */
class AcknowledgePurchase(private val purchase: Purchase, private val repository: ShopBilling) {
    suspend operator fun invoke(): Int {
        val acknowledgePurchaseParams =
            AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken).build()
        // Suspends until the billing client reports the acknowledgement result.
        val ackPurchaseResult = repository.billingClient.acknowledgePurchase(
            acknowledgePurchaseParams
        )
        // The returned Int is the value from Log.d, not a billing response code.
        return Log.d(ShopBilling::class.simpleName, "Purchase acknowledgement result: $ackPurchaseResult")
    }
}
