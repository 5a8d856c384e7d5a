package f7;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import java.util.ArrayList;

/**
 * The merged base of the billing screen's callbacks (as the billing controller sees them) and of other
 * listeners of the app; a subclass overrides the calls it answers.
 */
public abstract class BillingViewContract {
    public void showConnectionError() {
    }

    public void loadSubscriptionPlans() {
    }

    public void onProductsLoaded(ArrayList products) {
    }

    public void onPurchaseCompleted(ProductDetails productDetails, Purchase purchase, boolean autoRenewing) {
    }

    public void showLoading() {
    }

    public void hideLoading() {
    }

    public void handlePurchase(Purchase purchase) {
    }

    public void showPurchaseError(String message) {
    }
}
