package app.request;

import android.app.Activity;

import app.billing.BillingListener;

/** What a subscription check asks the server about (a product and its purchase token) and who hears the answer. */
public final class ImageRequestParams {
    public final Activity activity;
    public final String productId;
    public final String purchaseToken;
    public final BillingListener listener;

    public ImageRequestParams(Activity activity, String productId, String purchaseToken, BillingListener listener) {
        this.activity = activity;
        this.productId = productId;
        this.purchaseToken = purchaseToken;
        this.listener = listener;
    }
}
