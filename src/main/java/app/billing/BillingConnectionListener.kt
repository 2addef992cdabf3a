/*
 * Handles the billing client's connection callbacks. After a successful setup it queries product
 * details and existing purchases on the IO dispatcher and stores the details in the repository. It
 * then hands both results to HandlePurchasesResultLambda on the main thread, acknowledges each
 * purchase and caches the details if their query succeeded. A disconnect starts a new connection,
 * and connectedLiveData is set to false on the main thread when the work ends.
 */
package app.billing

import android.util.Log
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class BillingConnectionListener(private val billingClient: BillingClient, private val repository:ShopBilling) : BillingClientStateListener {
    override fun onBillingServiceDisconnected() {
        Log.d(ShopBilling::class.simpleName,"Disconnected, attempting reconnection")
        // The new listener wraps the same client and repository, so a reconnection repeats the
        // whole setup path below.
        billingClient.startConnection(BillingConnectionListener(billingClient,repository))
    }
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // A non-OK setup code returns before any query, so connectedLiveData is left unchanged.
        if(billingResult.responseCode != BillingClient.BillingResponseCode.OK){
            Log.w(ShopBilling::class.simpleName,"Billing connection response $billingResult, aborting")
            return
        }
        // The job runs in its own CoroutineScope rather than as a child, so runBlocking returns
        // once it is launched and does not wait for the queries.
        runBlocking {
            CoroutineScope(Dispatchers.IO).launch{
                try {
                    var productDetailsResult = billingClient.queryProductDetails(repository.productQueryParams)
                    var productBillingResult = productDetailsResult.billingResult
                    var productDetailsList = productDetailsResult.productDetailsList
                    val purchasesResult = billingClient.queryPurchasesAsync(repository.purchaseQueryParams)
                    val purchaseBillingResult = purchasesResult.billingResult
                    val purchases = purchasesResult.purchasesList
                    Log.d(ShopBilling::class.simpleName,"Products details query $productBillingResult ${productDetailsList}")
                    Log.d(ShopBilling::class.simpleName,"Purchases query $purchaseBillingResult $purchases")
                    // The cached list is replaced even when the query failed; a null result leaves
                    // it empty. It is stored before the items are published, as a purchases
                    // check rebuilds them from it.
                    repository.productDetailsList.clear()
                    repository.productDetailsList.addAll(productDetailsList ?: listOf())
                    withContext(Dispatchers.Main){
                        HandlePurchasesResultLambda(repository,productBillingResult,productDetailsList,purchases)()
                    }
                    // Every returned purchase is passed on, whatever response code the purchases
                    // query gave.
                    purchases.forEach {
                        repository.acknowledgePurchase(it)
                    }
                    if(productBillingResult.responseCode == BillingClient.BillingResponseCode.OK){
                        productDetailsList?.forEach {
                            repository.cacheProductDetails(it)
                        }
                    }
                } catch (e:Exception){
                    Log.e(ShopBilling::class.simpleName,"Could not get products or purchases: ${e.message}")
                } finally {
                    withContext(Dispatchers.Main){
                        // Runs from finally, so the flag is cleared after success and after any
                        // caught exception alike.
                        repository.connectedLiveData.value = false
                    }
                }
            }
        }
    }
}
