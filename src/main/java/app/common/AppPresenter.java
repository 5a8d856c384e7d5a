package app.common;

import app.billing.BillingListener;
import app.main.MainCallbacks;
import app.main.PurchaseListener;
import app.model.PurchaseDetails;
import app.ui.AppController;
import f7.BillingViewContract;

/**
 * A merged holder whose kind decides its job: the per-app launch context (activity, crosshair), and the
 * listener of a server check. Kind 8 (activity: the billing controller, crosshair: the product asked
 * for) hears the answer to a plan change; kind 14 (activity: the main screen's purchase listener,
 * crosshair: the purchase) hears the check of a purchase the store reported, which goes on to the main
 * screen like the check at start.
 */
public class AppPresenter implements BillingListener {
    public final int kind;
    public final Object activity;
    public final Object crosshair;

    public AppPresenter(int kind, Object activity, Object crosshair) {
        this.kind = kind;
        this.activity = activity;
        this.crosshair = crosshair;
    }

    @Override
    public void onPurchaseUpdated(PurchaseDetails purchaseDetails, String token) {
        if (kind == 8) {
            ((BillingViewContract) ((AppController) activity).second).hideLoading();
        } else if (kind == 14) {
            new MainCallbacks(((PurchaseListener) activity).activity).onPurchaseUpdated(purchaseDetails, token);
        }
    }
}
