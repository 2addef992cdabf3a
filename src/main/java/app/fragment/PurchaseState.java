/*
 * Four purchase stages, from nothing attempted through to completed.
 */
package app.fragment;

public enum PurchaseState {
    NothingAttempted,
    Offered,
    PendingPurchase,
    CompletedPurchase
}
