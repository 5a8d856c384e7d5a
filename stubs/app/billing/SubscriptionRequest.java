/*
 * Stand-in for the app's call to its subscription-check server, which is not reached here: the server knows
 * no subscription, so the listener hears no purchase details (null) with the token it asked about, on the
 * main thread.
 */
package app.billing;

import android.os.Handler;
import android.os.Looper;

import app.request.ImageRequestParams;

public final class SubscriptionRequest {
    public final ImageRequestParams params;

    public SubscriptionRequest(ImageRequestParams params) {
        this.params = params;
    }

    public void execute() {
        new Handler(Looper.getMainLooper()).post(() -> params.listener.onPurchaseUpdated(null, params.purchaseToken));
    }
}
