/*
 * Wraps a Google Play Billing client for the app's three in-app products. It connects at
 * construction, turns product details and purchases into Product items, answers ownership
 * questions and launches purchase flows. productDetailsLiveData holds the built items that the
 * ownership checks read, while productDetailsList keeps the raw ProductDetails that
 * launchPurchaseFlow needs. An install before the first cutoff short-circuits the rest: every item
 * is Offered, both ownership checks return true and checkPurchases does nothing. Otherwise
 * checkPurchases queries on the IO dispatcher, hands the result over on the main dispatcher, then
 * acknowledges each purchase.
 */
package app.billing

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import app.fragment.Product
import app.fragment.PurchaseState
import app.hilt.preferences.AppPreferences
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import belmevia.boardgames.checkers.androidapp.R
import belmevia.boardgames.checkers.androidapp.utils.readProduct
import belmevia.boardgames.checkers.androidapp.utils.writeProduct

class ShopBilling(val context: Context, val preferences: AppPreferences) {
    val prefs = context.getSharedPreferences(
        "belmevia.boardgames.checkers.androidapp.shop.preferences",
        Context.MODE_PRIVATE
    )

    /**
     * If packageManager is null this is false; before() is strict, so only install times earlier
     * than the cutoff count.
     */
    val installedBeforeFirstCutoff: Boolean =
        // First installed before the end of 2022-12-15
        context.packageManager?.let {
            val packageInfo = it.getPackageInfo("belmevia.boardgames.checkers.androidapp", 0)
            // GregorianCalendar reads these fields in the device's default time zone, so the
            // cutoff instant moves with that zone.
            val cutoff = GregorianCalendar(2022, Calendar.DECEMBER, 15, 23, 59, 59).time
            Date(packageInfo.firstInstallTime).before(cutoff)
        } ?: false

    /**
     * The || short-circuits, so an install before the first cutoff is true here without a second
     * package lookup.
     */
    val installedBeforeSecondCutoff: Boolean =
        // First installed before the end of 2023-02-28
        installedBeforeFirstCutoff || context.packageManager?.let {
            val packageInfo = it.getPackageInfo("belmevia.boardgames.checkers.androidapp", 0)
            val cutoff = GregorianCalendar(2023, Calendar.FEBRUARY, 28, 23, 59, 59).time
            Date(packageInfo.firstInstallTime).before(cutoff)
        } ?: false

    private val advancedAiProductId =
        context.getString(R.string.technical_advanced_ai_product_id)
    val pgnReplaysProductId =
        context.getString(R.string.technical_pgn_replays_product_id)
    val onlinePassProductId =
        context.getString(R.string.technical_online_pass_product_id)

    /**
     * Starts as an empty list, so the !! in isAdvancedAiOwned and isPgnReplaysOwned holds, and
     * both return false until items are posted.
     */
    val productDetailsLiveData = MutableLiveData(listOf<Product>())
    val connectedLiveData = MutableLiveData(true)
    /**
     * Seeded from the "acknowledged" key of prefs, and false when that key is absent.
     */
    val acknowledgedLiveData = MutableLiveData(prefs.getBoolean("acknowledged", false))

    /**
     * The in-app products queried. Any other id never gets details through this query.
     */
    val productQueryParams =
        QueryProductDetailsParams.newBuilder().setProductList(
            listOf(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(advancedAiProductId)
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build(),

                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(pgnReplaysProductId)
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build(),

                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(onlinePassProductId)
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build()
            )
        ).build()

    /**
     * Only INAPP purchases are returned, matching the three products in productQueryParams.
     */
    val purchaseQueryParams = QueryPurchasesParams.newBuilder()
        .setProductType(BillingClient.ProductType.INAPP)
        .build()

    /**
     * Raw details kept for launchPurchaseFlow; if an id is missing here, that call returns without
     * launching.
     */
    val productDetailsList = ArrayList<ProductDetails>()
    val billingClient = BillingClient.newBuilder(context)
        .setListener { _, _ -> }
        .enablePendingPurchases()
        .build()

    /**
     * Properties initialize in source order, so billingClient exists before this block. The
     * connection starts as soon as the object is built, with BillingConnectionListener receiving
     * this instance.
     */
    init {
        // Connect to the Google Play Billing service
        billingClient.startConnection(BillingConnectionListener(billingClient, this))
    }

    suspend fun cacheProductDetails(details: ProductDetails) {
        // There is one cache file per product id in the app's files directory. An existing file is
        // never rewritten here, so the first name, description and price written stay.
        val cacheFile = File(context.filesDir, "cache-${details.productId}")
        if (!cacheFile.isFile) {
            // 15% chance of writing out file
            if ((1..100).random() <= 15) {
                writeProduct(cacheFile, details.name, details.description,
                    details.oneTimePurchaseOfferDetails?.formattedPrice ?: "??")
            }
        }
    }

    /**
     * Reads only the advanced AI cache file, so the list has at most one item and is empty when no
     * file exists. Passing null as the previous item lets buildShopItem derive the state from
     * purchases.
     */
    suspend fun loadCachedProducts(purchases: List<Purchase>): ArrayList<Product> {
        val products = ArrayList<Product>()

        val cacheFile = File(context.filesDir, "cache-${advancedAiProductId}")
        if (cacheFile.isFile) {
            val (name, description, price) = readProduct(cacheFile)
            products.add(buildShopItem(advancedAiProductId, name, description, price, purchases, null))
        }
        return products
    }

    suspend fun acknowledgePurchase(purchase: Purchase) {
        // Pending purchases and ones already acknowledged are skipped, so a pending purchase is
        // acknowledged on a later check once it reaches PURCHASED.
        if (!purchase.isAcknowledged && purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            withContext(Dispatchers.IO) { AcknowledgePurchase(purchase, this@ShopBilling)() }
        }
    }

    suspend fun checkPurchases() {
        if (installedBeforeFirstCutoff) {
            // For users who installed before the first cutoff all shop items are
            // offered, so purchases do not need to be checked
            return
        }

        Log.i(ShopBilling::class.simpleName, "Checking purchases")
        val result = withContext(Dispatchers.IO) { QueryPurchasesLambda(this@ShopBilling)() }

        Log.d(ShopBilling::class.simpleName, "Purchases query ${result.billingResult} ${result.purchasesList}")
        // The purchase list goes to UpdatePurchasesLambda on the main dispatcher before any
        // acknowledgement starts. Acknowledgements then run in list order; an empty list does
        // nothing.
        withContext(Dispatchers.Main) { UpdatePurchasesLambda(this@ShopBilling, result.purchasesList)() }

        for (purchase in result.purchasesList) {
            acknowledgePurchase(purchase)
        }
    }

    fun isAdvancedAiOwned(): Boolean {
        return when {
            installedBeforeFirstCutoff -> true
            else -> productDetailsLiveData.value!!.any {
                it.id == advancedAiProductId && it.isOfferedOrPurchased
            }
        }
    }

    fun isPgnReplaysOwned(): Boolean {
        return when {
            installedBeforeFirstCutoff -> true
            else -> productDetailsLiveData.value!!.any {
                it.id == pgnReplaysProductId && it.isOfferedOrPurchased
            }
        }
    }

    private fun buildShopItem(
        productId: String,
        productName: String,
        description: String,
        price: String,
        purchases: List<Purchase>,
        previousShopItem: Product?
    ): Product {
        // The online pass id and any other id get no icon.
        val icon: Int? = when (productId) {
            advancedAiProductId -> R.drawable.shop_advanced_ai
            pgnReplaysProductId -> R.drawable.shop_pgn_replays
            else -> null
        }

        // The first matching branch wins: early installs, then a reused previous item, then
        // purchases. Example past the first two branches: one PENDING purchase listing this id
        // gives PendingPurchase, adding a PURCHASED one listing it gives CompletedPurchase, and no
        // purchase listing it gives NothingAttempted.
        val state = when {
            installedBeforeFirstCutoff ->
                PurchaseState.Offered
            previousShopItem != null ->
                previousShopItem.procurementStatus
            purchases.any {
                it.products.contains(productId)
            } -> when {
                purchases.any {
                    it.purchaseState == Purchase.PurchaseState.PURCHASED &&
                    it.products.contains(productId)
                } -> PurchaseState.CompletedPurchase
                else -> PurchaseState.PendingPurchase
            }
            else -> PurchaseState.NothingAttempted
        }

        return Product(
            productId,
            icon,
            productName,
            price,
            description,
            state,
        )
    }

    fun buildShopItems(
        productDetails: List<ProductDetails>,
        purchases: List<Purchase>,
        previousShopItems: List<Product>?
    ): ArrayList<Product> {
        val shopItems = ArrayList<Product>(productDetails.size)

        productDetails.forEach {
            // A previous item is reused only when no purchase lists its id, so purchase data
            // replaces a stale state. Example: a previous PendingPurchase item whose id now
            // appears in purchases is ignored, and the state is rebuilt from purchases.
            val previous =
                previousShopItems?.firstOrNull { shopItem ->
                    shopItem.id == it.productId &&
                    !purchases.any { purchase -> purchase.products.contains(shopItem.id) }
                }

            shopItems.add(buildShopItem(
                it.productId,
                it.name,
                it.description,
                it.oneTimePurchaseOfferDetails?.formattedPrice ?: "??",
                purchases,
                previous
            ))
        }

        return shopItems
    }

    fun launchPurchaseFlow(activity: Activity, productId: String) {
        // Returns silently when no details for productId have been stored yet; the billing result
        // is only logged.
        val productDetails = productDetailsList.firstOrNull { it.productId == productId } ?: return

        val productDetailsParamsList =
            listOf(BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails)
                .build())

        val billingResult = billingClient.launchBillingFlow(
            activity,
            BillingFlowParams.newBuilder()
                .setIsOfferPersonalized(true)
                .setProductDetailsParamsList(productDetailsParamsList)
                .build()
        )

        Log.d(ShopBilling::class.simpleName, "Billing result: $billingResult")
    }

    fun showPurchaseRequiredDialog(context: Context, activity: FragmentActivity, productId: String) {
        // No uses ButtonClickListener(0); Yes hands this object, the activity and productId to
        // ConfirmPurchaseListener.
        AlertDialog.Builder(context)
            .setTitle(R.string.shop_purchase_required_title)
            .setMessage(R.string.shop_purchase_required_message)
            .setNegativeButton(R.string.common_no, ButtonClickListener(0))
            .setPositiveButton(R.string.common_yes,
                ConfirmPurchaseListener(this, activity, productId)
            )
            .create()
            .show()
    }
}
