// Stand-in for Google Play Billing's BillingClient: the Play Store's billing service is not here; answers unpaid.
// It connects, gives product details for the ids asked, owns nothing (unless test code marks a product
// owned), and a purchase flow ends without a purchase (USER_CANCELED).
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class BillingClient {

    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {
        }
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";

        private ProductType() {
        }
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClient(listener);
        }
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean connected;

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    /** Connects at once; the listener hears OK on the main thread, as from the real service. */
    public void startConnection(BillingClientStateListener listener) {
        connected = true;
        mainHandler.post(() -> listener.onBillingSetupFinished(BillingResult.of(BillingResponseCode.OK, "")));
    }

    /** The flow opens and the user leaves it: the listener hears USER_CANCELED with no purchase. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!connected) {
            return BillingResult.of(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected");
        }
        StandInPurchases.flowsLaunched.incrementAndGet();
        mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(
                BillingResult.of(BillingResponseCode.USER_CANCELED, "No Play Store here: the purchase was not made"),
                null));
        return BillingResult.of(BillingResponseCode.OK, "");
    }

    BillingResult connectionResult() {
        return connected
                ? BillingResult.of(BillingResponseCode.OK, "")
                : BillingResult.of(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected");
    }

    /** Details for each product asked, made from the words of its id. */
    List<ProductDetails> productDetailsFor(QueryProductDetailsParams params) {
        List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.getProductList()) {
            String words = product.getProductId().replaceAll("[._\\-]+", " ").trim();
            String name = words.isEmpty() ? words : words.substring(0, 1).toUpperCase(Locale.ROOT) + words.substring(1);
            details.add(new ProductDetails(product.getProductId(), product.getProductType(), name, name,
                    new ProductDetails.OneTimePurchaseOfferDetails("stand-in price")));
        }
        return details;
    }

    /** The purchases of the given type: only the products a test marked owned. */
    List<Purchase> purchasesOf(String productType) {
        List<Purchase> purchases = new ArrayList<>();
        for (String productId : StandInPurchases.ownedProductIds(productType)) {
            purchases.add(new Purchase(productId, Purchase.PurchaseState.PURCHASED,
                    StandInPurchases.isAcknowledged(productId), StandInPurchases.tokenOf(productId)));
        }
        return purchases;
    }

    BillingResult acknowledge(String purchaseToken) {
        if (!connected) {
            return BillingResult.of(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected");
        }
        return StandInPurchases.acknowledge(purchaseToken)
                ? BillingResult.of(BillingResponseCode.OK, "")
                : BillingResult.of(BillingResponseCode.ITEM_NOT_OWNED, "No purchase with this token");
    }
}
