package connection;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

import app.ui.AppController;
import f7.BillingViewContract;

/**
 * The first connection of the billing controller: once connected the subscription plans are loaded, else
 * the connection error is shown.
 */
public final class BillingConnectionListener implements BillingClientStateListener {
    public final AppController controller;
    public final BillingViewContract billingView;
    public final boolean flag;

    public BillingConnectionListener(AppController controller, BillingViewContract billingView, boolean flag) {
        this.controller = controller;
        this.billingView = billingView;
        this.flag = flag;
    }

    @Override
    public void onBillingSetupFinished(BillingResult result) {
        if (result.a == 0) {
            billingView.loadSubscriptionPlans();
        } else {
            billingView.showConnectionError();
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
    }
}
