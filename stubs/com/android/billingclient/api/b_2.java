/*
 * Stand-in for Play Billing's client (shrinker-renamed): there is no store here, so it connects at once and
 * the user owns nothing (unpaid): queries give no purchases and acknowledging a token finds no purchase.
 * Only a test's own call (addPurchase) may add a purchase.
 */
package com.android.billingclient.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import billingparams.BillingRequest;
import java.util.ArrayList;
import java.util.List;

public final class b_2 {
    private static final List<Purchase> owned = new ArrayList<>();

    public final Context context;
    public final PurchasesUpdatedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());

    public b_2(Context context, PurchasesUpdatedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** For tests only: the user owns this purchase from now on. */
    public static void addPurchase(Purchase purchase) {
        owned.add(purchase);
    }

    /** Starts the connection; the listener hears of it on the main thread. */
    public void g(BillingClientStateListener stateListener) {
        main.post(() -> stateListener.onBillingSetupFinished(new BillingResult(0)));
    }

    /** Acknowledges the purchase with the request's token. */
    public void e(BillingRequest params, AcknowledgePurchaseResponseListener responseListener) {
        int code = 8;
        for (Purchase purchase : owned) {
            if (purchase.b().equals(params.purchaseToken)) {
                code = 0;
            }
        }
        BillingResult result = new BillingResult(code);
        main.post(() -> responseListener.onAcknowledgePurchaseResponse(result));
    }

    public void queryPurchasesAsync(BillingRequest params, PurchasesResponseListener responseListener) {
        List<Purchase> purchases = new ArrayList<>(owned);
        main.post(() -> responseListener.onQueryPurchasesResponse(new BillingResult(0), purchases));
    }
}
