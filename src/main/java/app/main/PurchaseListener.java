/*
 * Turns each purchase passed to handlePurchase into a SubscriptionRequest. The product is the
 * first entry of purchase.a() and the second request value is purchase.b(). An AppPresenter
 * holding this listener and the purchase serves as its callback.
 */
package app.main;

import app.billing.SubscriptionRequest;
import app.common.AppPresenter;
import f7.BillingViewContract;
import app.request.ImageRequestParams;

import com.android.billingclient.api.Purchase;

import z3.core.widget.crosshair.activity.MainActivity;

public final class PurchaseListener
        extends BillingViewContract {
    public final MainActivity activity;

    public PurchaseListener(MainActivity a) {
        this.activity = a;
    }

    @Override
    public final void handlePurchase(Purchase purchase) {
        String product = (String) purchase.a().get(0);
        String endPointOrUsername = purchase.b();
        AppPresenter listener = new AppPresenter(14, this, purchase);
        MainActivity a = this.activity;
        ImageRequestParams params = new ImageRequestParams(a, product, endPointOrUsername, listener);
        new SubscriptionRequest(params).execute();
    }
}
