/*
 * Reacts to a billing connection by querying purchases and passing their results to a screen. Once
 * the client's setup reports code 0, it asks the client held in controller.first for the purchases
 * matching params, naming itself as the response listener. Each purchase returned then goes to
 * controller.second, viewed as a BillingViewContract.
 */
package listeners;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.b_2;

import app.ui.AppController;
import billingparams.BillingRequest;
import f7.BillingViewContract;

import java.util.List;

/**
 * Kind 12: once the client is connected, queries the purchases the request names and hands each one to the
 * controller's billing screen.
 */
public final class ConnectionStateListener implements BillingClientStateListener, PurchasesResponseListener {
    public final int kind;
    public final AppController controller;
    public final BillingRequest params;

    public ConnectionStateListener(int kind, AppController controller, BillingRequest params) {
        this.kind = kind;
        this.controller = controller;
        this.params = params;
    }

    @Override
    public void onBillingSetupFinished(BillingResult result) {
        // Only code 0 goes on to the query. Any other setup code ends the flow here, and nothing
        // is shown to the user.
        if (result.a == 0) {
            ((b_2) controller.first).queryPurchasesAsync(params, this);
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
    }

    @Override
    public void onQueryPurchasesResponse(BillingResult result, List<Purchase> purchases) {
        // Each listed purchase reaches the screen once, in list order. An empty list makes no
        // call.
        for (Purchase purchase : purchases) {
            ((BillingViewContract) controller.second).handlePurchase(purchase);
        }
    }
}
