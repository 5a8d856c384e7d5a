package listeners;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import app.ui.AppController;
import f7.BillingViewContract;

import java.util.List;

/**
 * The end of a purchase flow: each bought purchase goes to the billing screen, as the completed purchase of
 * the product the flow was launched for; a cancelled flow only hides
 * the loading view, and any other failure is shown as an error.
 */
public final class PurchaseUpdateListener implements PurchasesUpdatedListener {
    public final AppController controller;
    public final BillingViewContract billingView;
    public final AppCompatActivity activity;

    public PurchaseUpdateListener(AppController controller, BillingViewContract billingView, AppCompatActivity activity) {
        this.controller = controller;
        this.billingView = billingView;
        this.activity = activity;
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        if (result.a == 0 && purchases != null) {
            for (Purchase purchase : purchases) {
                // The controller's fourth slot holds the product whose flow was launched.
                if (controller.fourth instanceof ProductDetails) {
                    billingView.onPurchaseCompleted((ProductDetails) controller.fourth, purchase,
                            purchase.c.optBoolean("autoRenewing"));
                } else {
                    billingView.handlePurchase(purchase);
                }
            }
        } else if (result.a == 1) {
            billingView.hideLoading();
        } else {
            billingView.showPurchaseError("Purchase failed, response code " + result.a);
        }
    }
}
