package app.common;

/** The app's merged view holder; on the subscription screen its button is the subscribe button. */
public class BillingPurchaseCallback {
    public Object button;
}
