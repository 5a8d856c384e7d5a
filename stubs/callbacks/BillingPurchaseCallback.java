/* Stand-in for a Crashlytics continuation's outer reference: the crash report controller it works for. */
package callbacks;

public class BillingPurchaseCallback {
    public Object controller;
}
