package connection;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.b_2;

import app.ui.AppController;
import f7.BillingViewContract;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The first connection of the billing controller: once connected the subscription plans are loaded, else
 * the connection error is shown. With flag set (the plans screen) the store is asked for the plans'
 * details first; the plans from the app's strings stand in when it lists none.
 */
public final class BillingConnectionListener implements BillingClientStateListener, ProductDetailsResponseListener {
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
        if (result.a == 0 && flag) {
            ((b_2) controller.first).queryProductDetailsAsync(
                    Arrays.asList("impact_crosshair_pro_subs_monthly", "impact_crosshair_pro_subs_weekly"), this);
        } else if (result.a == 0) {
            billingView.loadSubscriptionPlans();
        } else {
            billingView.showConnectionError();
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
    }

    @Override
    public void onProductDetailsResponse(BillingResult result, List<ProductDetails> products) {
        if (result.a == 0 && !products.isEmpty()) {
            billingView.onProductsLoaded(new ArrayList(products));
        } else {
            billingView.loadSubscriptionPlans();
        }
    }
}
