package app.billing;

import z3.core.widget.crosshair.activity.MainActivity;

/** Restores purchases: the main screen's billing asks the store again for the subscriptions the user owns. */
public final class RestoreRequest {
    public final MainActivity activity;

    public RestoreRequest(MainActivity activity) {
        this.activity = activity;
    }

    public void execute() {
        if (activity.purchaseConsumer != null) {
            activity.purchaseConsumer.initBilling();
        }
    }
}
