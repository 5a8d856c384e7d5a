package f7;

import com.android.billingclient.api.Purchase;

/**
 * The subscription screen as the billing controller sees it.
 */
public abstract class BillingViewContract {
    public abstract void showConnectionError();

    public abstract void loadSubscriptionPlans();

    public abstract void hideLoading();

    public abstract void handlePurchase(Purchase purchase);

    public abstract void showPurchaseError(String message);
}
