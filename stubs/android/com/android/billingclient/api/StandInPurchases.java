// Stand-in for Google Play Billing's purchase records: the Play Store's billing service is not here; answers unpaid.
// FOR TESTS ONLY: test code may mark a product owned here; the app never calls this class.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class StandInPurchases {
    /** Owned product id -> its product type. Empty unless a test fills it. */
    private static final Map<String, String> owned = new ConcurrentHashMap<>();
    private static final Map<String, Boolean> acknowledged = new ConcurrentHashMap<>();

    private StandInPurchases() {
    }

    /** Test code only: the in-app product becomes owned (purchased, not yet acknowledged). */
    public static void markOwnedForTest(String productId) {
        owned.put(productId, BillingClient.ProductType.INAPP);
        acknowledged.put(productId, false);
    }

    /** Test code only: nothing is owned again. */
    public static void resetForTest() {
        owned.clear();
        acknowledged.clear();
    }

    /** Test code only: whether the app acknowledged the purchase of the product. */
    public static boolean isAcknowledged(String productId) {
        return Boolean.TRUE.equals(acknowledged.get(productId));
    }

    static List<String> ownedProductIds(String productType) {
        List<String> ids = new ArrayList<>();
        for (Map.Entry<String, String> entry : owned.entrySet()) {
            if (entry.getValue().equals(productType)) {
                ids.add(entry.getKey());
            }
        }
        return ids;
    }

    static String tokenOf(String productId) {
        return "stand-in-token-" + productId;
    }

    static boolean acknowledge(String purchaseToken) {
        for (String productId : owned.keySet()) {
            if (tokenOf(productId).equals(purchaseToken)) {
                acknowledged.put(productId, true);
                return true;
            }
        }
        return false;
    }
}
