package model;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

/**
 * Billing callbacks with nothing to do: kind 25 hears purchase updates of a client that only queries, kind
 * 26 the answer to an acknowledgement.
 */
public final class IndexedCallback implements PurchasesUpdatedListener, AcknowledgePurchaseResponseListener {
    public final int kind;

    public IndexedCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult result) {
    }
}
