// Test code only: marks products of the billing stand-in owned, and resets it to unpaid.
package com.android.billingclient.api;

public final class OwnedProducts {
    private OwnedProducts() {
    }

    /** The in-app product becomes owned (purchased, not yet acknowledged). */
    public static void markOwnedForTest(String productId) {
        StandInPurchases.owned.put(productId, BillingClient.ProductType.INAPP);
        StandInPurchases.acknowledged.put(productId, false);
    }

    /** Nothing is owned again. */
    public static void resetForTest() {
        StandInPurchases.owned.clear();
        StandInPurchases.acknowledged.clear();
        StandInPurchases.flowsLaunched.set(0);
    }

    /** How many purchase flows the app opened since the last reset. */
    public static int purchaseFlowsLaunched() {
        return StandInPurchases.flowsLaunched.get();
    }

    /** Whether the app acknowledged the purchase of the product. */
    public static boolean isAcknowledged(String productId) {
        return StandInPurchases.isAcknowledged(productId);
    }
}
