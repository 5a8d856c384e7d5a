package app.billing;

import app.model.PurchaseDetails;

/**
 * Told the answers of the subscription checks: whether a stored subscription is to be checked at start,
 * and the server's answer about a purchase token (null details when the server knows no subscription).
 */
public interface BillingListener {
    default void onSubscriptionCheck(boolean active) {
    }

    void onPurchaseUpdated(PurchaseDetails purchaseDetails, String token);
}
