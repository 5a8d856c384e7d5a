/*
 * Stand-in for Play Billing's client (shrinker-renamed): there is no store here, so it connects at once and
 * the user owns nothing (unpaid): queries give no purchases, acknowledging a token finds no purchase, and a
 * launched purchase flow ends as cancelled. Only a test's own calls (addPurchase, addProduct) may add a
 * purchase (which a flow for its product then ends with) or a product that the store lists.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import billingparams.BillingRequest;
import java.util.ArrayList;
import java.util.List;

public final class b_2 {
    private static final List<Purchase> owned = new ArrayList<>();
    private static final List<ProductDetails> listed = new ArrayList<>();
    /** For tests only: the response code a connection set-up ends with (0 connected). */
    public static int setupResponse = 0;

    public final Context context;
    public final PurchasesUpdatedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean ready;

    public b_2(Context context, PurchasesUpdatedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** For tests only: the user owns this purchase from now on. */
    public static void addPurchase(Purchase purchase) {
        owned.add(purchase);
    }

    /** For tests only: the store lists this product from now on. */
    public static void addProduct(ProductDetails product) {
        listed.add(product);
    }

    /** For tests only: the store is empty again. */
    public static void reset() {
        owned.clear();
        listed.clear();
        setupResponse = 0;
    }

    /** Starts the connection; the listener hears of it on the main thread. */
    public void g(BillingClientStateListener stateListener) {
        main.post(() -> {
            ready = setupResponse == 0;
            stateListener.onBillingSetupFinished(new BillingResult(setupResponse));
        });
    }

    public boolean isReady() {
        return ready;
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

    /** The listed products among those asked for. */
    public void queryProductDetailsAsync(List<String> productIds, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> products = new ArrayList<>();
        for (ProductDetails product : listed) {
            if (productIds.contains(product.c)) {
                products.add(product);
            }
        }
        main.post(() -> responseListener.onProductDetailsResponse(new BillingResult(0), products));
    }

    /**
     * Launches the purchase flow. With no store to buy from, the user's flow ends as cancelled, unless a test
     * has put a purchase of the flow's product in the user's hands: then the flow ends with it.
     */
    public BillingResult f(Activity activity, BillingFlowParams params) {
        String productId = params.products.get(0).productDetails.c;
        for (Purchase purchase : owned) {
            if (purchase.a().contains(productId)) {
                List<Purchase> bought = new ArrayList<>();
                bought.add(purchase);
                main.post(() -> listener.onPurchasesUpdated(new BillingResult(0), bought));
                return new BillingResult(0);
            }
        }
        main.post(() -> listener.onPurchasesUpdated(new BillingResult(1), null));
        return new BillingResult(0);
    }
}
