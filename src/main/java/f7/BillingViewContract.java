package f7;

/** The merged base of the billing screen's callbacks and of other listeners of the app. */
public abstract class BillingViewContract {
}
