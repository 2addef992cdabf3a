// Stand-in for Google Play Billing's purchase records: the Play Store's billing service is not here; answers unpaid.
// It holds no public way to own a product: only test code (OwnedProducts, under src/test/java) fills it.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

final class StandInPurchases {
    /** Owned product id -> its product type. Empty unless a test fills it. */
    static final Map<String, String> owned = new ConcurrentHashMap<>();
    static final Map<String, Boolean> acknowledged = new ConcurrentHashMap<>();
    /** How many purchase flows were opened (each ended without a purchase). */
    static final AtomicInteger flowsLaunched = new AtomicInteger();

    private StandInPurchases() {
    }

    static boolean isAcknowledged(String productId) {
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
