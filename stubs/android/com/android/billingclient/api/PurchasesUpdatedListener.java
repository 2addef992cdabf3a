// Stand-in for Google Play Billing's PurchasesUpdatedListener: the Play Store's billing service is not here; answers unpaid.
package com.android.billingclient.api;

import androidx.annotation.Nullable;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> purchases);
}
